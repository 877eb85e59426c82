/*
 * Generic result callback: onSuccess carries the data, and onFailure carries a nullable error code
 * and message.
 */
package com.evvolin.torvitro.helpers

interface DataCallback<T> {
    fun onSuccess(data: T)
    fun onFailure(errorCode: Int?, error: String?)
}
