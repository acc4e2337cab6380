/*
 * The frame adapter calls this when a layout icon is tapped.
 */
package com.calvetec.collagemaker.adapters

import com.calvetec.collagemaker.models.CollageLayoutModel

interface OnLayoutClicked{
    fun onLayoutItemClicked(layoutModel: CollageLayoutModel, position: Int)
}
