package instagram.photo.video.downloader.repost.insta

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowEnvironment
import stubs.server.ReplacementServer

/**
 * The host's part, done before Robolectric creates the App for a test or the start: the device has
 * shared storage (a media dir for the downloads folder) and an ANDROID_ID, and the JVM's HTTP clients reach the
 * replacement server (proxy, trust store, JWT key setting).
 */
class RobolectricHost : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowEnvironment.addExternalDir("emulated/0")
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2a9c61d3e47b08")
        ReplacementServer.useFromThisJvm()
    }
}
