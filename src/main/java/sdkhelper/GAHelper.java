package sdkhelper;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import demo.MainActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GAHelper {
    private static String TAG = "GAHelper";

    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * 在Activity 的 onCreate 中调用一次即可
     * @param context App 上下文
     */
    public static void onCreate(Context context) {
        // Must run before logEvent; otherwise mFirebaseAnalytics is null and logEvent throws.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        String installer = MainActivity.checkInstaller(context);
        mFirebaseAnalytics.setUserProperty("installer", installer);
        mFirebaseAnalytics.setUserProperty("package_name", context.getPackageName());
    }

    /**
     * 日志事件，无计时
     * @param eventToken  事件ID
     * @param parameters java Object 转成 Json String 再传进来
     */
    public static void logEvent(String eventToken, String parameters) {
        // The bundle is sent even when parsing failed or there were no parameters, so the event is
        // still logged, just without parameters.
        mFirebaseAnalytics.logEvent(eventToken, toBundle(parameters));

        // 同时上报到 TapDB
        TapDBHelper.logEvent(eventToken, parameters);
    }

    /**
     * 把 Json String 参数转成 Bundle，每个值都转成字符串
     * @param parameters java Object 转成 Json String 再传进来
     */
    static Bundle toBundle(String parameters) {
        Bundle bundle = new Bundle();
        if (parameters != null && parameters.length() > 0) {
            try {
                JSONObject params = new JSONObject(parameters);

                Iterator<String> iterator = params.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object obj = params.get(key);
                    if (obj != JSONObject.NULL) {
                        if (obj instanceof JSONObject) {
                            Log.w(TAG, "logEvent: 不支持复杂类型作为参数, key = " + key);
                        } else {
                            // Every non-object value, including numbers and booleans, is sent to
                            // Firebase as a string.
                            bundle.putString(key, obj.toString());
                        }
                    }
                }

            } catch (JSONException e) {
                Log.e(TAG, "logEvent: Parse Json failed: " + e.getLocalizedMessage());
            }
        }
        return bundle;
    }

    /**
     * 日志事件，无计时
     * @param id 未使用
     * @param eventToken  事件ID
     * @param parameters java Object 转成 Json String 再传进来
     */
    public static void startTimeEvent(String id, String eventToken, String parameters) {
        // The id argument is ignored and nothing is timed; this logs the event immediately.
        logEvent(eventToken, parameters);
    }

    /**
     * 日志事件，无计时，以 id 作为事件ID
     * @param id 事件ID
     * @param parameters java Object 转成 Json String 再传进来
     */
    public static void stopTimeEvent(String id, String parameters) {
        // Here the id itself becomes the event name.
        logEvent(id, parameters);
    }
}
