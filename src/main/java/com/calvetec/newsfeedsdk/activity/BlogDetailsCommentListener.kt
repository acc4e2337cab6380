/*
 * Passes non-null comments to the activity's postComment. Dismiss and close do nothing, and a null
 * activity drops every call.
 */
package com.calvetec.newsfeedsdk.activity

class BlogDetailsCommentListener(private val activity: PostNativeDetailActivity?) :
    NewsFeedPageActivity.BlogDetailsFragmentListener {
    override fun onDismissComment() {

    }

    override fun onPostComment(comment: String?) {
        if (comment != null) {
            activity?.postComment(comment)
        }
    }

    override fun onClose() {

    }

}
