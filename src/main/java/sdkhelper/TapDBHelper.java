/*
 * Starts the TapDB SDK with a fixed channel and the app's version name, then tracks events whose
 * name and parameter keys get a '#' prefix. logEvent copies the parsed JSON parameters into a new
 * object, skipping nested objects, and sends it; GAHelper.logEvent routes each of its events here
 * too.
 */
package sdkhelper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tds.tapdb.sdk.TapDB;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TapDBHelper {
    private static final String CHANNEL_ID = "google_play"; // 渠道
    private static final String TAPDB_ID = "YOUR_TAPDB_ID";

    private static final String TAG = "TapDBHelper";

    /**
     * 在Activity 的 onCreate 中调用一次即可
     * @param app App 上下文
     */
    public static void onCreate(Context app) {
        Log.d(TAG, "onCreate： " + CHANNEL_ID);
        // Sent as the version if the package lookup fails.
        String version = "0.0.0";
        try {
            PackageInfo pInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TapDB.init(app, TAPDB_ID, CHANNEL_ID, version, null);
    }


    /**
     * 日志事件，无计时
     * @param eventToken  事件ID
     * @param parameters java Object 转成 Json String 再传进来
     */
    public static void logEvent(String eventToken, String parameters) {
        // indexOf != 0 covers both no '#' and a later '#', so "a#b" becomes "#a#b" while "#a"
        // stays as is.
        if (eventToken.indexOf("#") != 0) {
            eventToken = "#" + eventToken;
        }
        // Stays null for null or empty parameters or when parsing fails, and then trackEvent
        // receives null.
        JSONObject json = null;
        if (parameters != null && parameters.length() > 0) {
            try {
                JSONObject params = new JSONObject(parameters);
                json = new JSONObject();
                Iterator<String> iterator = params.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object obj = params.get(key);
                    // JSONObject.NULL is not Java null, so explicit JSON nulls pass here and are
                    // copied, as are arrays.
                    if (obj != null) {
                        if (obj instanceof JSONObject) {
                            Log.w(TAG, "logEvent: 不支持复杂类型作为参数, key = " + key);
                        } else {
                            // Same prefix rule as the event name: {"level":3} becomes
                            // {"#level":3}, and "#level" is kept.
                            if (key.indexOf("#") != 0) {
                                json.put("#" + key, obj);
                            } else {
                                json.put(key, obj);
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                Log.e(TAG, "logEvent: Parse Json failed: " + e.getLocalizedMessage());
            }
        }

        TapDB.trackEvent(eventToken, json);
    }
}
