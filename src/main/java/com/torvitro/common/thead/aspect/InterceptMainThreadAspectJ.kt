/*
 * Intercepts execution of methods annotated with RunInMainThread and posts the original body to
 * the AppExecutors mainThread executor, which passes it to a Handler on the main looper. Even a
 * call already made on the main thread is deferred to a later message, and the caller returns
 * before the body runs.
 */
package com.torvitro.common.thead.aspect

import com.torvitro.common.thead.annotions.RunInMainThread
import com.torvitro.common.thead.utils.AppExecutors
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class InterceptMainThreadAspectJ {
    /**
     * 将工作切入到主线程执行
     */
    @Pointcut("execution(@com.torvitro.common.thead.annotions.RunInMainThread * *(..)) && @annotation(runInMainThread)")
    fun requestRunInMianMethod(runInMainThread: RunInMainThread) {
    }

    @Around("requestRunInMianMethod(runInMainThread)")
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, runInMainThread: RunInMainThread) = AppExecutors.instance.mainThread.execute {
        proceedJoinPoint(joinPoint)
    }

    companion object {
        /**
         * Returns a new aspect instance on every call.
         */
        @JvmStatic
        fun aspectOf() = InterceptMainThreadAspectJ()

        @JvmStatic
        private fun proceedJoinPoint(joinPoint: ProceedingJoinPoint) {
            joinPoint.proceed()
        }
    }
}
