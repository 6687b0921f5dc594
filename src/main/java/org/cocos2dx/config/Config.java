package org.cocos2dx.config;

/**
 * Ids of one ad network for one channel; each channel's subclass sets the ones it uses.
 */
public class Config
{
    public String appId;
    public String appKey;
    public String appName;
    public String rewardVideoId;
    public String bannerId;
    public String interstitialAdId;
    public String fullScreenVideoId;
}
