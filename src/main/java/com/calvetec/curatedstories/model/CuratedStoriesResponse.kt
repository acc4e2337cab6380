/*
 * Stories API reply: status code, nullable CuratedUser list, nullable error.
 */
package com.calvetec.curatedstories.model

data class CuratedStoriesResponse(
    val statusCode: Int,
    val result: List<CuratedUser>?,
    val error: Error?
)
