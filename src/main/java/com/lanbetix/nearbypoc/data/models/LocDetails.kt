package com.lanbetix.nearbypoc.data.models

data class LocDetails(
    var id: String?,
    var name: String?
)
