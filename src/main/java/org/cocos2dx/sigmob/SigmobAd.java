/*
 * Shows Sigmob full-screen and rewarded video ads for the game. The constructor picks a channel
 * config and starts the SDK with that config's app id and key, so it must run before either ad
 * method. Each ad method builds a request, installs a listener on the SDK's shared ad instance and
 * calls loadAd. The load-success callback then checks isReady and shows the ad. A completed
 * rewarded video reaches the game as script evaluated on the GL thread. A rewarded preload failure
 * is recorded in Umeng analytics and passed to the optional listener.
 */
package org.cocos2dx.sigmob;

import android.util.Log;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.fullscreenvideo.WindFullScreenAdRequest;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAdListener;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.config.Config;
import org.cocos2dx.config.HaoYouSigmob;
import org.cocos2dx.config.TapTapSigmob;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * sigmob广告
 */
public class SigmobAd {

    /**
     * Set once in the constructor and read by rewardVideo for its placement id. It stays null
     * unless pkg matched one of the two known channels.
     */
    public Config sigmobConfig = null;

    // 日志标签
    public String TAG = "";

    /**
     * 构造函数
     * @param pkg 包名
     * @param tag 日志标签
     */
    public SigmobAd(String pkg,String tag){
        TAG = tag;
        // 初始化sigmob
        // 根据目前包名，读取不同配置文件
        if("taptap".equals(pkg)){
            sigmobConfig = new TapTapSigmob();
        }else if("haoyou".equals(pkg)){
            sigmobConfig = new HaoYouSigmob();
        }
        // Started against AppActivity.act, so the activity must already exist when this object is
        // built.
        WindAds.sharedAds().startWithOptions(AppActivity.act, new WindAdOptions(sigmobConfig.appId, sigmobConfig.appKey));
    }

    /**
     * 全屏视频广告
     */
    public void fullScreenVideoAd(String placement){
        // Every call reuses the SDK's shared instance and sets a new listener on it before
        // loading, so the callbacks below act on this call's request.
        final WindFullScreenVideoAd fullScreenVideoAd = WindFullScreenVideoAd.sharedInstance();
        // Kept final so the load-success callback can reuse the same request for both the isReady
        // check and show.
        final WindFullScreenAdRequest fullScreenVideoAdRequest = new WindFullScreenAdRequest(placement, null, null);
        fullScreenVideoAd.setWindFullScreenVideoAdListener(new WindFullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdClicked(String placementId) {
                Log.d(TAG,"全屏视频广告CTA点击事件监听");
            }

            @Override
            public void onFullScreenVideoAdClosed(String placementId) {
                //全屏视频广告关闭
                Log.d(TAG,"全屏视频广告关闭");
            }

            // Load and play failures are only logged here. For full-screen ads the game gets no
            // callback of any kind.
            @Override
            public void onFullScreenVideoAdLoadError(WindAdError windAdError, String placementId) {
                //全屏视频加载失败
                Log.d(TAG,"全屏视频广告错误");
            }

            @Override
            public void onFullScreenVideoAdLoadSuccess(String placementId) {
                //全屏视频广告缓存加载成功
                Log.d(TAG,"全屏视频广告缓存加载成功");
                //广告素材缓存成功后，通过isReady()接口来判断广告是否可播放
                try {
                    // Checks the request's placement, not the callback's placementId. If the ad is
                    // not ready, nothing is shown and no retry follows. An
                    // IllegalArgumentException from isReady or show is only printed, so the game
                    // never hears of it.
                    if(fullScreenVideoAd.isReady(fullScreenVideoAdRequest.getPlacementId())){
                        //播放广告
                        fullScreenVideoAd.show(AppActivity.act, fullScreenVideoAdRequest);
                    }
                }catch(IllegalArgumentException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFullScreenVideoAdPlayEnd(String placementId) {
                //全屏视频广告播放结束
                Log.d(TAG,"全屏视频广告播放结束");
            }

            @Override
            public void onFullScreenVideoAdPlayError(WindAdError windAdError, String placementId) {
                Log.d(TAG,"全屏视频广告错误");
            }

            @Override
            public void onFullScreenVideoAdPlayStart(String placementId) {
                //全屏视频广告播放开始
                Log.d(TAG,"全屏视频广告播放开始");
            }

            @Override
            public void onFullScreenVideoAdPreLoadFail(String placementId) {
                //全屏视频广告数据返回失败
                Log.d(TAG,"全屏视频广告数据返回失败");
            }

            @Override
            public void onFullScreenVideoAdPreLoadSuccess(String placementId) {
                //全屏视频广告数据返回成功
                Log.d(TAG,"全屏视频广告数据返回成功");
            }
        });
        // 调用广告发起请求
        fullScreenVideoAd.loadAd(fullScreenVideoAdRequest);
    }

    /**
     * 激励视频
     * @param rewardListener 激励接口
     */
    public void rewardVideo(final SigmobRewardVideoAdListener rewardListener) {
        // Unlike fullScreenVideoAd, the placement comes from the config rather than a parameter,
        // so the config must carry rewardVideoId.
        Log.d(TAG,"开始加载sigmob视频广告");

        // 调用Sigmob sdk实例
        final WindRewardedVideoAd rewardedVideoAd = WindRewardedVideoAd.sharedInstance();

        // 广告位id
        String placement = sigmobConfig.rewardVideoId;

        // 请求广告
        final WindRewardAdRequest rewardVideoRequest = new WindRewardAdRequest(placement,null,null);
        rewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdClicked(String placementId) {
                Log.d(TAG,"sigmob激励视频广告CTA点击事件监听");
            }

            // The reward reaches the game only when the closed video reports completion; closing
            // early sends nothing. The call is posted to the GL thread and evaluates videoCallBack
            // with no argument, the same success signal TTAd sends.
            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {

                // 视频播放结束
                if (windRewardInfo.isComplete()){
                    Log.d(TAG,"sigmob视频播放完毕");
                    AppActivity.act.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("cc['videoCallBack']()");
                        }
                    });

                }

            }

            // A load error is only logged. Unlike a preload failure, it neither records an
            // analytics event nor calls rewardListener.initFailed().
            @Override
            public void onVideoAdLoadError(WindAdError windAdError, String placementId) {
                Log.e(TAG,"sigmob激励视频广告加载错误"+placementId);
            }

            @Override
            public void onVideoAdPlayEnd(String placementId) {

            }

            @Override
            public void onVideoAdPlayError(WindAdError windAdError, String placementId) {
                Log.e(TAG,"sigmob激励视频广告播放错误"+placementId);
            }

            @Override
            public void onVideoAdPlayStart(String placementId) {
                Log.d(TAG,"sigmob激励视频广告播放开始");
            }

            @Override
            public void onVideoAdPreLoadFail(String placementId) {

                Log.e(TAG,"sigmob激励视频广告数据返回失败");

                // 记录激励视频错误
                Map<String, Object> map = new HashMap<String, Object>();
                // The SDK hands back the placement id, so failures can be told apart per placement.
                map.put("placementId", placementId);
                // Records a custom Umeng event named sigmob_rewardVideo_error whose single
                // attribute is the placement id.
                MobclickAgent.onEventObject(AppActivity.act, "sigmob_rewardVideo_error", map);

                // 如果存在监听接口
                if(rewardListener != null){
                    // rewardListener may be null. In that case the failure is only logged and
                    // recorded.
                    rewardListener.initFailed();
                }

            }

            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                // Here readiness is checked with the callback's placementId, while show is given
                // the stored request.
                Log.d(TAG,"sigmob激励视频广告缓存加载成功");
                //广告素材缓存成功后，通过isReady()接口来判断广告是否可播放
                if(rewardedVideoAd.isReady(placementId)){
                    //播放广告
                    rewardedVideoAd.show(AppActivity.act, rewardVideoRequest);
                }
            }

            @Override
            public void onVideoAdPreLoadSuccess(String placementId) {
                //广告素材预加载成功
                Log.d(TAG,"sigmob激励视频广告数据返回成功");
            }
        });
        // No explicit show follows. Playback starts from onVideoAdLoadSuccess once
        // isReady(placementId) is true.
        rewardedVideoAd.loadAd(rewardVideoRequest);
    }

}
