// Stand-in for the host SDK (com.xy.group) that loads this adapter; not part of the adapter.
// Only the members that the adapter overrides or calls; the host's own work is left out, but for
// pay and loginSuccessCallback, which carry the order and the login result through.
package com.xy.group.platform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xy.group.xysdk.callback.MLoginListener;
import com.xy.group.xysdk.callback.XYAdResultListener;
import com.xy.group.xysdk.callback.XYResultListener;
import com.xy.group.xysdk.pay.MPayInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlatformSDK {

    public PlatformSDK(Context context, XYResultListener listener) {
    }

    public abstract void initPlatform(Context context);

    public abstract void loginPlatform(XYResultListener listener);

    public abstract void payPlatformSDK(Context context, MPayInfo payInfo, String params, XYResultListener listener);

    public abstract void adPlatformSDK(Context context, String tag, XYAdResultListener listener);

    public abstract void jumpLeisureSubject();

    public abstract void ActivityResultPlatform(int requestCode, int resultCode, Intent data);

    public abstract void setSwitchAccountListener(XYResultListener listener);

    public abstract void silentSignInPlatform(Context context, XYResultListener listener);

    public abstract void backToLoginPlatform();

    public abstract void startGame();

    public void changeAccount(Context context, XYResultListener listener) {
    }

    public void createRoleInfo(HashMap<String, String> params) {
    }

    public void enterGameInfo(HashMap<String, String> params) {
    }

    public void fixRoleNameInfo(HashMap<String, String> params) {
    }

    public void upgradeRoleInfo(HashMap<String, String> params) {
    }

    public void exit(Context context, XYResultListener listener) {
    }

    public void setBackToLoginListener(XYResultListener listener) {
    }

    /** Turns the order into the JSON params that the channel reads, and hands both on. */
    public void pay(Context context, MPayInfo payInfo, XYResultListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("cpOrderId", payInfo.getCpOrderId());
            params.put("amount", payInfo.getAmount());
            params.put("cpUserInfo", payInfo.getCpUserInfo());
        } catch (JSONException e) {
            listener.onFail(-1, e.getMessage());
            return;
        }
        payPlatformSDK(context, payInfo, params.toString(), listener);
    }

    /** Hands the channel's login JSON to the game, under the key "data". */
    public void loginSuccessCallback(Context context, String json, XYResultListener listener, MLoginListener loginListener) {
        Bundle bundle = new Bundle();
        bundle.putString("data", json);
        listener.onSuccess(bundle);
    }
}
