package com.torvitro.common.task.aspect

import com.torvitro.common.task.annotions.DelayedTask
import com.torvitro.common.task.util.TaskManager
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class DelayedTaskAspectJ {
    /**
     * Hands each call of a @DelayedTask method to TaskManager, which runs it after the delay on
     * the thread the annotation names.
     */
    @Pointcut("execution(@com.torvitro.common.task.annotions.DelayedTask * *(..)) && @annotation(delayedTask)")
    fun requestDelayedTaskMethod(delayedTask: DelayedTask) {
    }

    @Around("requestDelayedTaskMethod(delayedTask)")
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, delayedTask: DelayedTask) =
        TaskManager.addDelayedTask(joinPoint, delayedTask)

    companion object {
        @JvmStatic
        fun aspectOf() = DelayedTaskAspectJ()
    }
}
