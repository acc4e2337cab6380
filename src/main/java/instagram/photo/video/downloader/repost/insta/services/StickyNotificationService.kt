/*
 * Keeps a foreground notification whose custom view holds four tiles and a dismiss button. Every
 * start except the dismiss action rebuilds the notification and posts it again through
 * startForeground. The dismiss button's PendingIntent restarts this same service with
 * ACTION_DISMISS, which clears the preference and stops it. TILES, TILE_VIEWS, TILE_ICONS and
 * TILE_NAMES are read by the same index, so they must keep the same length and order.
 */
package instagram.photo.video.downloader.repost.insta.services

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

/**
 * The notification that stays in the shade while the setting is_sticky_service_on is on: four
 * tiles open the home screen's deep links (post download, stories, profile picture, tools); the
 * dismiss button turns the setting off and ends the service.
 */
@AndroidEntryPoint(Service::class)
class StickyNotificationService : Hilt_StickyNotificationService() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // stopForeground(true) also removes the notification. START_NOT_STICKY keeps the system
        // from recreating a service the user turned off.
        if (intent?.action == ACTION_DISMISS) {
            SharedPrefUtil.getInstance().saveBoolean(IS_STICKY_SERVICE_ON, false)
            stopForeground(true)
            stopSelf()
            return START_NOT_STICKY
        }
        // Any other start, including a null intent when the system recreates the service after
        // START_STICKY, posts the notification again. The same NOTIFICATION_ID updates it in
        // place, and setOnlyAlertOnce keeps repeat posts silent.
        startForeground(NOTIFICATION_ID, buildNotification())
        return START_STICKY
    }

    private fun buildNotification() = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setCustomContentView(tilesView())
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .build()

    private fun tilesView(): RemoteViews {
        val views = RemoteViews(packageName, R.layout.sticky_notification_collapsed)
        // The tile index (0 to 3) is the request code, so each tile gets its own PendingIntent.
        // Extras don't distinguish PendingIntents, so with one shared code UPDATE_CURRENT would
        // give every tile the last tile's link.
        TILES.forEachIndexed { index, (name, icon, link) ->
            views.setTextViewText(TILE_NAMES[index], name)
            views.setImageViewResource(TILE_ICONS[index], icon)
            val open = Intent(this, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Every tile sends the same "which" value and differs only in its "link" extra.
                putExtra("which", "D")
                putExtra("link", link)
            }
            views.setOnClickPendingIntent(TILE_VIEWS[index], PendingIntent.getActivity(this, index, open, pendingFlag()))
        }
        val dismiss = Intent(this, StickyNotificationService::class.java).setAction(ACTION_DISMISS)
        // Request code TILES.size (4) is the next code after the tiles' 0 to 3.
        views.setOnClickPendingIntent(R.id.dismiss, PendingIntent.getService(this, TILES.size, dismiss, pendingFlag()))
        return views
    }

    /**
     * FLAG_IMMUTABLE exists only from API 23, so older versions get UPDATE_CURRENT alone.
     */
    private fun pendingFlag(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    companion object {
        /** The channel App creates for this notification. */
        private const val CHANNEL_ID = "StickyNotification"
        private const val NOTIFICATION_ID = 7002
        private const val ACTION_DISMISS = "sticky_notification_dismiss"
        private const val IS_STICKY_SERVICE_ON = "is_sticky_service_on"

        /**
         * Each Triple is a tile's label, its icon drawable and the deep link it opens.
         */
        private val TILES = listOf(
            Triple("Download", R.drawable.ic_download_tab, "InstaSave://DOWNLOAD"),
            Triple("Stories", R.drawable.ic_story_search, "InstaSave://STORIES"),
            Triple("DP", R.drawable.ic_insta_color, "InstaSave://DPDownload"),
            Triple("Tools", R.drawable.tools_active, "InstaSave://Tools")
        )
        /**
         * Indexed by tile position. A fifth TILES entry needs matching ids here, in TILE_ICONS, in
         * TILE_NAMES and in the layout, or indexing throws ArrayIndexOutOfBoundsException.
         */
        private val TILE_VIEWS = intArrayOf(R.id.tile0, R.id.tile1, R.id.tile2, R.id.tile3)
        private val TILE_ICONS = intArrayOf(R.id.tileIconUrl0, R.id.tileIconUrl1, R.id.tileIconUrl2, R.id.tileIconUrl3)
        private val TILE_NAMES = intArrayOf(R.id.tileName0, R.id.tileName1, R.id.tileName2, R.id.tileName3)
    }
}
