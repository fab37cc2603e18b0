// Stand-in for BGA QRCode: the ZXing scanner view; live scanning is not rebuilt, decodeQRCode decodes a bitmap with ZXing.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    private BarcodeType mBarcodeType = BarcodeType.ALL;
    private Map<DecodeHintType, Object> mHints;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hints) {
        mBarcodeType = barcodeType;
        mHints = hints;
    }

    /**
     * Decodes the bitmap with the hints given to setType and reports the text, or null when no code
     * is found, to the delegate.
     */
    public void decodeQRCode(Bitmap bitmap) {
        String text = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            try {
                text = new MultiFormatReader().decode(image, mHints).getText();
            } catch (ReaderException e) {
                // no code in the image: text stays null
            }
        }
        if (mDelegate != null) mDelegate.onScanQRCodeSuccess(text);
    }
}
