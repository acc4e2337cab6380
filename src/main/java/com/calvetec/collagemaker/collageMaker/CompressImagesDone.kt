/*
 * Posts the activity's setupUI to the UI thread, so background code can call this.
 */
package com.calvetec.collagemaker.collageMaker

internal fun compressImagesDone(activity: CollageMakerActivity) {
    activity.runOnUiThread {
        activity.setupUI()
    }
}
