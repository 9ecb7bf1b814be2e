// Stand-in for the outside ad-mediation SDK; no ad service is reached, the ad is played locally.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {

    void onSuccess();

    void onFailed(int code);
}
