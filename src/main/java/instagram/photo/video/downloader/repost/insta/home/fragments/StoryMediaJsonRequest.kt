package instagram.photo.video.downloader.repost.insta.home.fragments

/**
 * A request to Instagram's reel endpoints (a user's stories or a highlight): the same cookie-carrying
 * request as media info.
 */
internal typealias StoryMediaJsonRequest = PostMediaJsonRequest
