/*
 * Opens the image picker as soon as this screen is created. The picker is limited to ten images
 * and themed by the stored night-mode flag. The chosen file paths are then sent to
 * CollageMakerActivity as a string list under the "images" extra. The screen has no UI of its own
 * and finishes once the picker returns, whether or not images came back.
 */
package com.calvetec.collagemaker.collageMaker

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.calvetec.collagemaker.utils.CollageSharedPrefUtil
import com.easyfilepicker.activity.ImagePickActivity
import com.easyfilepicker.filter.entity.ImageFile

class CollageImagesPicker : AppCompatActivity() {

    private val imagePickContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A null result intent makes the !! throw, and the catch below just closes the
                // screen.
                try {
                    val parcelableArrayListExtra =
                        result.data!!.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
                    if (parcelableArrayListExtra != null) {
                        val pickedImageList = ArrayList<String>()
                        for (imagePath in parcelableArrayListExtra)
                            pickedImageList.add(imagePath.path)
                        startActivity(
                            Intent(this, CollageMakerActivity::class.java).putExtra(
                                "images",
                                pickedImageList
                            )
                        )
                        finish()
                    }
                } catch (e: Exception) {
                    finish()
                }
            }
            // Runs for every result code, so cancelling the picker also closes this screen.
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, ImagePickActivity::class.java)
        intent.putExtra(
            "MaxNumber",
            10
        );
        intent.putExtra(
            "DARKMODE", CollageSharedPrefUtil.getInstance().getBoolean("IS_NIGHT_MODE", false)
        )

        // Launching only on a fresh create stops a configuration change from opening a second
        // picker over the first; the registered contract still delivers the result.
        if (savedInstanceState == null) imagePickContract.launch(intent)
    }
}
