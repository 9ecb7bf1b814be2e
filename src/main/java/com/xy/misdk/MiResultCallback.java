package com.xy.misdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * Login, payment and logout results that MiSDKHelper reports.
 */
public interface MiResultCallback {

    void inBillingResult(int resultCode, String errorMsg);

    void onLoginFail(int code, String msg);

    void onLoginSuccess(MiAccountInfo accountInfo);

    void onLogout();
}
