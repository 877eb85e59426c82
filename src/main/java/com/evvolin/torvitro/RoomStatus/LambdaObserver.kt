/*
 * Adapts a Kotlin function to a LiveData Observer: every value onChanged gets, null included, is
 * passed to the function, and equality and hashing go by that function.
 */
package com.evvolin.torvitro.RoomStatus

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver(private val function:(Any?)->Unit):Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Matches equals, so equal wrappers hash alike.
        return getFunctionDelegate().hashCode()
    }
}
