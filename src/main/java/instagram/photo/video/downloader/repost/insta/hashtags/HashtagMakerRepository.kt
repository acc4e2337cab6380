/*
 * Adds nothing to BaseRepository, and only this module can construct it.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import instagram.photo.video.downloader.repost.insta.data.repository.BaseRepository

class HashtagMakerRepository internal constructor() : BaseRepository() {
}
