/*
 * Listens to the system clipboard from onCreate to onDestroy, and turns each newly copied text
 * containing "instagram.com/" into a notification. onClipChanged reads and filters the clip and
 * records it in lastLink. showDownloadNotification then builds the tap intent. Every notification
 * uses NOTIFICATION_ID, so a new link replaces the one shown instead of stacking.
 */
package instagram.photo.video.downloader.repost.insta.services

import android.app.PendingIntent
import android.app.Service
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.home.HomeActivity

/**
 * Runs while the home screen lives: an Instagram link copied in another app gives a notification
 * whose tap opens home with the link as POST_URL, which downloads it.
 */
class ClipboardListenerService : Service() {

    private lateinit var clipboardManager: ClipboardManager
    /**
     * Holds only the last link notified, so any other link in between resets the check: copying A,
     * then B, then A again gives three notifications.
     */
    private var lastLink = ""
    /**
     * Kept in a field so that onDestroy removes the same listener instance that onCreate
     * registered.
     */
    private val clipListener = ClipboardManager.OnPrimaryClipChangedListener { onClipChanged() }

    override fun onCreate() {
        super.onCreate()
        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.addPrimaryClipChangedListener(clipListener)
    }

    /**
     * If the system kills the service it is not recreated, so listening stops until something
     * starts it again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        clipboardManager.removePrimaryClipChangedListener(clipListener)
        super.onDestroy()
    }

    private fun onClipChanged() {
        val clip = clipboardManager.primaryClip ?: return
        if (clip.itemCount == 0) return
        // Only the first item is read. An item without text gives null and is ignored. Trimming
        // makes " link " and "link" the same for the duplicate check.
        val text = clip.getItemAt(0).text?.toString()?.trim() ?: return
        // The same link copied twice gives one notification.
        if (!text.contains("instagram.com/") || text == lastLink) return
        lastLink = text
        showDownloadNotification(text)
    }

    private fun showDownloadNotification(link: String) {
        val intent = Intent(this, HomeActivity::class.java).apply {
            // With CLEAR_TASK the existing task is cleared, so home starts fresh with the POST_URL
            // extra.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("POST_URL", link)
        }
        // FLAG_IMMUTABLE exists only from API 23. UPDATE_CURRENT replaces the extras of an
        // existing PendingIntent with the same request code, so a tap delivers the newest link.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val notification = NotificationCompat.Builder(this, App.getCHANNEL_1_ID())
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Instagram link copied")
            .setContentText("Tap to download: $link")
            .setContentIntent(PendingIntent.getActivity(this, NOTIFICATION_ID, intent, flag))
            .setAutoCancel(true)
            .build()
        // Posting under the same id replaces the previous link's notification.
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val NOTIFICATION_ID = 7001
    }
}
