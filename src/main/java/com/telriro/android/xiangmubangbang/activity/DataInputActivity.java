/*
 * Single-field text editor that returns its text to the caller as an activity result. The caller
 * passes a field type, an optional max length, the starting text and, for the position type,
 * suggestion tags. The type picks the footer label, the hint and, for nicknames, a fixed length
 * cap. Tapping a tag copies it into the field. The confirm view returns the trimmed text with the
 * type and RESULT_OK; an empty field shows the hint as a toast instead. The keyboard opens shortly
 * after resume and closes on pause.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import app.binding.SingleTextBinding;
import app.binding.TagInputBinding;
import com.telriro.android.xiangmubangbang.view.flowlayout.FlowLayout;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.imchat.BaseRepository;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagAdapter;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * Covers the touch listeners set on the icon and hint views, which also have click listeners.
 */
@SuppressLint("ClickableViewAccessibility")
public class DataInputActivity extends BaseActivity<TagInputBinding, BaseRepository> {

    public static final String TAG = "DataInputActivity";

    public static final String DATA_TYPE_KEY = "data_type";
    public static final String DATA_MAX_LENGTH_KEY = "data_max_length";
    public static final String DATA_POSITION_TAGS_KEY = "data_position_tags";
    public static final String DATA_TEXT_KEY = "data_text";
    public static final String RESULT_TEXT_KEY = "result_text";

    public static final int TYPE_NICKNAME = 1;
    public static final int TYPE_POSITION = 2;
    public static final int TYPE_COMPANY = 3;
    public static final int TYPE_WECHAT = 4;

    /**
     * Fetched in onCreate and null-checked before each use.
     */
    public InputMethodManager inputMethodManager;

    /**
     * Type from the intent, -1 when absent; sent back in the result so the caller knows which
     * field was edited.
     */
    public int inputType;

    @Override
    public BaseRepository createViewModel() {
        // This screen makes no requests, so viewModel stays null and must not be used here.
        return null;
    }

    @Override
    public TagInputBinding createBinding() {
        return TagInputBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(this, binding.root);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        binding.icon.setOnTouchListener(pressListener);
        binding.hint.setOnTouchListener(pressListener);
        // The icon only cancels; the hint view is the confirm action set up below.
        binding.icon.setOnClickListener(this::onCancelClick);

        // Defaults to -1 when the extra is missing; only positive values add a length filter, so
        // the field is then unlimited.
        int maxLength = getIntent().getIntExtra(DATA_MAX_LENGTH_KEY, -1);
        inputType = getIntent().getIntExtra(DATA_TYPE_KEY, -1);

        binding.input.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(DATA_TEXT_KEY)));
        if (maxLength > 0) {
            // 设置 EditText 的输入过滤器
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            binding.input.setFilters(filters);
        }
        switch (inputType) {
            case TYPE_NICKNAME:
                binding.footerText.setText("昵称");
                binding.input.setHint("请输入昵称");
                // Replaces any filter set above, so nicknames are always capped at 5 characters
                // even if the intent asked for 20.
                binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                break;
            case TYPE_POSITION:
                binding.footerText.setText("职位/身份");
                binding.input.setHint("请输入职位或身份");
                ArrayList<String> tags = getIntent().getStringArrayListExtra(DATA_POSITION_TAGS_KEY);
                // The tag row is made visible only when at least one tag was passed.
                if (tags != null && !tags.isEmpty()) {
                    binding.tagLayout.setVisibility(View.VISIBLE);
                    TagAdapter<String> tagAdapter = new TagAdapter<String>(tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String positionTag) {
                            SingleTextBinding tagItemBinding = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                            tagItemBinding.text.setText(positionTag);
                            return tagItemBinding.getRoot();
                        }
                    };
                    binding.tagLayout.setAdapter(tagAdapter);
                    binding.tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            String text = tags.get(position);
                            binding.input.setText(text);
                            // Puts the cursor after the inserted tag so the user can keep typing.
                            binding.input.setSelection(text.length());
                            return false;
                        }
                    });
                }
                break;
            case TYPE_COMPANY:
                binding.footerText.setText("公司简称/品牌名");
                binding.input.setHint("请输入公司简称或品牌名");
                break;
            case TYPE_WECHAT:
                binding.footerText.setText("微信号");
                binding.input.setHint("请输入微信号");
                break;
            default:
                break;
        }

        binding.hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                String inputText = binding.input.getText().toString().trim();
                // An empty or blank entry shows the current hint as a toast, for example the
                // nickname prompt, and the page stays open.
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showToast(binding.input.getHint().toString().trim());
                    return;
                }
                Intent resultData = new Intent();
                // The result carries both the type and the text, so one caller can handle several
                // fields.
                resultData.putExtra(DATA_TYPE_KEY, inputType);
                resultData.putExtra(RESULT_TEXT_KEY, inputText);
                setResult(Activity.RESULT_OK, resultData);
                finish();
            }
        });
    }

    public final void onCancelClick(View view) {
        finish();
    }

    public final void setKeyboardVisible(boolean open) {
        if (open) {
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(binding.input, 0);
            }
        } else {
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(binding.input.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when the page leaves the foreground.
        setKeyboardVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.input.requestFocus();
        // The keyboard is shown 300 ms after focus is requested rather than right away, giving the
        // field time to take focus first.
        binding.input.postDelayed(new Runnable() {
            @Override
            public void run() {
                setKeyboardVisible(true);
            }
        }, 300L);
    }
}
