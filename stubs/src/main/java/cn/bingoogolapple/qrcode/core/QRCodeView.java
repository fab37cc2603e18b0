// Stand-in for BGA QRCode: the scanner view; no camera is opened here, so live scanning never finds a code.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        /** result is null when no code was found. */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private boolean mCameraStarted;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        mCameraStarted = true;
    }

    public void startSpotAndShowRect() {
        mSpotting = mCameraStarted;
    }

    public void stopCamera() {
        mSpotting = false;
        mCameraStarted = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
