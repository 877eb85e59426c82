/*
 * An AspectJ around-closure whose run unpacks its state array and passes it to
 * TopOffDialog.setButtonAbleAdvice, always returning null.
 */
package com.evvolin.torvitro.dialog

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class EnableButtonsClosure(state: Array<Any?>?) : AroundClosure(state) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // state holds the dialog at index 0 and the JoinPoint at index 1
        TopOffDialog.setButtonAbleAdvice(state[0] as TopOffDialog, state[1] as JoinPoint)
        return null
    }
}
