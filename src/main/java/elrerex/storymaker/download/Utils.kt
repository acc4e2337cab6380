/*
 * Keeps one Video in a mutable field shared across the whole process.
 */
package elrerex.storymaker.download

import elrerex.storymaker.model.Video

object Utils {
    var static_video_model_data: Video? = null
}
