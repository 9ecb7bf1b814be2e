package com.xy.adsdk;

import com.xy.group.xysdk.callback.XYAdResultListener;

/**
 * Rewarded-video events that MiAdSDKHelper reports: the same events, with the ad type each
 * concerns, that XY forwards to the host's XYAdResultListener.
 */
public interface XYAdCallback extends XYAdResultListener {
}
