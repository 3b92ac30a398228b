/*
 * Connects IronSource rewarded video, interstitial and banner ads to game script: script strings
 * are kept in static fields and run through ConchJNI.RunJS when SDK callbacks fire. initIronSource
 * must run first, because it registers the listeners, starts the SDK and stores the Activity that
 * initBanner needs. The ready-state scripts and the rewarded close script are String.format
 * templates whose %s becomes "true" or "false"; the interstitial close script runs unchanged. A
 * rewarded show resets a success flag, reward or failure callbacks set it, and the close callback
 * reports it; an interstitial close reruns its script and loads the next ad.
 */
package sdkhelper;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

public class IronSourceHelper {
    private static final String TAG = "IronSourceHelper";

    public static final String IRONSOUCE_APP_KEY = "YOUR_IRONSOURCE_APP_KEY";

    /**
     * Set by initIronSource; initBanner returns early while it is null, and the banner failure
     * handler uses it to reach the UI thread.
     */
    private static Activity _app;
    /**
     * Runs verbatim on each interstitial close and is not cleared afterwards, so it repeats for
     * later closes until showInterstitial replaces it.
     */
    private static String _interstitialCloseScript = "";
    /**
     * Cleared after each rewarded close, so a close that no new showRewardedVideo preceded runs
     * nothing.
     */
    private static String _onRewardedClosedScript = "";
    /**
     * Reset on each show, set by the rewarded callback and cleared again by a show failure.
     */
    private static boolean _rewardedSuccess = false;
    private static String _interstitialReadyListener = "";
    private static String _rewardedReadyListener = "";

    public static void initIronSource(Activity app) {
        _app = app;

        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                Log.d(TAG, "onRewardedVideoAdOpened: ");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d(TAG, "onRewardedVideoAdClosed: ");
                IronSourceHelper.onRewardedClosed();
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {
                Log.d(TAG, String.format("onRewardedVideoAvailabilityChanged: %b", b));
                // Any availability change sends the SDK's current availability to the rewarded
                // listener script, not the flag passed in.
                _notifyRewardedStateChange();
            }

            @Override
            public void onRewardedVideoAdStarted() {
                Log.d(TAG, "onRewardedVideoAdStarted: ");
            }

            @Override
            public void onRewardedVideoAdEnded() {
                Log.d(TAG, "onRewardedVideoAdEnded: ");
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.d(TAG, String.format("onRewardedVideoAdRewarded: %s", placement.getPlacementName()));
                IronSourceHelper.onRewardedSuccess();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                Log.d(TAG, String.format("onRewardedVideoAdShowFailed: [%d] %s", ironSourceError.getErrorCode(), ironSourceError.getErrorMessage()));
                IronSourceHelper.onRewardedFailed();
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                Log.d(TAG, String.format("onRewardedVideoAdClicked: %s", placement.getPlacementName()));
            }
        });

        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Log.d(TAG, "onInterstitialAdReady: ");
                // Only readiness is pushed to script; a failed load just logs, so the listener
                // hears nothing until a later load or checkAdState.
                IronSourceHelper._notifyInterstitialStateChange();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                Log.d(TAG, String.format("onInterstitialAdLoadFailed: [%d] %s", ironSourceError.getErrorCode(), ironSourceError.getErrorMessage()));
            }

            @Override
            public void onInterstitialAdOpened() {
                Log.d(TAG, "onInterstitialAdOpened: ");
            }

            @Override
            public void onInterstitialAdClosed() {
                Log.d(TAG, "onInterstitialAdClosed: ");
                IronSourceHelper.onInterstitialClosed();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                Log.d(TAG, "onInterstitialAdShowSucceeded: ");
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.d(TAG, String.format("onInterstitialAdShowFailed: [%d] %s", ironSourceError.getErrorCode(), ironSourceError.getErrorMessage()));
            }

            @Override
            public void onInterstitialAdClicked() {
                Log.d(TAG, "onInterstitialAdClicked: ");
            }
        });

        IronSource.init(app, IRONSOUCE_APP_KEY);
        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");

        Log.d(TAG, "=====> Validate IronSource");
        // Runs IronSource's integration check, which writes its findings to the log, on every init
        // call.
        IntegrationHelper.validateIntegration(app);
    }

    public static boolean isRewardedVideoReady() {
        boolean canReward = IronSource.isRewardedVideoAvailable();

        // Besides returning it, the value goes to ExportJavaFunction.CallBackToJS under the
        // method's name for script callers.
        ExportJavaFunction.CallBackToJS(IronSourceHelper.class, "isRewardedVideoReady", canReward);

        return canReward;
    }

    public static void showRewardedVideo(String closedScript) {
        Log.d(TAG, "showRewardedVideo: " + closedScript);
        // Resetting before each show keeps a reward from an earlier video from counting for this
        // one.
        _onRewardedClosedScript = closedScript;
        _rewardedSuccess = false;

        IronSource.showRewardedVideo();
    }

    /**
     * Only a reward recorded before this close counts: with script "onClosed(%s)" and a reward
     * received, RunJS gets "onClosed(true)", otherwise "onClosed(false)".
     */
    public static void onRewardedClosed() {
        if (_onRewardedClosedScript.length() > 0) {
            ConchJNI.RunJS(String.format(_onRewardedClosedScript, _rewardedSuccess ? "true" : "false"));
        }
        _onRewardedClosedScript = "";
    }

    public static void onRewardedSuccess() {
        _rewardedSuccess = true;
    }
    public static void onRewardedFailed() {
        _rewardedSuccess = false;
    }

    public static boolean isInterstitialReady() {
        boolean b = IronSource.isInterstitialReady();

        ExportJavaFunction.CallBackToJS(IronSourceHelper.class, "isInterstitialReady", b);

        return b;
    }

    private static void _notifyInterstitialStateChange() {
        if (_interstitialReadyListener != null && _interstitialReadyListener.length() > 0) {
            ConchJNI.RunJS(String.format(_interstitialReadyListener, IronSource.isInterstitialReady() ? "true" : "false"));
        }
    }

    private static void _notifyRewardedStateChange() {
        if (_rewardedReadyListener != null && _rewardedReadyListener.length() > 0) {
            ConchJNI.RunJS(String.format(_rewardedReadyListener, IronSource.isRewardedVideoAvailable() ? "true" : "false"));
        }
    }

    public static void loadInterstitial() {
        if (IronSource.isInterstitialReady()) {
            // 如果已经准备好的就直接回调
            _notifyInterstitialStateChange();
            return;
        }

        // Reports the current not-ready state before requesting a load; onInterstitialAdReady
        // later reports true.
        _notifyInterstitialStateChange();
        IronSource.loadInterstitial();
    }

    /**
     * The script is stored before showing so onInterstitialClosed can run it; a show failure only
     * logs and runs no script.
     */
    public static void showInterstitial(String closedScript) {
        _interstitialCloseScript = closedScript;
        IronSource.showInterstitial();
    }

    public static void onInterstitialClosed() {
        if (_interstitialCloseScript.length() > 0) {
            ConchJNI.RunJS(_interstitialCloseScript);
        }

        // Every close starts loading the next interstitial, so the ready listener hears false and
        // then true once it loads.
        loadInterstitial();
    }

    /**
     * Either template may be null or empty to silence that notification, since both notify methods
     * check for that.
     */
    public static void setReadyStateListener(String interstitialReadyListener, String rewardedReadyListener) {
        _interstitialReadyListener = interstitialReadyListener;
        _rewardedReadyListener = rewardedReadyListener;
    }

    public static void checkAdState() {
        _notifyInterstitialStateChange();
        _notifyRewardedStateChange();
    }

    private static FrameLayout _bannerContainer;
    private static IronSourceBannerLayout _banner;
    /**
     * Builds a full-width container at the bottom of the Activity's content, puts a standard-size
     * banner in it and starts loading; visible=false loads it hidden. Each call makes a new
     * container and banner and replaces both fields.
     */
    public static void initBanner(boolean visible) {
        if (_app == null) {
            Log.w(TAG, "initBanner: App not inited");
            return;
        }

        FrameLayout root = new FrameLayout(_app);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.BOTTOM;
        _bannerContainer = root;

        _banner = IronSource.createBanner(_app, ISBannerSize.BANNER);
        root.addView(_banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // addContentView layers the container over the existing content instead of replacing it,
        // and BOTTOM gravity pins it to the lower edge.
        _app.addContentView(root, containerParams);

        _banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                Log.d(TAG, "onBannerAdLoaded: ===> Banner loaded");
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                Log.d(TAG, "onBannerAdLoadFailed: ===> Banner load failed: " + ironSourceError.getErrorMessage());
                // View changes are posted to the UI thread; afterwards the container is empty, and
                // show or hide only toggle the detached banner's visibility.
                _app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _bannerContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {
                Log.d(TAG, "onBannerAdClicked: ===> Banner Clicked");
            }

            @Override
            public void onBannerAdScreenPresented() {
                Log.d(TAG, "onBannerAdScreenPresented: ===> Banner Showed");
            }

            @Override
            public void onBannerAdScreenDismissed() {
                Log.d(TAG, "onBannerAdScreenDismissed: ===> Banner Hided");
            }

            @Override
            public void onBannerAdLeftApplication() {
                Log.d(TAG, "onBannerAdLeftApplication: ");
            }
        });

        // Hiding after loadBanner lets the banner load while invisible, so showBanner later only
        // changes visibility.
        IronSource.loadBanner(_banner);
        if (!visible) {
            hideBanner();
        }
    }

    public static void showBanner() {
        if (_banner == null) {
            Log.w(TAG, "showBanner: Banner Not Inited");
            return;
        }

        Log.d(TAG, "showBanner: ===> start loading banner");
        _banner.setVisibility(View.VISIBLE);
    }
    public static void hideBanner() {
        if (_banner == null) {
            Log.w(TAG, "hideBanner: Banner Not Inited");
            return;
        }

        Log.d(TAG, "hideBanner: ===> hide banner");
        // INVISIBLE keeps the banner's layout space in the container, unlike GONE.
        _banner.setVisibility(View.INVISIBLE);
    }
}
