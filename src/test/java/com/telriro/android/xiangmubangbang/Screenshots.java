package com.telriro.android.xiangmubangbang;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.shadows.ShadowLooper;

/**
 * Renders an activity's window into a PNG file. Needs @GraphicsMode(NATIVE) (real Skia
 * rendering from Robolectric's native runtime); in LEGACY graphics mode bitmaps stay blank.
 */
public final class Screenshots {
    private Screenshots() {
    }

    public static File dir() {
        return new File(System.getProperty("screenshot.dir", "target/screenshots"));
    }

    /** PixelCopy of the whole window: hardware renderer, so elevation shadows are drawn too. */
    public static File capture(Activity activity, String name) throws IOException {
        return capture(activity.getWindow(), name);
    }

    /** The same for any window, e.g. a dialog's. */
    public static File capture(Window window, String name) throws IOException {
        ShadowLooper.idleMainLooper();
        View root = window.getDecorView();
        checkLaidOut(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        AtomicInteger result = new AtomicInteger(-1);
        PixelCopy.request(window, bitmap, result::set, new Handler(Looper.getMainLooper()));
        ShadowLooper.idleMainLooper();
        if (result.get() != PixelCopy.SUCCESS) {
            throw new IOException("PixelCopy failed: " + result.get());
        }
        return write(bitmap, name);
    }

    /** Software View.draw(Canvas) of the decor view (no elevation shadows). */
    public static File captureByDraw(Activity activity, String name) throws IOException {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        checkLaidOut(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return write(bitmap, name);
    }

    private static void checkLaidOut(View root) {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            throw new IllegalStateException("decor view not laid out: " + root.getWidth() + "x" + root.getHeight());
        }
    }

    private static File write(Bitmap bitmap, String name) throws IOException {
        File out = new File(dir(), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("PNG compression failed");
            }
        }
        return out;
    }
}
