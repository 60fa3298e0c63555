/*
 * Draws the source bitmap through a shader limited to a rounded-rectangle path, which gives a
 * bitmap of the same size with transparent corners. The four radii also make up equals, hashCode
 * and the disk cache key, so Glide keeps results with different rounding apart and reuses results
 * with equal rounding.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Glide transformation that rounds each corner with its own radius in pixels; a radius of 0
 * leaves that corner square.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Starts the disk cache key and feeds the hash, so these keys differ from those of another
     * transformation that has the same numbers.
     */
    public static final String ID = "app.util.RoundedCornersTransformation";

    /**
     * Radii in pixels, set once; they alone decide equality and the cache keys.
     */
    public final float leftTop;
    public final float leftBottom;
    public final float rightTop;
    public final float rightBottom;

    public RoundedCornersTransformation(Context context, float leftTop, float leftBottom, float rightTop, float rightBottom) {
        this.leftTop = leftTop;
        this.leftBottom = leftBottom;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result takes the source's size, not outWidth by outHeight.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha, so the pixels outside the path count as transparent,
        // not opaque.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The clamped shader maps each source pixel to the same spot, so drawing the path copies
        // only the pixels inside it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // Radii go clockwise from the top left corner, x and y for each.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{leftTop, leftTop, rightTop, rightTop,
                rightBottom, rightBottom, leftBottom, leftBottom}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return leftTop == other.leftTop && leftBottom == other.leftBottom && rightTop == other.rightTop && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        // Equal radii give equal hashes, as equals requires.
        return Arrays.hashCode(new float[]{leftTop, leftBottom, rightTop, rightBottom}) * 31 + ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radii 8, 0, 8, 0 give the key text ID + "8.0,0.0,8.0,0.0".
        messageDigest.update((ID + leftTop + "," + leftBottom + "," + rightTop + "," + rightBottom).getBytes(StandardCharsets.UTF_8));
    }
}
