/*
 * Wraps the platform permission check and request calls, so callers pass only a context or
 * activity, the permission names and a request code.
 */
package com.evvolin.torvitro.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtil {
    /**
     * 判断是否有权限
     */
    fun hasPermission(mContext: Context, permission: String?): Boolean {
        // A null permission throws here, because of the non-null assertion.
        return ContextCompat.checkSelfPermission(mContext, permission!!) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 请求权限
     */
    fun requestPermission(mActivity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(mActivity, permissions, requestCode)
    }
}
