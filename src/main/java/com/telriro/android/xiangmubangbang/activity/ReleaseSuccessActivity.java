/*
 * Shows the screen that follows a resource release. It reads the resource id, category id and
 * category name from the launching Intent. An edit path reopens ResourceEditActivity with those
 * same three values, and a finish path notifies listeners and closes. On creation it posts a close
 * event so the preview screen that launched it can shut itself.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;

import app.binding.MineHeaderBinding2;

import androidx.annotation.Nullable;

import model.ActivityCloseEvent;
import model.EventBus2;
import model.TypedItem;

import app.imchat.ResourceStatusRepository;

import app.util.Logger;

public class ReleaseSuccessActivity extends BaseActivity<MineHeaderBinding2, ResourceStatusRepository> {

    public static final String TAG = "ReleaseSuccessActivity";
    public static final String RESOURCE_ID_KEY = "resource_id";
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String CATEGORY_NAME_KEY = "category_name";

    /// 资源 id
    public int resourceId;
    /**
     * Like resourceId, categoryId is -1 when the Intent lacks its extra, and categoryName is then
     * null.
     */
    public int categoryId;
    public String categoryName;

    @Override
    public ResourceStatusRepository createViewModel() {
        return new ResourceStatusRepository();
    }

    @Override
    public MineHeaderBinding2 createBinding() {
        return MineHeaderBinding2.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.statusBar);
        // Code 3 is the value ResourcePreviewActivity.onMessageEvent finishes on, so posting it
        // here closes the preview screen that opened this one.
        EventBus2.post(new ActivityCloseEvent(3));
        binding.titleBar.setOnCloseClickListener(this::finish);

        resourceId = getIntent().getIntExtra(RESOURCE_ID_KEY, -1);
        categoryId = getIntent().getIntExtra(CATEGORY_ID_KEY, -1);
        categoryName = getIntent().getStringExtra(CATEGORY_NAME_KEY);

        binding.editButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                TrackInstrument.trackViewOnClick(v);
                // The three extras are forwarded under the same keys they were read with, so the
                // edit screen gets exactly the values this screen received.
                startActivity(new Intent(context, ResourceEditActivity.class)
                        .putExtra(RESOURCE_ID_KEY, resourceId)
                        .putExtra(CATEGORY_ID_KEY, categoryId)
                        .putExtra(CATEGORY_NAME_KEY, categoryName));
                finish();
            }
        });

        binding.finishButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                TrackInstrument.trackViewOnClick(v);
                EventBus2.post(new TypedItem(1, "release project success and update mine."));
                finish();
            }
        });

    }

    public final void requestFreeContact() {
        // Sets the status of resourceId to 1 and only logs the outcome. A response counts as
        // success only when viewModel.isSuccess accepts it, and both the response path and the
        // error path call closeLoading().
        viewModel.setResourceStatus(resourceId, 1,
                response -> {
                    closeLoading();
                    if (viewModel.isSuccess(response)) {
                        Logger.info(TAG, "freeContact success.");
                    } else {
                        Logger.info(TAG, "freeContact failed.");
                    }
                },
                error -> closeLoading());
    }
}
