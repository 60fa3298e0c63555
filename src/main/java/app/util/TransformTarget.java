package app.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.telriro.android.xiangmubangbang.R;

import d7.e_2;
import e.o0_2;
import e.q0_2;
import e.w0_2;
import e7.f_2;

/**
 * Sets the background only while the view's background tag equals the tag of this load; a mismatch
 * discards the result.
 */
public class TransformTarget extends e_2<Drawable> {

    public final View view;
    public final String tag;
    public final TransformLayoutListener outer;

    public TransformTarget(final TransformLayoutListener outer, final View view, final String tag) {
        this.view = view;
        this.tag = tag;
        this.outer = outer;
    }

    @Override
    @w0_2(api = Build.VERSION_CODES.JELLY_BEAN)
    public void b(@o0_2 Drawable resource, @q0_2 f_2<? super Drawable> transition) {
        if (((String) view.getTag(R.id.background_tag)).equals(tag)) {
            view.setBackground(resource);
        }
    }

    @Override
    public void k(@q0_2 Drawable placeholder) {
    }
}
