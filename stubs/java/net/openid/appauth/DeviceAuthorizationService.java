// Stand-in: the served net.openid:appauth 0.7.1 has no device registration. This is a plain stand-in
// for the identity provider's registration service (a sign-in service; no network): a request
// completes at once by sending the completion PendingIntent.
package net.openid.appauth;

import android.app.PendingIntent;
import android.content.Context;
import android.support.customtabs.CustomTabsIntent;

public class DeviceAuthorizationService {
    private boolean disposed;

    public DeviceAuthorizationService(Context context) {
    }

    public CustomTabsIntent.Builder createCustomTabsIntentBuilder() {
        checkNotDisposed();
        return new CustomTabsIntent.Builder();
    }

    /** Registers the device (stand-in: accepts it) and sends completedIntent. */
    public void performDeviceRegistrationRequest(DeviceRegistrationRequest request, PendingIntent completedIntent,
            CustomTabsIntent customTabsIntent) {
        checkNotDisposed();
        try {
            completedIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException("Completion intent was cancelled", e);
        }
    }

    public void dispose() {
        disposed = true;
    }

    private void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("Service has been disposed and rendered inoperable");
    }
}
