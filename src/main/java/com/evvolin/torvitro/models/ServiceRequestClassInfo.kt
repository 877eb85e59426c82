/*
 * Pairs any class with an optional url, which stays null unless given.
 */
package com.evvolin.torvitro.models

data class ServiceRequestClassInfo(
    var clz: Class<*>,
    var url: String? = null
)
