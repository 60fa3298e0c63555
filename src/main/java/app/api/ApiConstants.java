/*
 * Holds fixed values for API calls: a version and platform string, two request header names,
 * thumbnail dimensions, a default page size and numeric result codes. All of them are static
 * final, so callers read them without creating an instance.
 */
package app.api;

public class ApiConstants {

    public static final String sdkVersion = "1.8.39";
    public static final String platform = "Android";
    /**
     * These are header names only, not the key or token values sent under them.
     */
    public static final String appKeyHeader = "x-appkey";
    public static final String tokenHeader = "x-token";


    /**
     * 图片大小
     */
    public static final int thumbWidth = 240;
    /**
     * Width and height are equal, so thumbnails are 240 by 240 squares.
     */
    public static final int thumbHeight = 240;

    public static final int defaultPageSize = 30;


    /**
     * 错误码
     */
    public static class ErrorCode{

        /** 成功 */
        public static final int success = 0;

        /**
         * Each constant's value equals the number in its name, so a numeric result code can be
         * compared with it directly; any of these differs from success, which is zero.
         */
        public static final int code11001 = 11001;
        public static final int code11002 = 11002;
        public static final int code11003 = 11003;
        public static final int code11004 = 11004;
        public static final int code11005 = 11005;
        public static final int code11006 = 11006;
        public static final int code11009 = 11009;
        public static final int code11010 = 11010;
        public static final int code11011 = 11011;
        public static final int code11012 = 11012;

        public static final int code12009 = 12009;
        public static final int code12010 = 12010;
        public static final int code12011 = 12011;
        public static final int code12012 = 12012;

        public static final int code13001 = 13001;
        public static final int code13002 = 13002;

        public static final int code21001 = 21001;
        public static final int code21002 = 21002;
        public static final int code21003 = 21003;

        public static final int code21004 = 21004;
        public static final int code21005 = 21005;
        public static final int code21006 = 21006;
        public static final int code21007 = 21007;

        public static final int code22001 = 22001;
        public static final int code22002 = 22002;

        public static final int code25001 = 25001;


    }
}
