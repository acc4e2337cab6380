package instagram.photo.video.downloader.repost.insta.adapters

/**
 * The sheet hosting an adapter, closed by the adapter once a row's action is done.
 */
interface CloseSheetListener {
    fun closeSheet()
}
