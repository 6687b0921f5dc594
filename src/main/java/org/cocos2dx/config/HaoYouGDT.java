/*
 * Holds the GDT app id and reward video id for the haoyou channel.
 */
package org.cocos2dx.config;

public class HaoYouGDT extends Config
{
    public HaoYouGDT(){
        appId = "YOUR_GDT_APP_ID";
        rewardVideoId = "YOUR_HAOYOU_GDT_REWARD_VIDEO_ID";
    }
}
