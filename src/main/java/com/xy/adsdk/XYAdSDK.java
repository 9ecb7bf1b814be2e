/*
 * Facade that forwards each ad call to the MiAdSDKHelper singleton; getInstance lazily creates one
 * shared XYAdSDK with double-checked locking.
 */
package com.xy.adsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.xy.group.xysdk.model.init.InitParams;
import com.xy.misdk.MiAdSDKHelper;

public class XYAdSDK {

    private static XYAdSDK instance; // 创建XYAdSDK的引用

    public static XYAdSDK getInstance() {
        if (instance == null) {
            synchronized (XYAdSDK.class) {
                if (instance == null) {
                    instance = new XYAdSDK();
                }
            }
        }
        return instance;
    }


    /**
     * Only activity and adCallback are passed on and context is not used. initApp must run first,
     * because the helper hands the stored appid and appName to SDK init.
     */
    public void init(final Activity activity, Context context, XYAdCallback adCallback) {
 
        MiAdSDKHelper.getInstance().init(activity, adCallback);
    }

    public void initApp(Application application, InitParams params) {
        MiAdSDKHelper.getInstance().initApp(application,params);
    }

    public void loadVideo() {
        MiAdSDKHelper.getInstance().loadVideo();
    }

    public void showVideo() {
        MiAdSDKHelper.getInstance().showVideo();
    }

}
