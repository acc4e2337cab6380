package com.calvetec.collagemaker.utils

/**
 * Property key strings; the values are what get recorded.
 */
object CTPropertyConstants {

    //Commons
    const val SHARED_ON = "SharedOn"
    const val ORIENTATION = "Orientation"

    //Collage Specific
    const val LAYOUT_ID = "LayoutId"
    const val COUNT_OF_PHOTOS = "CountOfPhotos"

    //PIP Specific
    const val PIP_ID = "PipId"

    //Mirror Specific
    const val MIRROR_ID = "MirrorId"

}
