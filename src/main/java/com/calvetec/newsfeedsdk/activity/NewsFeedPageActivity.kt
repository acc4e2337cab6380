package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.apicalls.ApiPostDetails
import com.calvetec.newsfeedsdk.model.Post
import com.google.gson.Gson

/**
 * Opens one feed post from its id (a push or a feed tile give post_id, post_source, feed_type,
 * from_app): loads the post and shows it on its detail page, or says it is gone.
 */
class NewsFeedPageActivity : AppCompatActivity() {

    /** What the post page's comment box reports back. */
    interface BlogDetailsFragmentListener {
        fun onDismissComment()
        fun onPostComment(comment: String?)
        fun onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val postId = intent.getStringExtra("post_id")
        if (postId.isNullOrEmpty()) {
            finish()
            return
        }
        ApiPostDetails().getPostDetails(postId, object : ApiPostDetails.PostDetailsListener {
            override fun onSuccess(post: Post) {
                if (isFinishing) return
                startActivity(
                    Intent(this@NewsFeedPageActivity, PostNativeDetailActivity::class.java)
                        .putExtra("post", Gson().toJson(post))
                        .putExtra("post_source", intent.getStringExtra("post_source"))
                        .putExtra("feed_type", intent.getStringExtra("feed_type"))
                        .putExtra("from_app", intent.getBooleanExtra("from_app", false))
                )
                finish()
            }

            override fun onFailure(error: Throwable) {
                error.printStackTrace()
                Constants.Toaster.show(this@NewsFeedPageActivity, "This post is no longer available")
                finish()
            }
        })
    }
}
