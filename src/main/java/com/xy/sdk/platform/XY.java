/*
 * Adapts the PlatformSDK base class to the XYSDK and XYAdSDK singletons. Game calls such as login,
 * pay, role reporting, exit and ads are forwarded to those singletons, and their callbacks are
 * routed back to listeners kept in this object's fields. initPlatform must run first, with an
 * Activity, because it registers both callback objects and keeps the Activity that login
 * completion is posted to. Each listener field is filled by its entry point (loginPlatform,
 * payPlatformSDK, setBackToLoginListener, adPlatformSDK), so that entry point must run before the
 * callbacks that read the field.
 */
package com.xy.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xy.adsdk.XYAdCallback;
import com.xy.adsdk.XYAdSDK;
import com.xy.group.platform.PlatformSDK;
import com.xy.group.util.LogUtils;
import com.xy.group.xysdk.callback.MLoginListener;
import com.xy.group.xysdk.callback.XYAdResultListener;
import com.xy.group.xysdk.callback.XYResultListener;
import com.xy.group.xysdk.pay.MPayInfo;
import com.xy.sdk.qdsdk.XYGameCallback;
import com.xy.sdk.qdsdk.XYSDK;

import java.util.HashMap;

import org.json.JSONObject;

public class XY extends PlatformSDK {
    /**************************************
     ************* 全局变量声名区 ************
     **************************************/
    /** 当前Activity */
    protected Activity mActivity;
    /** 上下文 */
    protected Context mContext;
    /** 融合登录回调监听对象 */
    protected XYResultListener loginResultListener;
    /** 融合支付回调 */
    protected XYResultListener payResultListener;
    /** 融合返回登录回调 */
    protected XYResultListener backLoginResultListener;
    /** 广告结果回调 */
    protected XYAdResultListener mAdResultCallback;

    /**************************************
     ************ 构造函数声名区 *************
     **************************************/

    /**
     * XY SDK接入结果回调构造
     *
     * @param activity 上下文
     * @param listener 回调对象
     */
    public XY(Context activity, XYResultListener listener) {
        // Only the base class receives context and listener; none of this class's fields are set
        // until initPlatform runs.
        super(activity, listener);
    }

    /**************************************
     ****************** 方法区 *****************
     **************************************/

    @Override
    public void changeAccount(Context context, XYResultListener listener) {
        super.changeAccount(context, listener);
        // The new login's result comes back through the callback registered in initPlatform and
        // goes to loginResultListener, which loginPlatform stored, not to the listener given here.
        XYSDK.getInstance().login();
    }

    /**
     * 创建角色
     *
     * @param params 参数
     */
    @Override
    public void createRoleInfo(HashMap<String, String> params) {
        super.createRoleInfo(params);
        LogUtils.d("XY ---> createRoleInfo");
        // createRoleInfo, enterGameInfo, fixRoleNameInfo and upgradeRoleInfo all pass their map
        // unchanged to submitRoleData, so no event type is added here; anything that tells
        // creation from entering or renaming must already be in the map.
        XYSDK.getInstance().submitRoleData(params);
    }

    /**
     * 进入游戏
     *
     * @param params 参数
     */
    @Override
    public void enterGameInfo(HashMap<String, String> params) {
        super.enterGameInfo(params);
        LogUtils.d("XY ---> enterGameInfo");
        XYSDK.getInstance().submitRoleData(params);
    }

    @Override
    public void exit(Context context, XYResultListener listener) {
        super.exit(context, listener);
        LogUtils.d("XY ---> exit");
        // The exit listener is passed on unchanged rather than stored in a field, unlike the login
        // and pay listeners.
        XYSDK.getInstance().exit(context, listener);
    }

    /**
     * 修改角色名
     *
     * @param params 参数
     */
    @Override
    public void fixRoleNameInfo(HashMap<String, String> params) {
        super.fixRoleNameInfo(params);
        LogUtils.d("XY ---> fixRoleNameInfo");
        XYSDK.getInstance().submitRoleData(params);
    }

    /**
     * SDK初始化以及相关回调设置
     *
     * @param context 上下文
     */
    @Override
    public void initPlatform(Context context) {
        // The cast throws ClassCastException unless an Activity is passed; loginToServer later
        // uses the stored Activity to reach the UI thread.
        this.mActivity = (Activity) context;
        this.mContext = context;

        LogUtils.d("XY ---> init");
        XYSDK.getInstance().init((Activity) context, context, new XYGameCallback() {
            @Override
            public void onLoginFail(String desc, int code) {
                // The SDK gives description first and code second, so the two are swapped to fit
                // onFail(code, desc).
                loginResultListener.onFail(code, desc);
            }

            @Override
            public void onLoginOk(String desc, int code, JSONObject json) {
                // An SDK login is not reported as success directly; its JSON of uid, sessionId and
                // nikename goes to loginToServer, which completes login through the base class.
                loginToServer(json);
            }

            // SDK logout events stop here; nothing is sent to backLoginResultListener or any other
            // listener.
            @Override
            public void onLogout() {
            }

            @Override
            public void onPayResult(boolean success, String msg) {
                // Success sends an empty Bundle, so no order data is returned; every failure uses
                // the fixed code 203 together with the SDK message.
                if (success) {
                    payResultListener.onSuccess(new Bundle());
                } else {
                    payResultListener.onFail(203, msg);
                }
            }
        });

        // Each ad event, with its adType, is forwarded unchanged to mAdResultCallback, which only
        // adPlatformSDK sets, so ads must be requested through adPlatformSDK before events arrive.
        XYAdSDK.getInstance().init((Activity) context, context, new XYAdCallback() {
            @Override
            public void onAdClicked(int adType) {
                mAdResultCallback.onAdClicked(adType);
            }

            @Override
            public void onAdClose(int adType) {
                mAdResultCallback.onAdClose(adType);
            }

            @Override
            public void onAdFail(int adType) {
                mAdResultCallback.onAdFail(adType);
            }

            @Override
            public void onAdLeave(int adType) {
                mAdResultCallback.onAdLeave(adType);
            }

            @Override
            public void onAdLoadFail(int adType) {
                mAdResultCallback.onAdLoadFail(adType);
            }

            @Override
            public void onAdLoadSuccess(int adType) {
                mAdResultCallback.onAdLoadSuccess(adType);
            }

            @Override
            public void onAdShow(int adType) {
                mAdResultCallback.onAdShow(adType);
            }

            @Override
            public void onRewarded() {
                mAdResultCallback.onRewarded();
            }
        });
    }

    @Override
    public void jumpLeisureSubject() {
    }

    /**
     * 登录相关事件接口声名
     *
     * @param mGroupListener 接入结果回调监听
     */
    @Override
    public void loginPlatform(XYResultListener mGroupListener) {
        LogUtils.d("XY ---> onLogin");
        // Stored before login starts, because the result arrives later through the callback;
        // changeAccount logins also report to this listener.
        loginResultListener = mGroupListener;

        XYSDK.getInstance().login();
    }

    public void loginToServer(final JSONObject json) {
        // loginSuccessCallback runs on the UI thread of the Activity saved in initPlatform, with
        // the JSON serialised to a string at that point.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The MLoginListener body is empty, so the skey and accessToken it receives are
                // not kept anywhere in this class.
                loginSuccessCallback(mContext, json.toString(), loginResultListener, new MLoginListener() {
                    @Override
                    public void data(String skey, String accessToken) {

                    }
                });
            }
        });
    }

    @Override
    public void pay(Context context, MPayInfo payInfo, XYResultListener listener) {
        // Defers entirely to PlatformSDK; the step that reaches the SDK is payPlatformSDK.
        super.pay(context, payInfo, listener);
    }

    /**
     * 支付相关事件接口声名
     *
     * @param context   活动上下文
     * @param payInfo   支付信息
     * @param mListener 融合监听接口回调构造
     */
    @Override
    public void payPlatformSDK(Context context, MPayInfo payInfo, String params, XYResultListener mListener) {
        // Each call replaces the earlier pay listener, so with two overlapping payments both
        // results go to the latest listener. Only the params string reaches the SDK; context and
        // payInfo are not used.
        this.payResultListener = mListener;
        XYSDK.getInstance().pay(params);
    }

    /**
     * 当前无动作
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void ActivityResultPlatform(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 切换账号
     */
    @Override
    public void setSwitchAccountListener(XYResultListener listener) {

    }

    /**
     * 返回登录
     *
     * @param listener
     */
    @Override
    public void setBackToLoginListener(XYResultListener listener) {
        super.setBackToLoginListener(listener);
        backLoginResultListener = listener;
    }

    /**
     * 静默登录回调
     *
     * @param activity
     * @param loginListener
     */
    @Override
    public void silentSignInPlatform(Context activity, XYResultListener loginListener) {

    }

    /**
     * 返回为登录回调
     */
    @Override
    public void backToLoginPlatform() {
        // Does nothing until setBackToLoginListener has stored a listener.
        if (backLoginResultListener != null) {
            backLoginResultListener.onSuccess(new Bundle());
        }
    }

    /**
     * 进入游戏
     */
    @Override
    public void startGame() {

    }

    /**
     * 提交角色数据
     */
    @Override
    public void upgradeRoleInfo(HashMap<String, String> params) {
        super.upgradeRoleInfo(params);
        LogUtils.d("XY ---> upgradeRoleInfo");
        XYSDK.getInstance().submitRoleData(params);
    }

    @Override
    public void adPlatformSDK(Context context, String tag, XYAdResultListener listener) {
        this.mAdResultCallback = listener;
        // Tag "1" preloads a video and "2" shows it; any other tag only replaces the listener, and
        // a null tag throws NullPointerException because equals is called on it.
        if (tag.equals("1")) {
            XYAdSDK.getInstance().loadVideo();
        } else if (tag.equals("2")) {
            XYAdSDK.getInstance().showVideo();
        }
    }
}
