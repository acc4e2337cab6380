/*
 * Lets a feed report a reaction type on a post, which may be null.
 */
package com.calvetec.newsfeedsdk.callbacks

import com.calvetec.newsfeedsdk.Constants
import com.calvetec.newsfeedsdk.model.Post

interface FeedReactionListener {
    fun onReaction(item: Post?, reactionType: Constants.ReactionType)
}
