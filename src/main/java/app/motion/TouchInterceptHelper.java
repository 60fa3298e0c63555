/*
 * Classifies a touch gesture as horizontal (1) or vertical (2) once the pointer moves past the
 * touch slop from where it went down, and tells the caller whether to intercept. shouldIntercept()
 * feeds each event to handleTouchEvent(). It then intercepts while the direction is undecided or
 * equals allowedDirections, and for the other direction it asks ancestors not to intercept. Up or
 * cancel clears the direction.
 */
package app.motion;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Tracks the drag direction of a touch gesture and tells the parent view whether it may intercept it.
 */
public class TouchInterceptHelper {
    public ViewGroup parentView;
    /**
     * Uses the same codes as scrollDirection: 1 for horizontal and 2 for vertical.
     */
    public int allowedDirections;
    public static final int INVALID_POINTER_ID = -1;
    public int activePointerId = INVALID_POINTER_ID;
    public float downX, downY;
    public int scrollDirection;
    public int touchSlop;

    public TouchInterceptHelper(ViewGroup parent, int dir) {
        parentView = parent;
        allowedDirections = dir;
        ViewConfiguration vc = ViewConfiguration.get(parent.getContext());
        touchSlop = vc.getScaledTouchSlop();
    }

    public void handleTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        int actionIndex;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The pointer at index 0 on down is followed for the rest of the gesture.
                activePointerId = e.getPointerId(0);
                actionIndex = e.findPointerIndex(activePointerId);
                if (actionIndex >= 0) {
                    downY = e.getY(actionIndex);
                    downX = e.getX(actionIndex);
                    scrollDirection = 0;
                }

                break;

            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == INVALID_POINTER_ID) {
                    break;
                }

                actionIndex = e.findPointerIndex(activePointerId);


                if (actionIndex < 0) {
                    break;
                }
                float Y = e.getY(actionIndex);
                float X = e.getX(actionIndex);
                float dy = Y - downY;
                float dx = X - downX;

                // Direction is set only past the slop, and by the larger delta. With slop 8, dx 30
                // and dy 10 give horizontal, while dx 5 and dy 6 leave the direction unchanged. A
                // later move past the slop can switch it.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    if (Math.abs(dx) > Math.abs(dy)) {
                        scrollDirection = 1;//sliding horizontally
                    } else {
                        scrollDirection = 2;//sliding vertically
                    }
                }
                break;
            }


            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollDirection = 0;
                // Withdraws any earlier disallow request, so ancestors may intercept the next
                // gesture.
                parentView.requestDisallowInterceptTouchEvent(false);
                break;


        }
    }

    /**
     * Tests the coordinates of pointer index 0, as the event reports them, against the parent's
     * bounds placed at its position in the window. Returns false when that pointer index cannot be
     * found.
     */
    public boolean isWithinParent(MotionEvent e) {
        int id = e.getPointerId(0);
        int actionIndex = e.findPointerIndex(id);

        if (actionIndex < 0) {
            return false;
        }
        float y = e.getY(actionIndex);
        float x = e.getX(actionIndex);
        int[] loc = {0, 0};
        parentView.getLocationInWindow(loc);
        int left = loc[0];
        int top = loc[1];
        int right = loc[0] + parentView.getWidth();
        int bottom = loc[1] + parentView.getHeight();
        Rect r = new Rect(left, top, right, bottom);
        return r.contains((int) x, (int) y);
    }


    public boolean shouldIntercept(MotionEvent e) {
        handleTouchEvent(e);

        // State 0 covers both the time before the slop is passed and the time after up or cancel.
        if (scrollDirection == 0 || scrollDirection == allowedDirections) {
            parentView.requestDisallowInterceptTouchEvent(false);
            return true;
        } else {
            parentView.requestDisallowInterceptTouchEvent(true);
            return false;
        }
    }
}
