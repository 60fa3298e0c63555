package listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that does nothing: it never consumes the event, so clicks and long clicks of
 * the view still fire.
 */
public class NoOpTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
