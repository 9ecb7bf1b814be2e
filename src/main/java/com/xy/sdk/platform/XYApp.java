/*
 * Application-level start-up: the same Application and InitParams go first to XYSDK, then to
 * XYAdSDK, through their singletons.
 */
package com.xy.sdk.platform;

import android.app.Application;
import android.util.Log;

import com.xy.adsdk.XYAdSDK;
import com.xy.group.xysdk.model.init.InitParams;
import com.xy.sdk.qdsdk.XYSDK;

public class XYApp {
    public static void initApp(Application context, InitParams params) {
        Log.d("XYApp", "XYApp ---> initApp");
        XYSDK.getInstance().initApp(context,params);
        XYAdSDK.getInstance().initApp(context, params);
    }

}
