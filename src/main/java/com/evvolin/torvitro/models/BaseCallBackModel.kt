/*
 * Pairs an integer result code with an optional payload of any type.
 */
package com.evvolin.torvitro.models

data class BaseCallBackModel<T>(var code: Int, var data: T?)
