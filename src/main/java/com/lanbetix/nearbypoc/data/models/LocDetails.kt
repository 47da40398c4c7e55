/*
 * Serializable id and name pair; either may be null.
 */
package com.lanbetix.nearbypoc.data.models

import java.io.Serializable

data class LocDetails(
    var id: String?,
    var name: String?
) : Serializable
