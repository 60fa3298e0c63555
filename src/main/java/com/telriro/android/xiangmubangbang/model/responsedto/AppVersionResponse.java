/*
 * Holds the newest app version the server reports as a nested Data object, with a build number, a
 * display version, notes, a force-update int and a download url. Every field is read through a
 * getter, and none has a setter.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/auth/getAppVersion. inside_version is compared with the local versionCode.
 */
public class AppVersionResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * This is a plain int, so it is 0 when never set, which compares below any positive local
         * versionCode.
         */
        private int inside_version;
        private String version;
        private String remark;
        private int is_force_update;
        private String url;

        public int getInside_version() {
            return inside_version;
        }

        public String getVersion() {
            return version;
        }

        public String getRemark() {
            return remark;
        }

        public int getIs_force_update() {
            return is_force_update;
        }

        public String getUrl() {
            return url;
        }
    }
}
