/*
 * Carries an outcome as either a value or a throwable, tagged by status and built through the
 * companion factories.
 */
package com.brilaro.supadupa.entity

data class Resource<T>(
    val value: T? = null,
    val status: Status,
    val e: Throwable? = null
) {
    /**
     * Only a SUCCESS status returns true.
     */
    fun isSuccessful(): Boolean {
        return status == Status.SUCCESS
    }

    companion object {
        fun <T> asSuccess(value: T): Resource<T> {
            return Resource(
                value = value,
                status = Status.SUCCESS
            )
        }

        /**
         * The value stays null here, so read value only after isSuccessful.
         */
        fun <T> asError(e: Throwable): Resource<T> {
            return Resource(
                status = Status.ERROR,
                e = e
            )
        }
    }
}
