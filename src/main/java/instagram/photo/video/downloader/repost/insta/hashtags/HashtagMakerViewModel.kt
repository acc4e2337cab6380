/*
 * Empty view model; all of its behaviour comes from BaseViewModel.
 */
package instagram.photo.video.downloader.repost.insta.hashtags

import instagram.photo.video.downloader.repost.insta.base.BaseViewModel

class HashtagMakerViewModel  : BaseViewModel(){}
