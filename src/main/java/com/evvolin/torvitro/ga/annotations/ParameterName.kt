package com.evvolin.torvitro.ga.annotations

//参数名，为json字段对应的json名称
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParameterName(val value: String="")
