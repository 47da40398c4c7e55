/*
 * Pushes locally stored proximity records to an AppSync GraphQL endpoint and deletes each one once
 * its mutation is answered. doWork first asks the auth REST API for the AppSync key and URL, but
 * only when a device UUID is stored. Inside that callback it reads all records and, for each one,
 * starts a thread with its own Looper that sends a mutation through ClientFactory, then waits on a
 * per-record latch. An outer latch holds doWork until the whole loop is done, and the shared
 * failed flag chooses between retry and success.
 */
package com.lanbetix.nearbypoc.aws

import android.content.Context
import android.os.Looper
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.amazonaws.amplify.generated.graphql.CreateProximityEventMutation
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.lanbetix.nearbypoc.BeaconApp
import com.lanbetix.nearbypoc.data.models.AppSyncConfigResponse
import com.lanbetix.nearbypoc.restapi.ApiCallback
import com.lanbetix.nearbypoc.restapi.ApiService
import com.lanbetix.nearbypoc.restapi.RestClient
import com.lanbetix.nearbypoc.storage.ReddyDataBase
import com.lanbetix.nearbypoc.storage.entities.ProximityDetails
import com.lanbetix.nearbypoc.utills.Logger
import type.CreateProximityEventInput
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SyncWorker(appContext: Context, workerParams: WorkerParameters):
    Worker(appContext, workerParams) {


    companion object {
        private const val WORK_RESULT = "work_result"
    }
    /**
     * Assigned at the start of doWork, before any callback reads it.
     */
    private lateinit var database: ReddyDataBase
    val restClient = RestClient()
    val BugFenderTag = "BugFenderTag"

    /**
     * Uploads every stored proximity record to AppSync, using credentials fetched from the auth
     * API first. Waits for the whole upload; a failed config request or upload asks for a retry.
     */
    override fun doWork(): Result {
        database = ReddyDataBase(applicationContext)
        // Counted down exactly once, either after the record loop or on a config API error.
        val done = CountDownLatch(1)
        var failed = false

        // With no stored UUID the request is skipped and failed stays false, so the run ends in
        // success without uploading anything.
        if(BeaconApp.localStorageHandler?.getDeviceFullUUID()!= null) {
            restClient.getAuthClient().create(ApiService::class.java).getAppSyncConfig()
                .enqueue(object :
                    ApiCallback<AppSyncConfigResponse>() {
                    override fun onSuccessResponse(responseBody: AppSyncConfigResponse) {

                        // If the response has no default AppSync section, nothing is uploaded,
                        // failed stays false and the stored records stay for a later run.
                        if (responseBody.success?.appSync?.default != null) {
                            val appSyncAllRecordsList = database.recordDao().getAll()
                            // Records are uploaded one at a time; each upload runs on its own looper thread
                            appSyncAllRecordsList.forEach { record: ProximityDetails ->
                                val latch = CountDownLatch(1)
                                System.out.println("recived uuid- " + record.device_id)
                                val uploadThread = Thread {
                                    /**
                                     * prepare here and the trailing Looper.loop keep this thread
                                     * alive while the mutation is pending; each callback quits the
                                     * looper of the thread it runs on.
                                     */
                                    Looper.prepare()
                                    val myUUID: String =
                                        BeaconApp.localStorageHandler?.getDeviceFullUUID()!!
                                    Logger.e(
                                        BugFenderTag,
                                        "Syncing Data : connectedDeviceId= " + record.device_id +"- Recorded 0n=" + record.recordedOn +", MyUUID= " + myUUID
                                    )
                                    /**
                                     * time carries recordedOn as epoch milliseconds via Date.time,
                                     * while device_id becomes the connected device and the local
                                     * UUID the reporting device.
                                     */
                                    val input: CreateProximityEventInput =
                                        CreateProximityEventInput.builder()
                                            .connectedDeviceId(record.device_id)
                                            .deviceId(myUUID)
                                            .distance(record.distance)
                                            .time(record.recordedOn.time).build()
                                    /**
                                     * The key and URL come from the config response; the !! throws
                                     * if the factory returns null.
                                     */
                                    val clientAppSync = ClientFactory.getInstance(
                                            applicationContext,
                                            responseBody.success?.appSync?.default!!.apiKey,
                                            responseBody.success?.appSync?.default!!.apiUrl
                                        )!!
                                    clientAppSync.mutate(
                                            CreateProximityEventMutation.builder().input(input).build()
                                        )
                                            .enqueue(object :
                                                GraphQLCall.Callback<CreateProximityEventMutation.Data>() {
                                                override fun onFailure(e: ApolloException) {
                                                    e.printStackTrace()
                                                    failed = true
                                                    latch.countDown()
                                                    if (Looper.myLooper() != null){
                                                        Looper.myLooper()!!.quit()
                                                    }
                                                }

                                                override fun onResponse(response: Response<CreateProximityEventMutation.Data>) {
                                                    // A record is removed only when its mutation gets a
                                                    // response, so failed or unanswered records are sent
                                                    // again on a later run.
                                                    database.recordDao().delete(record)
                                                    Logger.e(
                                                        BugFenderTag,
                                                        "Appsync Class : removing data= " + record.device_id +"- Recorded 0n=" + record.recordedOn
                                                    )
                                                    // countDown comes before quit so that the waiting
                                                    // loop moves on to the next record.
                                                    latch.countDown()
                                                    if (Looper.myLooper() != null){
                                                        Looper.myLooper()!!.quit()
                                                    }
                                                }
                                            })
                                    Looper.loop()
                                }
                                // The caller blocks on this record's latch, so uploads normally
                                // run one after another.
                                uploadThread.start()
                                try {
                                    // The loop waits at most 60 seconds per record and then moves
                                    // on; a record with no answer by then counts as failed.
                                    if (!latch.await(60, TimeUnit.SECONDS)) failed = true
                                } catch (ex: InterruptedException) {
                                    // An interrupt is only printed: the record is not marked
                                    // failed and the loop goes on.
                                    ex.printStackTrace()
                                }

                            }
                        }
                        // Reached only after every record has been handled or has timed out, which
                        // releases doWork.
                        done.countDown()
                    }
                    override fun onApiError(errorType: ApiCallback.ApiError, error: String?) {
                        // If the config fetch fails, nothing is uploaded and the job is retried.
                        failed = true
                        done.countDown()
                    }
                })
            done.await()
        }
        // Example: with three records where the second times out, the first and third are deleted,
        // failed is true, and the retry resends only the second.
        if (failed) return Result.retry()
        val outputData = Data.Builder().putString(WORK_RESULT, "Jobs Finished").build()
        return Result.success(outputData)
    }

}
