package com.calvetec.pushNotifications

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService

/**
 * The push library's side of the app: topic subscriptions, and the routing of a tapped push by the
 * extras it leaves on the launched intent ("which", "link", "title"):
 * "P" a Play listing, "B" the browser, "N" the native article screen, "L" the web view screen.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Subscribes this device to topic, or leaves it when unsubscribe is true.
     */
    fun addTopics(context: Context, topic: String, unsubscribe: Boolean) {
        if (topic.isEmpty()) return
        val messaging = FirebaseMessaging.getInstance()
        val task = if (unsubscribe) messaging.unsubscribeFromTopic(topic) else messaging.subscribeToTopic(topic)
        task.addOnCompleteListener { Log.d(TAG, "${context.packageName} topic $topic, unsubscribe=$unsubscribe: ${it.isSuccessful}") }
    }

    /**
     * webViewActivity and nativeActivity get the push's link as extra "link" (the web view also
     * "title"); source names the caller in the log.
     */
    fun checkForNotifications(
        context: Context,
        intent: Intent,
        webViewActivity: Class<*>,
        nativeActivity: Class<*>,
        source: String
    ) {
        val which = intent.getStringExtra("which") ?: return
        val link = intent.getStringExtra("link")
        val title = intent.getStringExtra("title")
        Log.d(TAG, "push $which from '$source': $link")
        when (which) {
            "P" -> try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$link")))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$link")))
            }
            "B" -> try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, "no app opens $link")
            }
            "N" -> context.startActivity(Intent(context, nativeActivity).putExtra("link", link))
            "L" -> context.startActivity(
                Intent(context, webViewActivity).putExtra("link", link).putExtra("title", title)
            )
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMessaging"
    }
}
