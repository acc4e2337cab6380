package com.calvetec.collagemaker.film

import android.content.Intent
import com.calvetec.collagemaker.edit.EditImageActivity
import com.calvetec.collagemaker.utils.getBitmapFromView
import com.calvetec.collagemaker.utils.saveImageToHiddenLocal

suspend fun FilmActivity.launchEditorWithCollage() {
    // Throws if the view gives no bitmap. The collage is saved before the editor starts so it can
    // open the file.
    val image = saveImageToHiddenLocal(clMain.getBitmapFromView()!!, this)
    val intent = Intent(this, EditImageActivity::class.java)
    intent.putExtra("image", image)
    intent.putExtra("feature", "Film")
    doneActionContract.launch(intent)
}
