/*
 * Groups module-internal string constants in one shared object.
 */
package com.calvetec.curatedstories.utils

object PropertyConstants {
    internal const val HANDLE = "handle"
    internal const val TYPE = "type"
    internal const val CATEGORY_CHANGED_TO = "categoryChangedTo"
}
