/*
 * Intercepts execution of any method annotated with RunInIO and submits the original body to the
 * AppExecutors networkIO pool instead of running it on the calling thread. The advice returns once
 * the task is queued, so callers don't wait, and exceptions from the body surface on the pool
 * thread.
 */
package com.torvitro.common.thead.aspect

import com.torvitro.common.thead.annotions.RunInIO
import com.torvitro.common.thead.utils.AppExecutors
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class InterceptIOThreadAspectJ {
    /**
     * 将工作切入到IO县城运行
     */
    @Pointcut("execution(@com.torvitro.common.thead.annotions.RunInIO * *(..)) && @annotation(runInIO)")
    fun requestRunInIOMethod(runInIO: RunInIO) {
    }

    @Around("requestRunInIOMethod(runInIO)")
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, runInIO: RunInIO) = AppExecutors.instance.networkIO.execute {
        proceedJoinPoint(joinPoint)
    }

    companion object {
        /**
         * Each call builds a fresh aspect instance rather than reusing one.
         */
        @JvmStatic
        fun aspectOf() = InterceptIOThreadAspectJ()

        @JvmStatic
        private fun proceedJoinPoint(joinPoint: ProceedingJoinPoint) {
            joinPoint.proceed()
        }
    }
}
