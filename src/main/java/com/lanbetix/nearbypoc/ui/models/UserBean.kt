/*
 * Serializable record of one user; every field may be null.
 */
package com.lanbetix.nearbypoc.ui.models

import java.io.Serializable

data class UserBean(
    var name: String?,
    var employeeId: String?,
    var location: String?,
    var deviceId: String?
) : Serializable
