// Stand-in for the outside game-center SDK (sign-in, billing, exit); not the real service.
// It signs in one local account, never takes money, and confirms exit. Billing answers unpaid
// (-18003) unless a test's own call to setNextPayCode says otherwise for the next payment.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {

    private static final String TAG = "MiCommplatform";
    private static final int PAY_UNPAID = -18003;
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private Integer nextLoginCode;
    private int nextPayCode = PAY_UNPAID;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
    }

    /** For tests only: the next login answers this code instead of signing in. */
    public void setNextLoginCode(int code) {
        nextLoginCode = code;
    }

    /** For tests only: the next payment answers this code instead of -18003. */
    public void setNextPayCode(int code) {
        nextPayCode = code;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Integer code = nextLoginCode;
        nextLoginCode = null;
        if (code != null) {
            listener.finishLoginProcess(code, null);
        } else {
            listener.finishLoginProcess(0, new MiAccountInfo("10001", UUID.randomUUID().toString(), "local player"));
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        int code = nextPayCode;
        nextPayCode = PAY_UNPAID;
        Log.d(TAG, "miUniPay " + buyInfo + " ---> " + code);
        listener.finishPayProcess(code);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(10001);
    }
}
