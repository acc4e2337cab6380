/*
 * Lists all known languages in a two-column grid, with the user's current languages pre-selected,
 * and saves the new choice once at least one is picked. Current languages are matched by
 * lowercased id to entries of Constants.allLanguagesMap, whose isSelected flags drive the adapter.
 * On Proceed, the selected entries are copied into new Language objects and stored in
 * FeedSdk.languagesList. They are then sent with the current interests through
 * ApiUpdateUserPersonalization. Success reports the personalise event and finishes the screen.
 * Failure restores the button.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.adapter.FeedLanguagesAdapter
import com.calvetec.newsfeedsdk.apicalls.ApiUpdateUserPersonalization
import com.calvetec.newsfeedsdk.databinding.ActivityFeedLanguageBinding
import com.calvetec.newsfeedsdk.model.Language
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.utils.SpUtil
import java.util.Locale

class FeedLanguageActivity : AppCompatActivity() {
    private var binding: ActivityFeedLanguageBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedLanguageBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        Card.setFontFamily(binding?.tvTitle, R.font.roboto_regular, true)
        Card.setFontFamily(binding?.tvSubTitle, R.font.roboto_regular)
        Card.setFontFamily(binding?.btnProceed, R.font.roboto_regular)

        binding!!.pbLoading.visibility = View.GONE

        // Neither the list nor the map is copied, so marking entries here changes the objects held
        // in Constants.allLanguagesMap.
        val alreadySelectedLanguagesList = FeedSdk.languagesList
        val allLanguageMap = Constants.allLanguagesMap

        alreadySelectedLanguagesList.forEach {
            // Ids are lowercased with the default locale to match the map's keys; ids that are not
            // found are ignored.
            val language = allLanguageMap[it.id.lowercase(Locale.getDefault())]
            language?.isSelected = true
        }
        val commonLanguagesList = ArrayList(allLanguageMap.values)
        val feedLanguageAdapter = FeedLanguagesAdapter(commonLanguagesList)
        binding!!.rvLanguages.apply {
            layoutManager = GridLayoutManager(this@FeedLanguageActivity, 2)
            adapter = feedLanguageAdapter
        }
        binding!!.btnProceed.setOnClickListener {
            val languages =
                feedLanguageAdapter.items?.filter { it.isSelected }
            val languagesList = ArrayList<Language>()
            languages?.forEach {
                languagesList.add(Language(it.id, it.language, it.sampleText, it.isSelected, it.nativeName))
            }
            // An empty selection only shows a toast, and the stored languages stay as they were.
            if (languagesList.isEmpty()) {
                Constants.Toaster.show(this, getString(R.string.choose_atleast_one_language))
            } else {
                binding!!.btnProceed.visibility = View.GONE
                binding!!.pbLoader.visibility = View.VISIBLE

                // The list is saved before the request completes, so a failed update still leaves
                // it in FeedSdk.
                FeedSdk.languagesList = languagesList
                // With a null userId, no request is sent and the loader stays visible.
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
                                // Safe calls are used here because the callback may run after
                                // binding has changed.
                                binding?.btnProceed?.visibility = View.VISIBLE
                                binding?.pbLoader?.visibility = View.GONE
                            }
                        }
                    )
                }
            }
        }

        binding!!.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Builds the same comma-separated interest-key and language-name strings as the interests
     * screen. For example, languages X and Y give "X,Y" after the trailing comma is removed. It
     * then reports them to SpUtil.eventsListener if one is set.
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
