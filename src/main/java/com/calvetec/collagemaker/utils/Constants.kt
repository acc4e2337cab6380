package com.calvetec.collagemaker.utils

/**
 * These paths are lateinit, so reading them before assignment throws
 * UninitializedPropertyAccessException.
 */
object Constants {

    lateinit var DOWNLOAD_PATH: String
    lateinit var HIDDEN_DOWNLOAD_PATH: String

    const val IS_NIGHT_MODE = "IS_NIGHT_MODE"

}
