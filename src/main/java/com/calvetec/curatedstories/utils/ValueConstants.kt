/*
 * Holds a module-internal string value constant in one shared object.
 */
package com.calvetec.curatedstories.utils

object ValueConstants {
    internal const val CURATED = "curated"
}
