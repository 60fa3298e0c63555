/*
 * Binds layout R.layout.S0: a LinearLayout root with six TextViews, two ImageViews, two nested
 * LinearLayouts and a VoiceWaveView. inflate builds the tree and hands it to bind, which can also
 * be called on a tree inflated elsewhere. bind resolves eleven ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding therefore has every
 * field set from the same tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.VoiceWaveView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for layout {@code R.layout.S0}.
 */
public final class VoiceWavePanelBinding implements ViewBinding {
    @NonNull
    public final  LinearLayout root;

    /**
     * Filled from R.id.c0, the first id bind searches.
     */
    @NonNull
    public final  TextView textView1;

    /**
     * imageView1 comes from R.id.m2 and imageView2 from R.id.r2.
     */
    @NonNull
    public final  ImageView imageView1;

    @NonNull
    public final  ImageView imageView2;

    /**
     * linearLayout1 and linearLayout2 come from R.id.f3 and R.id.h3. They are found among the
     * root's descendants, so they are separate views from root.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    /**
     * textView2 through textView6 come from R.id.N5, R.id.C7, R.id.d8, R.id.F8 and R.id.L8, in
     * that order.
     */
    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * Filled from R.id.C9, the last lookup; when several ids are missing, the exception names the
     * earliest one, never this one.
     */
    @NonNull
    public final VoiceWaveView voiceWaveView;

    public VoiceWavePanelBinding(
        @NonNull LinearLayout root,
        @NonNull TextView textView1,
        @NonNull ImageView imageView1,
        @NonNull ImageView imageView2,
        @NonNull LinearLayout linearLayout1,
        @NonNull LinearLayout linearLayout2,
        @NonNull TextView textView2,
        @NonNull TextView textView3,
        @NonNull TextView textView4,
        @NonNull TextView textView5,
        @NonNull TextView textView6,
        @NonNull VoiceWaveView voiceWaveView
    ) {
        this.root = root;
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.voiceWaveView = voiceWaveView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoiceWavePanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes are not applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceWavePanelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is forced false so the inflated LinearLayout is returned rather than parent;
        // addView attaches it on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.S0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceWavePanelBinding bind(@NonNull View rootView) {
        int id;
        // For example, if R.id.c0, R.id.m2 and R.id.r2 resolve but R.id.f3 does not, id is left at
        // R.id.f3 and the remaining seven ids are never searched.
        missingId: {
            id = R.id.c0;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.m2;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.r2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.f3;
            LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }
            id = R.id.h3;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.N5;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.C7;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.d8;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.F8;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.L8;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }
            id = R.id.C9;
            VoiceWaveView voiceWaveView = (VoiceWaveView) ViewBindings.findChildViewById(rootView, id);
            if (voiceWaveView == null) {
                break missingId;
            }

            // Arguments are matched by position. The five TextViews after the two layouts share a
            // type, so their order here alone decides which id backs each field.
            return new VoiceWavePanelBinding((LinearLayout) rootView, textView1,
                imageView1, imageView2, linearLayout1, linearLayout2, textView2, textView3,textView4
            ,textView5,textView6,voiceWaveView);
        }
        // Reached only through a break; getResourceName gives the readable name of the failing id
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
