/*
 * Starts the app's SDK helpers in a fixed order when the activity is created, and gives a static
 * lookup of the package that installed the app.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import sdkhelper.FacebookHelper;
import sdkhelper.GAHelper;
import sdkhelper.IronSourceHelper;
import sdkhelper.KochavaHelper;
import sdkhelper.SystemHelper;
import sdkhelper.TapDBHelper;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SystemHelper.init(this);
        // TapDB first: GAHelper.logEvent forwards every event to it.
        TapDBHelper.onCreate(this);
        GAHelper.onCreate(this);
        FacebookHelper.onCreated(this);
        KochavaHelper.init(this);
        IronSourceHelper.initIronSource(this);
    }

    /**
     * @return 安装来源的包名，未知时为 null
     */
    public static String checkInstaller(Context context) {
        // Both package names come from the given context, so any Context of this app works here,
        // not only the activity.
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
