package com.calvetec.collagemaker.film

import android.content.Intent
import com.calvetec.collagemaker.edit.EditImageActivity
import com.calvetec.collagemaker.utils.getBitmapFromView
import com.calvetec.collagemaker.utils.saveImageToHiddenLocal

suspend fun FilmActivity.launchEditorWithCollage() {
    // The collage is saved before the editor starts so it can open the file.
    val image = saveImageToHiddenLocal(getBitmapFromView(clMain), this)
    val intent = Intent(this, EditImageActivity::class.java)
    intent.putExtra("image", image)
    intent.putExtra("feature", "Film")
    doneActionContract.launch(intent)
}
