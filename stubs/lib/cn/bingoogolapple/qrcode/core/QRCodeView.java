// Stand-in for BGA QR code's QRCodeView: a camera scanning view. There is no camera here, so the
// live preview and scanning calls do nothing; a picture decoded with decodeQRCode reaches the
// delegate as a scanned code does.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

public abstract class QRCodeView extends View {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void startSpotAndShowRect() {
    }

    public void stopSpot() {
    }

    /** Decodes the code in the picture at path; a code found goes to the delegate. */
    public void decodeQRCode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String result = bitmap == null ? null : decode(bitmap);
        if (result != null && delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    /** The text of the code in the bitmap, or null if it holds none. */
    protected abstract String decode(Bitmap bitmap);
}
