/*
 * Lets the user edit one message's text and returns it to the caller as an activity result. The
 * caller passes an id and the current text as extras. Tapping the save view returns the id
 * unchanged and the trimmed text under RESULT_MESSAGE_EDITED. Cancel finishes without setting a
 * result, so the caller gets the platform's default cancelled result. A text watcher keeps
 * messageContent and the length counter in step with the field.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

/**
 * Activity for editing a reply message content
 */
public class SettingAutoMessageEditActivity extends FragmentActivity {

    public static final String TAG = "SettingAutoMessageEditActivity";
    public static final String EXTRA_MESSAGE_ID = "message_id";
    public static final String EXTRA_MESSAGE_CONTENT = "message_content";
    public static final int REQUEST_EDIT_MESSAGE = 0x11;
    /**
     * This is the only result code the activity sets itself.
     */
    public static final int RESULT_MESSAGE_EDITED = 0x12;

    private EditText editText;
    private TextView countView;
    private int messageId = 0;
    private String messageContent = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.u);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.V);

        setupStatusBar();

        findViewById(R.id.p).setOnClickListener(this::onCancelClick);
        // The listener reads editText, which is assigned further down in onCreate; this works
        // because a click can only arrive after onCreate has returned.
        findViewById(R.id.Y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // Only the saved text is trimmed, so leading and trailing spaces are dropped from
                // the result but still count in the on-screen counter.
                messageContent = editText.getText().toString().trim();
                // Return result back to caller
                Intent resultIntent = new Intent();
                resultIntent.putExtra(EXTRA_MESSAGE_ID, messageId);
                resultIntent.putExtra(EXTRA_MESSAGE_CONTENT, messageContent);
                setResult(RESULT_MESSAGE_EDITED, resultIntent);
                finish();
            }
        });

        // Get message data from intent
        messageId = getIntent().getIntExtra(EXTRA_MESSAGE_ID, -1);
        messageContent = getIntent().getStringExtra(EXTRA_MESSAGE_CONTENT);

        editText = findViewById(R.id.A0);
        countView = findViewById(R.id.V7);

        // TextUtils.isEmpty also covers a null extra, so with no text supplied the field and the
        // counter keep their layout defaults.
        if (!TextUtils.isEmpty(messageContent)) {
            editText.setText(messageContent);
            editText.setSelection(messageContent.length());
            // Example: a 12 character message shows 12/100; the 100 is only displayed, and no code
            // here blocks longer input.
            countView.setText(messageContent.length() + "/100");
        }

        // The watcher is added after the prefill setText so that text does not pass through it;
        // the counter for the prefill is set by hand above.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                messageContent = s.toString();
                countView.setText(length + "/100");
            }
        });
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void setupStatusBar() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)  // True if you want your activity content below top bar
                .color(Color.TRANSPARENT) // Color of status bar
                .light(true) // True if you want light mode
                .apply();
    }
}
