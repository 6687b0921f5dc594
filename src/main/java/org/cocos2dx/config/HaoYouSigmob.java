/*
 * Sets the Sigmob app id, app key, reward video id and full-screen video id for the haoyou
 * channel.
 */
package org.cocos2dx.config;

public class HaoYouSigmob extends Config
{
    public HaoYouSigmob(){
        appId = "YOUR_SIGMOB_APP_ID";
        appKey = "YOUR_SIGMOB_APP_KEY";
        rewardVideoId = "YOUR_HAOYOU_SIGMOB_REWARD_VIDEO_ID";
        fullScreenVideoId = "YOUR_HAOYOU_SIGMOB_FULL_SCREEN_VIDEO_ID";
    }
}
