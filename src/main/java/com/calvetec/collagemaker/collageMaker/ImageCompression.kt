/*
 * Shared Compressor configuration lambda that applies the library's default constraint, resizing
 * and re-encoding each compressed image.
 */
package com.calvetec.collagemaker.collageMaker

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.default

internal val imageCompression: Compression.() -> Unit = {
    default(width = 1000, format = Bitmap.CompressFormat.JPEG) // width 1000, JPEG output
}
