/*
 * Phrase picker that loads phrases from PhraseRepository and shows them in a list. Tapping one
 * sends its content to onPhraseSelected and closes the sheet. Two more entries, for custom phrases
 * and for managing phrases, get their click handlers only inside the load callback, after either
 * success or error. Before that, tapping them does nothing from this code. The custom entry passes
 * the number of loaded phrases whose isCustom is true, or 0 when loading failed. Each of the three
 * actions dismisses the sheet before calling the listener.
 */
package com.telriro.android.xiangmubangbang.im.phrase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import model.Phrase;

import app.adapter.TextItemAdapter;

/**
 * Phrase panel bottom sheet for selecting a common phrase.
 */
public class PhrasePanelBottomSheet extends BottomSheetDialogFragment {

    public static final int MAX_CUSTOM_COUNT = 3;
    private PhrasePanelListener mListener;

    public interface PhrasePanelListener {
        void onPhraseSelected(String text);
        void onCustomPhraseSelected(int customCount);
        void onManageClicked();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.phrase_panel_bottom_sheet, container, false);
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

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        ProgressBar pbLoading  = view.findViewById(R.id.pb_loading);
        TextView    tvEmpty    = view.findViewById(R.id.tv_empty);
        RecyclerView rv        = view.findViewById(R.id.rv_phrases);
        View vipLayout         = view.findViewById(R.id.ll_custom_phrase);
        View llManage          = view.findViewById(R.id.ll_manage);

        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The sheet closes even with no listener set.
        TextItemAdapter adapter = new TextItemAdapter(phrase -> {
            if (mListener != null) mListener.onPhraseSelected(phrase.content);
            dismiss();
        });
        rv.setAdapter(adapter);

        // Show loading state
        pbLoading.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);

        // Load phrases
        PhraseRepository.getInstance().loadPhrases(new PhraseRepository.PhraseListCallback() {
            @Override
            public void onLoaded(List<Phrase> phrases) {
                pbLoading.setVisibility(View.GONE);

                if (phrases.isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    // An empty result leaves the adapter untouched and only shows the empty text.
                    adapter.setData(phrases);
                }

                // Count custom phrases
                int customCount = 0;
                for (Phrase p : phrases) {
                    if (p.isCustom()) customCount++;
                }
                // A final copy is needed for the count to be captured by the click lambda below.
                final int finalCustomCount = customCount;

                // Wire buttons only after data is ready
                vipLayout.setOnClickListener(v -> {
                    // Dismisses first and then reports the count taken at load time; it is not
                    // recounted on click.
                    dismiss();
                    if (mListener != null) mListener.onCustomPhraseSelected(finalCustomCount);
                });

                llManage.setOnClickListener(v -> {
                    dismiss();
                    if (mListener != null) mListener.onManageClicked();
                });
            }

            @Override
            public void onError(String errorMsg) {
                // The spinner is replaced by the empty text, the same view used for an empty
                // result.
                pbLoading.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);

                // Still wire buttons even on error (with 0 custom count)
                vipLayout.setOnClickListener(v -> {
                    dismiss();
                    if (mListener != null) mListener.onCustomPhraseSelected(0);
                });

                llManage.setOnClickListener(v -> {
                    dismiss();
                    if (mListener != null) mListener.onManageClicked();
                });
            }
        });
    }

    public void setListener(PhrasePanelListener listener) {
        this.mListener = listener;
    }
}
