package com.lanbetix.nearbypoc.data.models

data class Residence(
    var address: String?,
    var city: String?,
    var state: String?
)
