package com.calvetec.collagemaker.film

/**
 * Posts setupUI to the UI thread so background coroutines can call it.
 */
suspend fun FilmActivity.compressImagesSetupUi() {
    runOnUiThread {
        setupUI()
    }
}
