/*
 * Wraps MiCommplatform login, payment and exit for one shared, lazily created instance. init must
 * run first, because login and pay use the activity and callback it stores. Login results go from
 * the SDK listener through MiHandler, which turns each result code into a message and then into
 * onLoginSuccess or onLoginFail on mCallback. The account from a successful login is kept in a
 * static field that submitRoleData checks. Payment results go straight from the pay listener to
 * mCallback.
 */
package com.xy.misdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xy.group.xysdk.callback.XYResultListener;
import com.xy.group.xysdk.model.init.InitParams;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MiSDKHelper {

    private static final String TAG = "MiSDKHelper";
    private static MiSDKHelper instance;  // 创建MiSDKHelper的引用
    /**
     * Message codes passed only between the login listener and MiHandler; they just need to differ
     * from one another.
     */
    protected static final int MSG_LOGIN_SUCCESS = 300;
    protected static final int MSG_LOGIN_CANCEL = 500;
    protected static final int MSG_LOGIN_FAILED = 400;
    protected static final int MSG_LOGIN_IN_OPERATION = 600;
    protected Activity mActivity; // Activity
    protected Context mContext;   //  Context
    protected MiResultCallback mCallback;    // 回调函数
    /**
     * Handler() with no arguments binds to the Looper of the thread that builds the instance, the
     * first caller of getInstance, so that thread must have a Looper.
     */
    private Handler handler = new MiHandler();     //  Handler
    public HashMap<String, String> map = new HashMap<>(); // map<string,string>
    protected XYResultListener exitListener; // 退出监听

    /**
     * Set only on login code 0 and never cleared here; submitRoleData treats null as not logged
     * in.
     */
    private static MiAccountInfo mAccountInfo;  // 小米帐号

    public static MiSDKHelper getInstance() {
        if (instance == null) {
            synchronized (MiSDKHelper.class) {
                if (instance == null) {
                    instance = new MiSDKHelper();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity, Context context, MiResultCallback callback) {
        mActivity = activity;
        mContext = context;
        mCallback = callback;
        MiCommplatform.getInstance().onUserAgreed(activity);
    }

    public void initApp(Application application, InitParams params) {

    }

    public void login() {
        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo userInfo) {
                // 小米登录结果码
                switch (code) {
                    case 0:
                        Log.d(TAG, "login success ---> uid: " + userInfo.getUid());
                        // Stored before the message is sent, because MiHandler reads mAccountInfo
                        // when it handles MSG_LOGIN_SUCCESS.
                        mAccountInfo = userInfo;
                        handler.sendEmptyMessage(MSG_LOGIN_SUCCESS);
                        break;
                    case -102:
                        handler.sendEmptyMessage(MSG_LOGIN_FAILED);
                        break;
                    case -12:
                        handler.sendEmptyMessage(MSG_LOGIN_CANCEL);
                        break;
                    case -18006:
                        handler.sendEmptyMessage(MSG_LOGIN_IN_OPERATION);
                    default:
                        break;
                }
            }
        });
    }

    public void pay(String json, int price) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        Log.d(TAG, "pay ---> json: " + json);
        // json needs cpOrderId, cpUserInfo and an integer amount, e.g.
        // {"cpOrderId":"o1","amount":600,"cpUserInfo":"x"}. A missing key throws before any setter
        // runs, the error is only printed, and miUniPay is still called with an unfilled
        // MiBuyInfo.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String cpOrderId = jsonObject.getString("cpOrderId");
            int amount = jsonObject.getInt("amount");
            String cpUserInfo = jsonObject.getString("cpUserInfo");
            miBuyInfo.setCpOrderId(cpOrderId);
            miBuyInfo.setCpUserInfo(cpUserInfo);
            miBuyInfo.setAmount(amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                // 小米支付结果码
                switch (code) {
                    case 0:
                        mCallback.inBillingResult(0, "支付成功");
                        break;
                    case -18003:
                        mCallback.inBillingResult(203, "支付失败");
                        break;
                    case -18004:
                        mCallback.inBillingResult(203, "支付取消");
                        break;
                    case -18006:
                        Toast.makeText(mActivity, "支付正在进行", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 提交角色数据
     */
    public void submitRoleData(HashMap<String, String> params) {

        // Role data is accepted only after a successful login; the given map replaces map by
        // reference and is not merged.
        if (mAccountInfo == null) {
            Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        map = params;
    }

    private class MiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the handler's looper. Cancel, failure and in-progress all report 203 and
            // differ only in the message.
            switch (msg.what) {
                case MSG_LOGIN_SUCCESS:
                    mCallback.onLoginSuccess(mAccountInfo);
                    break;
                case MSG_LOGIN_CANCEL:
                    mCallback.onLoginFail(203, "登录取消");
                    break;
                case MSG_LOGIN_FAILED:
                    mCallback.onLoginFail(203, "登录失败");
                    break;
                case MSG_LOGIN_IN_OPERATION:
                    mCallback.onLoginFail(203, "登录正在进行");
                    break;
                default:
                    break;
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void exit(Context context, XYResultListener exitListener) {
        this.exitListener = exitListener;
        // context must be an Activity, since it is cast here; the listener is kept in a field for
        // the callback to reach.
        MiCommplatform.getInstance().miAppExit(((Activity) context), new OnExitListner() {

            @Override
            public void onExit(int code) {
                // 10001: 确认退出
                if (code == 10001) {
                    MiSDKHelper.this.exitListener.onSuccess(new Bundle());
                }
            }
        });
    }

}
