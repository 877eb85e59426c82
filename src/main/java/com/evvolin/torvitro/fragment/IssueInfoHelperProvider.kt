/*
 * Supplies a new ServiceRequestHelper on every invoke, for callers that take a factory function.
 */
package com.evvolin.torvitro.fragment

import com.evvolin.torvitro.helpers.ServiceRequestHelper

import kotlin.jvm.functions.Function0

object IssueInfoHelperProvider : Function0<ServiceRequestHelper> {
    override fun invoke(): ServiceRequestHelper = ServiceRequestHelper()
}
