// Stand-in for UltimateBarX's com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX (served only
// by JitPack): sets the status bar of an activity's window, through the Window API, to the colour,
// icon shade and layout asked for.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UltimateBarX {

    public static Operator statusBarOnly(Activity activity) {
        return new Operator(activity);
    }

    public static final class Operator {

        private final Activity activity;
        private boolean fitWindow = true;
        private int color = Color.TRANSPARENT;
        private boolean light = false;

        Operator(Activity activity) {
            this.activity = activity;
        }

        /**
         * true: the content starts below the status bar; false: it is drawn behind it.
         */
        public Operator fitWindow(boolean fitWindow) {
            this.fitWindow = fitWindow;
            return this;
        }

        public Operator color(int color) {
            this.color = color;
            return this;
        }

        /**
         * true: a light status bar, with dark icons and text.
         */
        public Operator light(boolean light) {
            this.light = light;
            return this;
        }

        public void apply() {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            View decor = window.getDecorView();
            int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            int flags = decor.getSystemUiVisibility();
            flags = fitWindow ? flags & ~layoutFlags : flags | layoutFlags;
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
