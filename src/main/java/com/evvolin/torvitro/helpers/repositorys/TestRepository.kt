/*
 * Logs 0 through 499 as 500 Timber debug lines tagged "lancetest".
 */
package com.evvolin.torvitro.helpers.repositorys

import timber.log.Timber

object TestRepository {

    fun testtt() {
        for (i in 0..499) {
            Timber.tag("lancetest").d("xx num： %s", i)
        }
    }
}
