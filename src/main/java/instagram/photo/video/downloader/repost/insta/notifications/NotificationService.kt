/*
 * Turns Firebase Cloud Messaging pushes into big-picture notifications that open HomeActivity when
 * tapped. onNewToken passes each refreshed registration token to CleverTap's default instance.
 * onMessageReceived reads title, message, subtext, image, link and which from the data map and
 * downloads the image through getBitmapfromUrl. It stores the image in the bitmap field and passes
 * everything to sendNotification, which builds the tap intent, creates the channel on API 26+ and
 * posts the notification. A missing key or a failed download throws inside the try, and that push
 * shows nothing but a stack trace.
 */
package instagram.photo.video.downloader.repost.insta.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.home.HomeActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random

/**
 * Covers the one-argument NotificationCompat.Builder constructor used in sendNotification, which
 * takes no channel id.
 */
@Suppress("DEPRECATION")
class NotificationService : FirebaseMessagingService() {

    val TAG = "NotificationService"

    /**
     * Assigned only in onMessageReceived just before sendNotification uses it; reading it before
     * any push arrives throws UninitializedPropertyAccessException.
     */
    lateinit var bitmap: Bitmap

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // onNewToken has no try block, so a null default instance throws here.
        CleverTapAPI.getDefaultInstance(this)!!.pushFcmRegistrationId(token, true)
        print(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            if (remoteMessage.data.isNotEmpty()) {
                Log.d(TAG, "Message data payload: " + remoteMessage.data)
            }

            // Check if message contains a notification payload.
            if (remoteMessage.notification != null) {
                Log.d(
                    TAG,
                    "Message Notification Body: " + remoteMessage.notification!!.body!!
                )
            }

            // Only the data map drives the notification; the notification payload above is only
            // logged.
            val title = remoteMessage.data["title"]
            val message = remoteMessage.data["message"]
            val subtext = remoteMessage.data["subtext"]
            val imageUri = remoteMessage.data["image"]
            val link = remoteMessage.data["link"]
            val which = remoteMessage.data["which"]!!

            // The !! here and on the next lines requires link, image, message, subtext and title
            // to be present, as which is on the line above; a missing key throws a
            // NullPointerException that the catch below swallows.
            Log.e(TAG, "onMessageReceived: which$which")
            Log.e(TAG, "onMessageReceived: link${link!!}")
            Log.e(TAG, "onMessageReceived: imageUri${imageUri!!}")
            Log.e(TAG, "onMessageReceived: message${message!!}")
            Log.e(TAG, "onMessageReceived: subtext${subtext!!}")
            Log.e(TAG, "onMessageReceived: title${title!!}")


            // getBitmapfromUrl returns null for a bad URL, a network error or a body that can't be
            // decoded, and the !! turns that into a throw, so no notification is shown.
            bitmap = getBitmapfromUrl(imageUri)!!

            // An empty message string posts nothing; only non-empty messages reach
            // sendNotification.
            if (message.isEmpty()) {

            } else {
                sendNotification(title, message, subtext, bitmap, which, link)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendNotification(
        title: String,
        message: String,
        subtext: String,
        image: Bitmap,
        which: String,
        link: String
    ) {
        try {
            // nextInt(101) yields 0..100, so notificationId is 1..101 and the posted id is 2..102;
            // two pushes that draw the same number share a request code and a notification id, and
            // the later one replaces the earlier.
            val notificationId = Random().nextInt(101) + 1
            val trampolineIntent = Intent(this, HomeActivity::class.java)
            // CLEAR_TASK with NEW_TASK starts HomeActivity in a fresh task and clears whatever
            // activities that task held; the extras carry which, link and title to it.
            trampolineIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            trampolineIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            trampolineIntent.putExtra("which", which)
            trampolineIntent.putExtra("link", link)
            trampolineIntent.putExtra("title", title)
            // FLAG_IMMUTABLE exists only from API 23. Extras do not count toward PendingIntent
            // identity, so the notification id as request code gives each notification its own
            // PendingIntent, and UPDATE_CURRENT does not hand it a later push's which/link/title.
            val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE or
                        PendingIntent.FLAG_UPDATE_CURRENT or
                        // ONE_SHOT lets the PendingIntent fire only once, which matches
                        // setAutoCancel removing the notification on tap.
                        PendingIntent.FLAG_ONE_SHOT
            } else {
                PendingIntent.FLAG_ONE_SHOT or
                        PendingIntent.FLAG_UPDATE_CURRENT
            }
            val trampolineAlarmIntent =
                PendingIntent.getActivity(this, notificationId, trampolineIntent, flag)
            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // The same downloaded bitmap serves as the large icon and as the expanded big picture.
            val notificationBuilder = NotificationCompat.Builder(this)
                .setLargeIcon(image)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(subtext)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(trampolineAlarmIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creating the channel on every push is allowed; recreating an existing id keeps the
            // settings the user changed, such as importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "messenger_general",
                    "General",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "General Notifications sent by the app"
                    enableLights(true)
                    lightColor = Color.BLUE
                    enableVibration(true)
                }
                notificationManager.createNotificationChannel(channel)
                // On API 26+ a notification is shown only if it names an existing channel, so this
                // id must match the one created above.
                notificationBuilder.setChannelId("messenger_general")
                notificationManager.notify(
                    notificationId + 1,
                    notificationBuilder.build()
                )
            } else {
                notificationManager.notify(
                    notificationId + 1,
                    notificationBuilder.build()
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the URL through an HttpURLConnection wrapped by Firebase Performance monitoring and
     * decodes the body with BitmapFactory. The result is null when decoding fails or when any
     * exception is thrown.
     */
    private fun getBitmapfromUrl(imageUrl: String): Bitmap? {
        return try {
            Log.e(TAG, "getBitmapfromUrl: $imageUrl")
            val url = URL(imageUrl)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                // use closes the stream, and the finally block disconnects even when decoding
                // throws.
                input.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e(TAG, "getBitmapfromUrl: ${e.message}")
            e.printStackTrace()
            null
        }
    }
}
