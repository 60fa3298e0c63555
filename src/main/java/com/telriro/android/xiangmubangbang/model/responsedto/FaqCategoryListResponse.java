/*
 * Carries the FAQ as a list of FaqCategory entries, each with a category name and its list of
 * FaqQuestion. A question holds only its id and question text, not an answer.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * Response of api/faq/getCategoryList: FAQ categories with their questions.
 */
public class FaqCategoryListResponse extends BaseResponse {

    private List<FaqCategory> data;

    public List<FaqCategory> getData() {
        return data;
    }

    public static class FaqCategory {

        private String category;
        private List<FaqQuestion> questions;

        public String getCategory() {
            return category;
        }

        public List<FaqQuestion> getQuestions() {
            return questions;
        }
    }

    /**
     * FaqQuestion is declared at the top level of the response, not inside FaqCategory, so it is
     * referred to as FaqCategoryListResponse.FaqQuestion.
     */
    public static class FaqQuestion {

        private int id;
        private String question;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }
    }
}
