// Stand-in: the served net.openid:appauth 0.7.1 has no device registration. This is a plain stand-in
// for the identity provider's device registration request (a sign-in service): a value holder.
package net.openid.appauth;

import android.net.Uri;

public class DeviceRegistrationRequest {
    private final AuthorizationServiceConfiguration configuration;
    private final Uri redirectUri;
    private final String brandModel;
    private final String deviceJson;
    private final String template;
    private final String activationEndpoint;
    private final String scope;

    DeviceRegistrationRequest(Builder b) {
        configuration = b.configuration;
        redirectUri = b.redirectUri;
        brandModel = b.brandModel;
        deviceJson = b.deviceJson;
        template = b.template;
        activationEndpoint = b.activationEndpoint;
        scope = b.scope;
    }

    public AuthorizationServiceConfiguration getConfiguration() {
        return configuration;
    }

    public Uri getRedirectUri() {
        return redirectUri;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public String getDeviceJson() {
        return deviceJson;
    }

    public String getTemplate() {
        return template;
    }

    public String getActivationEndpoint() {
        return activationEndpoint;
    }

    public String getScope() {
        return scope;
    }

    public static final class Builder {
        private final AuthorizationServiceConfiguration configuration;
        private final Uri redirectUri;
        private final String brandModel;
        private final String deviceJson;
        private final String template;
        private final String activationEndpoint;
        private String scope;

        public Builder(AuthorizationServiceConfiguration configuration, Uri redirectUri, String brandModel,
                String deviceJson, String template, String activationEndpoint) {
            this.configuration = configuration;
            this.redirectUri = redirectUri;
            this.brandModel = brandModel;
            this.deviceJson = deviceJson;
            this.template = template;
            this.activationEndpoint = activationEndpoint;
        }

        public Builder setScope(String scope) {
            this.scope = scope;
            return this;
        }

        public DeviceRegistrationRequest build() {
            return new DeviceRegistrationRequest(this);
        }
    }
}
