package com.torvitro.common.thead.annotions

/**
 * Marks a method whose body InterceptMainThreadAspectJ runs on the main thread.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RunInMainThread
