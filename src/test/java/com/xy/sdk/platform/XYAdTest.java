/*
 * Drives the ad path as a host does: XYApp.initApp stores the ids, initPlatform starts the ad SDK,
 * and adPlatformSDK with tag "1" loads a rewarded video and with tag "2" shows it. Results go to
 * one shared Recorder and init outcomes are read from the "XYGroup" log. Every test resets the
 * static helper first so ids and loaded ads do not leak between tests.
 */
package com.xy.sdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xy.group.xysdk.model.init.InitParams;
import com.xy.misdk.MiAdSDKHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** App init, ad SDK start and the rewarded video, from XYApp and XY as the host calls them. */
@RunWith(RobolectricTestRunner.class)
public class XYAdTest {

    /**
     * Shared by every ad call in a test, so later assertions index into one growing list.
     */
    private final Recorder ads = new Recorder();
    private Activity activity;
    private XY xy;

    @Before
    public void setUp() {
        // The helper keeps its ids between calls; each test starts from a new one.
        MiAdSDKHelper.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // XY gets its own Recorder, so only ad events land in ads.
        xy = new XY(activity, new Recorder());
    }

    private void initApp(String appid, String gameName, String rewardId) {
        XYApp.initApp(RuntimeEnvironment.getApplication(), new InitParams(appid, gameName, rewardId));
    }

    /**
     * Takes the newest "XYGroup" message; it throws if nothing was logged under that tag.
     */
    private String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("XYGroup");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void initAppIdsStartTheAdSdkAndEmptyOnesKeepThem() {
        initApp("app-1", "Game", "reward-1");
        // Empty and null ids do not replace the stored ones: init still succeeds and the load
        // after it succeeds.
        initApp("", "", "");
        initApp(null, null, null);
        xy.initPlatform(activity);
        assertTrue(lastLog().endsWith("mediation config init success"));

        xy.adPlatformSDK(activity, "1", ads);
        // The reported ad type is 2 even though the tag was "1".
        assertEquals(Collections.singletonList("onAdLoadSuccess 2"), ads.events);
    }

    @Test
    public void loadFailsWithoutAppIdOrAdIdAndShowThenFails() {
        initApp("", "Game", "reward-1");
        xy.initPlatform(activity);
        // -1 is the stub SDK's code for an empty app id.
        assertTrue(lastLog().endsWith("init failed -- code: -1"));
        // With the SDK not started, the load reports onAdLoadFail 2 and the show reports onAdFail
        // 2, since nothing was loaded.
        xy.adPlatformSDK(activity, "1", ads);
        xy.adPlatformSDK(activity, "2", ads);

        // Without this reset the helper would keep reward-1 from the first initApp, because an
        // empty id does not replace a kept one, and the load would succeed.
        MiAdSDKHelper.instance = null;
        initApp("app-1", "Game", "");
        xy.initPlatform(activity);
        xy.adPlatformSDK(activity, "1", ads);
        assertEquals(Arrays.asList("onAdLoadFail 2", "onAdFail 2", "onAdLoadFail 2"), ads.events);
    }

    @Test
    public void aLoadedVideoPlaysOnceThenFails() {
        initApp("app-1", "Game", "reward-1");
        xy.initPlatform(activity);
        xy.adPlatformSDK(activity, "1", ads);

        // One show gives onAdShow, onRewarded and onAdClose in that order; the stub's
        // video-complete call adds no host event.
        xy.adPlatformSDK(activity, "2", ads);
        assertEquals(Arrays.asList("onAdLoadSuccess 2", "onAdShow 2", "onRewarded", "onAdClose 2"), ads.events);

        // The same ad shown again fails in the stub, which the adapter reports as onAdFail 2 at
        // index 4.
        xy.adPlatformSDK(activity, "2", ads);
        assertEquals("onAdFail 2", ads.events.get(4));
    }
}
