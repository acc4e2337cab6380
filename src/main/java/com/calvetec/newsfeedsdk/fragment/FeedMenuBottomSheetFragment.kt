/*
 * A bottom sheet of actions for one post. newInstance puts the post id and source link in the
 * arguments and sets the report callback directly, and onCreate reads the arguments back. The
 * contact row appears only when a source link exists and opens it with an ACTION_VIEW intent. The
 * report row opens ReportBottomSheetFragment for the same post. Either tap then dismisses the
 * sheet.
 */
package com.calvetec.newsfeedsdk.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.databinding.BottomSheetFeedMenuBinding
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A post's menu: contact the publisher (its page) or report the post. */
class FeedMenuBottomSheetFragment : BottomSheetDialogFragment() {
    var postId: String = ""
    var sourceLink: String? = null
    /**
     * This is held only in a field, not in the bundle, so after the fragment is recreated it is
     * null and the report row just dismisses.
     */
    var reportPost: ReportPost? = null

    interface ReportPost {
        fun onReportPostSuccess()
    }

    companion object {
        fun newInstance(postId: String, sourceLink: String?, reportPost: ReportPost): FeedMenuBottomSheetFragment {
            val instance = FeedMenuBottomSheetFragment()
            instance.arguments = Bundle().apply {
                putString("postId", postId)
                putString("sourceLink", sourceLink)
            }
            instance.reportPost = reportPost
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to an empty id when the key is missing.
            postId = it.getString("postId", "")
            sourceLink = it.getString("sourceLink")
        }
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetFeedMenuBinding.inflate(inflater, container, false)
        Card.setFontFamily(binding.contactPublisherTitle, R.font.roboto_regular)
        Card.setFontFamily(binding.reportPostTitle, R.font.roboto_regular)
        // The row is hidden for a null or empty link, so its click handler runs only when there is
        // a link to parse.
        binding.llContactPublisher.visibility = if (sourceLink.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llContactPublisher.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sourceLink)))
            dismiss()
        }
        binding.llReportPost.setOnClickListener {
            reportPost?.let {
                // Shown on the parent fragment manager, because this sheet dismisses itself right
                // after.
                ReportBottomSheetFragment.newInstance(postId, it).show(parentFragmentManager, "reportPost")
            }
            dismiss()
        }
        return binding.root
    }
}
