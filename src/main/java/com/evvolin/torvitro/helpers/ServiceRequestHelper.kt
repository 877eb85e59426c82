/*
 * Wraps the service-request server calls and turns each Retrofit reply into callbacks, lambdas or
 * SingleLiveEvent values for the caller. Most calls clear the shared "PROGRESSBAR_STATUS_SERVICE"
 * LiveDataBus flag on both reply and failure, so the spinner stops whatever the outcome. Problem
 * reports that cannot be delivered are kept locally through ConfigManager and still signalled as
 * sent. The companion object reads AppConfig to choose the service request screen and whether the
 * feature is offered.
 */
package com.evvolin.torvitro.helpers

import android.text.TextUtils
import com.evvolin.torvitro.MyServiceRequestActivity
import com.evvolin.torvitro.ServiceOnlyActivity
import com.evvolin.torvitro.activity.ServiceRequestActivityV8
import com.evvolin.torvitro.activity.ServiceRequestWebV8Activity
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.bus.SingleLiveEvent
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.models.ErrorData
import com.evvolin.torvitro.models.MachineIssueInfo
import com.evvolin.torvitro.models.SendProblemResponse
import com.evvolin.torvitro.models.ServiceRequestClassInfo
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.responseModels.LocationResponse
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceRequestHelper {
    fun getLocationBySRC(
        src: String?,
        locationCallback: DataCallback<LocationResponse>
    ) {
        // Success needs both HTTP 200 and a non-null body; a 200 with an empty body goes to
        // onFailure with code 200.
        WbApiModule.getLocationBySRC(src, object : Callback<LocationResponse> {
            override fun onResponse(
                call: Call<LocationResponse>,
                response: Response<LocationResponse>
            ) {
                val code = response.code()
                if (code == 200) {
                    val body = response.body()
                    body?.let { locationCallback.onSuccess(it) }
                        ?: locationCallback.onFailure(code, "No data found")
                } else {
                    locationCallback.onFailure(code, response.message())
                }
            }

            override fun onFailure(call: Call<LocationResponse>, t: Throwable) {
                t.printStackTrace()
                // A transport failure has no HTTP code, so the code is null; a missing exception
                // message arrives as the text "null".
                locationCallback.onFailure(null, t.message.toString())
            }
        })
    }


    /**
     * Unlike the LiveEvent overload below, this variant never raises the progress flag; it only
     * clears it.
     */
    fun getUserLocationRooms(
        onFailure: (message: String) -> Unit,
        onSuccess: (response: LocationResponse) -> Unit
    ) {
        WbApiModule.getUserLocationRooms(object : Callback<LocationResponse?> {
            override fun onResponse(
                call: Call<LocationResponse?>,
                response: Response<LocationResponse?>
            ) {
                LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).value = false
                val code = response.code()
                val errorMsg = Utils.getErrorFromResponse(response)
                if (code == 200) {
                    onSuccess(response.body()!!)
                } else {
                    // A non-200 reply with empty error text calls neither lambda.
                    if (!TextUtils.isEmpty(errorMsg)) onFailure(errorMsg)
                }
            }

            override fun onFailure(call: Call<LocationResponse?>, t: Throwable) {
                LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).value = false
                onFailure(t.message.toString())
            }
        })
    }


    /**
     * Success sets sendsendProblemLiveEvent to "1". Only a non-200 reply with readable error text
     * reaches weakStringCallbackEvent; a transport failure, or a non-200 with empty error text,
     * stores the report locally and is signalled as sent too.
     */
    fun sendProblem(
        req: MachineIssueInfo,
        weakStringCallbackEvent: SingleLiveEvent<ErrorData>,
        sendsendProblemLiveEvent: SingleLiveEvent<String>,
    ) {
        // Record kept locally if delivery fails. For example, description "Leak", sNo "A1", roomId
        // "3", machineType "W" and labelId "7" give "Leak:::A1:::3:::W:::7:::W/=0=/". Null fields
        // appear here as "null", unlike the request arguments below, which default to "" or "0".
        val deviceString =
            "${req.description}:::${req.sNo}:::${req.roomId}:::${req.machineType}:::${req.labelId}:::${req.machineType}/=0=/"

        WbApiModule.sendProblem(
            object : Callback<SendProblemResponse?> {
                override fun onResponse(
                    call: Call<SendProblemResponse?>,
                    response: Response<SendProblemResponse?>,
                ) {
                    LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).value = false
                    val code = response.code()
                    val errorMessage = Utils.getErrorFromResponse(response)
                    if (code == 200) {
                        sendsendProblemLiveEvent.value = "1"
                    } else {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            weakStringCallbackEvent.value = ErrorData(code, errorMessage)
                        } else {
                            // Perform a storage.
                            ConfigManager.saveMyRequestService(ConfigManager.getMyRequestService() + deviceString)
                            sendsendProblemLiveEvent.value = "1"
                        }
                    }
                }

                // The record is appended to what is already stored, so repeated failures pile up
                // one after another.
                override fun onFailure(call: Call<SendProblemResponse?>, t: Throwable) {
                    LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).value = false
                    // Perform a storage.
                    ConfigManager.saveMyRequestService(ConfigManager.getMyRequestService() + deviceString)
                    sendsendProblemLiveEvent.value = "1"
                }
            },
            req.issueType,
            req.description,
            req.sNo ?: "",
            req.roomId ?: "0",
            req.machineType ?: "",
            req.labelId,
            req.locationId
        )
    }


    /**
     * Raises the progress flag before the call and clears it on both outcomes; every non-200 reply
     * reaches weakStringCallbackEvent, with empty text when no error can be read.
     */
    fun getUserLocationRooms(
        weakStringCallbackEvent: SingleLiveEvent<ErrorData>,
        locationResponseLiveEvent: SingleLiveEvent<LocationResponse>
    ) {
        LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).value = true
        WbApiModule.getUserLocationRooms(object: Callback<LocationResponse?> {
            override fun onResponse(
                call: Call<LocationResponse?>,
                response: Response<LocationResponse?>
            ) {
                LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).value = false
                val code = response.code()
                val errorMsg = Utils.getErrorFromResponse(response)
                if (code == 200) {
                    locationResponseLiveEvent.value = response.body()
                } else {
                    if (!TextUtils.isEmpty(errorMsg)) {
                        weakStringCallbackEvent.value = ErrorData(code,errorMsg)
                    }else{
                        weakStringCallbackEvent.value = ErrorData(code,"")
                    }
                }
            }

            override fun onFailure(call: Call<LocationResponse?>, t: Throwable) {
                LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).value = false
                weakStringCallbackEvent.value = ErrorData(null,t.message)
            }

        })
    }

    companion object {
        /**
         * 跳转到哪个activity
         */
        fun getServiceRequestClass(): ServiceRequestClassInfo? {
            // In service-only mode (SERVICE_ONLY "1" and not isPILIP) the enable flag is ignored:
            // no config gives ServiceOnlyActivity, and any config gives ServiceRequestActivityV8.
            // Otherwise no config gives MyServiceRequestActivity. With enable "1", the web screen
            // is chosen and given the URL only when provider is "1" and customUrl is non-empty;
            // provider "0", for example, yields ServiceRequestActivityV8.
            val serviceRequestClassInfo =
                if ("1" == AppConfig.SERVICE_ONLY && !AppDict.isPILIP()) {
                    val mobileServiceRequest = AppConfig.MOBILE_SERVICE_REQUEST
                    if (mobileServiceRequest == null) {
                        ServiceRequestClassInfo(ServiceOnlyActivity::class.java)
                    } else {
                        ServiceRequestClassInfo(ServiceRequestActivityV8::class.java)
                    }
                } else {
                    val mobileService = AppConfig.MOBILE_SERVICE_REQUEST
                    if (mobileService == null) {
                        ServiceRequestClassInfo(MyServiceRequestActivity::class.java)
                    } else {
                        if ("1" == mobileService.enable) {
                            if ("1" == AppConfig.MOBILE_SERVICE_REQUEST.provider && !TextUtils.isEmpty(
                                    AppConfig.MOBILE_SERVICE_REQUEST.customUrl
                                )
                            ) {
                                ServiceRequestClassInfo(
                                    ServiceRequestWebV8Activity::class.java,
                                    AppConfig.MOBILE_SERVICE_REQUEST.customUrl
                                )
                            } else {
                                ServiceRequestClassInfo(ServiceRequestActivityV8::class.java)
                            }
                        } else {
                            // Outside service-only mode, any enable value other than "1" means no
                            // screen, so callers must handle null.
                            null
                        }
                    }
                }
            return serviceRequestClassInfo
        }

        /**
         *是否支持问题上报功能
         */
        fun isSuppOrtServiceRequest(): Boolean {
            // A missing config counts as supported, just as getServiceRequestClass still opens a
            // screen when it is absent.
            val mobileService = AppConfig.MOBILE_SERVICE_REQUEST
            return if (mobileService == null) {
                true
            } else {
                "1" == mobileService.enable
            }
        }
    }
}
