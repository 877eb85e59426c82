/*
 * An AspectJ around-closure whose run unpacks its state array and passes it to
 * MyCycleTimerService.startTaskAdvice, always returning null.
 */
package com.evvolin.torvitro.services

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 执行 startTask 方法体的 AspectJ 闭包
 */
open class StartTaskClosure(state: Array<Any?>?) : AroundClosure(state) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // state must hold the service at index 0 and the JoinPoint at index 1; any other order
        // makes a cast throw.
        MyCycleTimerService.startTaskAdvice(state[0] as MyCycleTimerService, state[1] as JoinPoint)
        return null
    }
}
