/*
 * Holds one device reading: optional identifying fields, plus a timestamp and a BigDecimal
 * distance that callers must supply.
 */
package com.lanbetix.nearbypoc.data.models

import java.math.BigDecimal

data class DeviceData(
    var deviceId : String? = null,
    var name: String? = null,
    var unit: String? = null,
    var location: String? = null,
    var employeeId: String? = null,
    var time: Long,
    var distance: BigDecimal,
)
