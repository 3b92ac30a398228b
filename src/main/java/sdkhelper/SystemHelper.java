/*
 * Vibrates the device for a given number of milliseconds using the context stored by init; vibrate
 * returns silently before init or without a vibrator service.
 */
package sdkhelper;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class SystemHelper {
    private static final String TAG = "SystemHelper";

    private static Context _app;

    public static void init(Context context) {
        _app = context;
    }

    public static void vibrate(int millSec) {
        if (_app == null) return;

        Vibrator v = (Vibrator) _app.getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null) return;

        // API 26 and later take a one-shot effect at default amplitude; older versions use the
        // duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26
            v.vibrate(VibrationEffect.createOneShot(millSec, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(millSec);
        }
    }
}
