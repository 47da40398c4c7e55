/*
 * Describes one login provider read from app resources and turns its two endpoints into an AppAuth
 * service configuration. getEnabledProviders returns an empty list when the enable flag is false,
 * and otherwise a single provider built from six string resources. retrieveConfig then hands that
 * provider's configuration to the callback.
 */
package com.lanbetix.nearbypoc.sso

import android.content.Context
import android.net.Uri
import com.lanbetix.nearbypoc.R
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * An identity provider configured in res/values/idp.xml.
 */
class IdentityProvider(
    private val authEndpoint: Uri,
    private val tokenEndpoint: Uri,
    val redirectUri: Uri,
    private val scopeString: String,
    val template: String?,
    val activationEndpoint: String?
) {
    fun getScope(): String = scopeString

    /** Builds the configuration from the configured endpoints and calls back at once. */
    fun retrieveConfig(
        context: Context,
        callback: AuthorizationServiceConfiguration.RetrieveConfigurationCallback
    ) {
        // The callback runs synchronously on the caller's thread with a null exception; no
        // discovery document is fetched and context is not used.
        callback.onFetchConfigurationCompleted(
            AuthorizationServiceConfiguration(authEndpoint, tokenEndpoint), null
        )
    }

    companion object {
        fun getEnabledProviders(context: Context): List<IdentityProvider> {
            val res = context.resources
            // When the provider is turned off, callers get an empty list rather than null.
            if (!res.getBoolean(R.bool.idp_enabled)) return emptyList()
            return listOf(
                IdentityProvider(
                    Uri.parse(res.getString(R.string.idp_auth_endpoint)),
                    Uri.parse(res.getString(R.string.idp_token_endpoint)),
                    Uri.parse(res.getString(R.string.idp_redirect_uri)),
                    res.getString(R.string.idp_scope),
                    res.getString(R.string.idp_template),
                    res.getString(R.string.idp_activation_endpoint)
                )
            )
        }
    }
}
