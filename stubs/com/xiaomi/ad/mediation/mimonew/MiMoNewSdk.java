// Stand-in for the outside ad-mediation SDK; no ad service is reached, the ad is played locally.
// It counts as started once init is given an app id.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    public static final int ERROR_NO_APP_ID = -1;
    private static boolean started;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        started = !TextUtils.isEmpty(appId);
        if (started) {
            listener.onSuccess();
        } else {
            listener.onFailed(ERROR_NO_APP_ID);
        }
    }

    public static boolean isStarted() {
        return started;
    }
}
