/*
 * Fills the TT ad settings for the taptap channel: app id, app name, and reward video, banner and
 * interstitial ids.
 */
package org.cocos2dx.config;

public class TapTapTT extends Config
{
    public TapTapTT()
    {
        appId = "YOUR_TT_APP_ID";  
        appName = "指尖修真";
        rewardVideoId = "YOUR_TAPTAP_TT_REWARD_VIDEO_ID";
        bannerId = "YOUR_TAPTAP_TT_BANNER_ID";
        interstitialAdId = "YOUR_TAPTAP_TT_INTERSTITIAL_AD_ID";
    }
}
