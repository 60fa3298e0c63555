/*
 * Base drawable that keeps one anti-aliased fill Paint, grey by default, and routes colour, alpha
 * and colour-filter calls to it, leaving draw to subclasses.
 */
package drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class PaintDrawable extends Drawable {
    public Paint paint;

    public PaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    /**
     * The colour's own alpha replaces any value set earlier by setAlpha.
     */
    public void setColor(int c){
        paint.setColor(c);
    }
    @Deprecated
    @Override
    public int getOpacity() {
        return -3; // PixelFormat.TRANSLUCENT
    }
    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
