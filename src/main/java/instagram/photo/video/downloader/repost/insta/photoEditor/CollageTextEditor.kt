/*
 * Forwards the text and colour chosen in AddTextDialogFragment to CollageActivity's PhotoEditor
 * and does nothing while mPhotoEditor is null.
 */
package instagram.photo.video.downloader.repost.insta.photoEditor

import com.calvetec.collagemaker.photoEditor.AddTextDialogFragment

class CollageTextEditor(private val activity: CollageActivity): AddTextDialogFragment.TextEditor{
    override fun onDone(inputText: String?, colorCode: Int) {
        activity.mPhotoEditor?.addText(inputText, colorCode)
    }
}
