package com.evvolin.torvitro.ga

import android.util.Log
import com.evvolin.torvitro.ga.annotations.IgnoreParameter
import com.evvolin.torvitro.ga.annotations.ParameterName
import com.evvolin.torvitro.ga.model.BaseDefaultReq
import java.lang.reflect.Modifier

/**
 * Logs the app's analytics events. Each event is written to the log: its name and the parameters
 * read off the request's fields. A field is named by its @ParameterName when it has one, else by
 * its own name; @IgnoreParameter fields and unset (null) fields are left out.
 */
class FirebaseAnalyticsUtil {

    fun logEvent(eventName: String) {
        Log.i(TAG, eventName)
    }

    fun logEvent(eventName: String, req: BaseDefaultReq) {
        Log.i(TAG, "$eventName ${toParams(req)}")
    }

    /** The request's parameters, its own class's fields first, then its superclasses'. */
    private fun toParams(req: BaseDefaultReq): Map<String, Any> {
        val params = LinkedHashMap<String, Any>()
        var type: Class<*>? = req.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || field.isSynthetic) continue
                if (field.isAnnotationPresent(IgnoreParameter::class.java)) continue
                field.isAccessible = true
                val value = field.get(req) ?: continue
                val name = field.getAnnotation(ParameterName::class.java)?.value
                params[if (name.isNullOrEmpty()) field.name else name] = value
            }
            type = type.superclass
        }
        return params
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
    }
}
