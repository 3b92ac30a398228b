/*
 * Tests app start-up and holds two helpers the other tests import: start launches the activity
 * with a known installer, and logged reads back what one tag wrote to the log, which is how the
 * stub SDKs report what they were given.
 */
package demo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the app as it is launched, with "installer" as the package that installed it. */
    public static MainActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before the activity is built, because its onCreate already reads the installer; the
        // expected "installer = installer" property depends on it.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "installer");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The messages that tag logged, in order. */
    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startInitialisesTheSdks() {
        start();

        // The trailing null is the properties argument TapDB.init received.
        assertEquals(List.of("init: YOUR_TAPDB_ID google_play 1.0.0 null"), logged("TapDB"));
        assertEquals(List.of("setUserProperty: installer = installer", "setUserProperty: package_name = demo.game"),
                logged("FirebaseAnalytics"));
    }
}
