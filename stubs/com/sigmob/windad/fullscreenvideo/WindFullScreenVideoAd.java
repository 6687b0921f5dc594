// Stand-in for the Sigmob ad SDK (no ad service is reached): a load answers at once, on the
// calling thread; a shown video plays to its end at once.
package com.sigmob.windad.fullscreenvideo;

import android.app.Activity;

import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

/**
 * A failed load here calls only onFullScreenVideoAdPreLoadFail and never
 * onFullScreenVideoAdLoadError, which the SDK uses to report load errors.
 */
public class WindFullScreenVideoAd {

    private static final WindFullScreenVideoAd INSTANCE = new WindFullScreenVideoAd();

    private final Set<String> ready = new HashSet<String>();
    private WindFullScreenVideoAdListener listener;

    public static WindFullScreenVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindFullScreenVideoAdListener(WindFullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(WindFullScreenAdRequest request) {
        String placementId = request.getPlacementId();
        if (!WindAds.sharedAds().canLoad(placementId)) {
            listener.onFullScreenVideoAdPreLoadFail(placementId);
            return;
        }
        ready.add(placementId);
        listener.onFullScreenVideoAdPreLoadSuccess(placementId);
        listener.onFullScreenVideoAdLoadSuccess(placementId);
    }

    public boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public void show(Activity activity, WindFullScreenAdRequest request) {
        String placementId = request.getPlacementId();
        ready.remove(placementId);
        listener.onFullScreenVideoAdPlayStart(placementId);
        listener.onFullScreenVideoAdPlayEnd(placementId);
        listener.onFullScreenVideoAdClosed(placementId);
    }
}
