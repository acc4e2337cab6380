package com.calvetec.in_app_review

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The rating card's logic: a rating at or above the threshold asks Play for its in-app review
 * (or opens the store listing when Play cannot show it); a lower one is only thanked. The
 * change* helpers restyle the card's views for the host's theme.
 */
class InAppReviewFlow(private val activity: Activity) {

    fun startInAppReviewFlow(rating: Float, threshold: Float) {
        if (rating < threshold) {
            Toast.makeText(activity, "Thanks for your feedback!", Toast.LENGTH_SHORT).show()
            return
        }
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            } else {
                openStoreListing()
            }
        }
    }

    private fun openStoreListing() {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
            )
        }
    }

    /** Tints a shaped background; a view without one gets the plain colour. */
    fun changeBackgroundOfView(view: View, color: Int) {
        if (view.background != null) {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
        } else {
            view.setBackgroundColor(color)
        }
    }

    fun changeTextOfView(view: TextView, text: String) {
        view.text = text
    }

    fun changeTextColorOfView(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    fun changeTintOfArrow(view: ImageView, color: Int) {
        view.setColorFilter(color)
    }
}
