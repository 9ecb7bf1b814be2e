/*
 * Checks the channel path: login results, role data, payment and exit as reported through XY's
 * listeners. The stub game-center SDK is steered with setNextLoginCode and setNextPayCode, and
 * each override holds for one call only. Login results are read only after the main looper is
 * idled. Every test starts signed out, with the app initialised before XY is built and
 * initPlatform run.
 */
package com.xy.sdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xy.group.xysdk.model.init.InitParams;
import com.xy.group.xysdk.pay.MPayInfo;
import com.xy.misdk.MiSDKHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Sign-in, role data, payment and exit, from XY as the host calls it. */
@RunWith(RobolectricTestRunner.class)
public class XYChannelTest {

    private Activity activity;
    private XY xy;
    /**
     * Shared by every login in a test, so a second login adds a second event and replaces bundle.
     */
    private final Recorder login = new Recorder();

    @Before
    public void setUp() {
        // The signed-in account is static in MiSDKHelper; each test starts signed out.
        ReflectionHelpers.setStaticField(MiSDKHelper.class, "mAccountInfo", null);
        // Must precede initPlatform, which reads the ids that initApp stored.
        XYApp.initApp(RuntimeEnvironment.getApplication(), new InitParams("app-1", "Game", "reward-1"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        xy = new XY(activity, new Recorder());
        xy.initPlatform(activity);
    }

    private void loginAndIdle(int code) {
        // 0 leaves the stub's default, a successful sign-in as uid 10001; any other code makes the
        // next login fail with that code.
        if (code != 0) {
            MiCommplatform.getInstance().setNextLoginCode(code);
        }
        xy.loginPlatform(login);
        // Idling delivers login results posted to the main thread before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginHandsTheAccountJsonToTheListener() throws Exception {
        loginAndIdle(0);

        assertEquals(1, login.events.size());
        JSONObject json = new JSONObject(login.bundle.getString("data"));
        assertEquals("10001", json.getString("uid"));
        // The key is spelled "nikename" as the adapter writes it, and the session is a fresh UUID,
        // so only its presence is checked.
        assertEquals("local player", json.getString("nikename"));
        assertTrue(json.getString("sessionId").length() > 0);
    }

    @Test
    public void eachFailedLoginReportsCode203WithItsMessage() {
        // Each stub code ends as onFail with code 203 and a message chosen by that code.
        loginAndIdle(-102);
        loginAndIdle(-12);
        loginAndIdle(-18006);

        assertEquals(Arrays.asList("onFail 203 登录失败", "onFail 203 登录取消", "onFail 203 登录正在进行"),
                login.events);
    }

    @Test
    public void changeAccountLogsInAgainAndReportsToTheLoginListener() throws Exception {
        loginAndIdle(0);
        Recorder switchListener = new Recorder();
        String firstSession = new JSONObject(login.bundle.getString("data")).getString("sessionId");

        // changeAccount signs in again. The result goes to the original login listener, not
        // switchListener, and the stub hands out a new session.
        xy.changeAccount(activity, switchListener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, login.events.size());
        assertNotEquals(firstSession, new JSONObject(login.bundle.getString("data")).getString("sessionId"));
        assertTrue(switchListener.events.isEmpty());
    }

    @Test
    public void roleDataIsRefusedBeforeLoginAndKeptAfterIt() {
        HashMap<String, String> role = new HashMap<>(Collections.singletonMap("roleName", "hero"));
        // Before sign-in the data is refused with a toast and not stored in the helper.
        xy.enterGameInfo(role);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNotSame(role, MiSDKHelper.getInstance().map);

        loginAndIdle(0);
        HashMap<String, String> created = new HashMap<>(role);
        // After sign-in each role call stores the very map it was given, replacing the one before,
        // which is why assertSame holds for each call.
        xy.createRoleInfo(created);
        assertSame(created, MiSDKHelper.getInstance().map);
        xy.enterGameInfo(role);
        assertSame(role, MiSDKHelper.getInstance().map);
        HashMap<String, String> renamed = new HashMap<>(role);
        xy.fixRoleNameInfo(renamed);
        assertSame(renamed, MiSDKHelper.getInstance().map);
        HashMap<String, String> upgraded = new HashMap<>(role);
        xy.upgradeRoleInfo(upgraded);
        assertSame(upgraded, MiSDKHelper.getInstance().map);
    }

    @Test
    public void paymentIsUnpaidUnlessBillingSaysOtherwise() {
        Recorder pay = new Recorder();
        // With no override the stub answers -18003, which becomes onFail 203. The stub's log shows
        // that the order fields reached MiBuyInfo unchanged.
        xy.pay(activity, new MPayInfo("order-7", 600, "user-3"), pay);
        assertEquals(Collections.singletonList("onFail 203 支付失败"), pay.events);
        assertTrue(ShadowLog.getLogsForTag("MiCommplatform").get(0).msg
                .contains("cpOrderId=order-7, amount=600, cpUserInfo=user-3"));

        // 0 gives onSuccess with an empty bundle, and -18004 gives a different failure message.
        MiCommplatform.getInstance().setNextPayCode(0);
        xy.pay(activity, new MPayInfo("order-8", 600, "user-3"), pay);
        MiCommplatform.getInstance().setNextPayCode(-18004);
        xy.pay(activity, new MPayInfo("order-9", 600, "user-3"), pay);
        assertEquals("onSuccess Bundle[{}]", pay.events.get(1));
        assertEquals("onFail 203 支付取消", pay.events.get(2));

        // -18006 only shows a toast; the listener gets nothing, so the count stays at 3.
        MiCommplatform.getInstance().setNextPayCode(-18006);
        xy.pay(activity, new MPayInfo("order-10", 600, "user-3"), pay);
        assertEquals("支付正在进行", ShadowToast.getTextOfLatestToast());
        assertEquals(3, pay.events.size());
    }

    @Test
    public void exitConfirmedReachesTheListener() {
        Recorder exit = new Recorder();
        // The stub always confirms exit with code 10001, which reaches the listener as a single
        // onSuccess.
        xy.exit(activity, exit);
        assertEquals(1, exit.events.size());
        assertTrue(exit.events.get(0).startsWith("onSuccess"));
    }

    @Test
    public void backToLoginReachesTheListenerSetForIt() {
        Recorder back = new Recorder();
        // The back-to-login result goes to the listener set here, so exactly one event is
        // expected.
        xy.setBackToLoginListener(back);
        xy.backToLoginPlatform();
        assertEquals(1, back.events.size());
    }
}
