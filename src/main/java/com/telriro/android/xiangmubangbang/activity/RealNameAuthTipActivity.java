/*
 * Explains real-name authentication and opens RealNameAuthInputActivity from its action button,
 * but only when LoginStatusHelper's checkProfilePerfect returns true. It registers with EventBus2
 * from onCreate until onDestroy. An ActivityCloseEvent of type 1, posted when the success screen
 * is created, finishes it together with the input screen.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.MineBinding;
import app.helper.LoginStatusHelper;
import app.imchat.BaseRepository;
import app.util.Logger;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;

import model.ActivityCloseEvent;
import model.EventBus2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 认证实名界面
 */
public class RealNameAuthTipActivity extends BaseActivity<MineBinding, BaseRepository> {
    public static final String TAG = "RealNameAuthTipActivity";

    @Override
    public BaseRepository createViewModel() {
        return null;
    }

    @Override
    public MineBinding createBinding() {
        return MineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus2.register(this);
        setupStatusBar(this, binding.separator);
        binding.toolbar.setOnCloseClickListener(this::finish);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // When this returns false, the click does nothing more in this class.
                if (LoginStatusHelper.getInstance().checkProfilePerfect()) {
                    startActivity(new Intent(context, RealNameAuthInputActivity.class));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    /**
     * Runs on the main thread. Type 1 is what RealNameAuthSuccessActivity posts on creation, so
     * this screen does not stay behind the success screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityCloseEvent closeEvent) {
        Logger.info(TAG, "onMessageEvent " + closeEvent.getType());
        if (closeEvent.getType() == 1) {
            finish();
        }
    }

}
