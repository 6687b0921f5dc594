/*
 * Loads and shows GDT rewarded video ads for a Cocos2d-x game, passing rewards and some errors
 * back to JavaScript. The constructor picks a channel config, initialises the SDK with its app id
 * and starts one preload with no listener. rewardVideo plays that preload if it is loaded and
 * unshown; otherwise it calls getRewardVideoAD with a listener, and that load's onADLoad shows the
 * ad as soon as it arrives. The rewardVideoAD and isLoaded fields are shared by both paths, and
 * each load replaces rewardVideoAD.
 */
package org.cocos2dx.gdt;

import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.config.Config;
import org.cocos2dx.config.HaoYouGDT;
import org.cocos2dx.config.TapTapGDT;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GDTAd
{
    /**
     * Chosen in the constructor; appId feeds SDK initialisation and rewardVideoId feeds every
     * load.
     */
    public Config config = null;

    public String TAG = "";

    public GDTAd(String channel, String tag)
    {        
        TAG = tag;
        // Only the exact, case-sensitive strings "taptap" and "haoyou" select a config.
        if ("taptap".equals(channel))
        {
            config = new TapTapGDT();
        }
        else if ("haoyou".equals(channel))
        {
            config = new HaoYouGDT();
        }
        // The SDK must be initialised before the first load, which starts here with no listener so
        // that a preload is waiting when rewardVideo is first called.
        GDTADManager.getInstance().initWith(AppActivity.act, config.appId);
        getRewardVideoAD(null);
    }


    /**
     * Most recent ad instance; every getRewardVideoAD call overwrites it, so callbacks from an
     * older load act on the newest instance.
     */
    private RewardVideoAD rewardVideoAD = null;
    /**
     * Set only when a listener-less preload finishes loading and never cleared here, which is why
     * rewardVideo also checks hasShown.
     */
    private boolean isLoaded = false;

    /**
     * The listener decides the outcome: null keeps the loaded ad as a preload, non-null shows it
     * on load and receives initFailed on most errors.
     */
    public void getRewardVideoAD(final GDTRewardVideoAdListener listener)
    {
        RewardVideoADListener videoAdListener = new RewardVideoADListener() {
            @Override
            public void onADLoad()
            {
                Log.d(TAG, "广点通视频广告加载成功");
                // The preload (no listener) is only kept; a load the user asked for is shown right away
                if (null == listener)
                {
                    isLoaded = true;
                }
                else if (rewardVideoAD != null && !rewardVideoAD.hasShown())
                {
                    rewardVideoAD.showAD();
                }
            }

            @Override
            public void onVideoCached()
            {
                Log.d(TAG, "广点通视频广告缓存成功");
            }

            @Override
            public void onADShow()
            {
                Log.d(TAG, "广点通视频广告开始播放");
            }

            @Override
            public void onADExpose()
            {
                Log.d(TAG, "广点通视频广告曝光");
            }

            @Override
            public void onReward(Map<String, Object> map)
            {
                Log.d(TAG, "广点通视频广告可下发奖励");
                // The reward reaches the game by evaluating the global JavaScript cc.videoCallBack
                // with no argument, posted to the GL thread on which the Cocos bridge is
                // evaluated.
                AppActivity.act.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc['videoCallBack']()");
                    }
                });
            }

            @Override
            public void onADClick()
            {
                Log.d(TAG, "广点通视频广告被点击");
            }

            @Override
            public void onVideoComplete()
            {
                Log.d(TAG, "广点通视频广告播放完毕");
            }

            @Override
            public void onADClose()
            {
                Log.d(TAG, "广点通视频广告关闭");
            }

            @Override
            public void onError(AdError adError)
            {
                Log.e(TAG, "广点通视频广告出错:" + adError.getErrorCode() + ", " + adError.getErrorMsg());
                // Every error is logged as an analytics event with its code and message, whether
                // or not a listener was given.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("code", "" + adError.getErrorCode());
                map.put("message", adError.getErrorMsg());
                MobclickAgent.onEventObject(AppActivity.act, "gdt_rewardVideo_error", map);
                // A failed preload says nothing to the game; only loads requested through
                // rewardVideo report back.
                if (null != listener)
                {
                    // Error code 3003 goes straight to the game as videoCallBack('wifiOff')
                    // instead of the listener; any other code calls initFailed.
                    if (adError.getErrorCode() == 3003) {
                        AppActivity.act.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("cc['videoCallBack']('wifiOff')");
                            }
                        });
                    } else {
                        listener.initFailed();
                    }
                }
            }
        };
        // A new instance is built for every load, with the callbacks above bound to this call's
        // listener.
        rewardVideoAD = new RewardVideoAD(AppActivity.act, config.rewardVideoId, videoAdListener);
        rewardVideoAD.loadAD();
    }

    /**
     * 请求展示视屏广告
     */
    public void rewardVideo(final GDTRewardVideoAdListener listener)
    {
        Log.d(TAG, "开始播放广点通视频广告");
        // A preloaded, unshown ad plays at once. Otherwise a new load starts, and onADLoad shows
        // it on arrival.
        if (rewardVideoAD != null && isLoaded && !rewardVideoAD.hasShown())
        {
            Log.d(TAG, "优量汇广告已预加载,播放预加载广告");
            rewardVideoAD.showAD();
        }
        else
        {
            getRewardVideoAD(listener);
        }
    }
}
