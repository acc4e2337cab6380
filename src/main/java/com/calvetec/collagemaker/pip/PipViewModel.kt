/*
 * Holds the picture-in-picture choice for one screen: a frame-shape identifier, meant to be one of
 * the PipId strings, and the image file that shape is applied to. Both are plain mutable
 * properties with no observers, so readers see only the last assigned value.
 */
package com.calvetec.collagemaker.pip

import androidx.lifecycle.ViewModel
import java.io.File

class PipViewModel : ViewModel() {

    object PipId {
        const val HEXAGON = "Hexagon"
        const val BOTTLE = "Bottle"
        const val CIRCLE = "Circle"
        const val GLASS = "Glass"
        const val GLASS_BOTTLE = "GlassBottle"
        const val INCLINED_RECTANGLE = "InclinedRectangle"
        const val JAR = "Jar"
        const val HOURGLASS = "HourGlass"
        const val OVERLAPPING_RECTANGLES = "OverlappingRectangles"
        const val DIAMOND = "Diamond"
        const val RECTANGLE = "Rectangle"
        const val STARS = "Stars"
        const val TWO_CIRCLES = "TwoCircles"
        const val TWO_RECTANGLES = "TwoRectangles"
        const val CURVED_RECTANGLES = "CurvedRectangles"
        const val HEART = "Heart"
    }

    /**
     * Starts empty, and nothing here checks that it matches a PipId value.
     */
    var pipId = ""
    var imageFile: File? = null

}
