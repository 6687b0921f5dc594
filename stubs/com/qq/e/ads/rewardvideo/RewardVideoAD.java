// Stand-in for the GDT ad SDK (no ad service is reached): one rewarded video. A load answers at
// once, on the calling thread, from the placement id and the device's network state; a shown
// video plays to its end at once and grants its reward.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {

    static final int ERROR_NO_POS_ID = 4001;
    static final int ERROR_NO_NETWORK = 3003;

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown = false;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            listener.onError(new AdError(ERROR_NO_POS_ID, "no placement id"));
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onError(new AdError(ERROR_NO_NETWORK, "no network"));
            return;
        }
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onReward(new HashMap<String, Object>());
        listener.onVideoComplete();
        listener.onADClose();
    }
}
