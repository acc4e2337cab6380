/*
 * Keeps the image editor's state across configuration changes. The selected tool is exposed as
 * observable LiveData starting at FILTER, so the screen can react to tool switches. Brightness,
 * saturation and contrast are plain fields that nothing observes, so callers must read them
 * through the getters when needed.
 */
package com.calvetec.collagemaker.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EditImageViewModel : ViewModel(){
    private val _curTool : MutableLiveData<Int> = MutableLiveData(ToolType.FILTER)
    var curTool: LiveData<Int> = _curTool

    val curToolValue : Int?
        get() = _curTool.value

    /**
     * Brightness starts at 0.0, and saturation and contrast at 1.0. The update methods store any
     * value as given, with no range check.
     */
    private var mBrightnessVal = 0.0f
    private var mSaturationVal = 1.0f
    private var mContrastVal = 1.0f

    fun updateCurTool(newVal : Int) {
        // LiveData.setValue must be called on the main thread.
        _curTool.value = newVal
    }

    val brightness : Float
        get() = mBrightnessVal
    fun updateAdjustBrightness(brightnessVal : Float) {
        mBrightnessVal = brightnessVal
    }

    val saturation : Float
        get() = mSaturationVal
    fun updateAdjustSaturation(saturationVal : Float) {
        mSaturationVal = saturationVal
    }

    val contrast : Float
        get() = mContrastVal
    fun updateAdjustContrast(contrastVal : Float) {
        mContrastVal = contrastVal
    }

    object ToolType {
        const val FILTER = 1
        const val ADJUST = 2
    }
}
