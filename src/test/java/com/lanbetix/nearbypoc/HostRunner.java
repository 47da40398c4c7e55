package com.lanbetix.nearbypoc;

import java.lang.reflect.Method;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the phone: the manifest's content providers (WorkManager's and Firebase's initialisers) start
 * before Application.onCreate, as on a device. The app's crash handler ends the process, which in one test JVM
 * would end the whole run, so the host keeps it aside (system property map, key {@link #APP_CRASH_HANDLER}, seen
 * from inside the sandbox too) and reports instead. The phone's clock reads about noon: nudge windows and
 * "today" are local HH:mm of the current day, so a run near midnight would otherwise see no valid window.
 */
public class HostRunner extends RobolectricTestRunner {
    public static final String APP_CRASH_HANDLER = "nearbypoc.appCrashHandler";

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        long day = 24 * 60 * 60 * 1000L;
        TimeZone.setDefault(new SimpleTimeZone((int) ((day / 2 - System.currentTimeMillis() % day) / 60000 * 60000), "Noon"));
        super.beforeTest(sandbox, method, bootstrappedMethod);
        System.getProperties().put(APP_CRASH_HANDLER, Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }
}
