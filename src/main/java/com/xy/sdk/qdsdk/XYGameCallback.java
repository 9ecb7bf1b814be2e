package com.xy.sdk.qdsdk;

import org.json.JSONObject;

/**
 * Login, payment and logout results that XYSDK reports to the platform adapter.
 */
public interface XYGameCallback {

    void onLoginFail(String desc, int code);

    void onLoginOk(String desc, int code, JSONObject json);

    void onLogout();

    void onPayResult(boolean success, String msg);
}
