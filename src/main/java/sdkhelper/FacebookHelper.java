/*
 * Sends app events to the Facebook App Events logger, turning the JSON parameter string into a
 * Bundle via GAHelper.toBundle; onCreated must run first, since both logging methods use the
 * static logger.
 */
package sdkhelper;

import android.app.Activity;

import com.facebook.appevents.AppEventsLogger;

public class FacebookHelper {
    private static final String TAG = "FacebookHelper";

    private static AppEventsLogger logger;

    public static void onCreated(Activity app) {
        logger = AppEventsLogger.newLogger(app);
    }

    public static void logEvent(String eventName, int valueToSum, String parameters) {
        logger.logEvent(eventName, valueToSum, GAHelper.toBundle(parameters));
    }

    public static void logTestEvent() {
        logger.logEvent("Test");
    }
}
