// Stand-in for the Sigmob ad SDK (no ad service is reached): the ids the SDK starts with.
package com.sigmob.windad;

public class WindAdOptions {

    public final String appId;
    public final String appKey;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
