package com.evvolin.torvitro.models

import android.app.Notification
import android.widget.RemoteViews

/*
 * NotificationEntity
 * Util class for storing information regarding
 * a notification and the machine it belongs to
* */
class NotificationEntity {

	var notification: Notification? = null
	var remoteViewSmall: RemoteViews? = null
	var remoteViewLarge: RemoteViews? = null
	var isDryer = false
	var machineType: String? = null
	var notificationId = 0
	var customMachineId: String? = null
	var labelId: String? = null
	var roomId: String? = null
	var roomName: String? = null
	var locationName: String? = null
	var startTime: Long = 0
	var endTime: Long = 0
	var time = 0
	var isCycleFinished = false
}
