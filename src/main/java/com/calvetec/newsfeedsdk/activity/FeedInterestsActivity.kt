/*
 * Shows every known interest in a two-column grid, with the user's current interests pre-marked,
 * and saves the new choice once at least three are picked. On create, the selected keys from
 * FeedSdk are matched against the full interest map to set each item's userSelected flag before
 * the adapter is built. On Proceed, the selected items are copied into new Interest objects and
 * stored in FeedSdk.interestsList. They are then sent together with the current languages through
 * ApiUpdateUserPersonalization. On success the personalise event is reported and the screen
 * closes. On failure the Proceed button comes back.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.FeedInterestsAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiUpdateUserPersonalization
import com.calvetec.newsfeedsdk.databinding.ActivityFeedInterestsBinding
import com.calvetec.newsfeedsdk.model.Interest
import com.calvetec.newsfeedsdk.model.Thumbnail
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.utils.SpUtil

class FeedInterestsActivity : AppCompatActivity() {
    private var binding: ActivityFeedInterestsBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedInterestsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding!!.pbLoading.visibility = View.GONE

        Card.setFontFamily(binding?.tvTitle, R.font.roboto_regular, true)
        Card.setFontFamily(binding?.tvSubTitle, R.font.roboto_regular, true)
        Card.setFontFamily(binding?.btnProceed, R.font.roboto_regular)

        val alreadySelectedInterestsList = ArrayList(FeedSdk.interestsList)
        // The copied map holds the same Interest objects as Constants.allInterestsMap, so the
        // userSelected flags set below stay on the shared entries.
        val allInterestsMap = LinkedHashMap(Constants.allInterestsMap)

        // Saved interests whose keyId is missing from the full map are skipped.
        alreadySelectedInterestsList.forEach {
            val interest = allInterestsMap[it.keyId]
            interest?.userSelected = true
        }

        val commonInterestsList = ArrayList(allInterestsMap.values)

        val feedInterestsAdapter = FeedInterestsAdapter(commonInterestsList)
        binding!!.rvInterests.apply {
            layoutManager = GridLayoutManager(this@FeedInterestsActivity, 2)
            adapter = feedInterestsAdapter
            // With no item animator, toggling a tile redraws it without the change animation.
            itemAnimator = null
        }

        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }

        // This is the view with id pbLoader, looked up directly rather than through the binding.
        val pbLoading = findViewById<ProgressBar>(R.id.pbLoader)
        val btnProceed = findViewById<AppCompatButton>(R.id.btnProceed)
        btnProceed.setOnClickListener {
            val interests = feedInterestsAdapter.items?.filter { o -> o.userSelected }
            val interestsList = ArrayList<Interest>()
            interests?.forEach {
                interestsList.add(
                    Interest(
                        it.label,
                        it.keyId,
                        Thumbnail(
                            it.thumbnails?.hdpi,
                            it.thumbnails?.xxxhdpi,
                            it.thumbnails?.xxhdpi,
                            it.thumbnails?.mdpi,
                            it.thumbnails?.xhdpi,
                        )
                    )
                )
            }
            // Fewer than three selections only show a toast; FeedSdk and the server are left
            // unchanged.
            if (interestsList.size < 3) {
                Constants.Toaster.show(this, getString(R.string.choose_atleast_three_interests))
            } else {
                // The new list is stored before the request finishes, so it stays in FeedSdk even
                // if onFailure runs.
                FeedSdk.interestsList = interestsList
                btnProceed.visibility = View.GONE
                pbLoading.visibility = View.VISIBLE

                // If userId is null, no request is made and the button stays hidden with the
                // loader showing.
                FeedSdk.userId?.let {
                    ApiUpdateUserPersonalization().updateUserPersonalization(
                        it,
                        FeedSdk.interestsList,
                        FeedSdk.languagesList,
                        object : ApiUpdateUserPersonalization.UpdatePersonalizationListener {
                            override fun onSuccess() {
                                callPersonaliseEvent()
                                finish()
                            }

                            override fun onFailure() {
                                btnProceed.visibility = View.VISIBLE
                                pbLoading.visibility = View.GONE
                            }
                        }
                    )
                }
            }
        }
    }
    /**
     * Joins the saved interest keyIds and language names into comma-separated strings for the
     * events listener. For example, keys a and b build "a,b," and the trailing comma is dropped to
     * give "a,b". An empty list gives "", which has no comma to drop.
     */
    internal fun callPersonaliseEvent() {
        var interests = ""
        FeedSdk.interestsList.forEach {
            interests += it.keyId + ","
        }
        if (interests.endsWith(",")) {
            interests = interests.dropLast(1)
        }

        var languages = ""
        FeedSdk.languagesList.forEach {
            languages += it.language + ","
        }
        if (languages.endsWith(",")) {
            languages = languages.dropLast(1)
        }
        SpUtil.eventsListener?.onPersonalizePopup(
            true,
            interests,
            languages
        )

    }
}
