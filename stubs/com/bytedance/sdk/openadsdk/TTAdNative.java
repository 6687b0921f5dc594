// Stand-in for the TT ad SDK (no ad service is reached): a load answers at once, on the calling
// thread, from the request and the device's network state.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collections;
import java.util.List;

/**
 * Any non-empty code id loads, with only the device's network state checked; the SDK instead asks
 * its ad service, which can also answer that it has no ad to fill.
 */
public class TTAdNative {

    static final int ERROR_NO_NETWORK = 602;
    static final int ERROR_NO_CODE_ID = 40000;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        int error = check(adSlot);
        if (error != 0) {
            listener.onError(error, message(error));
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
        listener.onRewardVideoCached();
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener);
    }

    private void loadExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        int error = check(adSlot);
        if (error != 0) {
            listener.onError(error, message(error));
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot)));
    }

    private int check(AdSlot adSlot) {
        if (adSlot.codeId == null || adSlot.codeId.isEmpty()) {
            return ERROR_NO_CODE_ID;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected() ? 0 : ERROR_NO_NETWORK;
    }

    private static String message(int error) {
        return error == ERROR_NO_NETWORK ? "no network" : "no code id";
    }
}
