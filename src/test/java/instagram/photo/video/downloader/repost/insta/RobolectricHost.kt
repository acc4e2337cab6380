package instagram.photo.video.downloader.repost.insta

import android.os.Looper
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowEnvironment
import stubs.server.ReplacementServer
import java.time.Duration

/**
 * The host's part, done before Robolectric creates the App for a test or the start: the device has
 * shared storage (a media dir for the downloads folder) and an ANDROID_ID, and the JVM's HTTP clients reach the
 * replacement server (proxy, trust store, JWT key setting).
 */
class RobolectricHost : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // the app's media dir (downloads) and the public folders (Pictures...) lie on shared storage, under its root
        // (FileProvider's external-path)
        val storage = ShadowEnvironment.addExternalDir("emulated/0").toPath()
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2a9c61d3e47b08")
        ReplacementServer.useFromThisJvm()
        // a device's VM names itself Dalvik: Retrofit then hands its callbacks to the main thread (it reads the
        // name once, when its Platform class loads)
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}

/**
 * The system's part once the App exists: a device creates the content providers the manifest declares (Firebase's
 * start among them); Robolectric leaves that to the test. Tests and the start call this first.
 */
fun startManifestProviders() {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val providers = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers
    // Robolectric's resolver creates a declared provider when it is first asked for
    for (info in providers.orEmpty()) app.contentResolver.acquireContentProviderClient(info.authority)?.close()
}

/** Runs the main looper (and its clock) until [done] holds, for up to [seconds] s of background work. */
fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
    throw AssertionError("timed out waiting for $what")
}

/** The saved file a post's screen shows on its current page. */
fun shownFile(view: ViewPostActivity): java.io.File {
    val pager = view.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
    val adapter = pager.adapter as instagram.photo.video.downloader.repost.insta.adapters.ViewPostsAdapter
    return java.io.File(instagram.photo.video.downloader.repost.insta.utils.Constant.DOWNLOAD_PATH + adapter.localPaths[pager.currentItem])
}
