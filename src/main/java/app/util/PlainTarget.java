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
 * Applies the loaded drawable only if the view's background tag still matches this load's tag, so
 * a later request for the same view wins.
 */
public class PlainTarget extends e_2<Drawable> {

    public final View view;
    public final String tag;
    public final PlainLayoutListener outer;

    public PlainTarget(final PlainLayoutListener outer, final View view, final String tag){
        this.view = view;
        this.tag = tag;
        this.outer = outer;
    }

    @Override
    @w0_2(api = Build.VERSION_CODES.JELLY_BEAN)
    public void b(@o0_2 Drawable resource, @q0_2 f_2<? super Drawable> transition) {

        if(((String) view.getTag(R.id.background_tag)).equals(tag)) {
            view.setBackground(resource);
        }
    }

    /**
     * Does nothing, so the existing background is kept.
     */
    @Override
    public void k(@q0_2 Drawable placeholder) {
    }
}
