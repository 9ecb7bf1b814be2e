// Stand-in for the host SDK (com.xy.group) that loads this adapter; not part of the adapter.
package com.xy.group.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "XYGroup";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
