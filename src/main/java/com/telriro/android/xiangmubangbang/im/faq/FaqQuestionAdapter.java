/*
 * Binds a list of FAQ questions to numbered rows, and a tap on a row's title passes the question's
 * id and text to the listener given at construction. setData replaces the whole list and redraws
 * every row; there is no partial update.
 */
package com.telriro.android.xiangmubangbang.im.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.model.responsedto.FaqCategoryListResponse;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for FAQ question list items in the FAQ panel.
 */
public class FaqQuestionAdapter extends RecyclerView.Adapter<FaqQuestionAdapter.QuestionViewHolder> {

    public interface OnQuestionClickListener {
        void onQuestionSelected(int questionId, String questionText);
    }

    /**
     * Never null after setData, which swaps in an empty list for null input, so getItemCount and
     * onBindViewHolder can read it without checks.
     */
    public List<FaqCategoryListResponse.FaqQuestion> questions = new ArrayList<>();

    public final OnQuestionClickListener listener;

    public FaqQuestionAdapter(OnQuestionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference; notifyDataSetChanged makes every visible row rebind.
     */
    public void setData(List<FaqCategoryListResponse.FaqQuestion> list) {
        this.questions = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_faq_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        FaqCategoryListResponse.FaqQuestion question = questions.get(position);
        // Numbering is 1-based from the adapter position, e.g. position 0 shows "1、" followed by
        // the question text.
        holder.titleView.setText((position + 1) + "、" + question.getQuestion());
        // The click handler is set on every bind so a recycled holder always points at the
        // question now shown in it.
        holder.titleView.setOnClickListener(v -> {
            if (listener != null) listener.onQuestionSelected(question.getId(), question.getQuestion());
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title view is looked up once per holder and reused on each rebind.
            titleView = itemView.findViewById(R.id.tv_question);
        }
    }
}
