/*
 * Captures the generic type List<CycleStatus> so Gson can deserialize a JSON list.
 */
package com.evvolin.torvitro.services

import com.google.gson.reflect.TypeToken
import com.evvolin.torvitro.models.CycleStatus

class CycleStatusListType : TypeToken<List<CycleStatus>>()
