package com.telriro.android.xiangmubangbang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/**
 * Starts the app "as a user would": starts the backend stand-in, boots Robolectric, launches the
 * manifest's LAUNCHER activity (or -Dapp.activity=fully.qualified.Name), lets it settle, and writes
 * target/screenshots/NAME.png plus NAME.txt (the view tree with the texts a person sees).
 *
 * Run: mvn -B -q test-compile exec:exec@run-app [-Dapp.activity=...] [-Dapp.qualifiers=...]
 * Not picked up by Surefire (the name does not match *Test); it drives JUnit itself because
 * Robolectric can only be booted through its JUnit runner.
 */
public final class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static String prop(String name, String dflt) {
        String v = System.getProperty(name);
        return v == null || v.isEmpty() ? dflt : v;
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            RuntimeEnvironment.setQualifiers(prop("app.qualifiers", "w360dp-h640dp-xhdpi"));
            // The stand-in servers the app talks to (README).
            BackendServer.startForApp();
            collector.CollectorServer.startForApp();
            Context app = RuntimeEnvironment.getApplication();
            String cls = prop("app.activity", null);
            Intent intent;
            if (cls == null) {
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (intent == null) {
                    throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
                }
                cls = intent.getComponent().getClassName();
            } else {
                intent = new Intent().setClassName(app, cls);
            }
            Class<? extends Activity> type = Class.forName(cls).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            String name = prop("app.screenshot", type.getSimpleName());
            File png = Screenshots.capture(activity, name);
            File txt = new File(png.getParentFile(), name + ".txt");
            try (PrintWriter w = new PrintWriter(txt, StandardCharsets.UTF_8)) {
                dump(activity.getWindow().getDecorView(), "", w);
            }
            // A dialog is a window of its own: it gets its own screenshot and view tree.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                File dialogPng = Screenshots.capture(dialog.getWindow(), name + "-dialog");
                try (PrintWriter w = new PrintWriter(new File(png.getParentFile(), name + "-dialog.txt"),
                        StandardCharsets.UTF_8)) {
                    dump(dialog.getWindow().getDecorView(), "", w);
                }
                System.out.println("dialog     " + dialogPng.getAbsolutePath());
            }
            System.out.println("launched " + cls);
            System.out.println("screenshot " + png.getAbsolutePath());
            System.out.println("view tree  " + txt.getAbsolutePath());
        }

        private static void dump(View v, String indent, PrintWriter w) {
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = "";
            if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0) {
                id = " #" + v.getId(); // View.generateViewId(), not a resource
            } else if (v.getId() != View.NO_ID) {
                try {
                    id = " #" + v.getResources().getResourceEntryName(v.getId());
                } catch (RuntimeException e) {
                    id = " #0x" + Integer.toHexString(v.getId());
                }
            }
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            w.println(indent + v.getClass().getSimpleName() + id + text
                    + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    dump(g.getChildAt(i), indent + "  ", w);
                }
            }
        }
    }
}
