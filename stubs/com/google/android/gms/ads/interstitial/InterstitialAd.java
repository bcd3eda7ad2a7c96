// Stand-in for the Google Mobile Ads SDK's InterstitialAd (play-services-ads): load answers
// "loaded" at once; show reports shown, then dismissed, and counts the shows (test hook). An ad
// loaded before expireLoadedAds() (test hook) reports that it failed to show, as an expired ad does.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private static int shownCount;
    private static int generation;

    private final int loadedIn = generation;

    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Test hook: how many interstitials have been shown in this process. */
    public static synchronized int getShownCount() {
        return shownCount;
    }

    /** Test hook: every ad loaded so far fails to show from now on. */
    public static synchronized void expireLoadedAds() {
        generation++;
    }

    public void show(Activity activity) {
        if (loadedIn != generation) {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has expired.", "com.google.android.gms.ads"));
            }
            return;
        }
        synchronized (InterstitialAd.class) {
            shownCount++;
        }
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
