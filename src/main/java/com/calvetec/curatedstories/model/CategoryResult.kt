/*
 * Holds the category names from a categories reply as plain strings.
 */
package com.calvetec.curatedstories.model

data class CategoryResult(
    val categoryList: List<String>
)
