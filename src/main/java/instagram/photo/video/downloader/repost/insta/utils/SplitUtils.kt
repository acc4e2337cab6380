package instagram.photo.video.downloader.repost.insta.utils

import android.app.Activity
import android.content.Intent
import android.util.Log

/**
 * Opens a feature module's screen (story maker, video editor) by its class name. The modules'
 * classes ship inside this build, so a module counts as installed when its screen's class loads:
 * the callbacks then get installed(), as after a finished Play split install, and the screen opens
 * when installed() returns true. A class that isn't there fails with MODULE_UNAVAILABLE.
 */
class SplitUtils private constructor(
    private val activity: Activity,
    private val module: Pair<String, String>
) {

    interface SplitDownloaderCallbacks {
        fun getRequestCode(): Int
        fun downloading(totalBytes: Long, bytesDownloaded: Long)
        fun downloaded()
        fun installing(totalBytes: Long, bytesInstalled: Long)
        fun installed(): Boolean
        fun failed(errCode: Int)
        fun pending()
    }

    fun loadAndLaunchStoryMaker(callbacks: SplitDownloaderCallbacks) {
        val (moduleName, activityName) = module
        val screen = try {
            Class.forName(activityName)
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "module $moduleName: no class $activityName")
            callbacks.failed(MODULE_UNAVAILABLE)
            return
        }
        if (callbacks.installed()) {
            activity.startActivity(Intent(activity, screen))
        }
    }

    companion object {
        private const val TAG = "SplitUtils"

        /** Play's SplitInstallErrorCode.MODULE_UNAVAILABLE. */
        const val MODULE_UNAVAILABLE = -2

        fun createUtils(activity: Activity, module: Pair<String, String>): SplitUtils {
            return SplitUtils(activity, module)
        }
    }
}
