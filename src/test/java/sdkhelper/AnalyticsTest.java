/*
 * Checks, through the stub SDKs' logs, how GAHelper and FacebookHelper pass JSON parameters on to
 * each service.
 */
package sdkhelper;

import static demo.MainActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import demo.MainActivityTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Before
    public void startApp() {
        MainActivityTest.start();
        // Drops start-up lines such as TapDB's init, so the lists below hold only the calls under
        // test.
        ShadowLog.clear();
    }

    @Test
    public void logEventSendsPlainValuesToFirebaseAndPrefixedOnesToTapDB() {
        GAHelper.logEvent("level_up", "{\"level\":3,\"win\":true,\"#map\":\"forest\",\"detail\":{\"a\":1},\"none\":null}");
        GAHelper.logEvent("#start", null);

        // Firebase gets numbers and booleans as strings, the # key unchanged, and neither the
        // nested detail nor the null; the keys are sorted only by the stub's TreeMap.
        assertEquals(List.of("logEvent: level_up {\"#map\":\"forest\",\"level\":\"3\",\"win\":\"true\"}",
                "logEvent: #start {}"), logged("FirebaseAnalytics"));
        assertEquals(List.of("logEvent: 不支持复杂类型作为参数, key = detail"), logged("GAHelper"));
        // TapDB gets the name and each key prefixed with # unless it already has one, with JSON
        // types and the null kept; null parameters give null properties.
        assertEquals(List.of("trackEvent: #level_up {\"#level\":3,\"#win\":true,\"#map\":\"forest\",\"#none\":null}",
                "trackEvent: #start null"), logged("TapDB"));
    }

    @Test
    public void logEventWithParametersThatAreNotJsonStillLogsTheEvent() {
        GAHelper.logEvent("level_up", "not json");

        assertEquals(List.of("logEvent: level_up {}"), logged("FirebaseAnalytics"));
        assertTrue(logged("GAHelper").get(0).startsWith("logEvent: Parse Json failed: "));
        assertEquals(List.of("trackEvent: #level_up null"), logged("TapDB"));
    }

    @Test
    public void timeEventsLogAtOnceUnderTokenOrId() {
        GAHelper.startTimeEvent("id", "token", "{\"a\":1}");
        GAHelper.stopTimeEvent("id", "{\"a\":2}");

        assertEquals(List.of("logEvent: token {\"a\":\"1\"}", "logEvent: id {\"a\":\"2\"}"), logged("FirebaseAnalytics"));
    }

    @Test
    public void facebookLogsEventsWithValueAndParameters() {
        FacebookHelper.logEvent("purchase", 5, "{\"item\":\"sword\",\"none\":null}");
        FacebookHelper.logTestEvent();

        // The 5 arrives as the double 5.0, the null parameter is dropped, and logTestEvent sends
        // an event named Test with no value.
        assertEquals(List.of("logEvent: purchase 5.0 {\"item\":\"sword\"}", "logEvent: Test"), logged("AppEventsLogger"));
    }
}
