/*
 * Registers this device with an identity provider and hands the result on to TokenActivity.
 * onCreate builds a DeviceAuthorizationService and fetches the service configuration from the
 * first enabled IdentityProvider. Only a successful fetch goes on to
 * makeDeviceRegistrationRequest, which builds a JSON description of the device with a new random
 * id. That request is launched in a Custom Tab, together with a PendingIntent that opens
 * TokenActivity carrying a new serialized AuthState. The service is created in onCreate and
 * disposed in onDestroy, so every use of it must fall between those two calls.
 */
package com.lanbetix.nearbypoc.sso

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import com.lanbetix.nearbypoc.R
import java.util.UUID
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.DeviceAuthorizationService
import net.openid.appauth.DeviceRegistrationRequest
import org.json.JSONException
import org.json.JSONObject

class SSOLoginActivity : AppCompatActivity() {

    private var mAuthService: DeviceAuthorizationService? = null
    private var identityProvider: IdentityProvider? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        mAuthService = DeviceAuthorizationService(this)
        // Only the first enabled provider is used, so that list must hold at least one entry for
        // get(0) to succeed.
        identityProvider = IdentityProvider.getEnabledProviders(this).get(0)

        // The configuration arrives asynchronously in this callback, and device registration can
        // only start from inside it.
        identityProvider!!.retrieveConfig(this, object :
            AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
            override fun onFetchConfigurationCompleted(
                serviceConfiguration: AuthorizationServiceConfiguration?,
                ex: AuthorizationException?
            ) {
                // On a configuration error no registration starts: the error is shown and the
                // activity closes.
                if (ex == null) {
                    makeDeviceRegistrationRequest(
                        serviceConfiguration!!,
                        identityProvider!!,
                        AuthState()
                    )
                } else {
                    Toast.makeText(this@SSOLoginActivity, ex.errorDescription ?: ex.message, Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        })
    }


    override fun onStart() {
        super.onStart()
    }


    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // mAuthService was set in onCreate, so the non-null assertion holds here, and dispose
        // releases the service at the end of the activity's life.
        mAuthService!!.dispose()
    }

    /**
     * Returns the device description as a JSON string, shaped like
     * {"osFamily":"Android","extendedAttributeMap":{"model":Build.MODEL},"machineName":Build.MANUFACTURER,"osVersion":<SDK
     * int, e.g. 30>,"osName":"Android","deviceId":udid}. A JSONException from any put is rethrown
     * as an IllegalArgumentException.
     */
    private fun getUserDevice(udid: String): String {
        val authJSONObject = JSONObject()
        val extendAttributeMap = JSONObject()
        try {
            extendAttributeMap.put(MODEL, Build.MODEL)
            authJSONObject.put(OS_FAMILY, "Android")
            authJSONObject.put(EXTEND_ATTRIBUTE_MAP, extendAttributeMap)
            authJSONObject.put(MACHINE_NAME, Build.MANUFACTURER)
            authJSONObject.put(OS_VERSION, Build.VERSION.SDK_INT)
            authJSONObject.put(OS_NAME, "Android")
            authJSONObject.put(DEVICE_ID, udid)
        } catch (exception: JSONException) {
            throw IllegalArgumentException("JSONException while getting device information - $exception")
        }
        return authJSONObject.toString()
    }

    /**
     * Helper to make Device Registration Request.
     */
    @MainThread
    private fun makeDeviceRegistrationRequest(
        serviceConfig: AuthorizationServiceConfiguration,
        idp: IdentityProvider,
        authState: AuthState
    ) {
        // Display name for the device: the manufacturer and the model joined by a single space.
        val brandModel = Build.MANUFACTURER + " " + Build.MODEL
        // A new UUID is drawn on every call and is not stored, so each registration reports a
        // different deviceId.
        val udid = UUID.randomUUID().toString()
        val deviceJSON = getUserDevice(udid)

        //Create Device Request
        val request = DeviceRegistrationRequest.Builder(
            serviceConfig,
            idp.redirectUri,
            brandModel,
            deviceJSON,
            idp.template,
            idp.activationEndpoint!!
        )
            .setScope(idp.getScope())
            .build()

        //Post Device Registration Request Intent
        val postRegistrationIntent: PendingIntent =
            createPostDeviceRegistrationIntent(this, request, authState)

        //Performs the authorization request, adds onDeviceRegistration PendingIntent.
        mAuthService!!.performDeviceRegistrationRequest(
            request, postRegistrationIntent,
            mAuthService!!.createCustomTabsIntentBuilder()
                .setToolbarColor(getColorCompat(R.color.colorAccent))
                .build()
        )
    }

    @ColorInt
    private fun getColorCompat(@ColorRes color: Int): Int {
        // Context.getColor exists only from API 23 (M); older releases fall back to
        // Resources.getColor.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getColor(color)
        } else {
            resources.getColor(color)
        }
    }

    companion object {
        private const val TAG = "-------Login Activity"
        private const val EXTRA_AUTH_STATE = "authState"

        /**
         * Creates the PendingIntent that opens TokenActivity with the serialized auth state
         * once the DeviceRegistration request completes.
         */
        fun createPostDeviceRegistrationIntent(
            context: Context,
            request: DeviceRegistrationRequest,
            authState: AuthState
        ): PendingIntent {
            val intent = Intent(context, TokenActivity::class.java)
            // The AuthState travels as a JSON string under EXTRA_AUTH_STATE, so the receiving
            // activity must deserialize it from that key.
            intent.putExtra(EXTRA_AUTH_STATE, authState.jsonSerializeString())
            // Using the request's hash code as the request code lets PendingIntents for different
            // requests stay distinct rather than being matched as the same intent.
            return PendingIntent.getActivity(context, request.hashCode(), intent, 0)
        }

        /**
         * JSON keys used by getUserDevice to build the device payload.
         */
        const val MODEL: String = "model"
        const val EXTEND_ATTRIBUTE_MAP: String = "extendedAttributeMap"
        const val MACHINE_NAME: String = "machineName"
        const val OS_VERSION: String = "osVersion"
        const val OS_FAMILY: String = "osFamily"
        const val OS_NAME: String = "osName"
        const val DEVICE_ID: String = "deviceId"
        const val DEVICE_NAME: String = "device_name"
    }
}
