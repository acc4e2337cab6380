/*
 * Categories API reply: status code, nullable result, nullable error.
 */
package com.calvetec.curatedstories.model

data class CategoriesResponse(
    val statusCode: Int,
    val result: CategoryResult?,
    val error: Error?
)
