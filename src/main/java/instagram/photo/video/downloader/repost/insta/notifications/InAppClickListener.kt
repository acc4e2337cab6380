package instagram.photo.video.downloader.repost.insta.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import instagram.photo.video.downloader.repost.insta.events.AnalyticsManager
import instagram.photo.video.downloader.repost.insta.home.HomeActivity

/**
 * Clicks on Firebase in-app messages: each is logged, and an in-app link (InstaSave://...) opens
 * the home screen on that deep link, as a push's "D" link does.
 */
class InAppClickListener(private val context: Context) : FirebaseInAppMessagingClickListener {

    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        val link = action.actionUrl ?: return
        AnalyticsManager.logEvent("InAppMessageClicked", Bundle().apply { putString("link", link) }, false)
        if (link.startsWith("InstaSave://")) {
            val intent = Intent(context, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("which", "D")
                putExtra("link", link)
            }
            context.startActivity(intent)
        }
    }
}
