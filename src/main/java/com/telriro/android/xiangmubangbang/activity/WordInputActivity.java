/*
 * Shows a text box for writing a comment or a reply and hands what was typed back to the activity
 * that started it. Launch extras set the mode, the hint and two ids. The send button stays
 * disabled until there is text, and tapping it puts the text, the mode and both ids into a result
 * Intent and finishes. Tapping the outside area finishes without calling setResult, so the caller
 * gets a cancelled result. Focus and the soft keyboard follow the lifecycle: the keyboard is shown
 * shortly after each resume and hidden on each pause.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import androidx.annotation.Nullable;

import app.util.Logger;
import app.util.ScreenUtils;

public class WordInputActivity extends FragmentActivity {
    public static final String TAG = "WordInputActivity";
    /**
     * Extra keys read from the launching Intent; the type and both ids are also written back under
     * the same keys into the result Intent.
     */
    public static final String KEY_COMMENT_TYPE    = "comment_type";
    public static final String KEY_COMMENT_USER_NAME = "comment_user_name";
    public static final String KEY_COMMENT_ID        = "comment_id";
    public static final String KEY_REPLY_ID          = "reply_id";

    public static final String KEY_INPUT_TEXT     = "input_text";
    /**
     * The send path reports with this custom code rather than the platform's RESULT_OK, so callers
     * have to match on this value.
     */
    public static final int    RESULT_OK_CODE     = 18;
    public static final int    RESULT_CANCEL_CODE = 17;

    public EditText              inputEditText;
    public TextView              submitView;
    public InputMethodManager    inputMethodManager;
    /**
     * Mode read from the launch extras, defaulting to 0; in mode 1 the text size follows whether
     * the box is empty.
     */
    public int                   commentType = 0;

    /** 设置状态栏：透明、不适配窗口、浅色模式 */
    private void setupStatusBar() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .color(Color.TRANSPARENT)
                .light(true)
                .apply();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.WordInputTheme);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_word_input);

        // 状态栏
        setupStatusBar();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Taps outside the input area close the screen without calling setResult.
        findViewById(R.id.view_outside).setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            finish();
        });
        commentType = getIntent().getIntExtra(KEY_COMMENT_TYPE, 0);
        String commentUserName = getIntent().getStringExtra(KEY_COMMENT_USER_NAME);
        String commentId = getIntent().getStringExtra(KEY_COMMENT_ID);
        String commentReplyId = getIntent().getStringExtra(KEY_REPLY_ID);
        Logger.silent(TAG, "getIntent commentId: " + commentId  + " ,commentReplyId: " + commentReplyId);

        inputEditText = findViewById(R.id.et_input);
        submitView = findViewById(R.id.tv_send);
        // Stays disabled until afterTextChanged sees at least one character.
        submitView.setEnabled(false);
        // Mode 1, or no user name to reply to, starts at 11sp with the layout's own hint.
        // Otherwise the hint names the user being replied to and the size is a fixed 14sp. With a
        // mode other than 1 and no name, the size stays 11sp even after typing, because only mode
        // 1 is resized later.
        if (commentType == 1 || TextUtils.isEmpty(commentUserName)) {
            float size = ScreenUtils.sp2px(this, 11);
            inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        } else {
            inputEditText.setHint("回复" + commentUserName);
            float size = ScreenUtils.sp2px(this, 14);
            inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // The text is sent exactly as typed, without trimming.
                String text = inputEditText.getText().toString();
                Intent intent = new Intent();
                intent.putExtra(KEY_INPUT_TEXT, text);
                intent.putExtra(KEY_COMMENT_TYPE, commentType);
                intent.putExtra(KEY_COMMENT_ID, commentId);
                intent.putExtra(KEY_REPLY_ID, commentReplyId);
                setResult(RESULT_OK_CODE, intent);
                finish();

            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: an empty box disables send, and in mode 1 the size
                // switches to 14sp once there is text and back to 11sp when the box is cleared.
                submitView.setEnabled(s.length() > 0);
                if (commentType == 1) {
                    float size = ScreenUtils.sp2px(WordInputActivity.this, s.length() > 0 ? 14 : 11);
                    inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        inputEditText.requestFocus();
        // The keyboard request waits 300 ms after focus is requested, giving the window time to
        // take focus, since showSoftInput works through the focused view's window.
        inputEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                setKeyboardVisible(true);
            }
        }, 300);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, including after finish()
        // from the send or outside-tap paths.
        setKeyboardVisible(false);
    }

    /**
     * Hiding uses the edit text's window token; both directions do nothing if the input method
     * service was not obtained in onCreate.
     */
    private void setKeyboardVisible(boolean show) {
        if (show) {
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(inputEditText, 0);
            }
        } else {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            }
        }
    }
}
