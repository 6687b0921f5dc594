package org.cocos2dx.tt;

/**
 * Told when a rewarded video could not be had, so that the caller can try another network.
 */
public interface TTRewardVideoAdListener
{
    void initFailed();
}
