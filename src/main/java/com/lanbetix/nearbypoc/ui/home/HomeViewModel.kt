/*
 * Backs the home screen. It calls the REST API through the authenticated client from `RestClient`,
 * then publishes the results as `LiveData`, `SingleLiveEvent` and `ObservableField` values for the
 * UI to observe, and saves some of them through `BeaconApp.localStorageHandler`. A dashboard load
 * fills the user fields, media, nudges and device id, and can start the version check that sets
 * `forceUpdate`. While the stored new-install flag is set, the history import clears the local
 * fourteen-day device records, refills them from the server and broadcasts
 * `Constants.NEW_DEVICE_ACTION`. Other calls send contacted device ids, the social distancing
 * status, the push token and the Bluetooth/location state. Network callbacks post their values
 * back to the fields, and the two `init` blocks run in the order they are declared.
 */
package com.lanbetix.nearbypoc.ui.home

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.lanbetix.nearbypoc.BeaconApp
import com.lanbetix.nearbypoc.BuildConfig
import com.lanbetix.nearbypoc.data.models.DashBoardResponse
import com.lanbetix.nearbypoc.data.models.DeviceHistoryResponse
import com.lanbetix.nearbypoc.data.models.MediaToDisplay
import com.lanbetix.nearbypoc.data.models.Nudge
import com.lanbetix.nearbypoc.data.models.UserInfo
import com.lanbetix.nearbypoc.restapi.ApiCallback
import com.lanbetix.nearbypoc.restapi.ApiService
import com.lanbetix.nearbypoc.restapi.RestClient
import com.lanbetix.nearbypoc.storage.repository.DeviceRecordRepository
import com.lanbetix.nearbypoc.ui.models.UserBean
import com.lanbetix.nearbypoc.ui.models.UserListResponse
import com.lanbetix.nearbypoc.utills.Constants
import com.lanbetix.nearbypoc.utills.Logger
import com.lanbetix.nearbypoc.utills.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : ViewModel() {
    /**
     * These three fields stay null until a dashboard response copies them from `userInfo`.
     */
    var mobileNumber: String? = null
    var location: String? = null
    var employId: String? = null

    lateinit var isBleEnabled: ObservableField<Boolean>
    lateinit var isLocEnabled: ObservableField<Boolean>
    lateinit var isGroupSocialDistancingEnabled: ObservableField<Boolean>
    lateinit var isSelfCheckDone: ObservableField<Boolean>
    lateinit var hasExistingDiseases: ObservableField<Boolean>

    var deviceCount: Int = 0
    /**
     * Set on every version check to the server's download link, or to an empty string when the
     * server sends no link.
     */
    var apkUrl: String? = null

    /**
     * Each request builds a new `ApiService` from this client's authenticated instance.
     */
    val restClient: RestClient

    /**
     * Runs before the second `init` block. Every flag starts false until a response or a caller
     * sets it.
     */
    init {
        isBleEnabled = ObservableField(false)
        isLocEnabled = ObservableField(false)
        isGroupSocialDistancingEnabled = ObservableField(false)
        isSelfCheckDone = ObservableField(false)
        hasExistingDiseases = ObservableField(false)
        restClient = RestClient()
    }

    /**
     * Receives `userInfo.userStatus` from each successful dashboard response.
     */
    lateinit var isSafe: MutableLiveData<String>

    /**
     * Receives the string "update" only when the server's Android version is newer than the
     * installed one, and is never cleared here.
     */
    lateinit var forceUpdate: MutableLiveData<String>
    lateinit var selfCheckerStatus: MutableLiveData<String>
    lateinit var healthReportStatus: MutableLiveData<String>
    /**
     * Holds the short device id: either `deviceIdNew` with its first two dash-separated parts
     * removed, or the plain `deviceId`.
     */
    lateinit var deviceId: MutableLiveData<String>
    lateinit var gender: MutableLiveData<String>
    /**
     * Carries the error text from failed dashboard and history requests, to be shown once.
     */
    val userMsg: SingleLiveEvent<String>
    /**
     * Set to true after each successful dashboard response. It is never set back to false here.
     */
    lateinit var hasDashBoardResponse: MutableLiveData<Boolean>
    var userInfo: UserInfo? = null
    lateinit var mediaListData: MutableLiveData<ArrayList<MediaToDisplay>>
    lateinit var nudgeListData: MutableLiveData<ArrayList<Nudge>>
    lateinit var userLists: MutableLiveData<ArrayList<UserBean>>

    var myName: MutableLiveData<String>?
    var contactedCount: MutableLiveData<String>?

    var progressDialog :  SingleLiveEvent<Boolean>?
    var showModals: MutableLiveData<String>?

    init {
        // Every `LiveData` starts empty, so observers see null until the first response posts a
        // value.
        isSafe = MutableLiveData(null)
        forceUpdate = MutableLiveData(null)
        selfCheckerStatus = MutableLiveData(null)
        healthReportStatus = MutableLiveData(null)
        deviceId = MutableLiveData(null)
        gender = MutableLiveData(null)
        userMsg = SingleLiveEvent()
        hasDashBoardResponse = MutableLiveData()
        mediaListData = MutableLiveData()
        nudgeListData = MutableLiveData()
        userLists = MutableLiveData()
        myName = MutableLiveData()
        gender = MutableLiveData()
        isSafe = MutableLiveData()
        contactedCount = MutableLiveData()
        showModals = MutableLiveData()
        progressDialog = SingleLiveEvent()
    }

    /**
     * Does work only while the stored new-install flag is true. If the storage handler or the flag
     * is null, the `!!` throws a `NullPointerException`.
     */
    suspend fun getLast14DaysCountFromAPI(context: Context) {
        if (BeaconApp.localStorageHandler?.isNewInstall()!!) {
            // The old records are cleared before the history request goes out. If the delete
            // fails, nothing is imported on top of them; the flag stays set for the next call.
            try {
                DeviceRecordRepository.deleteLastFourteenDayRecords(context)
            } catch (e: Exception) {
                return
            }
            restClient
                .getAuthClient()
                .create(ApiService::class.java).getDeviceHistory()
                .enqueue(object : ApiCallback<DeviceHistoryResponse>() {
                    // The progress flag is set directly, so this callback is assumed to run on the
                    // main thread. The new-install flag stays true, so the next call deletes the
                    // records and requests the history again.
                    override fun onApiError(errorType: ApiError, error: String?) {
                        progressDialog!!.value = false
                        userMsg.postValue(error)
                    }

                    override fun onSuccessResponse(responseBody: DeviceHistoryResponse) {

                        // The flag is cleared as soon as the response arrives, before any record
                        // is stored. A later call therefore never imports again, even if the
                        // inserts below stop partway.
                        BeaconApp.localStorageHandler?.setNewInstall(false)

                        responseBody.success?.let { body ->
                            GlobalScope.launch(Dispatchers.IO) {

                                // Records are stored one at a time on the main thread. A record
                                // with a null `deviceId` throws inside the coroutine, which skips
                                // the remaining records and the broadcast.
                                for (deviceRecord in body) {
                                    withContext(Dispatchers.Main) {
                                        DeviceRecordRepository.insertNewDeviceForLast14Days(
                                            context,
                                            deviceRecord.deviceId!!,
                                            deviceRecord.time,
                                            deviceRecord.distance.toDouble()
                                        )
                                    }
                                }
                                // Sent once every record is stored, so receivers count them all.
                                context.sendBroadcast(Intent(Constants.NEW_DEVICE_ACTION))
                            }
                        } ?: context.sendBroadcast(Intent(Constants.NEW_DEVICE_ACTION)) // also with no `success`
                    }
                })
        }
    }


    /**
     * Sends the installed version name and the app type "ANDROID", and shows progress until either
     * callback hides it.
     */
    public fun getDashBoardData() {

        val jsonObject = HashMap<String, Any>()
        jsonObject["appVersion"] = BuildConfig.VERSION_NAME
        jsonObject["appType"] = "ANDROID"

        progressDialog!!.value = true
        restClient
            .getAuthClient()
            .create(ApiService::class.java).getDashBoard(jsonObject)
            .enqueue(object : ApiCallback<DashBoardResponse>() {
                override fun onApiError(errorType: ApiError, error: String?) {
                    progressDialog!!.value= false
                    userMsg.postValue(error)
                }

                // Every read goes through `success!!`, so a response without `success` throws
                // here, after the progress flag has been cleared.
                override fun onSuccessResponse(responseBody: DashBoardResponse) {
                    progressDialog!!.value= false
                    userInfo = responseBody.success!!.userInfo
                    myName?.postValue(responseBody.success!!.userInfo.name)
                    BeaconApp.localStorageHandler!!.setName(responseBody.success!!.userInfo.name)
                    BeaconApp.localStorageHandler!!.setHealthReportStatus(responseBody.success!!.userInfo.healthStatus)
                    mediaListData.postValue(responseBody.success!!.mediaToDisplay)
                    nudgeListData.postValue(responseBody.success!!.nudges)
                    // The string template turns a null status into the text "null" rather than
                    // posting null.
                    healthReportStatus.postValue("${responseBody.success!!.userInfo.healthStatus}")
                    hasDashBoardResponse.postValue(true)
                    BeaconApp.localStorageHandler!!.setUserStatus(responseBody.success!!.userInfo.userStatus)
                    location = responseBody.success!!.userInfo.location
                    mobileNumber= responseBody.success!!.userInfo.phoneNumber
                    employId = responseBody.success!!.userInfo.employeeId
                    gender.postValue(responseBody.success!!.userInfo.gender)
                    isSafe.postValue(responseBody.success!!.userInfo.userStatus)
                    // A null `currentApp` skips the check. When it is present, a null
                    // `androidVersion` throws; a null `androidLink` means no download link.
                    responseBody.success?.currentApp?.let {
                        checkForVersionUpgrade(
                            responseBody.success!!.currentApp.androidVersion!!,
                            responseBody.success!!.currentApp.androidLink.orEmpty()
                        )
                    }
                    // The full value is stored even when it is null or empty, which replaces any
                    // earlier stored UUID.
                    BeaconApp.localStorageHandler!!.setDeviceFullUUID(responseBody.success!!.userInfo.deviceIdNew)
                    if (!TextUtils.isEmpty(responseBody.success!!.userInfo.deviceIdNew)) {
                        // Worked example: "12-34-ab-cd" splits into four parts, so major is 12,
                        // minor is 34 and the posted id is "ab-cd". A first or second part that is
                        // not a number throws `NumberFormatException`.
                        val uuid: List<String> = responseBody.success!!.userInfo.deviceIdNew!!.split("-")
                        if (uuid.size >= 3) {
                            val deviceIdNew: String = responseBody.success!!.userInfo.deviceIdNew!!
                            BeaconApp.localStorageHandler!!.setMajorId(uuid[0].toInt())
                            BeaconApp.localStorageHandler!!.setMinorId(uuid[1].toInt())
                            deviceId.postValue(deviceIdNew.replace(
                                    uuid[0] + "-" + uuid[1] + "-", ""
                                )
                            )
                        }
                    } else {
                        // A null `deviceId` throws here whenever `deviceIdNew` is empty.
                        deviceId.postValue(responseBody.success!!.userInfo.deviceId!!)
                    }




                        // The flag is true only for a non-empty disease list. An empty or missing
                        // list sets it to false.
                        responseBody.success?.userInfo?.existingDiseases?.let {
                            if(it.size > 0){
                                hasExistingDiseases.set(true)
                            }else
                                hasExistingDiseases.set(false)
                        }?:
                        hasExistingDiseases.set(false)

                        // A null `healthReportStatus` stores null rather than false.
                        isSelfCheckDone.set(responseBody.success?.healthReportStatus)

                }
            })

    }

    /**
     * Worked example: installed "1.3.0" against latest "1.3" gives the differences 0, 0, 0, so no
     * update is posted. Installed "1.2.9" against "1.3" gives a first nonzero difference of 1, so
     * "update" is posted. A part that is not a number throws `NumberFormatException`.
     */
    fun checkForVersionUpgrade(latestVersion: String, url: String) {
        apkUrl = url
        // An empty latest version skips the comparison, but `apkUrl` has already been replaced.
        if (!TextUtils.isEmpty(latestVersion)) {
            val appVersion = BuildConfig.VERSION_NAME
            // Versions are compared part by part as numbers, a missing part counting as 0, so
            // "3.10" and "3.4.1" are newer than "3.4".
            val installed = appVersion.split(".").map { it.toInt() }
            val latest = latestVersion.split(".").map { it.toInt() }
            val newer = (0 until maxOf(installed.size, latest.size))
                .map { latest.getOrElse(it) { 0 } - installed.getOrElse(it) { 0 } }.firstOrNull { it != 0 } ?: 0
            if (newer > 0)
                forceUpdate.postValue("update")
        }
    }

    /**
     * Posts the given ids under "deviceIds". On success, `userLists` receives the server list, or
     * a new empty list when the server returns none.
     */
    fun getTodaysContactedUsers(deviceIdList: List<String>) {
        val jsonObject = HashMap<String, Any>()
        jsonObject["deviceIds"] = deviceIdList

        restClient
            .getAuthClient()
            .create(ApiService::class.java).getTodaysUsers(jsonObject)
            .enqueue(object : ApiCallback<UserListResponse>() {
                override fun onApiError(errorType: ApiError, error: String?) {

                }

                override fun onSuccessResponse(responseBody: UserListResponse) {
                    if (responseBody.success.size > 0) {
                        userLists.postValue(responseBody.success)
                    } else
                        userLists.postValue(ArrayList())
                }
            })
    }

    /**
     * A status of 0 sends "Disabled", and any other value, including a negative one, sends
     * "Enabled". The server's reply is not read.
     */
    fun changeSocialDistancingStatus(status: Int){
        val jsonObject = HashMap<String, Any>()
        if(status == 0){
            jsonObject["status"] = "Disabled"
        }else
            jsonObject["status"] = "Enabled"

        restClient
            .getAuthClient()
            .create(ApiService::class.java).changeSocialDistancingStatus(jsonObject)
            .enqueue(object : ApiCallback<JsonObject>() {
                override fun onApiError(errorType: ApiError, error: String?) {

                }

                override fun onSuccessResponse(responseBody: JsonObject) {

                }
            })
    }

    /**
     * Sends the push token as a Gson object with a single "token" property.
     */
    fun updateDeviceToken(token: String) {

        val jsonObject = JsonObject()
        jsonObject.addProperty("token", token)

        restClient
            .getAuthClient()
            .create(ApiService::class.java).updateDeviceToken(jsonObject)
            .enqueue(object : ApiCallback<JsonObject>() {
                override fun onApiError(errorType: ApiError, error: String?) {
                    // An error resends the same token a minute later, while this view model
                    // lives, until a call succeeds.
                    viewModelScope.launch {
                        delay(Constants.ONE_MINUTES_IN_MILLIS)
                        // This calls the same method again, so a failed retry schedules a further
                        // retry through the same callback.
                        updateDeviceToken(token)
                    }
                }

                override fun onSuccessResponse(responseBody: JsonObject) {

                }
            })

    }

    /**
     * Turns the stored Bluetooth and location booleans into "ON"/"OFF" strings. A null stored
     * value throws at the `!!`.
     */
    fun updateDeviceStatus() {
        val jsonObject = JsonObject()
        var btStatus = "OFF"
        var gpsStatus = "OFF"
        if (BeaconApp.localStorageHandler!!.getBluetoothStatus()!!)
            btStatus = "ON"
        if (BeaconApp.localStorageHandler!!.getLocationStatus()!!)
            gpsStatus = "ON"

            jsonObject.addProperty("gpsStatus", gpsStatus)
            jsonObject.addProperty("btStatus", btStatus)
        // The request body and both results are only logged, at error level under `bugFenderTag`,
        // and no field of this view model changes.
        Logger.e(
            BeaconApp.bugFenderTag, " updateDeviceInfo request json from Dashboard:  " +
                    jsonObject
        )
        restClient
            .getAuthClient()
            .create(ApiService::class.java).updateDeviceInfo(jsonObject)
            .enqueue(object : ApiCallback<JsonObject>() {
                override fun onApiError(errorType: ApiCallback.ApiError, error: String?) {
                    Logger.e(BeaconApp.bugFenderTag, "updateDeviceInfo error: $error")
                }

                override fun onSuccessResponse(responseBody: JsonObject) {
                    Logger.e(BeaconApp.bugFenderTag, "updateDeviceInfo success: $responseBody")
                }
            })
    }

}
