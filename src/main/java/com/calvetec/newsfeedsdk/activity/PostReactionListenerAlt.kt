/*
 * Updates the activity's reaction state in the same way as PostReactionListener, then posts the
 * reaction and refreshes the like display.
 */
package com.calvetec.newsfeedsdk.activity

import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.callbacks.FeedReactionListener
import com.calvetec.newsfeedsdk.model.Post
import java.util.Locale

class PostReactionListenerAlt(private val activity: PostNativeDetailActivity?) : FeedReactionListener {
    override fun onReaction(item: Post?, reactionType: Constants.ReactionType) {
        // Likes rise only when reacted is empty or "none": likes 3 becomes 4, and a later change
        // of reaction keeps 4.
        if(activity?.reacted!!.isEmpty()||activity.reacted=="none"){
            activity.likes++
        }
        // The type is lowercased with the default locale before postReaction and setLikePost read
        // it.
        activity.reacted = reactionType.toString().lowercase(Locale.getDefault())
        activity.postReaction()
        activity.setLikePost()
    }

}
