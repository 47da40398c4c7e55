/*
 * Reports the stored Bluetooth and location switch states to the device-info API as a WorkManager
 * job. doWork reads two flags from BeaconApp.localStorageHandler, turns each into "ON" or "OFF",
 * and sends them as a JSON body through the auth client. It then blocks the worker thread on a
 * latch until a callback fires, returning retry on an API error and success otherwise.
 */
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
import java.util.concurrent.CountDownLatch

class SyncWorker2(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        private const val WORK_RESULT = "work_result"
    }
    val restClient = RestClient()
    val BugFenderTag = "BugFenderTag"

    override fun doWork(): Result {
        val jsonObject = JsonObject()

        // Both default to "OFF"; with Bluetooth true and location false the body becomes
        // {"gpsStatus":"OFF","btStatus":"ON"}.
        var btStatus = "OFF"
        var gpsStatus="OFF"
        // The !! throws if the handler or a stored flag is null, so the worker fails before any
        // request is sent.
        if(BeaconApp.localStorageHandler!!.getBluetoothStatus()!!){
            btStatus = "ON"
        }
        if(BeaconApp.localStorageHandler!!.getLocationStatus()!!){
            gpsStatus = "ON"
        }

        jsonObject.addProperty("gpsStatus", gpsStatus);
        jsonObject.addProperty("btStatus", btStatus);

        Logger.e(BeaconApp.bugFenderTag," updateDeviceInfo request jsonbody:  "+jsonObject.toString())

        // doWork waits for the answer; an API error asks WorkManager to retry.
        val done = CountDownLatch(1)
        // Written inside the callback before countDown and read only after await, so the latch
        // makes the write visible here.
        var failed = false
        restClient.getAuthClient().create(ApiService::class.java).updateDeviceInfo(jsonObject).enqueue(object :
            ApiCallback<JsonObject>() {
            override fun onSuccessResponse(responseBody: JsonObject) {
                Logger.e(BeaconApp.bugFenderTag, " updateDeviceInfo success btStatus: " + btStatus + ", gpsStatus: " + gpsStatus)
                done.countDown()
            }

            override fun onApiError(errorType: ApiCallback.ApiError, error: String?) {
                failed = true
                done.countDown()
            }
        })
        // There is no timeout, so doWork returns only after one of the two callbacks has run.
        done.await()
        if (failed) return Result.retry()

        // The same fixed message is returned on every successful run.
        val outputData = Data.Builder().putString(WORK_RESULT, "Jobs Finished").build()

        return Result.success(outputData)
    }
}
