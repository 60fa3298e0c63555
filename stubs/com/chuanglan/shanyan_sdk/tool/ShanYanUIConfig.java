// Stand-in for the Chuanglan one-tap login SDK's com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig (not
// served by any Maven registry): how the auth page looks. Offsets and sizes are in dp, text sizes in
// sp; the stand-in's auth page (view.ShanYanOneKeyActivity) reads the fields.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the auth page's look in public fields that start with defaults. The Builder fills a single
 * config through chained setters, and build returns that same object rather than a copy, so
 * setters called later on the same Builder still change a config already built. addCustomView
 * appends each call in order and keeps duplicates. The array setters replace the whole array.
 */
public class ShanYanUIConfig {

    public String navText = "";
    public Drawable logo;
    public int numFieldOffsetY = 170;
    public boolean numberBold;
    public int numberSize = 18;
    public int sloganOffsetY = 210;
    public int sloganTextSize = 10;
    public int sloganTextColor = Color.GRAY;
    public int logBtnOffsetY = 250;
    public int logBtnWidth = 290;
    public boolean logBtnTextBold;
    public Drawable logBtnImg;
    public Drawable checkedImg;
    public Drawable uncheckedImg;
    public View loadingView;
    public final List<CustomView> customViews = new ArrayList<>();
    public int checkBoxWidth = 15;
    public int checkBoxHeight = 15;
    public int checkBoxOffsetX;
    public int checkBoxOffsetY;
    public int[] checkBoxMargin = {0, 0, 0, 0};
    public int privacyOffsetX = 30;
    public int privacyOffsetY = 310;
    public boolean privacyGravityLeft;
    public int privacyTextSize = 10;
    public boolean privacyChecked;
    public String privacyToastText = "请勾选协议";
    public int privacyBaseColor = Color.GRAY;
    public int privacyLinkColor = Color.BLUE;
    public String[] privacyOne;
    public String[] privacyTwo;
    public String[] privacyTexts = {"同意", "和", "、", "", ""};
    public boolean privacyBookMarksHidden;

    /**
     * A view the app adds: isFinish closes the auth page on a tap; inTitleBar puts it in the title
     * bar instead of the page body.
     */
    public static final class CustomView {
        public final View view;
        public final boolean isFinish;
        public final boolean inTitleBar;
        public final ShanYanCustomInterface listener;

        CustomView(View view, boolean isFinish, boolean inTitleBar, ShanYanCustomInterface listener) {
            this.view = view;
            this.isFinish = isFinish;
            this.inTitleBar = inTitleBar;
            this.listener = listener;
        }
    }

    public static class Builder {

        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setLogoImgPath(Drawable logo) {
            config.logo = logo;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setNumberBold(boolean bold) {
            config.numberBold = bold;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setSloganTextSize(int size) {
            config.sloganTextSize = size;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            config.sloganTextColor = color;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            config.logBtnWidth = width;
            return this;
        }

        public Builder setLogBtnTextBold(boolean bold) {
            config.logBtnTextBold = bold;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable background) {
            config.logBtnImg = background;
            return this;
        }

        public Builder setCheckedImgPath(Drawable checked) {
            config.checkedImg = checked;
            return this;
        }

        public Builder setUncheckedImgPath(Drawable unchecked) {
            config.uncheckedImg = unchecked;
            return this;
        }

        public Builder setLoadingView(View loadingView) {
            config.loadingView = loadingView;
            return this;
        }

        public Builder addCustomView(View view, boolean isFinish, boolean inTitleBar, ShanYanCustomInterface listener) {
            config.customViews.add(new CustomView(view, isFinish, inTitleBar, listener));
            return this;
        }

        public Builder setCheckBoxWH(int width, int height) {
            config.checkBoxWidth = width;
            config.checkBoxHeight = height;
            return this;
        }

        public Builder setcheckBoxOffsetXY(int offsetX, int offsetY) {
            config.checkBoxOffsetX = offsetX;
            config.checkBoxOffsetY = offsetY;
            return this;
        }

        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) {
            config.checkBoxMargin = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setPrivacyOffsetX(int offsetX) {
            config.privacyOffsetX = offsetX;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            config.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean left) {
            config.privacyGravityLeft = left;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyChecked = checked;
            return this;
        }

        public Builder setPrivacyCustomToastText(String text) {
            config.privacyToastText = text;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            config.privacyBaseColor = baseColor;
            config.privacyLinkColor = linkColor;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOne = new String[]{name, url};
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwo = new String[]{name, url};
            return this;
        }

        /**
         * The texts around the agreements: before the carrier's, after it, after the first app
         * agreement, after the second, and at the end.
         */
        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            config.privacyTexts = new String[]{text1, text2, text3, text4, text5};
            return this;
        }

        /**
         * false puts the agreement names in 《》.
         */
        public Builder setPrivacySmhHidden(boolean hidden) {
            config.privacyBookMarksHidden = hidden;
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}
