package com.lanbetix.nearbypoc.aws

import android.content.Context
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient

/**
 * One AppSync client per API key and URL, kept for the life of the process.
 */
object ClientFactory {
    private val clients = HashMap<String, AWSAppSyncClient>()

    @Synchronized
    fun getInstance(context: Context, apiKey: String, apiUrl: String): AWSAppSyncClient? =
        clients.getOrPut("$apiKey|$apiUrl") { AWSAppSyncClient(context.applicationContext, apiKey, apiUrl) }
}
