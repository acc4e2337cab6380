/*
 * Holds which mirror layout is chosen and the image file it is applied to. The id is a free string
 * meant to match a MirrorId constant, and the image stays null until setImage runs.
 */
package com.calvetec.collagemaker.mirror

import androidx.lifecycle.ViewModel
import java.io.File

class MirrorViewModel : ViewModel(){

    /**
     * Starts empty and is not checked against MirrorId.
     */
    var mirrorId : String = ""
    private var image : File? = null

    fun setImage(imageFile : File) {
        this.image = imageFile
    }

    /**
     * Returns null if setImage has not been called yet.
     */
    fun getImageFile() : File? {
        return image
    }

    object MirrorId {
        const val BOOK = "Book"
        const val HEART = "Heart"
        const val BUTTERFLY = "Butterfly"
        const val HORIZONTAL = "Horizontal"
        const val VERTICAL = "Vertical"
        const val TWO_FRONT_IMAGES = "TwoFrontImages"
        const val TWO_BACK_IMAGES = "TwoBackImages"
        const val THREE_IMAGES = "ThreeImages"
        const val FOUR_IMAGES = "FourImages"
        const val FOUR_VERTICAL_IMAGES = "FourVerticalImages"
        const val SIX_IMAGES = "SixImages"
    }
}
