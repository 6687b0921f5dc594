/*
 * Holds the GDT app id and reward video id for the taptap channel.
 */
package org.cocos2dx.config;

public class TapTapGDT extends Config
    {
        public TapTapGDT()
        {
            appId = "YOUR_GDT_APP_ID";
            rewardVideoId = "YOUR_TAPTAP_GDT_REWARD_VIDEO_ID";
        }
    }
