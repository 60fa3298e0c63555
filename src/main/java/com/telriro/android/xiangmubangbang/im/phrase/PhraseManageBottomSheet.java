/*
 * Lists the saved phrases from PhraseRepository and lets the user delete one or open
 * PhraseAddBottomSheet to edit it. loadData shows the spinner and then either the list or the
 * empty message, depending on the result. It runs when the view is created and again after an edit
 * is saved. A delete first marks the phrase in the adapter, then calls deletePhrase, and either
 * removes the row on success or clears the mark on failure. The views are kept in fields so the
 * async callbacks and loadData can reach them after onViewCreated returns.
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

import app.adapter.SelectableItemAdapter;

import app.util.ToastUtils;

/**
 * Bottom sheet for managing common phrases.
 */
public class PhraseManageBottomSheet extends BottomSheetDialogFragment {

    private ProgressBar mPbLoading;
    private TextView mTvEmpty;
    private RecyclerView mRv;
    private SelectableItemAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.phrase_manage_bottom_sheet, container, false);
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

        // Close button
        View ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());

        mPbLoading = view.findViewById(R.id.pb_loading);
        mTvEmpty   = view.findViewById(R.id.tv_empty);
        mRv        = view.findViewById(R.id.rv_phrases);
        mRv.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Adapter — delete calls the repository
        mAdapter = new SelectableItemAdapter(phrase -> {
            // Marks the phrase by id before the request; the mark is cleared on failure, and the
            // row is removed on success.
            mAdapter.setSelectedId(phrase.id);
            PhraseRepository.getInstance().deletePhrase(phrase.id, new PhraseRepository.PhraseCallback() {
                @Override
                public void onSuccess() {
                    mAdapter.removeItem(phrase.id);
                    // After the last row is removed, the list is swapped for the empty message,
                    // e.g. deleting the only phrase leaves a count of 0.
                    if (mAdapter.getItemCount() == 0) {
                        mRv.setVisibility(View.GONE);
                        mTvEmpty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    mAdapter.clearSelection();
                    ToastUtils.showToast("删除失败，请重试");
                }
            });
        });

        // Open edit sheet for the phrase
        mAdapter.setSelectListener(phrase -> {
            PhraseAddBottomSheet addSheet =
                    PhraseAddBottomSheet.newEditInstance(phrase.id, phrase.content);
            addSheet.setListener(new PhraseAddBottomSheet.PhraseAddListener() {
                @Override
                public void onSaved() {
                    // Refresh list after edit
                    loadData();
                }

                @Override
                public void onClose() { }
            });
            addSheet.show(getParentFragmentManager(), "phrase_edit");
        });

        // The adapter is attached only after both of its callbacks are set.
        mRv.setAdapter(mAdapter);

        loadData();
    }

    /**
     * Hides the list and the empty text and shows the spinner before the request, so an old list
     * never shows beside the spinner. An error ends in the same empty message as an empty result.
     */
    private void loadData() {
        mPbLoading.setVisibility(View.VISIBLE);
        mTvEmpty.setVisibility(View.GONE);
        mRv.setVisibility(View.GONE);

        PhraseRepository.getInstance().loadPhrases(new PhraseRepository.PhraseListCallback() {
            @Override
            public void onLoaded(List<Phrase> phrases) {
                mPbLoading.setVisibility(View.GONE);
                if (phrases.isEmpty()) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                } else {
                    mTvEmpty.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                    // New data is passed to the adapter only when there are phrases; on an empty
                    // result the adapter keeps its old rows, but the list stays hidden.
                    mAdapter.setData(phrases);
                }
            }

            @Override
            public void onError(String errorMsg) {
                mPbLoading.setVisibility(View.GONE);
                mTvEmpty.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
            }
        });
    }
}
