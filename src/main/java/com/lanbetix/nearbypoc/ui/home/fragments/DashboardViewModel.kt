/*
 * Fetches dashboard data with the client from getAuthClient and hands it to the UI.
 * getDashBoardData sends the app version and type, then enqueues the call. On success with
 * userInfo present, it posts the name, a safe flag and a met-count sentence to LiveData, and
 * stores location and employee id in plain fields. Errors post nothing, so observers keep their
 * earlier values.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lanbetix.nearbypoc.BuildConfig
import com.lanbetix.nearbypoc.data.models.DashBoardResponse
import com.lanbetix.nearbypoc.restapi.ApiCallback
import com.lanbetix.nearbypoc.restapi.ApiService
import com.lanbetix.nearbypoc.restapi.RestClient
import retrofit2.Call

class DashboardViewModel(application: Application) : AndroidViewModel(application) {

    val restClient: RestClient = RestClient()


    /**
     * location and employId are plain fields, so nothing is notified when they change. They stay
     * null until a success response that carries userInfo has arrived.
     */
    var location:String? =null
    var myName:MutableLiveData<String>? = MutableLiveData();

    var isSafe:MutableLiveData<Boolean>? = MutableLiveData();
    var employId:String? =null
    var contactedCount:MutableLiveData<String>? =MutableLiveData();


    fun getDashBoardData(){
        val params = HashMap<String, Any>()
        params["appVersion"] = BuildConfig.VERSION_NAME
        params["appType"] = "ANDROID"
        val call: Call<DashBoardResponse> = restClient.getAuthClient().create(ApiService::class.java).getDashBoard(params)
       call.enqueue(object : ApiCallback<DashBoardResponse>() {
           override fun onSuccessResponse(responseBody: DashBoardResponse) {
               if(responseBody.success!=null){
                   responseBody.success?.userInfo?.let {
                       myName!!.postValue(responseBody.success?.userInfo!!.name)
                       location = responseBody.success?.userInfo!!.location
                       employId = responseBody.success?.userInfo!!.employeeId
                       // The comparison ignores case, so "safe" or "SAFE" posts true. Any other
                       // status, including null, posts false.
                       isSafe!!.postValue(responseBody.success?.userInfo!!.userStatus.equals("Safe",true))
                       // For example, connectedCount 3 posts "You met with 3 people".
                       contactedCount!!.postValue("You met with ${responseBody.success!!.connectedCount} people")
                   }

               }

           }

           override fun onApiError(errorType: ApiCallback.ApiError, errorMessage: String?) {
          }

      })

    }


}
