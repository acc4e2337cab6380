package instagram.photo.video.downloader.repost.insta

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import stubs.server.ReplacementServer

/**
 * Before Robolectric creates the App for a test or the start, the JVM's HTTP clients are pointed at
 * the replacement server (proxy, trust store, JWT key setting).
 */
class ReplacementServerPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ReplacementServer.useFromThisJvm()
    }
}
