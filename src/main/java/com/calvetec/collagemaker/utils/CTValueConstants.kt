/*
 * Values for common event properties, naming where an image went.
 */
package com.calvetec.collagemaker.utils

object CTValueConstants {

    //Commons
    const val INSTAGRAM = "Instagram"
    const val GALLERY = "Gallery"
    const val SHARE_SHEET = "ShareSheet"

}
