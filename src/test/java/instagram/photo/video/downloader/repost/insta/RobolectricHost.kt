package instagram.photo.video.downloader.repost.insta

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowEnvironment
import stubs.server.ReplacementServer

/**
 * The host's part, done before Robolectric creates the App for a test or the start: the device has
 * shared storage (a media dir for the downloads folder), and the JVM's HTTP clients reach the
 * replacement server (proxy, trust store, JWT key setting).
 */
class RobolectricHost : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowEnvironment.addExternalDir("emulated/0")
        ReplacementServer.useFromThisJvm()
    }
}
