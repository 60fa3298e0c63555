package app.util;

import android.view.View;

/**
 * Measures views that may not be laid out yet: each view is measured with no size limit, so the
 * result is the size its content asks for.
 */
public class TextViewUtils {

    public static int getViewWidth(View view) {
        measureUnspecified(view);
        return view.getMeasuredWidth();
    }

    public static int getViewHeight(View view) {
        measureUnspecified(view);
        return view.getMeasuredHeight();
    }

    public static void measureUnspecified(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
