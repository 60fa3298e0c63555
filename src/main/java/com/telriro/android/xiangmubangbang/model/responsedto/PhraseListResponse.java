/*
 * Holds the decoded list of common phrases. Each PhraseData carries the row id, the owner's
 * im_user_id and the phrase text, and all of them are read through getters only.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * Response of api/commonlySentence/getList: the user's common phrases.
 */
public class PhraseListResponse extends BaseResponse {

    private List<PhraseData> data;

    public List<PhraseData> getData() {
        return data;
    }

    public static class PhraseData {

        /**
         * These fields have no setters, so their values come only from decoding the response and
         * stay fixed afterwards.
         */
        private int id;
        private String im_user_id;
        private String text;

        public int getId() {
            return id;
        }

        public String getIm_user_id() {
            return im_user_id;
        }

        public String getText() {
            return text;
        }
    }
}
