/*
 * Shows a full-screen QR image from qrCode, which is treated as an image address. onCreate loads
 * that address through ImageLoader, and the action button saves it as media. A separate path,
 * loadQrCode, encodes any string into a 512x512 QR bitmap on an io thread and sets it on the image
 * view on the main thread. That path keeps its subscription in disposable and releases it through
 * disposeQrTask; onCreate uses only the address path.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.ImageLoader;
import app.util.Logger;
import app.binding.ConstraintCardBinding2;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import com.google.zxing.WriterException;

import picture.ImageSaver;

public class CustomServiceQRDialog extends BaseDialog<ConstraintCardBinding2> {

    public static final String TAG = "CustomServiceQRDialog";

    /**
     * Image address used both for display and for saving; when it is empty, neither happens.
     */
    public final String qrCode;

    public CustomServiceQRDialog(Context context, String qrCode) {
        super(context);
        this.qrCode = qrCode;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public ConstraintCardBinding2 createBinding() {
        return ConstraintCardBinding2.inflate(getLayoutInflater());
    }

    /**
     * The button wraps the address as a LocalMedia and passes it to ImageSaver; an empty address
     * makes the tap a no-op.
     */
    public final void setupShareClick() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (TextUtils.isEmpty(qrCode)) {
                    return;
                }
                LocalMedia media = LocalMedia.generateHttpAsLocalMedia(qrCode);
                ImageSaver.save(getContext(), media);
            }
        });
    }

    /**
     * Returns null for empty content or when ZXing throws WriterException, so callers must accept
     * a null bitmap. Otherwise the BitMatrix is turned into a Bitmap by BitmapEncoder.
     */
    public final Bitmap encodeQrCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 生成矩阵
        com.google.zxing.qrcode.QRCodeWriter qrCodeWriter = new com.google.zxing.qrcode.QRCodeWriter();
        try {
            // Passing null hints leaves ZXing on its default encoding settings; 512 and 512 are
            // the requested width and height of the matrix.
            com.google.zxing.common.BitMatrix bitMatrix = qrCodeWriter.encode(content, com.google.zxing.BarcodeFormat.QR_CODE, 512, 512, null);
            return new encoder.BitmapEncoder().createBitmap(bitMatrix);
        } catch (WriterException ex) {
            Logger.error(TAG, "encodeAsBitmap error.");
            return null;
        }
    }

    /**
     * Subscription of the latest loadQrCode call; it is null when no task is running or after
     * disposal.
     */
    public io.reactivex.rxjava3.disposables.Disposable disposable;

    /**
     * Safe to call repeatedly: it does nothing without a live subscription, and clearing the field
     * lets a later load start fresh.
     */
    public void disposeQrTask() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Empty input is logged and no work starts. A second call overwrites disposable without
     * disposing the first subscription.
     */
    public final void loadQrCode(String qrCode) {
        if (TextUtils.isEmpty(qrCode)) {
            Logger.error(TAG, "qrCode is null.");
            return;
        }
        // Encode in the background, show the bitmap on the main thread
        disposable = Observable.just(qrCode).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String qrCode) throws Throwable {
                        // Runs on the io scheduler because subscribeOn applies to everything
                        // upstream of observeOn.
                        return encodeQrCode(qrCode);
                    }
                }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Throwable {
                        // Releases the subscription once a result arrives. A null bitmap from a
                        // failed encode leaves the current image unchanged.
                        disposeQrTask();
                        if (bitmap != null) {
                            binding.image.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On error the subscription is released and the image is left as it was.
                        disposeQrTask();
                    }
                });

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touches on the outer frame go to the base class's pressListener, and a click there
        // dismisses the dialog.
        binding.contentFrame.setOnTouchListener(pressListener);
        binding.contentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                CustomServiceQRDialog.this.dismiss();
            }
        });

        setupShareClick();

        // Only non-empty addresses are loaded; otherwise the image view keeps its layout default.
        if (!TextUtils.isEmpty(qrCode)) {
            ImageLoader.loadWithErrorPlaceholder(qrCode, binding.image);
        }
    }
}
