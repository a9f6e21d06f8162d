package com.gms.ads.vsdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the video-ad player SDK (not served by any registry this build uses). It plays no
 * ads: it holds the view it is given and draws nothing in it.
 */
public class BluePlayer {
    private View playerView;

    /** The app-wide set-up made at start. */
    public BluePlayer(Context context, String partnerId, String platformTag) {
    }

    public BluePlayer(Context context, boolean autoPlay, Object listener, String partnerId, String key,
                      boolean enableAds, boolean consent, String platformTag) {
    }

    public BluePlayer initPlayer(View view) {
        playerView = view;
        return this;
    }

    public void onRelease() {
        playerView = null;
    }
}
