/*
 * Serializable address, city and state, each of which may be null.
 */
package com.lanbetix.nearbypoc.data.models

import java.io.Serializable

data class Residence(
    var address: String?,
    var city: String?,
    var state: String?
) : Serializable
