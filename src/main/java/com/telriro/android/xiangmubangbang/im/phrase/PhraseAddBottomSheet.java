/*
 * Bottom-sheet form that creates a new common phrase or edits an existing one, chosen by whether
 * an edit id is in its arguments. Save trims the text, refuses empty input, locks the form and
 * calls PhraseRepository's createPhrase or editPhrase. Success closes the sheet and calls onSaved.
 * Failure unlocks the form and shows a toast. The close icon dismisses the sheet and then calls
 * onClose.
 */
package com.telriro.android.xiangmubangbang.im.phrase;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ToastUtils;

/**
 * Bottom sheet for adding or editing a common phrase.
 */
public class PhraseAddBottomSheet extends BottomSheetDialogFragment {

    public interface PhraseAddListener {
        void onSaved();
        void onClose();
    }

    private static final String ARG_EDIT_ID = "edit_id";
    private static final String ARG_EDIT_TEXT = "edit_text";

    private PhraseAddListener mListener;

    /**
     * A plain constructor without this factory leaves ARG_EDIT_ID absent, which onViewCreated
     * reads as create mode.
     */
    public static PhraseAddBottomSheet newEditInstance(int id, String text) {
        PhraseAddBottomSheet sheet = new PhraseAddBottomSheet();
        Bundle args = new Bundle();
        args.putInt(ARG_EDIT_ID, id);
        args.putString(ARG_EDIT_TEXT, text);
        sheet.setArguments(args);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.phrase_add_bottom_sheet, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            View bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Edit mode depends on the key being present, not on its value, so an id of 0 still counts
        // as an edit; in create mode editId stays -1 and is never sent.
        boolean isEdit = args != null && args.containsKey(ARG_EDIT_ID);
        int editId = isEdit ? args.getInt(ARG_EDIT_ID) : -1;
        // getString with a default returns "" when no string is stored, so editText is never null
        // below.
        String editText = isEdit ? args.getString(ARG_EDIT_TEXT, "") : "";

        TextView tvTitle      = view.findViewById(R.id.tv_title);
        EditText etContent    = view.findViewById(R.id.et_content);
        TextView tvCount      = view.findViewById(R.id.tv_count);
        ImageView ivClose     = view.findViewById(R.id.iv_close);
        TextView tvSave       = view.findViewById(R.id.tv_save);
        ProgressBar pbSave    = view.findViewById(R.id.pb_save);

        tvTitle.setText(isEdit ? "编辑常用语" : "新增常用语");

        // Restore edit text and counter if editing
        if (isEdit && !editText.isEmpty()) {
            etContent.setText(editText);
            etContent.setSelection(editText.length());
            tvCount.setText(editText.length() + "/100");
        }

        // Character counter
        etContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Shows the current character count after each change, e.g. 12 characters gives
                // "12/100"; this code only displays the count and does not cut the text.
                tvCount.setText(s.length() + "/100");
            }
        });

        // The sheet is dismissed first and the listener is told afterwards.
        ivClose.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onClose();
        });

        tvSave.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty, so it gets the toast and no
            // request is sent.
            String content = etContent.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtils.showToast("请输入常用语内容");
                return;
            }
            // Show loading
            tvSave.setVisibility(View.INVISIBLE);
            pbSave.setVisibility(View.VISIBLE);
            ivClose.setEnabled(false);
            etContent.setEnabled(false);

            // One callback serves both the create and edit calls.
            PhraseRepository.PhraseCallback callback = new PhraseRepository.PhraseCallback() {
                @Override
                public void onSuccess() {
                    dismiss();
                    if (mListener != null) mListener.onSaved();
                }

                @Override
                public void onError(String errorMsg) {
                    // Restores every control changed before the request so the user can retry; the
                    // repository's errorMsg is not shown, only a fixed toast.
                    tvSave.setVisibility(View.VISIBLE);
                    pbSave.setVisibility(View.GONE);
                    ivClose.setEnabled(true);
                    etContent.setEnabled(true);
                    ToastUtils.showToast("保存失败，请重试");
                }
            };

            if (isEdit) {
                PhraseRepository.getInstance().editPhrase(editId, content, callback);
            } else {
                PhraseRepository.getInstance().createPhrase(content, callback);
            }
        });
    }

    public void setListener(PhraseAddListener listener) {
        this.mListener = listener;
    }
}
