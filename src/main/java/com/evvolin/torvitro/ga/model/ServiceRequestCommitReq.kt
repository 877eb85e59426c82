/*
 * Service request submission report that adds room id, machine number, sn and issue types, all as
 * nullable strings.
 */
package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep

@Keep
class ServiceRequestCommitReq() : BaseDefaultReq() {

    /**
     * roomId
     */
    var roomId:String? = null
    /**
     * machineNumber
     */
    var machineNumber:String? = null

    /**
     * sn
     */
    var sn:String? = null

    /**
     * issueTypes
     */
    var issueTypes:String? = null
}
