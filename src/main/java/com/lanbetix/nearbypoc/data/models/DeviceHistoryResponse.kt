package com.lanbetix.nearbypoc.data.models

/**
 * The last 14 days of contacts kept by the server, imported on a new install.
 */
data class DeviceHistoryResponse(
    var success: ArrayList<DeviceData>?
)
