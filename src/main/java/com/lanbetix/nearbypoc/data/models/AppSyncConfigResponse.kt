/*
 * Nested holders, one per level of the config response; every level may be null except apiKey and
 * apiUrl at the end.
 */
package com.lanbetix.nearbypoc.data.models

/**
 * Shaped like {"success": {"appSync": {"default": {"apiKey": "...", "apiUrl": "..."}}}}.
 */
data class AppSyncConfigResponse(
    var success: AppSyncSuccess?
)

data class AppSyncSuccess(
    var appSync: AppSyncConfig?
)

data class AppSyncConfig(
    var default: AppSyncEndpoint?
)

data class AppSyncEndpoint(
    var apiKey: String,
    var apiUrl: String
)
