// Stand-in for the Sigmob ad SDK (no ad service is reached): whether a rewarded video was watched
// to its end.
package com.sigmob.windad.rewardedVideo;

public class WindRewardInfo {

    private final boolean complete;

    public WindRewardInfo(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
