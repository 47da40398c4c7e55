package com.lanbetix.nearbypoc.sso

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanbetix.nearbypoc.ui.home.HomeActivity
import net.openid.appauth.AuthState
import org.json.JSONException

/**
 * End of the SSO device registration: restores the AuthState passed in the "authState" extra and
 * carries on to the home screen.
 */
class TokenActivity : AppCompatActivity() {

    var authState: AuthState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authState = try {
            intent.getStringExtra(EXTRA_AUTH_STATE)?.let { AuthState.jsonDeserialize(it) }
        } catch (e: JSONException) {
            null
        }
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    companion object {
        private const val EXTRA_AUTH_STATE = "authState"
    }
}
