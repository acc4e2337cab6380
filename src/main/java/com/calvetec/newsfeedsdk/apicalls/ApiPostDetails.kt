/*
 * Makes three post calls that all return the post through one shared callback, so reads, reactions
 * and comments report the same way.
 */
package com.calvetec.newsfeedsdk.apicalls

import com.calvetec.newsfeedsdk.FeedSdk
import com.calvetec.newsfeedsdk.model.Post
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Reads one post and sends the user's reaction or comment on it. */
class ApiPostDetails {
    fun getPostDetails(postId: String, listener: PostDetailsListener) {
        // The stored user id goes as a query parameter and is left out when null.
        ApiClient.api.getPost(postId, FeedSdk.userId).enqueue(callback(listener))
    }

    fun postReaction(postId: String, reaction: String, listener: PostDetailsListener) {
        val body = hashMapOf<String, Any>("reaction" to reaction)
        // user_id joins the body only when stored.
        FeedSdk.userId?.let { body["user_id"] = it }
        ApiClient.api.postReaction(postId, body).enqueue(callback(listener))
    }

    fun postComment(postId: String, comment: String, listener: PostDetailsListener) {
        val body = hashMapOf<String, Any>("comment" to comment)
        FeedSdk.userId?.let { body["user_id"] = it }
        ApiClient.api.postComment(postId, body).enqueue(callback(listener))
    }

    /**
     * A new callback is built per call around its listener. A missing body becomes an
     * IllegalStateException with the HTTP code, and network errors pass through unchanged, so the
     * listener hears exactly one outcome.
     */
    private fun callback(listener: PostDetailsListener) = object : Callback<Post> {
        override fun onResponse(call: Call<Post>, response: Response<Post>) {
            val post = response.body()
            if (post != null) listener.onSuccess(post)
            else listener.onFailure(IllegalStateException("post failed: HTTP " + response.code()))
        }

        override fun onFailure(call: Call<Post>, t: Throwable) {
            listener.onFailure(t)
        }
    }

    interface PostDetailsListener {
        fun onSuccess(post: Post)
        fun onFailure(error: Throwable)
    }
}
