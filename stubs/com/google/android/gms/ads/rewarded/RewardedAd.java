// Stand-in for the Google Mobile Ads SDK's RewardedAd (play-services-ads): load answers "loaded"
// at once; show reports shown, the reward (1 "coins"), then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    /**
     * Every show pays 1 "coins", unlike the SDK, where the ad unit's settings decide the reward.
     */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "coins";
        }
    };

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        // Answers before load returns and never fails, whereas the SDK loads over the network
        // first and calls back later.
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        listener.onUserEarnedReward(REWARD);
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
