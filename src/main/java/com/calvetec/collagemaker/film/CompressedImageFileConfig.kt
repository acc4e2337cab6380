/*
 * Sets up a Compressor compression with its default constraint, limited to width 1000 and JPEG
 * output.
 */
package com.calvetec.collagemaker.film

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.default

fun CompressedImageFileConfig(compression: Compression) {
    compression.default(width = 1000, format = Bitmap.CompressFormat.JPEG)
}
