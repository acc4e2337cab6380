/*
 * Empty open ViewModel that the app's view models can extend.
 */
package instagram.photo.video.downloader.repost.insta.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
