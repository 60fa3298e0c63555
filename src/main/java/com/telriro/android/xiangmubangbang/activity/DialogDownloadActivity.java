/*
 * Download progress dialog driven by EventBus: it registers in onCreate and unregisters in
 * onDestroy. DownloadInfo updates move the progress view, and the finish, cancel and failure
 * states close it. A FinishEvent also closes it. When started with the force-update extra set to
 * 1, back presses are swallowed and the close title is hidden, so the dialog closes through these
 * events.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.binding.DownloadProgressBinding;
import download.DownloadInfo;
import model.EventBus2;
import event.FinishEvent;
import listener.NoOpTouchListener;
import app.util.Logger;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogDownloadActivity extends AppCompatActivity {

    public static final String TAG = "DialogDownloadActivity";

    public static final String FORCE_UPDATE_KEY = "is_force_update";

    public DownloadProgressBinding binding;

    /**
     * Set from the intent: 1 gives true, and any other value gives false, including a missing
     * extra, which defaults to 0.
     */
    public boolean forceUpdate = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishEvent event) {
        Logger.info(TAG, "onMessageEvent finish.");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadInfo info) {
        // 1: downloading, 3: cancelled, 4: finished, 5: failed
        switch (info.getState()) {
            case 1:
                // Percent is downloaded * 100.0 / total, computed as a double and cast to int; 512
                // of 2048 bytes gives 25. States not listed are ignored.
                updateProgress((int) (info.getDownloadedBytes() * 100.0 / info.getTotalBytes()));
                break;
            case 5:
                Logger.warn(TAG, "onFailure == download failed.");
                finish();
                break;
            case 3:
                Logger.warn(TAG, "onCancle == download cancel.");
                finish();
                break;
            case 4:
                Logger.info(TAG, "onFinish.");
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In force-update mode a back press does nothing.
        if (!forceUpdate) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(R.style.u);
        binding = DownloadProgressBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setupStatusBar();
        // Registered after the binding exists, so progress events can update the view.
        EventBus2.register(this);
        forceUpdate = getIntent().getIntExtra(FORCE_UPDATE_KEY, 0) == 1;
        setupCloseButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Also consumes the back key here by returning true, so the back action never starts.
        if (keyCode == KeyEvent.KEYCODE_BACK && forceUpdate) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void setupStatusBar() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .color(Color.TRANSPARENT)
                .light(true)
                .apply();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupCloseButton() {
        // The close control is hidden when the update is forced.
        binding.titleText.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        binding.titleText.setOnTouchListener(new NoOpTouchListener());
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Closes this activity and also removes its task.
                finishAndRemoveTask();
            }
        });
    }

    public void updateProgress(int progress) {
        // Clamps to the 0–100 range; a computed 130 becomes 100 and -5 becomes 0.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        binding.progressView.setPercent(progress);
    }
}
