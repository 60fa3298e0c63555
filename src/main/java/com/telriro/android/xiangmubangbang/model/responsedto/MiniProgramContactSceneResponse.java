/*
 * Says where to open a mini program. Data holds a MiniProgram object, with an originalId, a page
 * path and an envVersion, plus a separate miniProgramPath string.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/miniProgram/contact/createSceneByContactLog: where to open the mini program.
 */
public class MiniProgramContactSceneResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private MiniProgram miniProgram;
        /**
         * This path sits beside MiniProgram.path as an independent field, and nothing here keeps
         * the two equal.
         */
        private String miniProgramPath;

        public MiniProgram getMiniProgram() {
            return miniProgram;
        }

        public String getMiniProgramPath() {
            return miniProgramPath;
        }
    }

    /**
     * MiniProgram is declared at the top level of the response rather than inside Data, and all
     * three of its fields are read-only strings.
     */
    public static class MiniProgram {

        private String originalId;
        private String path;
        private String envVersion;

        public String getOriginalId() {
            return originalId;
        }

        public String getPath() {
            return path;
        }

        public String getEnvVersion() {
            return envVersion;
        }
    }
}
