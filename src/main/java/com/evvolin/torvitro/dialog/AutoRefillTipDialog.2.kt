package com.evvolin.torvitro.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

const val Auto_TYPE_CANCEL = 1
const val Auto_TYPE_CONFIRM = 2
const val Auto_TYPE_ALL = 3
fun Any.getActivityAutoRefill(mContext: Context): Activity? {
    var context = mContext
    while (context is ContextWrapper) {
        if(context is Activity){
            return context as Activity?
        }
        context = context.getBaseContext()
    }
    return null
}
