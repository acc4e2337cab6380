/*
 * Builds a post's detail page and keeps its like, comment and share state. onCreate wires the
 * views, then fills them from a post passed as JSON in the post extra or, if there is none, by
 * fetching the one named by post_id. showPost is the single place the views are filled, and it
 * runs again after a comment is posted. postReaction updates only the like count and flag. post,
 * reacted and likes are the state the listeners share, and share, menu and reaction calls do
 * nothing until post is set. Ads load only when FeedSdk.showAds is true and an ads model exists.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.apicalls.ApiPostDetails
import com.calvetec.newsfeedsdk.databinding.ActivityPostNativeDetailBinding
import com.calvetec.newsfeedsdk.fragment.FeedMenuBottomSheetFragment
import com.calvetec.newsfeedsdk.model.Post
import com.calvetec.newsfeedsdk.model.feeds.Card
import com.calvetec.newsfeedsdk.utils.AdUtilsSDK
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.squareup.picasso.Picasso

/**
 * A post's page: picture, title, publisher, article text, likes and comments, share, the menu
 * (contact publisher, report) and the feed's article ads.
 */
class PostNativeDetailActivity : AppCompatActivity(), FeedMenuBottomSheetFragment.ReportPost {
    val TAG = "PostNativeDetailActivity"
    /**
     * Set in onCreate. showPost, setLikePost and loadAds return early while it is null.
     */
    var binding: ActivityPostNativeDetailBinding? = null
    val adUtilsSdk = AdUtilsSDK()
    var post: Post? = null
    /**
     * This user's reaction as the backend reports it. Empty or "none" means not liked.
     */
    var reacted: String = ""
    /**
     * The like count shown in the header. It is replaced from the backend in showPost and after
     * postReaction.
     */
    var likes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostNativeDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        Card.setFontFamily(binding!!.newsPageTitle, R.font.roboto_medium, true)
        Card.setFontFamily(binding!!.tvPublisher, R.font.roboto_regular)
        Card.setFontFamily(binding!!.tvTime, R.font.roboto_regular)

        binding!!.backBtn.setOnClickListener { onBackPressed() }
        binding!!.tvLikes.setOnClickListener {
            // Both like views pass the current post to PostReactionListener with LIKE. Before
            // loading finishes, that post is still null.
            PostReactionListener(this).onReaction(post, Constants.ReactionType.LIKE)
        }
        binding!!.headerLike.setOnClickListener {
            PostReactionListener(this).onReaction(post, Constants.ReactionType.LIKE)
        }
        binding!!.tvShare.setOnClickListener { share(null) }
        binding!!.headerShare.setOnClickListener { share(null) }
        // Sends the same share text straight to one fixed package instead of a chooser. share
        // shows a toast if that app cannot be started.
        binding!!.tvWhatsappShare.setOnClickListener { share("com.whatsapp") }
        val commentListener = BlogDetailsCommentListener(this)
        // Send and Done both post the trimmed text. Blank input is passed as null, e.g. "  "
        // becomes null, not an empty string.
        binding!!.etComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                commentListener.onPostComment(binding!!.etComment.text.toString().trim().ifEmpty { null })
                true
            } else false
        }
        binding!!.tvCommentsExplore.setOnClickListener {
            commentListener.onPostComment(binding!!.etComment.text.toString().trim().ifEmpty { null })
        }
        // The ?. skips wiring if the layout has no view with this id. The menu opens only once a
        // post is loaded.
        findViewById<View>(R.id.news_page_more_option)?.setOnClickListener {
            post?.let {
                FeedMenuBottomSheetFragment.newInstance(it.postId, it.sourceLink, this)
                    .show(supportFragmentManager, "feedMenu")
            }
        }

        // A passed post is shown without a request. Otherwise post_id is fetched, and with neither
        // extra the page stays unfilled.
        val json = intent.getStringExtra("post")
        if (json != null) {
            showPost(Gson().fromJson(json, Post::class.java))
        } else {
            intent.getStringExtra("post_id")?.let { postId ->
                binding!!.pbLoading.visibility = View.VISIBLE
                ApiPostDetails().getPostDetails(postId, postListener)
            }
        }
        if (FeedSdk.showAds) loadAds()
    }

    /**
     * Property initialisers run at construction, before onCreate, so this listener is ready when
     * the fetch above uses it.
     */
    private val postListener = object : ApiPostDetails.PostDetailsListener {
        override fun onSuccess(post: Post) {
            showPost(post)
        }

        override fun onFailure(error: Throwable) {
            binding?.pbLoading?.visibility = View.GONE
            error.printStackTrace()
        }
    }

    private fun showPost(post: Post) {
        // The post is stored before the binding check, so share, menu and reactions have it even
        // when the views are gone.
        this.post = post
        val b = binding ?: return
        b.pbLoading.visibility = View.GONE
        b.newsPageTitle.text = post.title
        b.tvPublisher.text = post.publisherName
        b.tvTime.text = post.publishedOn
        if (!post.imageUrl.isNullOrEmpty()) {
            Picasso.get().load(post.imageUrl).into(b.bgImage, BackgroundImageCallback(post.imageUrl, this))
        }
        if (!post.publisherProfilePic.isNullOrEmpty()) {
            b.ivPublisherImage.visibility = View.VISIBLE
            b.tvPublisherImage.visibility = View.GONE
            Picasso.get().load(post.publisherProfilePic)
                .into(b.ivPublisherImage, PublisherLogoCallback(post.publisherProfilePic, this, post.publisherName))
        } else {
            // With no logo URL, the callback's error path runs at once, the same path a failed
            // load takes.
            PublisherLogoCallback(null, this, post.publisherName).onError(null)
        }
        // The source link is used as the base URL so relative links resolve against it. A null
        // description loads an empty page.
        b.webview.loadDataWithBaseURL(post.sourceLink, post.description ?: "", "text/html", "utf-8", null)
        likes = post.reactionCount
        reacted = post.reacted ?: ""
        setLikePost()
        // Counts the comments the post carries, and a null list counts as 0.
        val comments = post.comments?.size ?: 0
        b.commentCount.text = comments.toString()
        b.headerComments.text = comments.toString()
    }

    /** Shows the like count and whether this user liked the post. */
    fun setLikePost() {
        val b = binding ?: return
        b.headerLike.text = likes.toString()
        // Any non-empty reaction other than "none" counts as liked, e.g. "like" selects the view,
        // while "" or "none" does not.
        b.tvLikes.isSelected = reacted.isNotEmpty() && reacted != "none"
    }

    /** Sends this user's reaction; the backend's count replaces the one shown. */
    fun postReaction() {
        // Sends the current value of reacted, so callers set it first. Nothing is sent before a
        // post is loaded.
        val postId = post?.postId ?: return
        ApiPostDetails().postReaction(postId, reacted, object : ApiPostDetails.PostDetailsListener {
            override fun onSuccess(post: Post) {
                likes = post.reactionCount
                // Keeps the local reaction when the reply carries none.
                reacted = post.reacted ?: reacted
                setLikePost()
            }

            override fun onFailure(error: Throwable) {
                error.printStackTrace()
            }
        })
    }

    fun postComment(comment: String) {
        val postId = post?.postId ?: return
        ApiPostDetails().postComment(postId, comment, object : ApiPostDetails.PostDetailsListener {
            override fun onSuccess(post: Post) {
                binding?.etComment?.setText("")
                // Clears the box and redraws the whole page from the returned post, which also
                // refreshes both comment counts.
                showPost(post)
            }

            override fun onFailure(error: Throwable) {
                Toast.makeText(this@PostNativeDetailActivity, "Could not post the comment", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun share(packageName: String?) {
        val p = post ?: return
        // Null parts are dropped and the rest joined one per line, e.g. only title and link when
        // shareBody and the dynamic link are unset.
        val text = listOfNotNull(p.title, p.sourceLink, FeedSdk.shareBody, FeedSdk.firebaseDynamicLink)
            .joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (packageName != null) intent.setPackage(packageName)
        try {
            // Without a package the intent goes through a chooser. Any failure to start, including
            // no matching app, ends in the toast.
            startActivity(if (packageName != null) intent else Intent.createChooser(intent, "Share"))
        } catch (e: Exception) {
            Toast.makeText(this, "No app to share with", Toast.LENGTH_SHORT).show()
        }
    }

    private fun loadAds() {
        val ads = FeedSdk.mAdsModel ?: return
        val b = binding ?: return
        // The between-article slot tries the large layout first. On failure the same slot is asked
        // again with the small layout and the fallback unit id.
        adUtilsSdk.requestFeedAdWithoutInbuiltTimer(
            b.nativeBtwArticle, R.layout.native_ad_feed, ads.ad_id_article_between_native, "postNativeDetailBtw",
            object : LoadNativeAdListener {
                override fun onAdLoadSuccess() {}

                override fun onAdLoadFailed() {
                    adUtilsSdk.requestFeedAdWithoutInbuiltTimer(
                        b.nativeBtwArticle, R.layout.native_ad_feed_small,
                        ads.ad_id_article_between_fallback_native, "postNativeDetailBtwFallback",
                        NativeAdsFallbackListener(this@PostNativeDetailActivity)
                    )
                }
            })
        // The end-of-article slot gets a single request, and NativeEndAdListener receives the
        // result.
        adUtilsSdk.requestFeedAdWithoutInbuiltTimer(
            b.articleEndNative, R.layout.native_ad_feed_small, ads.ad_id_article_end_native, "postNativeDetailEnd",
            NativeEndAdListener(this)
        )
        val adView = AdView(this)
        adView.setAdUnitId(ads.ad_id_footer_banner)
        // Sizes an adaptive banner for a width of 360 dp in the current orientation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360))
        adView.setAdListener(AdaptiveBannerListener(this))
        // Empties the container first, so only this banner sits in it.
        b.bannerAd.removeAllViews()
        b.bannerAd.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Called by the menu's report flow on success. The page closes after the toast.
     */
    override fun onReportPostSuccess() {
        Toast.makeText(this, "Thanks, the post has been reported", Toast.LENGTH_SHORT).show()
        finish()
    }
}
