// Stand-in for Tencent TRTC's video view, which logs through native code in the served AAR: a plain frame the remote stream would be drawn in.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }
}
