// Stand-in for TapDB, a remote analytics service out of reach here:
// it logs its initialisation and each event it is given, with every property and its value.
package com.tds.tapdb.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class TapDB {
    private static final String TAG = "TapDB";

    public static void init(Context context, String appId, String channel, String version, JSONObject properties) {
        Log.i(TAG, "init: " + appId + " " + channel + " " + version + " " + properties);
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        Log.i(TAG, "trackEvent: " + eventName + " " + properties);
    }
}
