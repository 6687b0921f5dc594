/*
 * Each test launches AppActivity with Robolectric and then calls the static methods that the
 * game's script calls. Results are read from the views in bannerContainer or from log lines: the
 * bridge tag shows what the game got, and the TTAd, GDTAd and SigmobAd tags show what each wrapper
 * logged. Failures are forced in two ways: emptying an id on a wrapper's config makes that
 * network's stub refuse the load, and a null active network makes every stub report no network.
 * The stubs answer on the calling thread, so every callback has run before a call returns.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTADManager;
import com.sigmob.windad.WindAds;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.config.HaoYouGDT;
import org.cocos2dx.config.HaoYouSigmob;
import org.cocos2dx.config.HaoYouTT;
import org.cocos2dx.config.TapTapGDT;
import org.cocos2dx.config.TapTapSigmob;
import org.cocos2dx.config.TapTapTT;
import org.cocos2dx.gdt.GDTAd;
import org.cocos2dx.sigmob.SigmobAd;
import org.cocos2dx.tt.TTAd;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The jobs, each through AppActivity as Android launches it and the script-side method the game
 * calls. What reached the game is read from the bridge's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through onCreate to visible, so each test gets new wrappers
        // and a new bannerContainer in AppActivity's static fields, replacing those of the
        // previous test.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Gathers the text of each line logged under the tag, in logging order; a tag with nothing
     * logged gives an empty list, which lets the tests compare whole lists.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> toGame() {
        return messages("Cocos2dxJavascriptJavaBridge");
    }

    @Test
    public void launchStartsTheSdksAndHidesTheBannerContainer() {
        // The stub SDKs keep what onCreate started them with, so these reads show the ids each
        // wrapper passed in.
        assertEquals("YOUR_TT_APP_ID", TTAdSdk.config.appId);
        assertEquals("YOUR_GDT_APP_ID", GDTADManager.getInstance().appId);
        assertEquals("YOUR_SIGMOB_APP_ID", WindAds.sharedAds().options.appId);
        assertEquals("YOUR_SIGMOB_APP_KEY", WindAds.sharedAds().options.appKey);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content, AppActivity.bannerContainer.getParent());
        assertEquals(View.GONE, AppActivity.bannerContainer.getVisibility());
    }

    @Test
    public void rewardVideoRewardsTheGame() {
        AppActivity.rewardVideo();
        // One request gives exactly one callback with no argument, which is the reward; a second
        // entry would mean the reward was sent twice.
        assertEquals(List.of("cc['videoCallBack']()"), toGame());
    }

    @Test
    public void rewardVideoWithoutNetworkTellsTheGameWifiOff() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network every stub's load fails, and the game then gets only the
        // 'wifiOff' callback and no reward.
        shadowOf(manager).setActiveNetworkInfo(null);
        AppActivity.rewardVideo();
        assertEquals(List.of("cc['videoCallBack']('wifiOff')"), toGame());
    }

    @Test
    public void rewardVideoFallsBackToGdtThenSigmob() {
        // An empty id fails TT's check before the network is looked at, so TT calls initFailed and
        // the request goes on to GDT, which shows the ad it preloaded at launch.
        AppActivity.ttAd.config.rewardVideoId = "";
        AppActivity.rewardVideo();
        assertTrue(messages("GDTAd").contains("广点通视频广告可下发奖励"));
        assertEquals(List.of("cc['videoCallBack']()"), toGame());

        // GDT's preloaded ad is used up, and its next load fails too
        AppActivity.gdtAd.config.rewardVideoId = "";
        // With TT and GDT both failing, the request reaches Sigmob, and the game's list then holds
        // one reward per request.
        AppActivity.rewardVideo();
        assertTrue(messages("SigmobAd").contains("sigmob视频播放完毕"));
        assertEquals(List.of("cc['videoCallBack']()", "cc['videoCallBack']()"), toGame());
    }

    @Test
    public void gdtShowsAFreshLoadOnArrivalAndTellsTheGameWhenOffline() {
        AppActivity.ttAd.config.rewardVideoId = "";
        AppActivity.rewardVideo();
        // The preloaded ad is used up: this one is loaded, then shown as it arrives
        AppActivity.rewardVideo();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // Offline, GDT's fresh load fails, and the game is told 'wifiOff' instead of getting a
        // third reward.
        AppActivity.rewardVideo();
        assertEquals(List.of("cc['videoCallBack']()", "cc['videoCallBack']()", "cc['videoCallBack']('wifiOff')"),
                toGame());
    }

    @Test
    public void gdtShowsTheRequestedAdWhenThePreloadFailedOffline() {
        // The controller is built without setup so that the network can be cut before onCreate,
        // which makes GDT's launch preload fail.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        ConnectivityManager manager = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        controller.setup();
        shadowOf(manager).setActiveNetworkInfo(network);
        AppActivity.ttAd.config.rewardVideoId = "";
        // Online again, this request must load and show a new GDT ad, since there is no preloaded
        // one.
        AppActivity.rewardVideo();
        assertEquals(List.of("cc['videoCallBack']()"), toGame());
    }

    @Test
    public void bannerShowsHidesAndShowsAgainWithoutASecondLoad() {
        AppActivity.showBannerAd();
        assertEquals(View.VISIBLE, AppActivity.bannerContainer.getVisibility());
        assertEquals(1, AppActivity.bannerContainer.getChildCount());
        View banner = AppActivity.bannerContainer.getChildAt(0);
        // The stub renders a banner as a TextView showing its slot's code id, so this text proves
        // the taptap TT banner id was requested.
        assertEquals("YOUR_TAPTAP_TT_BANNER_ID", ((TextView) banner).getText().toString());

        AppActivity.hideBannerAd();
        assertEquals(View.GONE, AppActivity.bannerContainer.getVisibility());

        AppActivity.showBannerAd();
        assertEquals(View.VISIBLE, AppActivity.bannerContainer.getVisibility());
        // The same view is still there, so the second show reused the loaded banner rather than
        // loading another.
        assertSame(banner, AppActivity.bannerContainer.getChildAt(0));
    }

    @Test
    public void bannerRetriesAfterAFailedLoad() {
        AppActivity.ttAd.config.bannerId = "";
        AppActivity.showBannerAd();
        assertEquals(0, AppActivity.bannerContainer.getChildCount());

        // With the id restored, the next show loads again, so an earlier failure is not
        // remembered.
        AppActivity.ttAd.config.bannerId = "YOUR_TAPTAP_TT_BANNER_ID";
        AppActivity.showBannerAd();
        assertEquals(1, AppActivity.bannerContainer.getChildCount());
    }

    @Test
    public void interstitialIsShown() {
        AppActivity.interstitialAd();
        assertTrue(messages("TTAd").contains("tt插屏广告展示"));
    }

    @Test
    public void fullScreenVideoPlays() {
        AppActivity.fullScreenVideoAd();
        List<String> sigmob = messages("SigmobAd");
        // Start and end both appear after one call because the stub plays the whole video on the
        // calling thread.
        assertTrue(sigmob.contains("全屏视频广告播放开始"));
        assertTrue(sigmob.contains("全屏视频广告播放结束"));
    }

    @Test
    public void eachChannelTakesItsOwnIds() {
        // The channel string alone picks each wrapper's config subclass; these wrappers are built
        // directly, outside the activity.
        assertEquals(HaoYouTT.class, new TTAd("haoyou", "TTAd").config.getClass());
        assertEquals(HaoYouGDT.class, new GDTAd("haoyou", "GDTAd").config.getClass());
        assertEquals(HaoYouSigmob.class, new SigmobAd("haoyou", "SigmobAd").sigmobConfig.getClass());
        assertEquals(TapTapTT.class, new TTAd("taptap", "TTAd").config.getClass());
        assertEquals(TapTapGDT.class, new GDTAd("taptap", "GDTAd").config.getClass());
        assertEquals(TapTapSigmob.class, new SigmobAd("taptap", "SigmobAd").sigmobConfig.getClass());
    }
}
