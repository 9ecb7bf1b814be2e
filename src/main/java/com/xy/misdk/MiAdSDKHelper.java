/*
 * Drives one rewarded-video ad through MiMoNewSdk. initApp stores appid, appName and rewardId,
 * init starts the SDK with the first two and keeps the activity and callback, loadVideo requests
 * an ad for rewardId, and showVideo plays what the load listener stored. The helper is a lazily
 * created singleton, so these fields are shared by all callers, and the calls must come in that
 * order because each step reads fields set by earlier ones. SDK events become XYAdCallback calls,
 * each passing the same value 2.
 */
package com.xy.misdk;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xy.adsdk.XYAdCallback;
import com.xy.group.util.LogUtils;
import com.xy.group.xysdk.model.init.InitParams;

public class MiAdSDKHelper {

    private static String TAG = "MiAdSDKHelper";
    public static MiAdSDKHelper instance;  // 创建MiAdSDKHelper的引用
    private Activity mActivity; // Activity
    private String appid = ""; //  appid
    private String appName = ""; // appName
    private String rewardId = ""; //  rewardId
    private XYAdCallback mAdCallback;  //  广告回调函数
    /**
     * Holds the last ad delivered by onRewardVideoAdLoaded; it stays null until a load succeeds
     * and is not cleared after showing.
     */
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * Last load error, set by the load listener, including the local -100 error for a null ad.
     */
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    // get
    public static MiAdSDKHelper getInstance() {
        if (instance == null) {
            synchronized (MiAdSDKHelper.class) {
                if (instance == null) {
                    instance = new MiAdSDKHelper();
                }
            }
        }
        return instance;
    }

    public void init(final Activity activity, XYAdCallback adCallback) {
        mActivity = activity;
        mAdCallback = adCallback;
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .setStaging(false)
                .build();
        // appid and appName are read as they stand, so if initApp has not run, or gave empty
        // values, the SDK starts with empty strings. The init result is only logged.
        MiMoNewSdk.init(activity, appid, appName, config, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG + "---mediation config init success");
            }

            @Override
            public void onFailed(int i) {
                LogUtils.d(TAG + "---mediation config init failed -- code: " + i);
            }
        });
    }

    public void initApp(Application application, InitParams params) {

        // TextUtils.isEmpty already covers null and "". On empty input the field keeps its earlier
        // value: a null appid leaves appid at "" on a first call, or at the previous appid if one
        // was set.
        if ("".equals(params.getAppid()) || TextUtils.isEmpty(params.getAppid())) {
            LogUtils.d(TAG + "------ appid为空");

        } else {
            appid = params.getAppid(); // appid
        }
        if ("".equals(params.getGameName()) || TextUtils.isEmpty(params.getGameName())) {
            LogUtils.d(TAG + "------ appname为空");

        } else {
            appName = params.getGameName(); // appname
        }

        if ("".equals(params.getGuaranteedRewordId()) || TextUtils.isEmpty(params.getGuaranteedRewordId())) {
            LogUtils.d(TAG + "------ rewardId为空");

        } else {
            rewardId = params.getGuaranteedRewordId(); // rewardId
        }
    }

    public void loadVideo() {

        // A new MMAdRewardVideo is built on each call, so rewardId and mActivity must already be
        // set by initApp and init.
        mAdRewardVideo = new MMAdRewardVideo(mActivity, rewardId);
        mAdRewardVideo.onCreate();
        LogUtils.d(TAG + "-------loadVideo");
        // 创建视频请求广告对象
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;/*图片的高度,可不传*/
        adConfig.imageWidth = 1080;/*图片的宽度,可不传*/
        adConfig.viewWidth = 1080;/*view的宽度*/
        adConfig.viewHeight = 1920;/*view的高度*/
        adConfig.rewardCount = 5;/*奖励的数量*/
        adConfig.rewardName = "金币";/*奖励的名字*/
        adConfig.userId = "test1234"; /*用户id,可不传*/
        adConfig.setRewardVideoActivity(mActivity);

        // The result arrives in mRewardVideoAdListener, which stores the ad for showVideo and
        // reports load success or failure to mAdCallback.
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    public void showVideo() {
        LogUtils.d(TAG + "-------showVideo");

        // The ad is taken from mAd, which is set only in onRewardVideoAdLoaded. Without a
        // successful load there is nothing to show, and the show fails.
        if (mAd.getValue() == null) {
            mAdCallback.onAdFail(2);
            return;
        }
        // The listener is set just before showAd so that this show's events reach mAdCallback.
        // Shown, reward, close, error and click are forwarded; video complete and skip are
        // ignored.
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                mAdCallback.onAdShow(2);
                LogUtils.d(TAG + "---onAdShown");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                mAdCallback.onRewarded();
                LogUtils.d(TAG + "---onAdReward");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                mAdCallback.onAdClose(2);
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                mAdCallback.onAdFail(2);
                LogUtils.d(TAG + "---onAdError------error: " + mmAdError);
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                mAdCallback.onAdClicked(2);
            }
        });
        mAd.getValue().showAd(mActivity);
    }


    //广告加载监听事件
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            // Stores the error and reports the failure; mAd keeps any ad from an earlier
            // successful load.
            mAdError.setValue(error);
            mAdCallback.onAdLoadFail(2);
            LogUtils.d(TAG + "---onRewardVideoAdLoadError------请求广告失败 + error: " + error);
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd adLoad) {
            // A loaded call with a null ad is handled like a load error, with a locally made
            // MMAdError(-100), so callers see onAdLoadFail either way.
            if (adLoad != null) {
                mAd.setValue(adLoad);
                mAdCallback.onAdLoadSuccess(2);
                LogUtils.d(TAG + "---onRewardVideoAdLoaded------请求广告成功");
            } else {
                mAdError.setValue(new MMAdError(-100));
                mAdCallback.onAdLoadFail(2);
                LogUtils.d(TAG + "---onRewardVideoAdLoaded------请求广告失败");
            }

        }
    };


}
