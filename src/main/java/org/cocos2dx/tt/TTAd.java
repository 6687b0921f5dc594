/*
 * Loads and shows interstitial, rewarded video and banner ads through the
 * com.bytedance.sdk.openadsdk SDK. The constructor picks a channel config, initializes the SDK and
 * creates the TTAdNative loader that all three ad methods share, so it must run first. Each method
 * builds an AdSlot from a config id, starts an asynchronous load and does its showing in
 * callbacks. Interstitials and banners are rendered and then shown, while rewarded videos are
 * shown as soon as they load. The bannerAd flag and the mTTAd field carry banner state across
 * calls, with the activity's shared bannerContainer as the view host. A verified reward and error
 * 602 reach the game as script evaluated on the GL thread. Errors are recorded as Umeng events.
 */
package org.cocos2dx.tt;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.config.Config;
import org.cocos2dx.config.HaoYouTT;
import org.cocos2dx.config.TapTapTT;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * tt广告
 */
public class TTAd {

    /**
     * Selected in the constructor. Every ad method reads its placement id from here.
     */
    public Config config = null;
    public String TAG = "";

    /**
     * Created at the end of the constructor and shared by the interstitial, reward and banner load
     * calls. It is null until then.
     */
    private TTAdNative mTTAdNative = null;
    /**
     * Set to true the moment a banner load starts. An error, a render failure, an empty result or
     * a dislike selection clears it. While it is true, showBannerAd only makes the container
     * visible again.
     */
    private boolean bannerAd = false;
    /**
     * Holds the loaded banner ad. interstitialAd declares a local of the same name and never
     * touches this field.
     */
    private TTNativeExpressAd mTTAd = null;

    public TTAd(String pkg, String tag){


        TAG = tag;
        // Same channel choice as in the Sigmob wrapper. Any pkg other than "taptap" or "haoyou"
        // leaves config null, and the builder's read of config.appId then throws.
        if("taptap".equals(pkg)){
            config = new TapTapTT();
        }else if("haoyou".equals(pkg)){
            config = new HaoYouTT();
        }

        // 配置信息
        TTAdConfig ttAdConfig = new TTAdConfig.Builder()
                .appId(config.appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(config.appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //打开调试日志
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程
                .needClearTaskReset()
                .build();
        // 开始初始化
        TTAdSdk.init(AppActivity.act, ttAdConfig);

        // 开始创建
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(AppActivity.act);

    }


    /**
     * 隐藏横幅广告
     */
    public void hideBannerAd() {
        // Posted to the UI thread because it changes a view. It only hides the container: bannerAd
        // stays true and the banner view stays attached, so the next showBannerAd takes the
        // already-loaded branch and shows the same view again without a new load.
        AppActivity.act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.bannerContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 插屏广告
     */
    public void interstitialAd() {

        // Asks for one ad with an accepted size of 300 by 300. The whole show happens inside
        // callbacks, so this method returns before anything appears.
        Log.d(TAG,"加载插屏广告");

        // 广告位id
        String placement = config.interstitialAdId;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placement)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300) //期望模板广告view的size,单位dp
                .build();

        // Interstitial errors are logged and recorded, but nothing is reported to the game.
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            /**
             * 错误信息
             */
            @Override
            public void onError(int code, String message) {
                Log.e(TAG,"tt插屏错误:"+code+", "+message);

                // 行为统计
                Map<String, Object> map = new HashMap<String, Object>();
                // The int code is stored as a string attribute, so code 602 becomes "602", next to
                // the SDK message.
                map.put("code", code+"");
                map.put("message", message);
                MobclickAgent.onEventObject(AppActivity.act, "tt_interstitialAd_error", map);
            }

            /**
             * 请求成功
             */
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list ends the flow without any log. Only the first ad is used.
                if(list != null && list.size() != 0){
                    // This local shadows the field, so the listeners below act on this
                    // interstitial only and the banner's mTTAd is left alone.
                    TTNativeExpressAd mTTAd = list.get(0);
                    mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                        /**
                         * 点击
                         */
                        @Override
                        public void onAdClicked(View view, int i) {
                            Log.d(TAG,"tt插屏广告被点击");
                        }

                        /**
                         * 关闭
                         */
                        @Override
                        public void onAdDismiss() {
                            Log.d(TAG,"tt插屏广告关闭");
                        }

                        /**
                         * 展示
                         */
                        @Override
                        public void onAdShow(View view, int i) {
                            Log.d(TAG,"tt插屏广告展示");
                        }

                        /**
                         * 渲染异常
                         */
                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            Log.d(TAG,"tt插屏渲染错误:"+code+" "+message);
                        }

                        /**
                         * 渲染成功
                         */
                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            Log.d(TAG,"插屏渲染成功");
                            // Showing waits for render success, which the render() call below
                            // starts. If rendering fails, the ad is only logged and never shown.
                            mTTAd.showInteractionExpressAd(AppActivity.act);
                        }
                    });

                    // 设置要展示的dislike弹窗监听，可以自己实现也可以使用sdk提供的
                    mTTAd.setDislikeCallback(AppActivity.act, new TTAdDislike.DislikeInteractionCallback() {
                        // The dislike callback is registered, but all three of its handlers are
                        // empty.
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int position, String value, boolean enforce) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                    // 下载类广告设置下载监听
                    if (mTTAd.getInteractionType() == 4) {
                        // Only an ad whose interaction type is 4 gets a download listener, and
                        // this one ignores every event.
                        mTTAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                            }
                        });
                    }

                    // Called last, after the listeners are attached, because onRenderSuccess is
                    // what shows the ad.
                    mTTAd.render();
                }

            }
        });

    }

    /**
     * 激励视频
     * @param rewardListener 激励接口
     */
    public void rewardVideo(final TTRewardVideoAdListener rewardListener){
        // Requests the config's reward placement with a reward named 奖励 of amount 1. The ad is
        // shown as soon as it loads, not when caching reports in.
        Log.d(TAG,"开始加载tt视频广告");

        String placement = config.rewardVideoId;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placement)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("奖励")
                .setRewardAmount(1)
                .setOrientation(1)
                .build();

        // Every outcome arrives through this listener. rewardListener is consulted only on the
        // error path.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(TAG,"tt激励视频错误:"+code+", "+message);


                // 行为统计
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("code", code+"");
                map.put("message", message);
                // Recorded as tt_rewardVideo_error, whether or not a listener was passed.
                MobclickAgent.onEventObject(AppActivity.act, "tt_rewardVideo_error", map);

                // 如果存在监听接口
                if(rewardListener != null){
                    // Only when a listener is present: code 602 sends videoCallBack the argument
                    // 'wifiOff' on the GL thread in place of initFailed, and every other code
                    // calls initFailed. With a null listener, neither happens, even for 602.
                    if(code == 602){
                        AppActivity.act.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("cc['videoCallBack']('wifiOff')");
                            }
                        });
                    }else{
                        rewardListener.initFailed();
                    }

                }
            }

            // Neither cached callback shows anything. Showing is driven from onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG,"tt激励视频已缓存");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.d(TAG,"tt激励视频加载成功");

                // Attached before showRewardVideoAd at the end of this callback, so this show's
                // events reach these handlers.
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG,"tt激励视频展示成功");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG,"tt激励视频点击成功");
                    }

                    // Closing, completing, erroring and skipping only log or do nothing. The game
                    // learns of a reward only through onRewardVerify.
                    @Override
                    public void onAdClose() {
                        Log.d(TAG,"tt激励视频已关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG,"tt激励视频已完成");
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG,"tt激励视频播放错误");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        // This log line runs for every verify callback, including ones where
                        // rewardVerify is false.
                        Log.d(TAG,"tt激励视频可下发奖励");

                        // 奖励有效时通知游戏
                        if(rewardVerify){
                            // Sent only when rewardVerify is true. A verify callback with false
                            // grants nothing.
                            AppActivity.act.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("cc['videoCallBack']()");
                                }
                            });
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

                // For the rewarded ad, download events are only logged, whatever the interaction
                // type.
                ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG,"下载中，点击下载区域暂停");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG,"下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d(TAG,"下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d(TAG,"下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d(TAG,"安装完成，点击下载区域打开");
                    }
                });

                // Shown right away with the activity. A second rewardVideo call before this ad
                // closes starts another load with its own listeners.
                ttRewardVideoAd.showRewardVideoAd(AppActivity.act);
            }
        });

    }

    /**
     * 显示横幅广告
     */
    public void showBannerAd() {
        // 尚未加载
        if(!bannerAd){
            // Set before the load starts, so a second call made while loading takes the else
            // branch and only shows the container instead of loading twice.
            bannerAd = true;
            // The container is made visible at once, before any ad view has been added to it.
            AppActivity.act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppActivity.bannerContainer.setVisibility(View.VISIBLE);
                }
            });
            // 广告位id
            String placement = config.bannerId;
            // Requests one ad, with the express width at 720 and its height left at 0, and an
            // image size of 720 by 250.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(placement)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(720, 0)
                    .setImageAcceptedSize(720, 250)
                    .build();

            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e(TAG,"banner错误"+message);
                    // Clearing the flag lets the next showBannerAd try a fresh load. The container
                    // is emptied here but left visible.
                    bannerAd = false;

                    // 移除所有子视图(避免banner多次出现，挤占广告位空间）
                    AppActivity.bannerContainer.removeAllViews();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // A null or empty result clears the flag in the else branch so the next call
                    // reloads.
                    if(list != null && list.size() != 0){
                        // Kept in the field so the banner outlives this callback.
                        mTTAd = list.get(0);
                        // banner轮播间隔30秒
                        mTTAd.setSlideIntervalTime(30*1000);
                        // 注册广告交互回调接口，可处理广告点击或展示回调接口
                        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                Log.d(TAG,"ttbaner广告被点击");
                            }

                            /**
                             * 广告展示
                             */
                            @Override
                            public void onAdShow(View view, int i) {
                                Log.d(TAG,"ttbanner广告展示");
                            }

                            @Override
                            public void onRenderFail(View view, String message, int code) {
                                // A render failure clears the flag and records tt_banner_error,
                                // but it leaves the container's current children in place.
                                Log.e(TAG,"ttbanner错误:"+code+", "+message);

                                bannerAd = false;

                                // 行为统计
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("code", code+"");
                                map.put("message", message);
                                MobclickAgent.onEventObject(AppActivity.act, "tt_banner_error", map);
                            }

                            /**
                             * banner渲染成功
                             */
                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                // Replacing children rather than adding to them keeps at most one
                                // banner view in the container, however often this fires.
                                Log.d(TAG,"ttbaner渲染成功");

                                // 移除所有子视图(避免banner多次出现，挤占广告位空间）
                                AppActivity.bannerContainer.removeAllViews();
                                // 将广告view添加到父布局
                                AppActivity.bannerContainer.addView(view);
                            }
                        });
                        //设置dislike弹窗，选择后移除广告
                        mTTAd.setDislikeCallback(AppActivity.act, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                // Picking a dislike reason clears the flag and removes the banner,
                                // so the next showBannerAd loads a new one. Cancelling keeps the
                                // current banner.
                                Log.d(TAG,"点击 " + value);
                                bannerAd = false;
                                // 需要移除所有子视图
                                AppActivity.bannerContainer.removeAllViews();
                            }

                            @Override
                            public void onCancel() {
                                Log.d(TAG,"不喜欢点击取消 ");
                            }
                        });
                        // 下载类广告设置下载监听
                        if (mTTAd.getInteractionType() == 4) {
                            // As with the interstitial, only interaction type 4 gets a download
                            // listener. Here its events are logged.
                            mTTAd.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {
                                    Log.d(TAG,"点击开始下载");
                                }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d(TAG,"下载中，点击暂停");
                                }

                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d(TAG,"下载暂停，点击继续");
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d(TAG,"下载失败，点击重新下载");
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    Log.d(TAG,"点击安装");
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    Log.d(TAG,"安装完成，点击图片打开");
                                }
                            });
                        }
                        // Rendering leads to onRenderSuccess, which is the only place the banner
                        // view is attached to the container.
                        mTTAd.render();
                    }else{
                        bannerAd = false;
                    }
                }
            });
        }else{
            // 已加载过，直接显示容器
            AppActivity.act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Nothing is reloaded here. A banner hidden by hideBannerAd reappears as it
                    // was, and while the first load is still pending an empty container is shown.
                    AppActivity.bannerContainer.setVisibility(View.VISIBLE);
                }
            });
        }


    }

}
