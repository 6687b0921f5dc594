package org.cocos2dx.gdt;

/**
 * Told when a rewarded video could not be had, so that the caller can try another network.
 */
public interface GDTRewardVideoAdListener
{
    void initFailed();
}
