package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/resource/release and api/resource/editResource: the id of the saved resource.
 */
public class DoReleaseResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int resources_id;

        public int getResources_id() {
            return resources_id;
        }
    }
}
