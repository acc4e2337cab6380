/*
 * Holds the film collage screen's state: the selected tool, orientation and film type, the chosen
 * image paths, and compressed files keyed by index. Corner radius, padding and spacing are
 * LiveData, so the layout redraws when they change. Comparing compressedImagesSize with imagesSize
 * shows how many images still need compressing.
 */
package com.calvetec.collagemaker.film

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

class FilmViewModel : ViewModel(){
    /**
     * These three are plain Ints that nothing observes, so changing them does not notify the UI.
     */
    var selectedTool = ToolType.STRIP_TYPE
    var orientation = OrientationType.HORIZONTAL
    var filmType = FilmType.NONE

    private val mImages = ArrayList<String>()

    private val _cornerRadius = MutableLiveData(0)
    val cornerRadius : LiveData<Int> = _cornerRadius

    private val _padding = MutableLiveData(0)
    val padding : LiveData<Int> = _padding

    private val _spacing = MutableLiveData(0)
    val spacing : LiveData<Int> = _spacing

    /**
     * Keyed by an int index rather than kept in a list, so files can arrive in any order and gaps
     * are allowed.
     */
    private val mCompressedImageFiles = HashMap<Int, File>()
    /**
     * Returns null when no file has been stored for that key yet.
     */
    fun getImageFileAt(at : Int) : File? {
        return mCompressedImageFiles[at]
    }

    val imagesSize : Int get() {
        return mImages.size
    }

    val compressedImagesSize : Int get() {
        return mCompressedImageFiles.size
    }

    fun updateCornerRadius(value : Int) {
        _cornerRadius.value = value
    }

    fun updatePadding(value : Int) {
        _padding.value = value
    }

    fun updateSpacing(value : Int) {
        _spacing.value = value
    }

    // Re-posts the current values so observers run again
    fun triggerObserver() {
        // Assigning the same value still dispatches it, because setValue notifies observers on
        // every call.
        _cornerRadius.value = _cornerRadius.value
        _padding.value = _padding.value
        _spacing.value = _spacing.value
    }

    fun addImages(images : ArrayList<String>) {
        // Appends to the existing paths; duplicates are kept and nothing is cleared.
        mImages.addAll(images)
    }

    fun addCompressedImage(key : Int, file : File) {
        // A second file under the same key replaces the first, so compressedImagesSize does not
        // grow.
        mCompressedImageFiles[key] = file
    }

    object ToolType {
        const val STRIP_TYPE = 1
        const val ORIENTATION = 2
        const val ADJUST = 3
    }

    object FilmType {
        const val NONE = 1
        const val STRIP = 2
    }

    object OrientationType {
        const val HORIZONTAL = 1
        const val VERTICAL = 2
    }
}
