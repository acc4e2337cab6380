package com.calvetec.curatedstories.model

/**
 * Not a data class, so equality is by reference; toString gives e.g. "Sports(3) true".
 */
class Category(val id: Int = 0, val name: String, var isSelected: Boolean = false) {
    constructor(id: Int, name: String) : this(id, name, false)

    override fun toString(): String {
        return "$name($id) $isSelected"
    }
}
