/*
 * Draws a spinner of twelve rounded bars around the centre and turns it with a repeating
 * ValueAnimator. In start the drawable registers itself as the animator's update listener. Each
 * update snaps the animated value to an angle and invalidates, so draw repaints the bars at that
 * angle. The bar shape is a cached Path that is rebuilt only when the bounds change.
 */
package drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends com.scwang.smart.drawable.PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;

    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;

    public Path dotsPath;

    public LoadingDrawable() {
        // Counts from 30 to 3600 over ten seconds, linearly because the interpolator is null,
        // which is close to ten turns per cycle, repeating forever.
        animator = ValueAnimator.ofInt(30,12*300);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);

        dotsPath = new Path();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bound = getBounds();
        int width = bound.width();
        int height = bound.height();
        // Bar thickness scales with width, with a floor of one pixel. A 220-pixel bound gives
        // radius 10, and the two end circles plus the rectangle form a capsule from x 160 to 220
        // at mid height.
        float dotRadius = Math.max(1,width/22f);

        if(lastWidth!=width || lastHeight!=height){
            dotsPath.reset();
            dotsPath.addCircle(width -dotRadius,height/2f,dotRadius, Path.Direction.CW);
            dotsPath.addRect(
                    width -5*dotRadius,
                    height/2f-dotRadius,
                    width -dotRadius,
                    height/2f+dotRadius,
                    Path.Direction.CW
            );
            dotsPath.addCircle(width -5*dotRadius,height/2f,dotRadius, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation,width/2f,height/2f);
        int alpha = 255/15;

        for(int i=0;i<12;i++){
            // Opacity rises by 17 per bar starting from 85, so the bars fade in around the ring;
            // the rotations add up, spacing the bars 30 degrees apart.
            mPaint.setAlpha(i*alpha+5*alpha);
            canvas.rotate(30,width/2f,height/2f);
            canvas.drawPath(dotsPath,mPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // Integer division snaps the angle to a multiple of 30 (95 becomes 90), so the spinner
        // jumps from bar to bar.
        rotation = ((Integer)animation.getAnimatedValue()) / 30 * 30 ;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard stops repeated start calls from adding this listener twice; stop removes it,
        // so the next start adds it again.
        if(!animator.isRunning()){
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if(animator.isRunning()){
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
