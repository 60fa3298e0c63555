package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.telriro.android.xiangmubangbang.R;

import d7.e_2;
import e.o0_2;
import e.q0_2;
import e7.f_2;

/**
 * Sets the background only while the view's R.id.background_tag equals the tag captured for this
 * load, so an older load cannot overwrite a newer one.
 */
public class CenterCropTarget extends e_2<Drawable> {

    public final View view;
    public final String tag;
    public final CenterCropLayoutListener outer;

    public CenterCropTarget(final CenterCropLayoutListener outer, final View view, final String tag) {
        this.view = view;
        this.tag = tag;
        this.outer = outer;
    }

    @Override
    public void b(@o0_2 Drawable resource, @q0_2 f_2<? super Drawable> transition) {
        if(((String) view.getTag(R.id.background_tag)).equals(tag)) {
            view.setBackground(resource);
        }
    }

    /**
     * Ignored, so the current background stays in place.
     */
    @Override
    public void k(@q0_2 Drawable placeholder) {
    }
}
