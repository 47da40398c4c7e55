package com.lanbetix.nearbypoc.data.models

import java.io.Serializable

/**
 * One dashboard carousel item; type is "image" or "video".
 */
data class MediaToDisplay(
    var type: String?,
    var url: String?
) : Serializable
