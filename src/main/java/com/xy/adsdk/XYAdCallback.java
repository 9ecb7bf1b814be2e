package com.xy.adsdk;

/**
 * Rewarded-video events that MiAdSDKHelper reports, each with the ad type it concerns.
 */
public interface XYAdCallback {

    void onAdClicked(int adType);

    void onAdClose(int adType);

    void onAdFail(int adType);

    void onAdLeave(int adType);

    void onAdLoadFail(int adType);

    void onAdLoadSuccess(int adType);

    void onAdShow(int adType);

    void onRewarded();
}
