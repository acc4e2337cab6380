/*
 * Holds the state behind a collage editor. It keeps an ordered list of image paths and a map from
 * position to compressed image file, both edited in place by the methods below. It also holds an
 * observable swapping flag, a plain selected-layout number, and lazily built catalogs of layout
 * options grouped by photo count. Paths come in through setImagesPath, and compressed files arrive
 * one key at a time through addImage. swapList then exchanges entries in both structures together,
 * so a map key is expected to equal the index of the matching path.
 */
package com.calvetec.collagemaker.collageMaker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvetec.collagemaker.R
import com.calvetec.collagemaker.models.CollageLayoutModel
import java.io.File

/**
 * As a ViewModel, one instance outlives configuration changes of its owner, so the lists and map
 * persist across them. Only the swapping flag is observable; all other state is read through plain
 * getters or properties.
 */
class CollageMakerViewModel : ViewModel() {
    /**
     * Integer keys need not be contiguous or start at zero. Putting an existing key replaces its
     * file, so the size counts distinct keys rather than calls.
     */
    private val mCompressedImageFiles = HashMap<Int,File>()
    /**
     * Order matters here: index i is paired with key i in the compressed-file map when swapList
     * exchanges entries.
     */
    private var mImages = arrayListOf<String>()

    /**
     * Starts as false rather than null, which keeps the non-null assertion in toggleSwapping from
     * throwing.
     */
    private var _isSwappingEnabled = MutableLiveData(false)
    /**
     * Read-only view of the flag, so outside code can observe it but only toggleSwapping can
     * change it.
     */
    val isSwappingEnabled: LiveData<Boolean> = _isSwappingEnabled


    /**
     * Defaults to 0. It is a plain var, so assigning it notifies no observers.
     */
    var selectedLayout: Int = 0

    /**
     * Built on first access and then cached, so every later read returns the same mutable
     * ArrayList; anything added or removed by a caller is seen by all later readers. Each entry
     * pairs a name of the form layout_<photo count>_<variant> with a drawable resource id. This
     * list has four entries, with variants 1, 2, 4 and 5.
     */
    val twoPhotoLayout by lazy {
        arrayListOf<CollageLayoutModel>().apply {
            add(
                CollageLayoutModel(
                    "layout_2_1",
                    R.drawable.ic_layout_2_1,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_2_2",
                    R.drawable.ic_layout_2_2,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_2_4",
                    R.drawable.ic_layout_2_4,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_2_5",
                    R.drawable.ic_layout_2_5,
                )
            )
        }
    }

    /**
     * Same lazy, cached pattern as the two-photo list, with seven entries for variants 1 through 7
     * in order.
     */
    val threePhotoLayout by lazy {
        arrayListOf<CollageLayoutModel>().apply {
            add(
                CollageLayoutModel(
                    "layout_3_1",
                    R.drawable.ic_layout_3_1,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_3_2",
                    R.drawable.ic_layout_3_2,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_3_3",
                    R.drawable.ic_layout_3_3,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_3_4",
                    R.drawable.ic_layout_3_4,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_3_5",
                    R.drawable.ic_layout_3_5,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_3_6",
                    R.drawable.ic_layout_3_6,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_3_7",
                    R.drawable.ic_layout_3_7,
                )
            )
        }
    }


    /**
     * Seven entries for variants 1 through 7, built once on first read like the other catalogs.
     */
    val fourPhotoLayout by lazy {
        arrayListOf<CollageLayoutModel>().apply {
            add(
                CollageLayoutModel(
                    "layout_4_1",
                    R.drawable.ic_layout_4_1,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_4_2",
                    R.drawable.ic_layout_4_2,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_4_3",
                    R.drawable.ic_layout_4_3,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_4_4",
                    R.drawable.ic_layout_4_4,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_4_5",
                    R.drawable.ic_layout_4_5,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_4_6",
                    R.drawable.ic_layout_4_6,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_4_7",
                    R.drawable.ic_layout_4_7,
                )
            )
        }
    }


    /**
     * Eleven entries for variants 1 through 11 in order, so list position n holds variant n + 1.
     */
    val fivePhotoLayout by lazy {
        arrayListOf<CollageLayoutModel>().apply {
            add(
                CollageLayoutModel(
                    "layout_5_1",
                    R.drawable.ic_layout_5_1,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_5_2",
                    R.drawable.ic_layout_5_2,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_5_3",
                    R.drawable.ic_layout_5_3,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_5_4",
                    R.drawable.ic_layout_5_4,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_5_5",
                    R.drawable.ic_layout_5_5,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_5_6",
                    R.drawable.ic_layout_5_6,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_5_7",
                    R.drawable.ic_layout_5_7,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_5_8",
                    R.drawable.ic_layout_5_8,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_5_9",
                    R.drawable.ic_layout_5_9,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_5_10",
                    R.drawable.ic_layout_5_10,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_5_11",
                    R.drawable.ic_layout_5_11,
                )
            )
        }
    }


    /**
     * Seven entries for variants 1 through 7, cached after first access.
     */
    val sixPhotoLayout by lazy {
        arrayListOf<CollageLayoutModel>().apply {
            add(
                CollageLayoutModel(
                    "layout_6_1",
                    R.drawable.ic_layout_6_1,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_6_2",
                    R.drawable.ic_layout_6_2,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_6_3",
                    R.drawable.ic_layout_6_3,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_6_4",
                    R.drawable.ic_layout_6_4,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_6_5",
                    R.drawable.ic_layout_6_5,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_6_6",
                    R.drawable.ic_layout_6_6,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_6_7",
                    R.drawable.ic_layout_6_7,
                )
            )
        }
    }


    /**
     * Thirteen entries for variants 1 through 13 in order, the largest catalog here.
     */
    val sevenPhotoLayout by lazy {
        arrayListOf<CollageLayoutModel>().apply {
            add(
                CollageLayoutModel(
                    "layout_7_1",
                    R.drawable.ic_layout_7_1,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_2",
                    R.drawable.ic_layout_7_2,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_3",
                    R.drawable.ic_layout_7_3,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_4",
                    R.drawable.ic_layout_7_4,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_5",
                    R.drawable.ic_layout_7_5,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_6",
                    R.drawable.ic_layout_7_6,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_7",
                    R.drawable.ic_layout_7_7,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_8",
                    R.drawable.ic_layout_7_8,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_9",
                    R.drawable.ic_layout_7_9,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_10",
                    R.drawable.ic_layout_7_10,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_11",
                    R.drawable.ic_layout_7_11,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_12",
                    R.drawable.ic_layout_7_12,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_7_13",
                    R.drawable.ic_layout_7_13,
                )
            )
        }
    }


    /**
     * Twelve entries; variants 8, 9 and 14 are not included. List position therefore differs from
     * the variant number after index 6: position 7 holds layout_8_10.
     */
    val eightPhotoLayout by lazy {
        arrayListOf<CollageLayoutModel>().apply {
            add(
                CollageLayoutModel(
                    "layout_8_1",
                    R.drawable.ic_layout_8_1,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_8_2",
                    R.drawable.ic_layout_8_2,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_8_3",
                    R.drawable.ic_layout_8_3,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_8_4",
                    R.drawable.ic_layout_8_4,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_8_5",
                    R.drawable.ic_layout_8_5,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_8_6",
                    R.drawable.ic_layout_8_6,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_8_7",
                    R.drawable.ic_layout_8_7,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_8_10",
                    R.drawable.ic_layout_8_10,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_8_11",
                    R.drawable.ic_layout_8_11,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_8_12",
                    R.drawable.ic_layout_8_12,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_8_13",
                    R.drawable.ic_layout_8_13,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_8_15",
                    R.drawable.ic_layout_8_15,
                )
            )
        }
    }


    /**
     * Eight entries for variants 1, 2, 4, 6, 7, 9, 10 and 11. Position and variant number do not
     * line up, for example position 2 holds layout_9_4.
     */
    val ninePhotoLayout by lazy {
        arrayListOf<CollageLayoutModel>().apply {
            add(
                CollageLayoutModel(
                    "layout_9_1",
                    R.drawable.ic_layout_9_1,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_9_2",
                    R.drawable.ic_layout_9_2,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_9_4",
                    R.drawable.ic_layout_9_4,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_9_6",
                    R.drawable.ic_layout_9_6,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_9_7",
                    R.drawable.ic_layout_9_7,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_9_9",
                    R.drawable.ic_layout_9_9,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_9_10",
                    R.drawable.ic_layout_9_10,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_9_11",
                    R.drawable.ic_layout_9_11,
                )
            )
        }
    }


    /**
     * Six entries for variants 1, 2, 3, 4, 6 and 7, so position 4 holds layout_10_6.
     */
    val tenPhotoLayout by lazy {
        arrayListOf<CollageLayoutModel>().apply {
            add(
                CollageLayoutModel(
                    "layout_10_1",
                    R.drawable.ic_layout_10_1,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_10_2",
                    R.drawable.ic_layout_10_2,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_10_3",
                    R.drawable.ic_layout_10_3,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_10_4",
                    R.drawable.ic_layout_10_4,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_10_6",
                    R.drawable.ic_layout_10_6,
                )
            )
            add(
                CollageLayoutModel(
                    "layout_10_7",
                    R.drawable.ic_layout_10_7,
                )
            )
        }
    }


    /**
     * Appends and never clears the list. Calling it with three paths and then with two leaves five
     * paths, and a repeated path is stored twice.
     */
    fun setImagesPath(images: ArrayList<String>){
        mImages.addAll(images)
    }

    /**
     * Overwrites any file already stored under the key. The key should match the path index for
     * swapList to move path and file together.
     */
    fun addImage(key: Int, imageFile: File){
        mCompressedImageFiles[key] = imageFile
    }

    /**
     * Returns null when no file has been recorded for the key. The same happens after a swap has
     * moved that key's file elsewhere.
     */
    fun getImageFile(key: Int): File? {
        return mCompressedImageFiles[key]
    }

    /**
     * Counts paths only. This number is tracked apart from the compressed-file count, so the two
     * can differ, for example four paths with three files recorded.
     */
    fun getImagesSize(): Int {
        return mImages.size
    }

    /**
     * Counts distinct keys in the map. Re-adding a key does not raise it, so two addImage calls
     * with key 0 give a size of 1.
     */
    fun getCompressedImagesSize(): Int {
        return mCompressedImageFiles.size
    }

    /**
     * Reads the current value and writes its negation, so each call flips the flag between false
     * and true. The value is never null because the flag starts as false and is only assigned a
     * boolean here. Assigning value directly follows LiveData's rule that it be set on the main
     * thread.
     */
    fun toggleSwapping() {
        _isSwappingEnabled.value = !(_isSwappingEnabled.value!!)
    }

    // Swaps both the image paths and their compressed files at the two positions
    fun swapList(index1: Int, index2: Int) {
        // Both indices must lie within the path list or an IndexOutOfBoundsException is thrown.
        // Passing the same index twice leaves the list unchanged.
        var image = mImages[index1]
        mImages[index1] = mImages[index2]
        mImages[index2] = image

        // The local holds the file at index1 before the map is overwritten; without it the first
        // file would be lost.
        var file = mCompressedImageFiles[index1]
        // Requires a file under index2, since the non-null assertion throws otherwise. With files
        // at keys 0 and 2, swapList(0, 2) puts the key-2 file under key 0.
        mCompressedImageFiles[index1] = mCompressedImageFiles.get(index2)!!
        // Requires a file under index1 for the same reason, and completes the exchange so that
        // each key now holds the other's former file.
        mCompressedImageFiles[index2] = file!!
    }
}
