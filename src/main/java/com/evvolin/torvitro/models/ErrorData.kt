/*
 * Carries an optional error code and message, either of which may be null when absent.
 */
package com.evvolin.torvitro.models

 data class ErrorData(var errorCode: Int?, var errorMsg:String?)
