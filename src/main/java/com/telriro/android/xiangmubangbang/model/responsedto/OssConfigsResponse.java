package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/comm/getOssConfigs: the object-storage upload token and the domain that
 * uploaded files are served from (read by upload.MediaUploader).
 */
public class OssConfigsResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String token;
        private String domain;

        public String getToken() {
            return token;
        }

        public String getDomain() {
            return domain;
        }
    }
}
