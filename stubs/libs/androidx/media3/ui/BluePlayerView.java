package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the view of the BluePlayer video and ads SDK (com.gms.ads.vsdk, served by no registry),
 *  which the code places in this package: the frame the SDK's player draws into. The dashboards show
 *  it and hand it to BluePlayer.initPlayer. */
public class BluePlayerView extends FrameLayout {
    public BluePlayerView(Context context) {
        super(context);
    }

    public BluePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
