/*
 * Runs the whole host sequence once and prints each recorder's events: init, login, role entry,
 * payment, ads, then exit. Each step depends on the ones before it; role data is refused before
 * sign-in, and ads need init to have started the ad SDK.
 */
package com.xy.sdk.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xy.group.xysdk.model.init.InitParams;
import com.xy.group.xysdk.pay.MPayInfo;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host's part once, in the order a host calls the adapter, and prints each result.
 * Run it with: mvn -B test -Dtest=XYExample
 */
@RunWith(RobolectricTestRunner.class)
public class XYExample {

    @Test
    public void run() {
        // Sends Robolectric's log to standard output, so adapter and stub log lines print between
        // the results.
        ShadowLog.stream = System.out;
        XYApp.initApp(RuntimeEnvironment.getApplication(), new InitParams("app-1", "Example Game", "reward-1"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XY xy = new XY(activity, new Recorder());
        xy.initPlatform(activity);

        Recorder login = new Recorder();
        xy.loginPlatform(login);
        // Without idling, login would print an empty list because its result waits on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("login: " + login.events);

        HashMap<String, String> role = new HashMap<>();
        role.put("roleId", "1");
        role.put("roleName", "hero");
        role.put("roleLevel", "1");
        // Accepted only because login has already succeeded.
        xy.enterGameInfo(role);

        Recorder pay = new Recorder();
        // No pay code is set, so the stub answers unpaid and this prints a failure.
        xy.pay(activity, new MPayInfo("order-1", 600, "player-1"), pay);
        System.out.println("pay: " + pay.events);

        Recorder ads = new Recorder();
        // Tag "1" loads and "2" shows, so this prints the load, show, reward and close events for
        // ad type 2.
        xy.adPlatformSDK(activity, "1", ads);
        xy.adPlatformSDK(activity, "2", ads);
        System.out.println("ads: " + ads.events);

        Recorder exit = new Recorder();
        xy.exit(activity, exit);
        System.out.println("exit: " + exit.events);
    }
}
