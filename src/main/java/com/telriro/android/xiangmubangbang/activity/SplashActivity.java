/*
 * Entry screen that holds startup until privacy consent is given, then forwards to either the
 * guide or the main screen. onCreate makes the status bar transparent. It then schedules
 * navigation at once when consent is already stored, or shows PrivacyDialog and waits for its
 * answer. Navigation runs two seconds later on the main-thread handler, chooses the screen by the
 * first-install flag and finishes this activity.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.R;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import dialog.PrivacyDialog;

import androidx.annotation.Nullable;

import app.util.PrefsHelper;

public class SplashActivity extends AppCompatActivity {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .color(Color.TRANSPARENT)
                .light(true)
                .apply();

        boolean privacyAccepted = PrefsHelper.getInstance(this)
                .getBoolean("bangbang_is_privacy_accepted", false);
        if (privacyAccepted) {
            scheduleNavigation();
        } else {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.show();
            dialog.setListener(new PrivacyDialog.OnProtocolClickListener() {
                @Override
                public void onProtocolClick(int type) {
                    // Type 1 is treated as acceptance: the flag is saved and the post-consent
                    // initialisation runs before the delayed navigation. Any other type ends the
                    // process with System.exit(0).
                    if (1 == type) {
                        dialog.dismiss();
                        PrefsHelper.getInstance(SplashActivity.this).
                                putBoolean("bangbang_is_privacy_accepted", true);
                        BaseApplication.getInstance().initAfterPrivacyAccepted();

                        scheduleNavigation();
                    } else {
                        System.exit(0);
                    }
                }
            });
        }
    }

    public final void scheduleNavigation() {
        // The handler uses the main looper, so navigateNext runs on the UI thread 2000 ms later.
        handler.postDelayed(this::navigateNext, 2000);
    }

    public final void navigateNext() {
        boolean firstInstall = PrefsHelper.getInstance(this)
                .getBoolean("bangbang_is_frist", true);
        if (firstInstall) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
        // Called right after startActivity and finish, so the custom enter and exit animations are
        // used for this transition.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }
}
