package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.gdt.GDTAd;
import org.cocos2dx.gdt.GDTRewardVideoAdListener;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.sigmob.SigmobAd;
import org.cocos2dx.tt.TTAd;
import org.cocos2dx.tt.TTRewardVideoAdListener;

/**
 * The game's activity. It starts Umeng and the three ad networks with the channel's ids, and
 * gives the game's script (jsb.reflection.callStaticMethod) one static method per ad.
 */
public class AppActivity extends Cocos2dxActivity {

    // 渠道: "taptap" or "haoyou"
    public static final String CHANNEL = "taptap";

    public static AppActivity act = null;

    // Holds the TT banner at the bottom of the screen; hidden until a banner is shown.
    public static FrameLayout bannerContainer = null;

    public static TTAd ttAd = null;
    public static GDTAd gdtAd = null;
    public static SigmobAd sigmobAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        // Started before the ad networks, so that their error events reach analytics.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);

        bannerContainer = new FrameLayout(this);
        bannerContainer.setVisibility(View.GONE);
        addContentView(bannerContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ttAd = new TTAd(CHANNEL, "TTAd");
        gdtAd = new GDTAd(CHANNEL, "GDTAd");
        sigmobAd = new SigmobAd(CHANNEL, "SigmobAd");
    }

    /**
     * 激励视频: TT first, then GDT, then Sigmob when a network has no ad.
     */
    public static void rewardVideo() {
        ttAd.rewardVideo(new TTRewardVideoAdListener() {
            @Override
            public void initFailed() {
                gdtAd.rewardVideo(new GDTRewardVideoAdListener() {
                    @Override
                    public void initFailed() {
                        sigmobAd.rewardVideo(null);
                    }
                });
            }
        });
    }

    public static void showBannerAd() {
        ttAd.showBannerAd();
    }

    public static void hideBannerAd() {
        ttAd.hideBannerAd();
    }

    public static void interstitialAd() {
        ttAd.interstitialAd();
    }

    public static void fullScreenVideoAd() {
        sigmobAd.fullScreenVideoAd(sigmobAd.sigmobConfig.fullScreenVideoId);
    }
}
