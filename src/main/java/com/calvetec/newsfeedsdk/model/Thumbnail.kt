package com.calvetec.newsfeedsdk.model

/** One picture at five screen densities. */
data class Thumbnail(
    val hdpi: String?,
    val xxxhdpi: String?,
    val xxhdpi: String?,
    val mdpi: String?,
    val xhdpi: String?
)
