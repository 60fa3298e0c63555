/*
 * Shows the about page: the app version, links to the service agreement and privacy policy, a
 * manual update check, an external web page and three license images. onCreate sizes the footer
 * with adjustContentHeight, fills in the version and agreement links, then wires the clickable
 * views. linkifyTexts makes the three license names clickable and reports the tapped name to a
 * listener. That listener opens ImageActivity with the matching image_type. The page uses no
 * repository, so createViewModel returns null.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ScrollDetailBinding;
import app.helper.UpdateVersionHelper;
import app.imchat.BaseRepository;
import app.util.AppUtils;
import app.util.NetworkUtils;
import app.util.ScreenUtils;
import app.util.TextViewUtils;
import app.util.ToastUtils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.AppVersionResponse;
import com.telriro.android.xiangmubangbang.view.ClickSpanTextView;

public class SettingsAboutActivity extends BaseActivity<ScrollDetailBinding, BaseRepository> {

    @Override
    public ScrollDetailBinding createBinding() {
        return ScrollDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseRepository createViewModel() {
        // The view model is null on this page, so no code in this class may call viewModel.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.header);

        binding.toolbar.setOnCloseClickListener(this::finish);
        adjustContentHeight();
        setupVersionAndAgreements();

        binding.nameText.setOnTouchListener(pressListener);
        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                if (!NetworkUtils.isNetworkConnected(context)) {
                    ToastUtils.showToast("网络不可用");
                    return;
                }

                new UpdateVersionHelper().checkUpdate(SettingsAboutActivity.this, true, new UpdateVersionHelper.VersionCheckListener() {
                    @Override
                    public void onVersionChecked(boolean hasUpdate, AppVersionResponse.Data versionData) {
                        if (!hasUpdate) {
                            ToastUtils.showToast("当前已是最新版本");
                        }
                    }
                });
            }
        });
        binding.priceText.setOnTouchListener(pressListener);
        binding.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // Opens the external page in whatever app handles the link; NEW_TASK starts it in
                // its own task.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://beian.miit.gov.cn/#/home"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // resolveActivity returns null when no installed app can open the link, and
                // startActivity would then throw ActivityNotFoundException, so the tap is ignored
                // instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        // 设置部分文本可点
        String linkifyStr = "经营许可证 | 人力资源服务许可证 | 营业执照";
        // Each entry must appear word for word in linkifyStr and match a case in the switch below.
        // Otherwise it is either not clickable or its clicks do nothing.
        String[] linkValues = {"经营许可证", "人力资源服务许可证", "营业执照"};
        linkifyTexts(this, binding.descriptionText, linkifyStr, linkValues, new ItemClickListener() {
            @Override
            public void onItemClick(String value) {
                // image_type 1, 2 and 3 follow the order of linkValues, and title_name carries the
                // tapped text for the opened page.
                switch (value) {
                    case "经营许可证":
                        startActivity(new Intent(context, ImageActivity.class)
                                .putExtra("image_type", 1)
                                .putExtra("title_name", value));
                        break;
                    case "人力资源服务许可证":
                        startActivity(new Intent(context, ImageActivity.class)
                                .putExtra("image_type", 2)
                                .putExtra("title_name", value));
                        break;
                    case "营业执照":
                        startActivity(new Intent(context, ImageActivity.class)
                                .putExtra("image_type", 3)
                                .putExtra("title_name", value));
                        break;
                }
            }
        });
    }

    private void setupVersionAndAgreements() {
        binding.countText.setText("V" + AppUtils.getVersionName(context.getApplicationContext()));

        // 使用ClickableSpan
        SpannableString spanString = new SpannableString("《示例应用服务协议》《隐私政策》");
        ClickableSpan spanServiceAgreement = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                startActivity(new Intent(context, H5AgreementSpecialActivity.class)
                        .putExtra("protocol_type", 1));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Calling super first applies the span's default link styling, and these two lines
                // then override the color and remove the underline.
                ds.setColor(Color.parseColor("#1741B9"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan spanPrivacyAgreement = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                startActivity(new Intent(context, H5AgreementSpecialActivity.class)
                        .putExtra("protocol_type", 2));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1741B9"));
                ds.setUnderlineText(false);
            }
        };
        // Example: 《示例应用服务协议》 is 10 characters at positions 0 to 9, and 《隐私政策》 takes 10 to 15. End
        // offsets are exclusive, so 10 and 16 make each span include its own brackets.
        spanString.setSpan(spanServiceAgreement, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(spanPrivacyAgreement, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.contentText.setText(spanString);
    }

    /**
     * The footer gets the vertical space the other parts leave: the screen height minus the status
     * bar, toolbar, two margins, each text block with its fixed dp gap, the divider and the
     * navigation bar. Example: on a 2400 px screen where those parts add up to 1900 px, the footer
     * is 500 px tall.
     */
    public final void adjustContentHeight() {
        int statusHeight = ScreenUtils.getStatusBarHeight(context);
        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.N7);
        int marginHeight = context.getResources().getDimensionPixelSize(R.dimen.Q6) +
                context.getResources().getDimensionPixelSize(R.dimen.R6);

        // The fixed dp gaps go through dp2px so they can be summed in pixels with the measured
        // view heights.
        int countHeight = ScreenUtils.dp2px(context, 12f) + TextViewUtils.getViewHeight(binding.countText);
        int nameHeight = ScreenUtils.dp2px(context, 36f) + TextViewUtils.getViewHeight(binding.nameText);
        int dividerHeight = ScreenUtils.dp2px(context, 0.5f);

        int contentHeight = ScreenUtils.dp2px(context, 16f) + TextViewUtils.getViewHeight(binding.contentText);
        int descriptionHeight = TextViewUtils.getViewHeight(binding.descriptionText);
        int priceHeight = TextViewUtils.getViewHeight(binding.priceText);
        int phoneHeight = TextViewUtils.getViewHeight(binding.phoneText);

        int bottomIndicatorHeight = ScreenUtils.getNavigationBarHeight(context);
        ViewGroup.LayoutParams params = binding.footer.getLayoutParams();

        params.height = ScreenUtils.getScreenHeight(context) - (statusHeight + toolbarHeight + marginHeight +
                countHeight + nameHeight + dividerHeight + contentHeight + descriptionHeight +
                priceHeight + phoneHeight + bottomIndicatorHeight);

        binding.footer.setLayoutParams(params);
    }

    // Setting项点击接口
    public interface ItemClickListener {
        /**
         * Receives the exact link text of the tapped span.
         */
        void onItemClick(String value);
    }

    // 设置各种部分文本可点击
    public static void linkifyTexts(Context context, ClickSpanTextView textView, String value,
                                    String[] links, ItemClickListener listener) {
        // indexOf finds only the first occurrence of each link, and links not found in value are
        // skipped. Example: in 经营许可证 | 人力资源服务许可证 | 营业执照 the spans cover 0 to 5, 8 to 17 and 20 to
        // 24.
        SpannableString spannableString = new SpannableString(value);

        for (String link : links) {
            int indexValue = value.indexOf(link);
            if (indexValue != -1) {
                int lastValue = indexValue + link.length();

                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        TrackInstrument.trackViewOnClick(view);
                        // listener may be null; the click is then still tracked but reported to no
                        // one.
                        if (listener != null) {
                            // The span passes back the link string itself, so callers tell links
                            // apart by comparing strings.
                            listener.onItemClick(link);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#666666"));
                        ds.setUnderlineText(false);
                    }
                }, indexValue, lastValue, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        textView.setLinkColors(R.color.b, R.color.e);
        textView.setText(spannableString);
    }
}
