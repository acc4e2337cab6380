/*
 * Carries an error's user-facing title and message, optional description and type.
 */
package com.calvetec.curatedstories.model

data class Error(
    val errorDescription: String?,
    val errorUserMsg: String,
    val errorUserTitle: String,
    val type: String
)
