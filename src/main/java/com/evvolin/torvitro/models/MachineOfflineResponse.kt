package com.evvolin.torvitro.models

data class MachineOfflineResponse(

	/*
	* holds errorType, message and the QR code response
	* */
	var errorType: String?,
	var message: String?,
	var qrCodeResponse: QRCodeResponse
)
