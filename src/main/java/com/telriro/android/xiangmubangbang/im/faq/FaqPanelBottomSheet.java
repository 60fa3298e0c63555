/*
 * Shows FAQ categories as a row of tabs built in code above one shared question list. Picking a
 * tab restyles the tabs and swaps that category's questions into the list. Tapping a question
 * sends its id and text to the listener, then closes the sheet. The categories are handed over
 * through newInstance and kept only in a field, while the starting tab index travels in the
 * arguments Bundle and is read back in onViewCreated. setListener must be called before a question
 * is tapped for the choice to reach anyone.
 */
package com.telriro.android.xiangmubangbang.im.faq;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.model.responsedto.FaqCategoryListResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * FAQ panel bottom sheet for selecting a common question.
 */
public class FaqPanelBottomSheet extends BottomSheetDialogFragment {

    public interface OnQuestionSelectedListener {
        void onQuestionSelected(int questionId, String questionText);
    }

    private static final String ARG_INITIAL_TAB = "initial_tab";

    private OnQuestionSelectedListener mListener;
    /**
     * Starts as an empty list, but newInstance replaces it with the caller's list reference, which
     * may be null; onViewCreated handles both null and empty.
     */
    private List<FaqCategoryListResponse.FaqCategory> mCategories = new ArrayList<>();
    private int mInitialTab = 0;

    /**
     * The list is stored by reference and not copied into the Bundle; only the tab index goes into
     * the arguments.
     */
    public static FaqPanelBottomSheet newInstance(List<FaqCategoryListResponse.FaqCategory> categories, int initialTabIndex) {
        FaqPanelBottomSheet sheet = new FaqPanelBottomSheet();
        sheet.mCategories = categories;
        Bundle args = new Bundle();
        args.putInt(ARG_INITIAL_TAB, initialTabIndex);
        sheet.setArguments(args);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.faq_panel_bottom_sheet, container, false);
    }

    /**
     * Runs in onStart because the dialog and its bottom-sheet container exist by then; clearing
     * the container's background leaves only the inflated layout's own background drawn.
     */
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

        if (getArguments() != null) {
            mInitialTab = getArguments().getInt(ARG_INITIAL_TAB, 0);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        LinearLayout llTabs = view.findViewById(R.id.ll_tabs);
        RecyclerView rv = view.findViewById(R.id.rv_questions);
        ProgressBar pbLoading = view.findViewById(R.id.pb_loading);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);

        // With no categories, the spinner is hidden, the empty text is shown, and the method
        // returns before any tab or adapter is created.
        if (mCategories == null || mCategories.isEmpty()) {
            pbLoading.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            return;
        }

        // The sheet closes even when no listener is set, so a tap always ends the panel.
        FaqQuestionAdapter adapter = new FaqQuestionAdapter((questionId, questionText) -> {
            if (mListener != null) mListener.onQuestionSelected(questionId, questionText);
            dismiss();
        });
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv.setAdapter(adapter);

        // Clamps the requested tab to the last category, e.g. 3 categories with initial tab 5
        // gives min(5, 2) = 2.
        int activeIndex = Math.min(mInitialTab, mCategories.size() - 1);
        final TextView[] tabViews = new TextView[mCategories.size()];
        // Converts 16dp to pixels with the screen density, e.g. density 3.0 gives 48 px; the cast
        // drops any fraction.
        int dp16 = (int) (16 * getResources().getDisplayMetrics().density);

        for (int i = 0; i < mCategories.size(); i++) {
            TextView tab = new TextView(requireContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only gaps between tabs get a margin, so the last tab ends flush.
            if (i < mCategories.size() - 1) lp.setMarginEnd(dp16);
            tab.setLayoutParams(lp);
            tab.setText(mCategories.get(i).getCategory());
            final int tabIndex = i;
            // The lambda captures the array, which is fully filled by the end of the loop, before
            // any click can arrive.
            tab.setOnClickListener(v -> selectTab(tabViews, tabIndex, adapter, rv));
            llTabs.addView(tab);
            tabViews[i] = tab;
        }

        // Runs only after every tab exists, because selectTab restyles every entry in tabViews and
        // would fail on an unfilled slot.
        selectTab(tabViews, activeIndex, adapter, rv);
    }

    /**
     * Styles the chosen tab at 18sp bold dark and every other tab at 14sp normal grey, then loads
     * that category's questions into the shared adapter. It scrolls back to the top so a newly
     * chosen category starts at its first question and not at the old scroll offset.
     */
    private void selectTab(TextView[] tabViews, int index, FaqQuestionAdapter adapter, RecyclerView rv) {
        for (int i = 0; i < tabViews.length; i++) {
            if (i == index) {
                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tabViews[i].setTextColor(android.graphics.Color.parseColor("#333333"));
                tabViews[i].setTypeface(null, android.graphics.Typeface.BOLD);
            } else {
                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tabViews[i].setTextColor(android.graphics.Color.parseColor("#999999"));
                tabViews[i].setTypeface(null, android.graphics.Typeface.NORMAL);
            }
        }
        adapter.setData(mCategories.get(index).getQuestions());
        rv.scrollToPosition(0);
    }

    public void setListener(OnQuestionSelectedListener listener) {
        this.mListener = listener;
    }
}
