package org.cocos2dx.sigmob;

/**
 * Told when a rewarded video could not be had, so that the caller can try another network.
 */
public interface SigmobRewardVideoAdListener
{
    void initFailed();
}
