// Stand-in for the Chuanglan one-tap login SDK's auth page, com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity
// (not served by any Maven registry). It shows the page the app's ShanYanUIConfig describes: a
// masked number, the login button, the agreement tick box and the app's own views; a login tap
// with the box unticked shows the config's toast text, else the loading view and the login answer.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class ShanYanOneKeyActivity extends Activity {

    private ShanYanUIConfig config;
    private ImageView checkBox;
    private boolean checked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = OneKeyLoginManager.getInstance().getConfig();
        if (config == null) {
            finish();
            return;
        }
        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(Color.WHITE);
        root.setFitsSystemWindows(true);

        RelativeLayout titleBar = new RelativeLayout(this);
        titleBar.setId(View.generateViewId());
        TextView title = text(config.navText, 17, Color.BLACK, false);
        RelativeLayout.LayoutParams titleParams = wrap();
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, titleParams);
        root.addView(titleBar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

        RelativeLayout body = new RelativeLayout(this);
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bodyParams.addRule(RelativeLayout.BELOW, titleBar.getId());
        root.addView(body, bodyParams);

        ImageView logo = new ImageView(this);
        logo.setImageDrawable(config.logo);
        body.addView(logo, centred(dp(70), dp(70), 60));
        // The number is fixed in this stub, whereas the SDK shows the masked number the carrier
        // reports for the device's SIM.
        body.addView(text("138****0000", config.numberSize, Color.BLACK, config.numberBold), centred(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, config.numFieldOffsetY));
        // The slogan always names one carrier here, whereas the SDK names the carrier that serves
        // the SIM.
        body.addView(text("中国移动提供认证服务", config.sloganTextSize, config.sloganTextColor, false), centred(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, config.sloganOffsetY));

        TextView loginButton = text("本机号码一键登录", 16, Color.WHITE, config.logBtnTextBold);
        loginButton.setGravity(Gravity.CENTER);
        loginButton.setBackground(config.logBtnImg);
        loginButton.setOnClickListener(v -> onLoginClick());
        body.addView(loginButton, centred(dp(config.logBtnWidth), dp(45), config.logBtnOffsetY));

        body.addView(privacyRow(), privacyParams());

        for (ShanYanUIConfig.CustomView custom : config.customViews) {
            detach(custom.view);
            custom.view.setOnClickListener(v -> {
                if (custom.isFinish) {
                    finish();
                }
                custom.listener.onClick(ShanYanOneKeyActivity.this, v);
            });
            (custom.inTitleBar ? titleBar : body).addView(custom.view);
        }

        if (config.loadingView != null) {
            detach(config.loadingView);
            config.loadingView.setVisibility(View.GONE);
            root.addView(config.loadingView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(root);
        OneKeyLoginManager.getInstance().onAuthPageShown(this);
    }

    public void setLoadingVisible(boolean visible) {
        if (config != null && config.loadingView != null) {
            config.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void onLoginClick() {
        if (!checked) {
            Toast.makeText(this, config.privacyToastText, Toast.LENGTH_SHORT).show();
            return;
        }
        setLoadingVisible(true);
        OneKeyLoginManager.getInstance().onLoginTapped();
    }

    @Override
    public void onBackPressed() {
        OneKeyLoginManager.getInstance().onBackTapped();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OneKeyLoginManager.getInstance().onAuthPageGone(this);
    }

    private LinearLayout privacyRow() {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        checked = config.privacyChecked;
        checkBox = new ImageView(this);
        checkBox.setImageDrawable(checked ? config.checkedImg : config.uncheckedImg);
        checkBox.setTranslationX(dp(config.checkBoxOffsetX));
        checkBox.setTranslationY(dp(config.checkBoxOffsetY));
        checkBox.setOnClickListener(v -> {
            checked = !checked;
            checkBox.setImageDrawable(checked ? config.checkedImg : config.uncheckedImg);
        });
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(dp(config.checkBoxWidth), dp(config.checkBoxHeight));
        int[] m = config.checkBoxMargin;
        boxParams.setMargins(dp(m[0]), dp(m[1]), dp(m[2]), dp(m[3]));
        row.addView(checkBox, boxParams);

        String[] texts = config.privacyTexts;
        SpannableStringBuilder privacy = new SpannableStringBuilder(texts[0]);
        // The carrier agreement is fixed and has no url, so a tap on it does nothing in this stub,
        // whereas the SDK shows the serving carrier's terms and opens them on a tap.
        agreement(privacy, "中国移动认证服务条款", null);
        privacy.append(texts[1]);
        if (config.privacyOne != null) {
            agreement(privacy, config.privacyOne[0], config.privacyOne[1]);
        }
        privacy.append(texts[2]);
        if (config.privacyTwo != null) {
            agreement(privacy, config.privacyTwo[0], config.privacyTwo[1]);
        }
        privacy.append(texts[3]).append(texts[4]);
        TextView privacyText = text("", config.privacyTextSize, config.privacyBaseColor, false);
        privacyText.setText(privacy);
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        row.addView(privacyText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    /**
     * Appends an agreement name in the link colour; one with a url opens it on a tap.
     */
    private void agreement(SpannableStringBuilder out, String name, String url) {
        int start = out.length();
        out.append(config.privacyBookMarksHidden ? name : "《" + name + "》");
        out.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (url != null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(config.privacyLinkColor);
            }
        }, start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private RelativeLayout.LayoutParams privacyParams() {
        RelativeLayout.LayoutParams params = wrap();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.topMargin = dp(config.privacyOffsetY);
        params.leftMargin = dp(config.privacyOffsetX);
        params.rightMargin = dp(config.privacyOffsetX);
        if (!config.privacyGravityLeft) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        return params;
    }

    private TextView text(String text, int sizeSp, int color, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(null, Typeface.BOLD);
        }
        return view;
    }

    private RelativeLayout.LayoutParams centred(int width, int height, int offsetYDp) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.topMargin = dp(offsetYDp);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return params;
    }

    private RelativeLayout.LayoutParams wrap() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
