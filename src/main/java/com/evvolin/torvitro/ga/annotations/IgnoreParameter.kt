package com.evvolin.torvitro.ga.annotations

//是否忽略参数,在字段中存在此注解，则忽略此字段
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreParameter()
