/*
 * Fills the TT ad settings for the haoyou channel: app id, app name, and the reward video, banner
 * and interstitial ad ids.
 */
package org.cocos2dx.config;

public class HaoYouTT extends Config
    {
        public HaoYouTT()
        {
            appId = "YOUR_TT_APP_ID";
            appName = "指尖修真";
            rewardVideoId = "YOUR_HAOYOU_TT_REWARD_VIDEO_ID";  
            bannerId = "YOUR_HAOYOU_TT_BANNER_ID";
            interstitialAdId = "YOUR_HAOYOU_TT_INTERSTITIAL_AD_ID";        
    }
}
