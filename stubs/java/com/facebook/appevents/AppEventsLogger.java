// Stand-in for Facebook's app-events logger. Facebook's SDK is an ad-measurement service that
// needs an app id and Facebook's servers, so it is not used; this keeps every logged event so that
// a run or a test can see it.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    public static final List<Logged> logged = new ArrayList<>();

    public static final class Logged {
        public final String name;
        public final double valueToSum;
        public final Bundle params;

        Logged(String name, double valueToSum, Bundle params) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.params = params;
        }
    }

    private AppEventsLogger() {}

    public static volatile android.app.Application activatedApp;

    public static void activateApp(android.app.Application application, String applicationId) {
        activatedApp = application;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        synchronized (logged) {
            logged.add(new Logged(eventName, valueToSum, parameters == null ? null : new Bundle(parameters)));
        }
    }
}
