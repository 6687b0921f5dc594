/*
 * Sets the Sigmob app id, app key, reward video id and full-screen video id used for the taptap
 * channel.
 */
package org.cocos2dx.config;

public class TapTapSigmob extends Config
    {
        public TapTapSigmob()
        {
            appId = "YOUR_SIGMOB_APP_ID";
            appKey = "YOUR_SIGMOB_APP_KEY";
            rewardVideoId = "YOUR_TAPTAP_SIGMOB_REWARD_VIDEO_ID";
            fullScreenVideoId = "YOUR_TAPTAP_SIGMOB_FULL_SCREEN_VIDEO_ID";
        }
    }
