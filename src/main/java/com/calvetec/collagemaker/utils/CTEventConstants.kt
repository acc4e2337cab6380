/*
 * Defines event name strings for the collage, PIP, film and mirror features, each with a selected,
 * created and shared event.
 */
package com.calvetec.collagemaker.utils

object CTEventConstants {

    const val COLLAGE_PHOTO_SELECTED = "CollagePhotosSelected"
    const val COLLAGE_CREATED = "CollageCreated"
    const val COLLAGE_SHARED = "CollageShared"

    const val PIP_SELECTED = "PIPSelected"
    const val PIP_CREATED = "PIPCreated"
    const val PIP_SHARED = "PIPShared"

    const val FILM_PHOTO_SELECTED = "FilmPhotosSelected"
    const val FILM_CREATED = "FilmCreated"
    const val FILM_SHARED = "FilmShared"

    const val MIRROR_SELECTED = "MirrorSelected"
    const val MIRROR_CREATED = "MirrorCreated"
    const val MIRROR_SHARED = "MirrorShared"

}
