// Stand-in for Firebase Analytics, a remote service out of reach here:
// it logs each user property and event it is given, with every parameter and its value.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "setUserProperty: " + name + " = " + value);
    }

    public void logEvent(String name, Bundle params) {
        Map<String, Object> values = new TreeMap<>();
        // Null params throw here; Firebase Analytics accepts them.
        for (String key : params.keySet()) {
            values.put(key, params.get(key));
        }
        Log.i(TAG, "logEvent: " + name + " " + new JSONObject(values));
    }
}
