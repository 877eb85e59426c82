package com.torvitro.common.thead.annotions

/**
 * Marks a method whose body InterceptIOThreadAspectJ runs on an IO thread.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RunInIO
