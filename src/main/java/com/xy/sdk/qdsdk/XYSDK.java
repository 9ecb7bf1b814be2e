/*
 * Wraps the MiSDKHelper singleton behind a lazily created XYSDK singleton and turns its results
 * into XYGameCallback calls. init must come before login or pay, because it installs the
 * MiResultCallback and stores the game callback that the translated results reach. A later init
 * replaces that callback. The other methods pass their arguments to MiSDKHelper unchanged.
 */
package com.xy.sdk.qdsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xy.group.xysdk.callback.XYResultListener;
import com.xy.group.xysdk.model.init.InitParams;
import com.xy.misdk.MiResultCallback;
import com.xy.misdk.MiSDKHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * XYSDK 对 MiSDKHelper 的接入封装
 */
public class XYSDK {

    private static final String TAG = "XYSDK";
    private static XYSDK instance;

    /**
     * Double-checked creation: the lock is taken only while instance is still null, and the second
     * check inside it keeps concurrent first calls from each building an object.
     */
    public static XYSDK getInstance() {
        if(instance == null) {
            synchronized (XYSDK.class) {
                if(instance == null) {
                    instance = new XYSDK();
                }
            }
        }
        return instance;
    }

    public XYGameCallback mCallback;
    public void init(Activity activity, Context context, XYGameCallback callback) {

        this.mCallback = callback;

        MiSDKHelper.getInstance().init(activity, context, new MiResultCallback() {
            @Override
            public void inBillingResult(int resultCode, String errorMsg) {

                if(mCallback != null) {
                    // Result code 0 counts as success and any other code as failure; errorMsg is
                    // passed on in both cases, even on success.
                    if(resultCode == 0) {
                        mCallback.onPayResult(true, errorMsg);
                    } else {
                        mCallback.onPayResult(false, errorMsg);
                    }
                }
            }

            @Override
            public void onLoginFail(int code, String msg) {
                if(mCallback != null) {
                    // The argument order is swapped: MiSDKHelper gives (code, msg) and
                    // XYGameCallback takes (msg, code).
                    mCallback.onLoginFail(msg, code);
                }
            }

            @Override
            public void onLoginSuccess(MiAccountInfo accountInfo) {
                JSONObject json = null;
                try {
                    // The JSON passed on carries exactly the keys uid, sessionId and nikename,
                    // spelled as written here.
                    json = new JSONObject();
                    json.put("uid", accountInfo.getUid());
                    json.put("sessionId", accountInfo.getSessionId());
                    json.put("nikename", accountInfo.getNikename());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "登录成功 ---> json: " + json.toString());
                if (json != null) {
                    // Success is always reported with code 0 and a fixed message, whatever
                    // MiSDKHelper returned.
                    mCallback.onLoginOk( "登录成功", 0, json);
                }
            }

            @Override
            public void onLogout() {
                if(mCallback != null) {
                    mCallback.onLogout();
                }
            }
        });
    }

    public void initApp(Application context, InitParams params) {
        MiSDKHelper.getInstance().initApp(context, params);
    }

    public void login() {
        MiSDKHelper.getInstance().login();
    }

    public void pay(String params) {
        // Only the params string comes from the caller; the second argument is always 1 here.
        MiSDKHelper.getInstance().pay(params, 1);
    }

    public void submitRoleData(HashMap<String, String> roleMap) {
        MiSDKHelper.getInstance().submitRoleData(roleMap);
    }

    public void exit(Context context, XYResultListener listener){
        MiSDKHelper.getInstance().exit(context,listener);
    }
}
