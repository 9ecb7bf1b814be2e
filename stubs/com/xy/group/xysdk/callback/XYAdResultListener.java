// Stand-in for the host SDK (com.xy.group) that loads this adapter; not part of the adapter.
package com.xy.group.xysdk.callback;

public interface XYAdResultListener {

    void onAdClicked(int adType);

    void onAdClose(int adType);

    void onAdFail(int adType);

    void onAdLeave(int adType);

    void onAdLoadFail(int adType);

    void onAdLoadSuccess(int adType);

    void onAdShow(int adType);

    void onRewarded();
}
