package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.VoiceWaveView;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * ViewBinding for layout {@code R.layout.S0}.
 */
public final class VoiceWavePanelBinding implements b_2 {
    /**
     * All twelve fields are set once by the constructor and, when built through bind, are never
     * null.
     */
    @o0_2
    public final  LinearLayout root;

    @o0_2
    public final  TextView textView1;

    @o0_2
    public final  ImageView imageView1;

    @o0_2
    public final  ImageView imageView2;

    @o0_2
    public final LinearLayout linearLayout1;

    @o0_2
    public final LinearLayout linearLayout2;

    @o0_2
    public final TextView textView2;

    @o0_2
    public final TextView textView3;

    @o0_2
    public final TextView textView4;

    @o0_2
    public final TextView textView5;

    @o0_2
    public final TextView textView6;

    @o0_2
    public final VoiceWaveView voiceWaveView;

    public VoiceWavePanelBinding(
        @o0_2 LinearLayout root,
        @o0_2 TextView textView1,
        @o0_2 ImageView imageView1,
        @o0_2 ImageView imageView2,
        @o0_2 LinearLayout linearLayout1,
        @o0_2 LinearLayout linearLayout2,
        @o0_2 TextView textView2,
        @o0_2 TextView textView3,
        @o0_2 TextView textView4,
        @o0_2 TextView textView5,
        @o0_2 TextView textView6,
        @o0_2 VoiceWaveView voiceWaveView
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
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static VoiceWavePanelBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static VoiceWavePanelBinding inflate(
        @o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater takes layout params from parent but does not attach the view; attaching is
        // left to the flag. With attachToParent true and parent null, addView throws.
        View root = inflater.inflate(R.layout.S0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static VoiceWavePanelBinding bind(@o0_2 View rootView) {
        int id;
        // id tracks the current lookup, so a break reports the first of the eleven required views
        // that is absent. Reordering these steps changes which id a broken layout reports, not
        // whether it fails.
        missingId: {
            id = R.id.c0;
            TextView textView1 = (TextView) c_2.a(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.m2;
            ImageView imageView1 = (ImageView) c_2.a(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.r2;
            ImageView imageView2 = (ImageView) c_2.a(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.f3;
            LinearLayout linearLayout1 = (LinearLayout) c_2.a(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }
            id = R.id.h3;
            LinearLayout linearLayout2 = (LinearLayout) c_2.a(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.N5;
            TextView textView2 = (TextView) c_2.a(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.C7;
            TextView textView3 = (TextView) c_2.a(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.d8;
            TextView textView4 = (TextView) c_2.a(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.F8;
            TextView textView5 = (TextView) c_2.a(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.L8;
            TextView textView6 = (TextView) c_2.a(rootView, id);
            if (textView6 == null) {
                break missingId;
            }
            id = R.id.C9;
            // The cast fails with ClassCastException if the view under C9 is not a VoiceWaveView.
            VoiceWaveView voiceWaveView = (VoiceWaveView) c_2.a(rootView, id);
            if (voiceWaveView == null) {
                break missingId;
            }

            // Arguments are positional. Six TextViews, two ImageViews and two LinearLayouts share
            // types, so a swap here still compiles but binds the wrong views.
            return new VoiceWavePanelBinding((LinearLayout) rootView, textView1,
                imageView1, imageView2, linearLayout1, linearLayout2, textView2, textView3,textView4
            ,textView5,textView6,voiceWaveView);
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException if id
        // does not resolve in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
