package com.lanbetix.nearbypoc.restapi;

import com.google.gson.JsonObject;
import com.lanbetix.nearbypoc.data.models.AppSyncConfigResponse;
import com.lanbetix.nearbypoc.data.models.DashBoardResponse;
import com.lanbetix.nearbypoc.data.models.DeviceHistoryResponse;
import com.lanbetix.nearbypoc.ui.models.UserListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The company REST API (paths relative to the base URL). */
public interface ApiService {
    String USER = "employee/user/";

    @POST(USER + "dashboard")
    Call<DashBoardResponse> getDashBoard(@Body HashMap<String, Object> body);

    @GET(USER + "device-history")
    Call<DeviceHistoryResponse> getDeviceHistory();

    /** Body {"deviceIds": [...]}: the colleagues among those device ids. */
    @POST(USER + "todays-users")
    Call<UserListResponse> getTodaysUsers(@Body HashMap<String, Object> body);

    /** Body {"status": "Enabled" | "Disabled"}. */
    @POST(USER + "social-distancing")
    Call<JsonObject> changeSocialDistancingStatus(@Body HashMap<String, Object> body);

    /** Body {"token": fcmToken}. */
    @POST(USER + "device-token")
    Call<JsonObject> updateDeviceToken(@Body JsonObject body);

    /** Body {"gpsStatus": "ON" | "OFF", "btStatus": "ON" | "OFF"}. */
    @POST(USER + "device-info")
    Call<JsonObject> updateDeviceInfo(@Body JsonObject body);

    @GET(USER + "appsync-config")
    Call<AppSyncConfigResponse> getAppSyncConfig();

    /** Body {"answer1".."answer9"}; answer {"success": {"status": 1..4}}. */
    @POST(USER + "health-report")
    Call<JsonObject> updateEmployHealth(@Body JsonObject body);

    /** Body {"alertFor": "MySelf" | "Colleague", "name": String, "symptoms": [String]}. */
    @POST(USER + "alert-admin")
    Call<JsonObject> alertAdmin(@Body JsonObject body);
}
