/*
 * Holds an app ID constant and an init method that does nothing.
 */
package sdkhelper;

import android.content.Context;

public class KochavaHelper {
    public static final String APP_ID = "YOUR_KOCHAVA_APP_ID";

    public static void init(Context app) {
    }
}
