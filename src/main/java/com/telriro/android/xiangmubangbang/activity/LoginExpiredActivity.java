/*
 * Shows a session-expired page that, as soon as it is created, disconnects IM, marks the user
 * logged out and blanks the stored access and IM tokens. One button just closes the page. The
 * other opens LoginCodeActivity with FLAG_ACTIVITY_NEW_TASK and then closes it.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;

import app.binding.ConstraintTitleBinding;
import app.helper.LoginStatusHelper;
import app.im.JuggleIMManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

import app.util.PrefsHelper;
import app.util.ScreenUtils;

public class LoginExpiredActivity extends AppCompatActivity {

    public ConstraintTitleBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ConstraintTitleBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is set to 80% of the screen, for example 1080 px gives 864, and the layout's
        // height is kept.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(this) * 0.8f);
        view.setLayoutParams(layoutParams);
        // This runs on creation rather than from a button, so the session is cleared even if the
        // user only closes the page.
        clearLoginInfo();
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                finish();
            }
        });
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                startActivity(new Intent(LoginExpiredActivity.this, LoginCodeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding so the views are not kept reachable after destruction.
        binding = null;
    }

    public final void clearLoginInfo() {
        JuggleIMManager.getInstance().disconnect();
        LoginStatusHelper.getInstance().setLoggedIn(false);
        // The tokens are overwritten with empty strings rather than removed, and the stored phone
        // number is left in place.
        PrefsHelper.getInstance(this).putString("bangbang_access_token", "");
        PrefsHelper.getInstance(this).putString("bangbang_im_token", "");
        PrefsHelper.getInstance(this).putString("bangbang_im_user_id", "");
        PrefsHelper.getInstance(this).putString("bangbang_im_service_admin_id", "");
    }

}
