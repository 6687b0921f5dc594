// Stand-in for the TT ad SDK (no ad service is reached): a loaded express ad (banner or
// interstitial), rendered as a plain text view that shows its slot's code id.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    // The ad opens a page; 4 would be an app to download.
    private static final int INTERACTION_TYPE_BROWSER = 2;

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void render() {
        TextView text = new TextView(context);
        text.setText(adSlot.codeId);
        // Sizes are in dp; a height of 0 lets the view take the height of its text.
        float density = context.getResources().getDisplayMetrics().density;
        int height = adSlot.expressViewHeight > 0
                ? (int) (adSlot.expressViewHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        text.setLayoutParams(new ViewGroup.LayoutParams((int) (adSlot.expressViewWidth * density), height));
        view = text;
        listener.onRenderSuccess(text, adSlot.expressViewWidth, adSlot.expressViewHeight);
    }

    public void showInteractionExpressAd(Activity activity) {
        listener.onAdShow(view, getInteractionType());
    }
}
