package instagram.photo.video.downloader.repost.insta.model

import com.calvetec.curatedstories.model.Error

/**
 * The backend's envelope around a parsed post: statusCode 200 with the Post in result, or an
 * error whose errorUserMsg is shown to the user.
 */
data class ParsePostResponse(
    val statusCode: Int,
    val result: Post?,
    val error: Error?
)
