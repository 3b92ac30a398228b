/*
 * Checks that SystemHelper.vibrate, once the app has started, runs the device vibrator for the
 * given number of milliseconds.
 */
package sdkhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import demo.MainActivity;
import demo.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class SystemHelperTest {
    @Test
    public void vibrateVibratesForTheGivenTime() {
        MainActivity app = MainActivityTest.start();

        SystemHelper.vibrate(150);

        // Robolectric's shadow of the activity's vibrator service records the last vibration, so
        // its milliseconds should equal the 150 passed above.
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        assertTrue(vibrator.isVibrating());
        assertEquals(150, vibrator.getMilliseconds());
    }
}
