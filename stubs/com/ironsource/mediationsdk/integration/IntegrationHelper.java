// Stand-in for the IronSource ads SDK's integration check: there is no real SDK here to check.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "validateIntegration: stand-in SDK, nothing to validate");
    }
}
