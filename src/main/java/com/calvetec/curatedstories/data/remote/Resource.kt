/*
 * Models a remote call's outcome: a value on success, a network flag, code and throwable on
 * failure, or loading.
 */
package com.calvetec.curatedstories.data.remote

sealed class Resource<out T> {

    data class Success<out T>(
        val value: T
    ) : Resource<T>()

    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int,
        val throwable: Throwable
    ) : Resource<Nothing>()

    /**
     * Because T is declared out, Resource<Nothing> fits any Resource<T>.
     */
    object Loading : Resource<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$value]"
            is Failure -> "Error[message=${throwable.message}, cause=${throwable.cause}]"
            is Loading -> "Loading"
        }
    }
}
