/*
 * Provides a single-field text editor that returns what the user typed to the screen that started
 * it. The caller supplies a title and a hint through the content_title and content_hint extras,
 * and the hint also pre-fills the field. Confirming non-empty text sets result code 18 with the
 * text under content_text and finishes. The clear icon finishes with no result. The soft keyboard
 * is shown shortly after each resume and hidden on each pause.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.binding.SearchInputBinding;
import app.imchat.BaseRepository;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;

import androidx.annotation.Nullable;

import app.util.StringUtils;
import app.util.ToastUtils;

public class ReleaseProjectEditContentActivity extends BaseActivity<SearchInputBinding, BaseRepository> {
    public static final String EXTRA_CONTENT_TITLE = "content_title";
    public static final String EXTRA_CONTENT_HINT = "content_hint";
    /**
     * Set at the end of onCreate; showKeyboard skips any request while it is null.
     */
    public InputMethodManager inputMethodManager;

    @Override
    public BaseRepository createViewModel() {
        // This screen needs no repository, so it supplies none and nothing here reads viewModel.
        return null;
    }

    @Override
    public SearchInputBinding createBinding() {
        return SearchInputBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.divider);

        binding.clearIcon.setOnClickListener(this::onCloseClick);

        String title = getIntent().getStringExtra(EXTRA_CONTENT_TITLE);
        String hint = getIntent().getStringExtra(EXTRA_CONTENT_HINT);

        binding.sendText.setText(StringUtils.nullToEmpty(title));

        binding.inputEdit.setHint(StringUtils.nullToEmpty(hint));
        binding.inputEdit.setText(StringUtils.nullToEmpty(hint));

        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Empty text is refused with a toast and the screen stays open. Any non-empty text
                // is returned, even text made only of spaces, because isEmpty checks length only.
                String text = binding.inputEdit.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast("请输入内容");
                    return;
                }

                Intent data = new Intent();
                data.putExtra("content_text", text);
                setResult(18, data);
                finish();
            }
        });

        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.inputEdit.requestFocus();
        // Focus is requested first so the edit field is the focused view when, 300 ms later, the
        // keyboard is asked to show for it.
        binding.inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(true);
            }
        }, 300);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard through the field's window token whenever the page leaves the
        // foreground, including when it finishes.
        showKeyboard(false);
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void showKeyboard(boolean show) {
        if (show) {
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(binding.inputEdit, 0);
            }
        } else {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), 0);
            }
        }
    }
}
