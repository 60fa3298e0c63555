/*
 * Builds the personal-centre screen. It shows either a login or complete-profile footer, or the
 * user's profile, counters, card balances and VIP state, and sends taps on to the related pages.
 * doRequest chooses the state from LoginStatusHelper when the view is created, on every resume,
 * and when a TypedItem event of kind 1 arrives. Only a logged-in user with a complete profile
 * triggers loadMine, and a successful load feeds updateUserInfo. updateUserInfo also writes
 * profile, card and VIP values into PrefsHelper, and the real-name item reads some of them back on
 * click. Most click handlers first record the click with TrackInstrument and then open a page only
 * if a login or login-and-profile check passes.
 */
package com.telriro.android.xiangmubangbang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import model.EventBus2;
import model.TypedItem;

import app.imchat.MineRepository;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.activity.BuyReleaseCardActivity;
import com.telriro.android.xiangmubangbang.activity.BuyTopUpCardActivity;
import com.telriro.android.xiangmubangbang.activity.EditBasicInformationActivity;
import com.telriro.android.xiangmubangbang.activity.EditPersonalInformationActivityV2;
import com.telriro.android.xiangmubangbang.activity.H5InvitationActivity;
import com.telriro.android.xiangmubangbang.activity.H5SignActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.MyCollectListActivity;
import com.telriro.android.xiangmubangbang.activity.MyContactListActivity;
import com.telriro.android.xiangmubangbang.activity.MyMessageListActivity;
import com.telriro.android.xiangmubangbang.activity.MyReleaseListActivity;
import com.telriro.android.xiangmubangbang.activity.RealNameAuthSuccessActivity;
import com.telriro.android.xiangmubangbang.activity.RealNameAuthTipActivity;
import com.telriro.android.xiangmubangbang.activity.SettingAutoMessageActivity;
import com.telriro.android.xiangmubangbang.activity.SettingMainActivity;
import com.telriro.android.xiangmubangbang.activity.VIPCenterUserActivity;
import com.telriro.android.xiangmubangbang.base.BaseFragment;
import com.telriro.android.xiangmubangbang.model.responsedto.CustomerServiceResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.MineResponse;
import com.telriro.android.xiangmubangbang.view.MineItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helper.ContactPrefs;
import app.helper.LoginStatusHelper;
import app.helper.ThemeColorHelper;

import io.reactivex.rxjava3.functions.Consumer;

import callback.CustomerServiceCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.DeviceUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import app.binding.ProfileBinding;

/**
 * Fragment for the personal-centre tab. It supplies its repository and view binding through the
 * two factory methods below, keeps the screen in step with login state, and offers
 * getCustomerServiceUrl to fetch a support link for a caller-supplied callback. The
 * ClickableViewAccessibility suppression covers the touch listener set on the VIP action text in
 * onViewCreated.
 */
@SuppressLint("ClickableViewAccessibility")
public class MineFragment extends BaseFragment<ProfileBinding, MineRepository> {
    private static final String TAG = "MineFragment";
    private IWXAPI mWxApi;
    /**
     * Avatar URL from the last successful user-info load. It stays an empty string until then and
     * is passed to the invitation page as head_pic.
     */
    private String mHeadPic = "";

    @Override
    public MineRepository createViewModel() {
        // Returns a new MineRepository on each call; its loadMine and getCustomerService requests
        // supply all the server data this screen shows.
        return new MineRepository();
    }

    @Override
    public ProfileBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates the binding without attaching it to a parent; the container argument is not
        // used.
        return ProfileBinding.inflate(inflater);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in a field initialiser because it needs mContext once the host
        // activity exists.
        mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate is paired with unregistration in onDestroy, so onMessageEvent
        // stays subscribed for the fragment's whole life, across view recreation as well.
        EventBus2.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    /**
     * Delivered on the main thread, so doRequest can update views directly from here. Only kind 1
     * triggers a refresh; any other kind is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TypedItem event) {
        Logger.info(TAG, "eventType= " + event.getKind());
        if (event.getKind() == 1) {
            Logger.info(TAG, "onMessageEvent " + event.getText());
            doRequest();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The edit button and the avatar both open the personal-information editor, and only after
        // checkLoginAndProfile passes.
        binding.menuSection.editButton.setOnClickListener(v -> {
            if (LoginStatusHelper.getInstance().checkLoginAndProfile()) {
                startActivity(new Intent(getActivity(), EditPersonalInformationActivityV2.class));
            }
        });

        // Only runs the login/profile check; no page is opened from the nickname
        binding.menuSection.nicknameText.setOnClickListener(v -> LoginStatusHelper.getInstance().checkLoginAndProfile());

        binding.menuSection.avatarView.setOnClickListener(v -> {
            if (LoginStatusHelper.getInstance().checkLoginAndProfile()) {
                startActivity(new Intent(getActivity(), EditPersonalInformationActivityV2.class));
            }
        });
        // The footer picks its action from its own button text. The text equals
        // R.string.mine_login only in the state left by updateLogout, so that case asks for phone
        // info to log in. For an incomplete profile, doRequest replaces the text with the
        // complete-info string, and a tap then opens the basic-information editor with source_type
        // 1. Any other text also takes the editor path.
        binding.footerSection.getRoot().setOnClickListener(v -> {
            String stats = binding.footerSection.loginButton.getText().toString();
            if (!TextUtils.isEmpty(stats) && stats.equals(mContext.getString(R.string.mine_login))) {
                LoginStatusHelper.getInstance().requestPhoneInfo();
            } else {
                mContext.startActivity(new Intent(mContext, EditBasicInformationActivity.class)
                        .putExtra("source_type", 1));
            }
        });
        binding.menuSection.signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Signing in needs only a login, not a complete profile.
                if (LoginStatusHelper.getInstance().checkLogin()) {
                    startActivity(new Intent(mContext, H5SignActivity.class));
                }
            }
        });
        // The touch listener gives the press effect, and the click listener below does the
        // navigation; both stay attached.
        binding.actionSection.vipActionText.setOnTouchListener(pressListener);
        binding.actionSection.vipActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (LoginStatusHelper.getInstance().checkLoginAndProfile()) {
                    startActivity(new Intent(mContext, VIPCenterUserActivity.class));
                }
            }
        });
        // The three init calls only attach labels, icons and listeners. doRequest then fills every
        // view that depends on login state.
        initNumberView();
        initCardView();
        initItemView();
        doRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.silent(TAG, "onResume.");
        // Refreshing on every resume makes the screen show the current login and account state
        // whenever it comes back to the foreground.
        doRequest();
    }

    /**
     * Picks one of three states. Logged out gives the plain updateLogout placeholders. Logged in
     * with an incomplete profile uses the same placeholders, with the footer switched to
     * complete-info texts. A complete profile starts an asynchronous loadMine. A failed request,
     * or an unsuccessful response, leaves the views as they were, because errors are only logged.
     */
    private void doRequest() {
        if (!LoginStatusHelper.getInstance().isLoggedIn()) {
            updateLogout();
        } else {
            if (!LoginStatusHelper.getInstance().isProfilePerfect()) {
                updateLogout();
                // updateLogout already set these two visibilities. Only the footer texts differ
                // from the logged-out state, and those texts are what the footer click listener
                // compares against.
                binding.menuSection.getRoot().setVisibility(View.INVISIBLE);
                binding.footerSection.getRoot().setVisibility(View.VISIBLE);
                binding.footerSection.loginButton
                        .setText(mContext.getString(R.string.mine_complete_info));
                binding.footerSection.loginHintText
                        .setText(mContext.getString(R.string.mine_complete_info_hint));
            } else {
                mViewModel.loadMine(new Consumer<MineResponse>() {
                    @Override
                    public void accept(MineResponse response) throws Throwable {
                        // Views change only when isSuccess holds and data is non-null; otherwise
                        // the previous display stays.
                        if (mViewModel.isSuccess(response)) {
                            if (response.getData() != null) {
                                updateUserInfo(response.getData());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Logger.error(TAG, "getUserCenter error " + throwable);
                    }
                });
            }
        }
    }

    /**
     * Both card purchase buttons need login and a complete profile before the purchase page opens.
     */
    private void initCardView() {
        binding.headerSection.publishButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackInstrument.trackViewOnClick(v);
                        if (LoginStatusHelper.getInstance().checkLoginAndProfile()) {
                            startActivity(new Intent(mContext,
                                    BuyReleaseCardActivity.class));
                        }
                    }
                });
        binding.headerSection.topUpButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackInstrument.trackViewOnClick(v);
                        if (LoginStatusHelper.getInstance().checkLoginAndProfile()) {
                            startActivity(new Intent(mContext,
                                    BuyTopUpCardActivity.class));
                        }
                    }
                });
    }

    /**
     * Sets the fixed names, icons and initial labels of the five menu items. Items two and five
     * keep the highlighted label style set here for good. The labels of items one and four are
     * overwritten later by updateLogout and updateUserInfo.
     */
    private void initItemView() {
        binding.itemOne.setTypeName("实名认证");
        binding.itemTwo.setTypeName("邀请有礼");
        binding.itemFive.setTypeName("新消息通知");
        binding.itemFive.setLabelText("去设置");
        binding.itemFive.setLabelStyle(
                ContextCompat.getColor(mContext, R.color.mine_label_highlight),
                mContext.getResources()
                        .getDimensionPixelSize(R.dimen.mine_label_text_size));
        binding.itemFour.setTypeName("自动留言");
        binding.itemThree.setTypeName("设置");
        binding.itemTwo.setLabelText("赚现金");
        binding.itemTwo.setLabelStyle(
                ContextCompat.getColor(mContext, R.color.mine_label_highlight),
                mContext.getResources()
                        .getDimensionPixelSize(R.dimen.mine_label_text_size));

        binding.itemOne.setImageResource(R.drawable.ic_mine_real_name_auth);
        binding.itemTwo.setImageResource(R.drawable.ic_mine_invitation);
        binding.itemFive.setImageResource(R.mipmap.ic_mine_notification);
        binding.itemFour.setImageResource(R.mipmap.ic_mine_auto_message);
        binding.itemThree.setImageResource(R.drawable.ic_mine_setting);

        // Notification settings open with no login check.
        binding.itemFive.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                DeviceUtils.openNotificationSettings(mContext);
            }
        });
        // Auto-message settings check only checkProfilePerfect; this handler makes no separate
        // login check.
        binding.itemFour.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (LoginStatusHelper.getInstance()
                        .checkProfilePerfect())
                    startActivity(new Intent(mContext,
                            SettingAutoMessageActivity.class));
            }
        });
        binding.itemOne.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (LoginStatusHelper.getInstance().checkLogin()) {
                    // Reads the flag and name that updateUserInfo stores. Before any successful
                    // load, the defaults false and empty send the user to the tip page.
                    boolean isRealNameAuth = PrefsHelper.getInstance(mContext)
                            .getBoolean("bangbang_is_real_name_auth", false);
                    if (isRealNameAuth) {
                        String realName = PrefsHelper.getInstance(mContext)
                                .getString("bangbang_user_real_name", "");
                        startActivity(new Intent(mContext,
                                RealNameAuthSuccessActivity.class).putExtra(
                                "real_name", realName));
                    } else {
                        startActivity(new Intent(mContext,
                                RealNameAuthTipActivity.class));
                    }
                }
            }
        });
        // mHeadPic is empty until updateUserInfo has run with user info, so an early tap passes an
        // empty head_pic.
        binding.itemTwo.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (LoginStatusHelper.getInstance().checkLoginAndProfile()) {
                    startActivity(new Intent(mContext,
                            H5InvitationActivity.class).putExtra("head_pic",
                            mHeadPic));
                }
            }
        });
        binding.itemThree.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (LoginStatusHelper.getInstance().checkLogin()) {
                    // Sends -1 when the host is not MainActivity; otherwise the host's new-version
                    // flag is passed on under is_find_new_version.
                    int version = -1;
                    if (getActivity() instanceof MainActivity) {
                        version = ((MainActivity) getActivity())
                                .getNewVersionFlag();
                    }
                    startActivity(new Intent(mContext,
                            SettingMainActivity.class).putExtra(
                            "is_find_new_version", version));
                }
            }
        });
    }

    /**
     * The four statistics buttons each open their list page, and each requires login and a
     * complete profile.
     */
    private void initNumberView() {
        binding.statsSection.releaseButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackInstrument.trackViewOnClick(v);
                        if (LoginStatusHelper.getInstance().checkLoginAndProfile()) {
                            startActivity(new Intent(mContext,
                                    MyReleaseListActivity.class));
                        }
                    }
                });
        binding.statsSection.contactButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackInstrument.trackViewOnClick(v);
                        if (LoginStatusHelper.getInstance().checkLoginAndProfile()) {
                            startActivity(new Intent(mContext,
                                    MyContactListActivity.class));
                        }
                    }
                });
        binding.statsSection.messageButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackInstrument.trackViewOnClick(v);
                        if (LoginStatusHelper.getInstance().checkLoginAndProfile()) {
                            startActivity(new Intent(mContext,
                                    MyMessageListActivity.class));
                        }
                    }
                });
        binding.statsSection.collectButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackInstrument.trackViewOnClick(v);
                        if (LoginStatusHelper.getInstance().checkLoginAndProfile()) {
                            startActivity(new Intent(mContext,
                                    MyCollectListActivity.class));
                        }

                    }
                });
    }

    /**
     * Appends the unit and wraps the amount in a fixed sentence, then colours and bolds only the
     * amount span. indexOf locates the first match of count plus unit. For example, count "3"
     * gives text 剩余3张联系卡, start 2 and end 4, so only "3张" is styled. The "--" passed by
     * updateLogout gives start 2 and end 5.
     */
    private void showContactCount(String count) {
        String contactCount = count + "张";
        String text = "剩余" + contactCount + "联系卡";
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(contactCount);
        int end = start + contactCount.length();
        spannableString.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#F5C28C")),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.actionSection.contactCountText.setText(spannableString);
    }

    /**
     * Resets every data-bearing view to its placeholder. doRequest also uses it as the base for
     * the incomplete-profile state and then changes only the footer texts.
     */
    private void updateLogout() {
        binding.menuSection.getRoot().setVisibility(View.INVISIBLE);
        binding.footerSection.getRoot().setVisibility(View.VISIBLE);
        binding.footerSection.loginButton
                .setText(mContext.getString(R.string.mine_login));
        binding.footerSection.loginHintText
                .setText(mContext.getString(R.string.mine_login_hint));
        binding.menuSection.avatarView.setImageResource(R.drawable.ic_default_avatar);
        binding.menuSection.nicknameText.setText("未登录");
        binding.menuSection.companyText.setText("--");
        binding.menuSection.positionText.setText("--");
        binding.menuSection.verifiedBadge.setVisibility(View.INVISIBLE);
        // The badge, VIP card views and nickname colour return to the not-opened state.
        binding.menuSection.vipBadge.setImageDrawable(null);
        updateVipInfo(0, 0);

        // The contact-card line keeps the same styled layout, with "--" in place of a number.
        showContactCount("--");
        binding.actionSection.vipActionText.setText("立即开通");
        binding.statsSection.commentCountText.setText("--");
        binding.statsSection.contactCountText.setText("--");
        binding.statsSection.releaseCountText.setText("--");
        binding.statsSection.collectionCountText.setText("--");
        binding.headerSection.publishCountText.setText("--");
        binding.headerSection.topCountText.setText("--");
        // Empty labels on items one and four remove the authentication and auto-message status
        // left by an earlier logged-in display.
        binding.itemFour.setLabelText("");
        binding.itemOne.setLabelText("");
    }

    /**
     * Turns a count into a badge. 0 clears the text and the background. 1 to 99 show the number.
     * Anything above 99 shows "99+". For example, 7 shows "7" and 150 shows "99+". Both non-zero
     * branches set the same background and padding, and a negative count takes the non-zero path
     * and shows the number as it is.
     */
    private void updateUndoMessage(MineItemView item, int number) {
        if (number == 0) {
            item.setLabelText("");
            item.setLabelBackground(0);
        } else {
            item.setLabelTextColor(Color.WHITE);
            if (number <= 9) {
                item.setLabelBackground(R.drawable.bg_mine_label_badge);
                item.setLabelText(String.valueOf(number));
                item.setLabelPadding(ScreenUtils.dp2px(mContext, 10f),
                        ScreenUtils.dp2px(mContext, 2f));
            } else {
                item.setLabelBackground(R.drawable.bg_mine_label_badge);
                item.setLabelPadding(ScreenUtils.dp2px(mContext, 10f),
                        ScreenUtils.dp2px(mContext, 2f));
                if (number <= 99) {
                    item.setLabelText(String.valueOf(number));
                } else {
                    item.setLabelText("99+");
                }
            }
        }
    }

    /**
     * Shows the profile block and fills the four counters from data. When user_info is present, it
     * also updates the name, avatar, item labels, card and VIP views and stores values through
     * PrefsHelper's async puts. When user_info is null, all of that keeps its previous content.
     */
    private void updateUserInfo(MineResponse.Data data) {
        binding.menuSection.getRoot().setVisibility(View.VISIBLE);
        binding.footerSection.getRoot().setVisibility(View.GONE);
        binding.statsSection.commentCountText.setText(
                String.valueOf(data.getComment_num()));
        binding.statsSection.contactCountText.setText(
                String.valueOf(data.getContact_num()));
        binding.statsSection.releaseCountText
                .setText(String.valueOf(data.getResource_release_num()));
        binding.statsSection.collectionCountText.setText(
                String.valueOf(data.getCollection_num()));
        MineResponse.Data.UserInfo user = data.getUser_info();
        if (user != null) {
            // Kept for the invitation item's click handler.
            mHeadPic = user.getHead_pic();
            ImageLoader.loadWithPlaceholder(user.getHead_pic(),
                    binding.menuSection.avatarView);
            // Stores the real name under the key the real-name item reads on click. A null name is
            // stored as an empty string.
            PrefsHelper.getInstance(mContext).putStringAsync(
                    "bangbang_user_real_name",
                    StringUtils.nullToEmpty(user.getReal_name()));
            PrefsHelper.getInstance(mContext).putStringAsync(
                    "bangbang_user_nike_name",
                    StringUtils.nullToEmpty(user.getNickname()));
            binding.menuSection.nicknameText.setText(user.getNickname());
            binding.menuSection.companyText.setText(StringUtils.nullToEmpty(user.getCompany()));
            binding.menuSection.positionText.setText(StringUtils.nullToEmpty(user.getPosition()));
            PrefsHelper.getInstance(mContext).putIntAsync("bangbang_user_sex", user.getGender());
            PrefsHelper.getInstance(mContext).putStringAsync("bangbang_user_age",
                    StringUtils.nullToEmpty(user.getAge_group()));
            PrefsHelper.getInstance(mContext).putBooleanAsync("bangbang_auto_message_switch",
                    user.getIs_auto_comment() == 1);
            // An auto-comment value of 1 means on; any other value shows the off label and stores
            // false.
            binding.itemFour.setLabelText(
                    user.getIs_auto_comment() == 1 ? "已开启" : "未开启");
            binding.itemFour.setLabelStyle(Color.parseColor("#999999"),
                    mContext.getResources()
                            .getDimensionPixelSize(R.dimen.mine_label_text_size));
            // An empty mobile keeps any previously stored phone rather than clearing it.
            if (!TextUtils.isEmpty(user.getMobile())) {
                PrefsHelper.getInstance(mContext).putStringAsync("bangbang_user_phone",
                        user.getMobile());
            }
            // One value drives three things: the stored flag read by the real-name click, item
            // one's label, and the verified badge's visibility.
            boolean cloudAuth = user.isCloud_auth();
            PrefsHelper.getInstance(mContext).putBooleanAsync("bangbang_is_real_name_auth",
                    cloudAuth);
            binding.itemOne.setLabelText(cloudAuth ? "已认证" : "未认证");
            binding.menuSection.verifiedBadge.setVisibility(cloudAuth ? View.VISIBLE : View.INVISIBLE);
            binding.itemOne.setLabelStyle(Color.parseColor("#999999"),
                    mContext.getResources()
                            .getDimensionPixelSize(R.dimen.mine_label_text_size));
            PrefsHelper.getInstance(mContext).putBooleanAsync("bangbang_is_show_phone",
                    user.getIs_show_mobile() == 1
            );
            // All card counts, VIP state, user id and the stored avatar depend on equity. If it is
            // null, these views keep their earlier values.
            MineResponse.Data.UserInfo.UserEquity equity = user.getUser_equity();
            if (equity != null) {
                // These raw totals are overwritten a few lines below by the remaining counts.
                binding.headerSection.publishCountText.setText(String.valueOf(equity.getPublish_card()));
                binding.headerSection.topCountText.setText(String.valueOf(equity.getTop_card()));

                // Remaining contact cards, clamped at zero. For example, 5 granted and 2 used
                // gives 3, while 5 granted and 7 used gives 0 instead of -2.
                int leftContact = Math.max(equity.getContact_card() - equity.getUsed_contact_card(), 0);
                showContactCount(String.valueOf(leftContact));
                PrefsHelper.getInstance(mContext).putIntAsync(
                        "bangbang_contact_card_count", leftContact);
                PrefsHelper.getInstance(mContext).putIntAsync(
                        "bangbang_is_vip", equity.getIs_vip());
                PrefsHelper.getInstance(mContext).putIntAsync(
                        "bangbang_is_svip", equity.getIs_svip());
                // Uses the flags just stored; when both are 1, the SVIP branch wins.
                updateVipInfo(equity.getIs_vip(), equity.getIs_svip());
                // Remaining publish cards, clamped at zero. For example, 10 granted and 3 used
                // gives 7. This count is both shown and stored.
                int leftRelease = equity.getPublish_card() - equity.getUsed_publish_card();
                if (leftRelease < 0) {
                    leftRelease = 0;
                }
                binding.headerSection.publishCountText.setText(String.valueOf(leftRelease));
                PrefsHelper.getInstance(mContext).putIntAsync(
                        "bangbang_public_card_count", leftRelease);
                // Remaining top cards, clamped in the same way. This count is only shown and is
                // not stored.
                int leftTop = equity.getTop_card() - equity.getUsed_top_card();
                if (leftTop < 0) {
                    leftTop = 0;
                }
                binding.headerSection.topCountText.setText(String.valueOf(leftTop));
                // The id is stored as a string in prefs and also set on BaseApplication.
                int userId = equity.getUser_id();
                PrefsHelper.getInstance(mContext).putStringAsync(
                        "bangbang_user_id", String.valueOf(userId));
                PrefsHelper.getInstance(mContext).putStringAsync(
                        "bangbang_user_pic", user.getHead_pic());
                // Stores the result that ContactPrefs.containsNonBlank gives for the two wechat
                // fields.
                ContactPrefs.setHasWechat(mContext, ContactPrefs.containsNonBlank(user.getWechat1(), user.getWechat2()));
                BaseApplication.getInstance()
                        .setUserId(String.valueOf(userId));

            }
        }
    }

    /**
     * First sets the nickname colour from ThemeColorHelper for the flag pair, then chooses the
     * card and badge look. isSvip == 1 is tested first, then isVip == 1, and anything else counts
     * as not opened. For example, (1,1) takes the first branch, (0,1) the second, and (0,2) the
     * third, since only the value 1 counts.
     */
    private void updateVipInfo(int isVip, int isSvip) {
        binding.menuSection.nicknameText
                .setTextColor(ThemeColorHelper.getThemeColor(mContext, isSvip, isVip));
        if (isSvip == 1) {
            // 超级会员
            binding.actionSection.vipActionText.setText("立即续费");
            binding.menuSection.vipBadge.setVisibility(View.VISIBLE);
            binding.menuSection.vipBadge.setImageResource(R.drawable.ic_mine_svip_tag);
            binding.actionSection.vipIconView.setImageResource(R.drawable.bg_mine_vip_card_opened);
            binding.actionSection.vipBadgeView.setImageResource(R.drawable.ic_mine_svip_card_tag);
            binding.actionSection.vipBadgeView.setVisibility(View.VISIBLE);
            binding.actionSection.openVipView.setVisibility(View.GONE);
        } else if (isVip == 1) {
            // 普通
            binding.actionSection.vipActionText.setText("立即续费");
            binding.menuSection.vipBadge.setVisibility(View.VISIBLE);
            binding.menuSection.vipBadge.setImageResource(R.drawable.ic_mine_vip_tag);
            binding.actionSection.vipIconView.setImageResource(R.drawable.bg_mine_vip_card_opened);
            binding.actionSection.vipBadgeView.setImageResource(R.drawable.ic_mine_vip_card_tag);
            binding.actionSection.vipBadgeView.setVisibility(View.VISIBLE);
            binding.actionSection.openVipView.setVisibility(View.GONE);
        } else {
            // 没开通
            binding.actionSection.vipActionText.setText("立即开通");
            // This branch clears the badge drawable and hides it, while the two opened branches
            // set an image and show it.
            binding.menuSection.vipBadge.setImageDrawable(null);
            binding.menuSection.vipBadge.setVisibility(View.GONE);
            binding.actionSection.vipIconView.setImageResource(R.drawable.bg_mine_vip_card_unopened);
            binding.actionSection.openVipView.setVisibility(View.VISIBLE);
            binding.actionSection.vipBadgeView.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the loading state, and every outcome closes it. The callback receives the link and
     * type only when the response is successful, its data is non-null and the callback is
     * non-null. An unsuccessful response shows its msg as a toast. A thrown error closes loading
     * without calling back, so the caller gets no result in either failure case.
     */
    public void getCustomerServiceUrl(final CustomerServiceCallback callback) {
        showLoading();
        mViewModel.getCustomerService(new Consumer<CustomerServiceResponse>() {
            @Override
            public void accept(CustomerServiceResponse response) throws Throwable {
                closeLoading();
                if (mViewModel.isSuccess(response)) {
                    CustomerServiceResponse.Data data = response.getData();
                    if (data != null) {
                        String url = data.getLink();
                        String type = data.getType();
                        if (callback != null) {
                            callback.onResult(url, type);
                        }
                    }
                } else {
                    ToastUtils.showToast(response.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

}
