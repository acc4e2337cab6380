package instagram.photo.video.downloader.repost.insta.utils

/**
 * A fragment that wants to know when its activity's window gains focus (the clipboard can be read
 * only then).
 */
interface IOnFocusListenable {
    fun onWindowFocusGained()
}
