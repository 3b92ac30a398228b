// Stand-in for the IronSource ads SDK, an ad service not rebuilt here. It keeps the listeners and
// whether init was called, and answers at once on the calling thread as if every ad were served.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";
    private static final IronSourceError NOT_INITIALIZED = new IronSourceError(1, "init was not called");
    private static final IronSourceError NO_AD = new IronSourceError(2, "no ad to show");

    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static boolean initialized;
    private static boolean rewardedVideoAvailable;
    private static boolean interstitialReady;

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void init(Activity activity, String appKey) {
        Log.i(TAG, "init: " + appKey);
        initialized = true;
        rewardedVideoAvailable = true;
        // Here init makes rewarded video available at once, whatever the app key; the real SDK
        // reports availability only once an ad has loaded.
        rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
    }

    public static void setMetaData(String key, String value) {
        Log.i(TAG, "setMetaData: " + key + " = " + value);
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(NO_AD);
            return;
        }
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        if (!initialized) {
            interstitialListener.onInterstitialAdLoadFailed(NOT_INITIALIZED);
            return;
        }
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(NO_AD);
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    /**
     * The size is ignored in this stub, while the real SDK uses it to size the banner.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (!initialized) {
            banner.listener.onBannerAdLoadFailed(NOT_INITIALIZED);
            return;
        }
        banner.listener.onBannerAdLoaded();
    }
}
