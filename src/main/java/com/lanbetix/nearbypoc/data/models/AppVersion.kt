package com.lanbetix.nearbypoc.data.models

/**
 * The latest released app: version such as "3.4" and the APK link.
 */
data class AppVersion(
    var androidVersion: String?,
    var androidLink: String?
)
