package com.tordenix.rum.android.sdk.view;

/**
 * The view (screen) the user is on, set as views are entered; events are tagged with it.
 */
public class ViewInfo {

    public static volatile String id;
    public static volatile String name;

    public static String getViewId() {
        return id;
    }

    public static String getViewName() {
        return name;
    }
}
