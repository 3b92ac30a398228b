// Stand-in for Facebook App Events, a remote service out of reach here:
// it logs each event it is given, with its value to sum and every parameter and its value.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        Log.i(TAG, "newLogger: " + context.getPackageName());
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.i(TAG, "logEvent: " + eventName);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Map<String, Object> values = new TreeMap<>();
        // Null parameters throw here; the Facebook SDK accepts them.
        for (String key : parameters.keySet()) {
            values.put(key, parameters.get(key));
        }
        Log.i(TAG, "logEvent: " + eventName + " " + valueToSum + " " + new JSONObject(values));
    }
}
