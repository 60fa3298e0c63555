/*
 * Fixed build settings for a release build with debug behaviour switched off.
 */
package app.config;

/**
 * 构建配置常量。
 */
public final class BuildInfo {

    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.scwang.smart.drawable.paint";

    public static final String BUILD_TYPE = "release";
}
