/*
 * Drives IronSourceHelper against the IronSource stub and checks the scripts it hands the game
 * (logged by ConchJNI), the values it returns to script (logged by ExportJavaFunction) and the
 * banner view it adds to the activity.
 */
package sdkhelper;

import static demo.MainActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import demo.MainActivity;
import demo.MainActivityTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The helpers and the stand-ins keep static state across tests, so steps whose order matters share one test. */
@RunWith(RobolectricTestRunner.class)
public class IronSourceHelperTest {
    private MainActivity app;

    @Before
    public void startApp() {
        app = MainActivityTest.start();
        // Each %s is filled with true or false, the interstitial or rewarded readiness, as the
        // RunJS lines below show.
        IronSourceHelper.setReadyStateListener("interstitialReady(%s)", "rewardedReady(%s)");
        ShadowLog.clear();
    }

    @Test
    public void rewardedVideoReportsItsStateAndRunsTheCloseScriptOnce() {
        IronSourceHelper.checkAdState();
        assertTrue(IronSourceHelper.isRewardedVideoReady());
        IronSourceHelper.showRewardedVideo("onClosed(%s)");
        // A second close after the stub already reported one; the close script still runs only
        // once.
        IronSourceHelper.onRewardedClosed();

        // The interstitial value is read from the stub, not fixed, because its static readiness is
        // left true by the interstitial test if that ran first.
        assertEquals(List.of("RunJS: interstitialReady(" + IronSource.isInterstitialReady() + ")",
                "RunJS: rewardedReady(true)", "RunJS: onClosed(true)"), logged("ConchJNI"));
        assertEquals(List.of("CallBackToJS: IronSourceHelper.isRewardedVideoReady = true"), logged("ExportJavaFunction"));
    }

    @Test
    public void interstitialRunsTheCloseScriptAndLoadsTheNextOne() {
        IronSourceHelper.showInterstitial("failedShowClosed()");
        assertEquals(List.of(), logged("ConchJNI"));
        // Nothing was loaded, so the stub fails the show with its code 2 and the close script
        // never runs.
        assertEquals("onInterstitialAdShowFailed: [2] no ad to show", logged("IronSourceHelper").get(0));

        IronSourceHelper.loadInterstitial();
        IronSourceHelper.showInterstitial("closed()");

        // Each load gives a false then a true report; after the show, closed() runs and the next
        // ad is loaded, giving the pair again.
        assertEquals(List.of("RunJS: interstitialReady(false)", "RunJS: interstitialReady(true)",
                "RunJS: closed()", "RunJS: interstitialReady(false)", "RunJS: interstitialReady(true)"), logged("ConchJNI"));
    }

    @Test
    public void bannerIsShownAndHiddenAtTheBottomOnceInitialised() {
        IronSourceHelper.showBanner();
        IronSourceHelper.hideBanner();
        assertEquals(List.of("showBanner: Banner Not Inited", "hideBanner: Banner Not Inited"), logged("IronSourceHelper"));

        IronSourceHelper.initBanner(false);
        ViewGroup content = app.findViewById(android.R.id.content);
        // initBanner adds its container as the content view's last child.
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        View banner = container.getChildAt(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertTrue(banner instanceof IronSourceBannerLayout);
        assertEquals(View.INVISIBLE, banner.getVisibility());

        IronSourceHelper.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        IronSourceHelper.hideBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }
}
