/*
 * Adapts a Kotlin lambda to a LiveData Observer and forwards each changed value to that lambda.
 */
package com.evvolin.torvitro.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function, so two wrappers of one function also hash alike, as equals
     * requires.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
