package com.lanbetix.nearbypoc

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonObject
import com.lanbetix.nearbypoc.restapi.ApiCallback
import com.lanbetix.nearbypoc.restapi.ApiService
import com.lanbetix.nearbypoc.restapi.RestClient
import com.lanbetix.nearbypoc.utills.Logger

class SyncWorker2(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        private const val WORK_RESULT = "work_result"
    }
    val restClient = RestClient()
    val BugFenderTag = "BugFenderTag"

    override fun doWork(): Result {
        val jsonObject = JsonObject()

        var bpStatus = "OFF"
        var gpsStatus="OFF"
        // Both statuses default to "OFF". The `!!` calls throw if the storage handler or either
        // stored flag is null.
        if(BeaconApp.localStorageHandler!!.getBluetoothStatus()!!){
            bpStatus = "ON"
        }
        if(BeaconApp.localStorageHandler!!.getLocationStatus()!!){
            gpsStatus = "ON"
        }

        jsonObject.addProperty("gpsStatus", gpsStatus);
        jsonObject.addProperty("btStatus", bpStatus);

        Logger.e(BeaconApp.bugFenderTag," updateDeviceInfo request jsonbody:  "+jsonObject.toString())

        // The request is only enqueued, so doWork returns success without waiting for either
        // callback. An API error leaves no trace.
        restClient.getAuthClient().create(ApiService::class.java).updateDeviceInfo(jsonObject).enqueue(object :
            ApiCallback<JsonObject>() {
            override fun onSuccessResponse(responseBody: JsonObject) {
                Logger.e(BeaconApp.bugFenderTag, " updateDeviceInfo success btStatus: " + bpStatus + ", gpsStatus: " + gpsStatus)
            }

            override fun onApiError(errorType: ApiCallback.ApiError, error: String?) {
            }
        })

        // The same fixed message is returned on every run, whatever the request outcome.
        val outputData = Data.Builder().putString(WORK_RESULT, "Jobs Finished").build()

        return Result.success(outputData)
    }
}
