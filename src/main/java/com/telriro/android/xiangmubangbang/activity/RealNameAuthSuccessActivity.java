/*
 * Shows the name passed under EXTRA_REAL_NAME. On creation it posts ActivityCloseEvent(1) so that
 * subscribed screens such as the input and tip activities finish behind it. The toolbar close and
 * the confirm button both go through finish, which also posts a TypedItem with type 1.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.ImageSpaceBinding;
import app.imchat.BaseRepository;

import com.telriro.android.xiangmubangbang.base.BaseActivity;

import model.ActivityCloseEvent;
import model.EventBus2;
import model.TypedItem;

/**
 * @description 实名认证成功结果页
 */
public class RealNameAuthSuccessActivity extends BaseActivity<ImageSpaceBinding, BaseRepository> {
    /**
     * Key that RealNameAuthInputActivity uses to pass the verified name to this screen.
     */
    public static final String EXTRA_REAL_NAME = "real_name";

    @Override
    public BaseRepository createViewModel() {
        // Returns no view model; nothing in this screen makes a request.
        return null;
    }

    @Override
    public ImageSpaceBinding createBinding() {
        return ImageSpaceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish, so each close through finish() sends this event once.
        EventBus2.post(new TypedItem(1, "Real auth success and update mine."));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.divider);
        binding.toolbar.setOnCloseClickListener(this::finish);
        binding.button.setOnClickListener(this::onConfirmClick);
        String realName = getIntent().getStringExtra(EXTRA_REAL_NAME);
        binding.subtitleText.setText(realName);
        // Posted on each creation of this screen, after its views are set up.
        EventBus2.post(new ActivityCloseEvent(1));
    }

    private void onConfirmClick(View view) {
        finish();
    }
}
