// Stand-in for the Sigmob ad SDK (no ad service is reached): keeps the options it is started
// with, and tells its ads whether a load can go out.
package com.sigmob.windad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WindAds {

    private static final WindAds INSTANCE = new WindAds();

    public WindAdOptions options;
    private Context context;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.context = context;
        this.options = options;
        return true;
    }

    /**
     * A load goes out when the SDK was started, the placement id is set and the device has a
     * connected network.
     */
    public boolean canLoad(String placementId) {
        if (context == null || placementId == null || placementId.isEmpty()) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
