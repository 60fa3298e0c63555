package com.telriro.android.xiangmubangbang.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.GenerateModel;
import com.telriro.android.xiangmubangbang.model.responsedto.AddCommentResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CommentListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ContactUserResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ImUserInfoResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ReasonResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceDetailResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ViewResourcesCommentResponse;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

import app.adapter.CommentAdapter;
import app.adapter.ImageUrlAdapter;
import app.util.Analytics;
import app.binding.ButtonTextsBinding;
import app.binding.ItemRowBinding;
import app.binding.MineFragmentBinding4;
import app.binding.SettingsItemBinding;
import connection.ConnectionManager;
import dialog.ContactInfoDialog;
import dialog.ContactPayServiceDialog;
import dialog.DeleteCommentDialog;
import dialog.DialogHelper;
import dialog.ShareDialog;
import dialog.WechatInputDialog;
import model.EventBus2;
import model.TypedItem;
import app.helper.ContactPrefs;
import app.helper.LoginStatusHelper;
import app.helper.ResourceHelper;
import app.helper.ThemeColorHelper;
import app.im.ImBootstrapper;
import app.im.JuggleIMManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import listener.CommentActionListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.rxjava3.functions.Function;
import picture.PictureSelectorHelper;
import app.imchat.ProjectDetailRepository;
import app.util.ClipboardUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ScreenUtils;
import app.util.ShareUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;

/**
 * 发布项目详情。
 */
public class ReleaseProjectDetailActivity extends BaseActivity<MineFragmentBinding4, ProjectDetailRepository> {

    public static final String TAG = "ReleaseProjectDetailActivity";
    /**
     * Both keys identify this screen's listeners inside JuggleIMManager; onDestroy removes the
     * listeners with the same keys, so the two pairs must stay in step.
     */
    public static final String PRIVATE_CHAT_CONNECTION_KEY = "ReleaseProjectDetailActivity_private_chat_connection";
    public static final String PRIVATE_CHAT_READY_KEY = "ReleaseProjectDetailActivity_private_chat_ready";
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    /**
     * Read in onCreate with a default of -1, so a launch without this extra sends -1 to every
     * request; the same key carries the id to the edit screen as an int and to the report screen
     * as a string.
     */
    public static final String EXTRA_RESOURCE_ID = "resource_id";
    /**
     * Shown as the status text only for a rejected resource; in that state tapping the text
     * fetches and displays the rejection reason.
     */
    public static final String REJECT_REASON_TITLE = "审核未通过？原因";

    /**
     * Copied from user_info during binding; the value 1 selects the owner panel, switches the
     * share dialog to its owner type, lets avatar taps open chats, and skips both the auto message
     * request and the private chat check.
     */
    public int isOneSelf; // 是否为当前用户
    /**
     * Set from the detail response; the value 1 makes the contact button read as free and lets
     * canContactDirectly and isContactedOrFree pass without a prior contact.
     */
    public int isFreeContact; // 是否双向选择
    /**
     * Set from the detail response; the value 1 also makes contact viewing free
     * (isContactedOrFree), but unlike isFreeContact it does not allow direct messaging.
     */
    public int isTopping; // 是否被置顶（1-是，0-否）
    public int resourceId;
    /**
     * Set only when user_info carries a user_equity block, as the decimal string of its user id;
     * it is used for the homepage link and for fetchContactUser.
     */
    public String releaseUserId; // 发布者id
    /**
     * Created in initImageList before the first detail load; bindResourceDetail clears and refills
     * it on every bind, so it must exist before loadResourceDetail runs.
     */
    public ImageUrlAdapter imageAdapter;
    public CommentAdapter commentAdapter;
    /**
     * Stored when a reply is started from the comment list and invoked with the new reply once
     * addCommentReply succeeds; only the latest one is kept, so the last reply opened receives the
     * result.
     */
    public Consumer<CommentListResponse.Data.Item.ReplyInfo> commentCallback; // 评论的回调
    /**
     * Same role as commentCallback, but for replies to replies; it is filled by onReplyToReply and
     * read by addReplyToReply.
     */
    public Consumer<CommentListResponse.Data.Item.ReplyInfo> replyCallback; // 回复的回调
    /**
     * Holds the label formatting subscription started by loadProvideLabels; its own success and
     * error handlers dispose it and set it back to null.
     */
    public Disposable labelDisposable; // 标签数据
    public int categoryId; // 分类id
    public String categoryName; // 分类名称
    /**
     * Inflated into contentLayout only when the viewer is the publisher; hideActionViews and the
     * owner button handlers read it directly, so they must only run after an owner bind.
     */
    public SettingsItemBinding ownerBinding;
    /**
     * Inflated only for visitors; updateChatButton and updateContactButton return early while it
     * is null, which makes chat state updates no-ops on the owner page.
     */
    public ButtonTextsBinding visitorBinding;
    /**
     * Starts from the detail response and is set to true once contact info loads; it changes the
     * contact button text and whether the message button stays visible.
     */
    public boolean isContacted = false; // 是否已联系
    /**
     * One-based page for fetchCommentList; load-more increments it before calling loadComments,
     * and resetCommentList sets it back to 1.
     */
    public int commentPage = 1;  // 页数（评论列表）
    public String nickname = ""; // 昵称
    /**
     * Built as "user_" plus the publisher's equity user id, for example "user_42" for id 42; while
     * empty, every private chat check reports unavailable and openChat goes straight to the
     * fallback.
     */
    public String imTargetUserId = "";
    /**
     * Only the result of the latest availability check; it is reset to false at the start of every
     * check and on every fallback, and read through isPrivateChatAvailable.
     */
    public boolean privateChatReady = false;
    /**
     * Collects avatar, name, company, VIP flags, title, description, labels and share link during
     * binding; the whole model is handed to GeneratePictureActivity from the share dialog.
     */
    public final GenerateModel generateModel = new GenerateModel();
    /**
     * Set by ensureUserInfoComplete when the profile is incomplete, replayed in onActivityResult
     * after a successful basic-info edit, and then reset to 0 whatever the result.
     */
    public int pendingAction = 0; // 0=无 1=查看联系方式 2=留言

    /**
     * A successful connection and readiness both lead to refreshChatStatus, because an earlier check
     * may have reported unavailable while IM was still connecting.
     */
    public final JuggleIMManager.ConnectionListener connectionListener =
            this::onConnectionStateChanged;
    public final JuggleIMManager.ReadyListener readyListener =
            this::refreshChatStatus;

    /**
     * Both handlers post to the main thread so delayed prompts can touch views; onPause and
     * onDestroy clear every pending message so no prompt fires after the user leaves.
     */
    public final Handler commentPromptHandler = new Handler(Looper.getMainLooper());
    public final Handler wechatPromptHandler = new Handler(Looper.getMainLooper());
    /**
     * Set before the owner check in loadAutoMessageInfo, so the auto message request is attempted
     * at most once per activity instance, even when the detail is reloaded.
     */
    public boolean isCommentRequested = false; // 是否获取了自动回复信息

    public String thumbImage = ""; // 缩略图
    public String shareUrl = "";// 分享链接
    public String shareTitle = ""; // 分享标题
    /**
     * Filled from the label titles on a background thread in loadProvideLabels and used as the
     * description for platform shares; it stays empty when no label has sub items.
     */
    public String shareDescription = ""; // 分享描述
    public String resourceDescribe = ""; // 资源描述

    /**
     * The repository created here becomes viewModel and carries every network call on this page;
     * each call takes a success consumer and an error consumer.
     */
    @Override
    public ProjectDetailRepository createViewModel() {
        return new ProjectDetailRepository();
    }

    @Override
    public MineFragmentBinding4 createBinding() {
        return MineFragmentBinding4.inflate(getLayoutInflater());
    }

    /**
     * Registers the IM listeners first, so connection changes during the first load are seen; it
     * then sets up the adapters before loadResourceDetail, because binding writes into
     * imageAdapter.
     */
    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JuggleIMManager.getInstance().addConnectionListener(PRIVATE_CHAT_CONNECTION_KEY, connectionListener);
        JuggleIMManager.getInstance().addReadyListener(PRIVATE_CHAT_READY_KEY, readyListener);
        // 设置透明状态栏
        setupStatusBar(this, binding.dividerLine);
        // 设置toolbar
        binding.toolbar.showCloseButton();
        binding.toolbar.setOnCloseClickListener(new MineToolbar.ToolbarListener() {
            @Override
            public void onExtraClick() {
                showShareDialog();
            }

            @Override
            public void close() {
                finish();
            }
        });
        resourceId = getIntent().getIntExtra(EXTRA_RESOURCE_ID, -1);
        // The banner panel and the status text stay hidden until the detail response decides
        // whether they apply.
        binding.relativePanel.setVisibility(View.GONE);
        binding.textItem10.setVisibility(View.GONE);

        // 监听事件
        bindClickListeners();
        // 初始化图片列表
        initImageList();
        // 初始化评论列表
        initCommentList();
        // 加载资源详情
        loadResourceDetail();
        // 加载评论
        loadComments();

        // 埋点（资源详情页面）
        HashMap<String, Object> params = new HashMap<>();
        // The page-view event carries the raw resource id, so a launch without the extra reports
        // -1.
        params.put("id", resourceId);
        Analytics.trackEventWithParams("page_detail", "view_resource", params);
    }

    /**
     * Listeners are removed by the same keys used for registration; after that, pending comment
     * and WeChat prompts are cleared so no delayed dialog runs against a finished activity.
     */
    @Override
    public void onDestroy() {
        JuggleIMManager.getInstance().removeConnectionListener(PRIVATE_CHAT_CONNECTION_KEY);
        JuggleIMManager.getInstance().removeReadyListener(PRIVATE_CHAT_READY_KEY);
        super.onDestroy();
        Logger.info(TAG, "onDestroy");
        commentPromptHandler.removeCallbacksAndMessages(null);
        wechatPromptHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Pending prompts are cancelled here and are not scheduled again on resume, because
     * loadAutoMessageInfo runs its request only once per instance.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause");
        commentPromptHandler.removeCallbacksAndMessages(null);
        wechatPromptHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Handles two independent results: text from WordInputActivity (request 17) and the basic-info
     * edit screen; each branch returns early when its intent data is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 评论
        if (requestCode == 17 && resultCode == 18) {
            UMShareAPI.get(ReleaseProjectDetailActivity.this).onActivityResult(requestCode, resultCode, data);
            if (data == null) {
                Logger.error(TAG, "first data is null.");
                return;
            }
            // 从intent中获取数据
            int type = data.getIntExtra("comment_type", 0);
            Logger.info(TAG, "onActivityResult type is " + type);
            String inputText = data.getStringExtra("input_text");
            // 添加评论1
            if (type == 1) {
                addResourceComment(inputText);
                // 添加评论2
            } else if (type == 2) {
                addCommentReply(data.getStringExtra("comment_id"), inputText);
                // 添加评论3
            } else if (type == 3) {
                addReplyToReply(data.getStringExtra("comment_id"), data.getStringExtra("reply_id"), inputText);
            }
        }
        // After a successful basic-info edit, the tap that was interrupted by
        // ensureUserInfoComplete is replayed, so the user does not have to tap again.
        if (requestCode == DialogEditBasicInfoActivity.REQUEST_CODE_EDIT
                && resultCode == DialogEditBasicInfoActivity.RESULT_CODE_EDITED) {
            if (data == null) {
                Logger.error(TAG, "second data is null.");
                return;
            }
            boolean isEditResult = data.getBooleanExtra("info_edit_result", false);
            Logger.info(TAG, "isEditResult is " + isEditResult);
            if (isEditResult) {
                // The value 2 resumes the message flow; the value 1 resumes the contact flow only
                // on the visitor panel, where the contact button exists.
                if (pendingAction == 2) {
                    onLeaveMessageClick();
                } else if (pendingAction == 1 && visitorBinding.contactButton != null) {
                    onContactClick();
                }
            }
            pendingAction = 0;
        }
    }

    /**
     * 停止请求标签信息
     */
    public void disposeLabelRequest() {
        if (labelDisposable != null && !labelDisposable.isDisposed()) {
            labelDisposable.dispose();
            labelDisposable = null;
        }
    }

    /**
     * 根据总接口返回结果，初始化页面及底部按钮状态
     */
    public final void bindResourceDetail(ResourceDetailResponse.Data data) {
        if (data == null) {
            Logger.error(TAG, "data is null.");
            return;
        }

        // These values are kept in fields because the share dialog, the copy-link action and
        // generateModel read them after binding.
        thumbImage = data.getThumb_img();
        shareUrl = data.getShare_url();
        shareTitle = data.getTitle();
        generateModel.setShare_url(shareUrl);
        generateModel.setResource_title(shareTitle);
        isFreeContact = data.getIs_free_contact();
        isTopping = data.getIs_topping();
        isContacted = data.isIs_contacted();
        categoryId = data.getCategory_id();
        categoryName = data.getCategory_name();

        // 标题
        binding.toolbar.setTitle(data.getCategory_name());

        binding.textItem7.setText(data.getTitle()); // 项目名称

        // 用户信息
        ResourceDetailResponse.Data.UserInfo user_info = data.getUser_info();
        Logger.info("ReleaseProjectDetailActivity", "user_info 原始数据: " + new Gson().toJson(user_info));
        if (user_info != null) {
            // 头像
            ImageLoader.loadWithPlaceholder(user_info.getHead_pic(), binding.includedBar.avatarImage);
            generateModel.setHead_pic(user_info.getHead_pic());

            // 昵称
            binding.includedBar.nicknameText.setText(user_info.getNickname());
            generateModel.setUser_name(user_info.getNickname());

            // Null company or position becomes "", so the header texts and generateModel never
            // receive null.
            String company = StringUtils.nullToEmpty(user_info.getCompany());
            String position = StringUtils.nullToEmpty(user_info.getPosition());
            // 公司
            binding.includedBar.companyText.setText(company);
            // 职位
            binding.includedBar.positionText.setText("·" + position);

            // 认证图标
            binding.includedBar.authIcon.setVisibility(user_info.isCloud_auth() ? View.VISIBLE : View.INVISIBLE);

            generateModel.setCompany(company);
            generateModel.setPosition(position);
            generateModel.setCloud_auth(user_info.isCloud_auth());

            nickname = StringUtils.nullToEmpty(user_info.getNickname());
            // vip头像
            ResourceDetailResponse.Data.UserInfo.UserEquity equity = user_info.getUser_equity();
            if (equity != null) {
                generateModel.setIs_svip(equity.getIs_svip());
                generateModel.setIs_vip(equity.getIs_vip());
                // 记录用户ID
                releaseUserId = String.valueOf(equity.getUser_id());
                imTargetUserId = "user_" + equity.getUser_id();

                binding.includedBar.nicknameText.setTextColor(
                        ThemeColorHelper.getThemeColor(context, equity.getIs_svip(), equity.getIs_vip()));
                // SVIP takes precedence over VIP; with neither flag at 1 the badge resource is
                // cleared with 0, so a reused header shows no badge.
                if (equity.getIs_svip() == 1) {
                    binding.includedBar.vipIcon.setImageResource(R.drawable.ic_svip_badge);
                } else if (equity.getIs_vip() == 1) {
                    binding.includedBar.vipIcon.setImageResource(R.drawable.ic_vip_badge);
                } else {
                    binding.includedBar.vipIcon.setImageResource(0);
                }
            }

            // 是否为自己（1-我，0-不是）
            isOneSelf = user_info.getIs_oneself();

            // contentLayout is emptied before inflating, so reloads after a status change or a
            // cancel do not stack a second panel under the first.
            binding.linearBody.setVisibility(View.GONE);
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.contentLayout.removeAllViews();
            // Owner branch: pads and orients the container, inflates the owner panel, wires its
            // buttons, then applies status visibility, which needs ownerBinding to exist first.
            if (isOneSelf == 1) {
                binding.textItem10.setVisibility(View.VISIBLE);
                int horizontal = ScreenUtils.dp2px(context, 16f);
                int vertical = ScreenUtils.dp2px(context, 11f);
                binding.contentLayout.setPadding(horizontal, vertical, horizontal, vertical);
                binding.contentLayout.setOrientation(LinearLayout.VERTICAL);
                ownerBinding = SettingsItemBinding.inflate(
                        getLayoutInflater(),
                        binding.contentLayout);
                // 双向选择开关（0-关闭，1-打开）
                ownerBinding.freeContactSwitch.setButtonEnable(false);
                ownerBinding.freeContactLabel.setSelected(false);
                ownerBinding.freeContactSwitch.setChecked(isFreeContact == 1);
                ownerBinding.freeContactLabel.setSelected(isFreeContact == 1);
                bindOwnerActions();
                updateActionButtons(data);

                showTopBanner(data.getIs_topping(), data.getTop_end_time());
                // 联系异常
                showAbnormalContactCount(data.getCnt_user_contact_abnormal());
            } else {
                // 访客模块
                visitorBinding = ButtonTextsBinding.inflate(
                        getLayoutInflater(),
                        binding.contentLayout);
                showVisitorBanner(data.getIs_topping(), data.isDay_refresh_exists(), data.getIs_collect());
                refreshChatStatus();
            }
            // 最后活跃时间
            binding.textItem1.setText(ResourceHelper.formatActiveTime(user_info.getLast_active_time()));
        }

        // 优先使用 provide_labels，为空时使用 need_labels
        List<ResourceDetailResponse.Data.ProvideLabels> labels =
                data.getProvide_labels() != null && !data.getProvide_labels().isEmpty()
                        ? data.getProvide_labels()
                        : data.getNeed_labels();
        loadProvideLabels(labels);
        // provide_describe
        // need_describe
        if (!TextUtils.isEmpty(data.getProvide_describe())) {
            binding.textItem5.setText(data.getProvide_describe());
            resourceDescribe = data.getProvide_describe();
        } else if (!TextUtils.isEmpty(data.getNeed_describe())) {
            binding.textItem5.setText(data.getNeed_describe());
            resourceDescribe = data.getNeed_describe();
        }

        generateModel.setResource_describe(resourceDescribe);

        // images_arr（图片）
        imageAdapter.submitList(null);
        List<String> images = data.getImages_arr();
        if (images != null && !images.isEmpty()) {
            imageAdapter.addAll(images);
            binding.textItem4.setVisibility(View.VISIBLE);
            binding.recyclerGrid.setVisibility(View.VISIBLE);
        } else {
            binding.textItem4.setVisibility(View.GONE);
            binding.recyclerGrid.setVisibility(View.GONE);
        }

        // （底部）
        // show_view_number
        binding.textItem11.setText(ResourceHelper.formatCount(data.getShow_view_number()));
    }

    /**
     * 底部操作按钮状态管理
     *
     * @param action 0：已发布
     *               1：被拒绝
     *               2：审核中
     *               3：已预约
     *               4：置顶中
     *               5：被下架
     */
    public final void applyResourceStatus(int action) {
        // 先隐藏所有操作按钮
        hideActionViews();
        // Clearing the listener keeps a reason lookup from surviving into a later state when the
        // status changes on reload.
        binding.textItem10.setOnClickListener(null);

        // Any action outside 0 to 5 falls to default and leaves every owner button hidden.
        switch (action) {
            case 0: // 已发布
                binding.textItem10.setText("已发布");
                binding.textItem10.setVisibility(View.GONE);
                binding.textItem10.setTextColor(Color.parseColor("#5E638E"));
                ownerBinding.offShelfButton.setVisibility(View.VISIBLE);
                ownerBinding.editButton.setVisibility(View.VISIBLE);
                ownerBinding.refreshButton.setVisibility(View.VISIBLE);
                break;

            case 1: // 被拒绝
                binding.textItem10.setText(REJECT_REASON_TITLE);
                binding.textItem10.setVisibility(View.VISIBLE);
                binding.textItem10.setTextColor(Color.parseColor("#E74A55"));
                ownerBinding.editButton.setVisibility(View.VISIBLE);

                // Only the rejected state gets a clickable status line; tapping it loads the
                // reason with the current resource id.
                binding.textItem10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackInstrument.trackViewOnClick(v);
                        fetchRejectReason(resourceId);
                    }
                });
                break;

            case 2: // 审核中
                binding.textItem10.setText("审核中");
                binding.textItem10.setVisibility(View.VISIBLE);
                binding.textItem10.setTextColor(Color.parseColor("#FF8727"));
                ownerBinding.editButton.setVisibility(View.VISIBLE);
                break;

            case 3: // 已预约
                binding.textItem10.setText("已预约");
                binding.textItem10.setVisibility(View.GONE);
                binding.textItem10.setTextColor(Color.parseColor("#579C00"));
                ownerBinding.cancelReserveButton.setVisibility(View.VISIBLE);
                break;

            case 4: // 置顶中
                binding.textItem10.setText("置顶中");
                binding.textItem10.setVisibility(View.GONE);
                binding.textItem10.setTextColor(Color.parseColor("#579C00"));
                ownerBinding.cancelTopButton.setVisibility(View.VISIBLE);
                ownerBinding.refreshButton.setVisibility(View.VISIBLE);
                break;

            case 5: // 被下架
                binding.textItem10.setText("资源被下架");
                binding.textItem10.setVisibility(View.VISIBLE);
                binding.textItem10.setTextColor(Color.parseColor("#999999"));
                ownerBinding.onShelfButton.setVisibility(View.VISIBLE);
                ownerBinding.editButton.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * "取消"点击
     *
     * @param id 资源id
     */
    public final void hideResource(int id) {
        showLoading();
        viewModel.hideResource(id,
                new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Throwable {
                        closeLoading();
                        if (viewModel.isSuccess(response)) {
                            ToastUtils.showToast("取消成功");
                            loadResourceDetail();
                        }

                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        closeLoading();
                    }
                });
    }

    /**
     * 项目操作确认
     *
     * @param id     资源id
     * @param action 操作类型
     */
    public final void showActionDialog(int id, int action) {
        ResourceHelper.showConfirmDialog(context, action, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (action == 1) {
                    // 删除
                    deleteResource(id);
                } else if (action == 2) {
                    hideResource(id);
                } else if (action == 3) {
                    // 取消
                    hideResource(id);
                } else if (action == 4) {
                    // 下架
                    changeResourceStatus(id, 0);
                }
            }
        });
    }

    /**
     * A connection rerun the full availability check; a disconnect or failure marks chat
     * unavailable right away, and any other state is ignored.
     */
    private void onConnectionStateChanged(ConnectionManager.ConnectionState state) {
        if (state == ConnectionManager.ConnectionState.CONNECTED) {
            refreshChatStatus();
        } else if (state == ConnectionManager.ConnectionState.DISCONNECTED
                || state == ConnectionManager.ConnectionState.FAILURE) {
            onPrivateChatUnavailable();
        }
    }

    /**
     * Marks chat unavailable before checking, so the buttons show the message fallback while the
     * asynchronous check runs; owners and empty target ids skip the check and stay unavailable.
     */
    private void refreshChatStatus() {
        // 重新检查前先视为私信不可用
        privateChatReady = false;
        updateChatButton();

        if (isOneSelf != 1 && !TextUtils.isEmpty(imTargetUserId)) {
            checkPrivateChatAvailability(imTargetUserId, this::onPrivateChatResolved, this::onPrivateChatUnavailable);
        }
    }

    private void onPrivateChatResolved() {
        privateChatReady = true;
        Logger.info(TAG, "resolvePrivateChatAvailability result=true, target=" + imTargetUserId);
        updateChatButton();
    }

    private void onPrivateChatUnavailable() {
        privateChatReady = false;
        Logger.info(TAG, "resolvePrivateChatAvailability result=false, target=" + imTargetUserId);
        updateChatButton();
    }

    /**
     * Both conditions are needed: a stale true from an earlier check is ignored once the target id
     * is empty.
     */
    private boolean isPrivateChatAvailable() {
        return privateChatReady && !TextUtils.isEmpty(imTargetUserId);
    }

    /**
     * Both the cached IM token and the IM user id must be non-empty; either missing sends
     * checkPrivateChatAvailability through the bootstrap path.
     */
    private boolean hasImCredentials() {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        String token = prefs.getString("bangbang_im_token", "");
        String uid = prefs.getString("bangbang_im_user_id", "");
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid);
    }

    /**
     * Opens the IM chat directly when credentials are cached; otherwise it bootstraps IM first and
     * opens the chat only if the cache is complete afterwards. Every failure path goes through
     * fallbackToLegacyChat with onFallback.
     */
    private void openChat(@androidx.annotation.Nullable Runnable onFallback) {
        if (TextUtils.isEmpty(imTargetUserId)) {
            fallbackToLegacyChat("target im user id empty", onFallback);
            return;
        }

        PrefsHelper prefs = PrefsHelper.getInstance(context);
        String token = prefs.getString("bangbang_im_token", "");
        String uid = prefs.getString("bangbang_im_user_id", "");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid)) {
            ImChatActivity.launch(context, imTargetUserId, false);
            return;
        }

        ImBootstrapper.getInstance().bootstrap(new ImBootstrapper.ImLoginListener() {
            @Override
            public void onFailure() {
                fallbackToLegacyChat("bootstrap failed", onFallback);
            }

            @Override
            public void onSuccess() {
                PrefsHelper p = PrefsHelper.getInstance(context);
                String cachedToken = p.getString("bangbang_im_token", "");
                String cachedUid = p.getString("bangbang_im_user_id", "");
                if (!TextUtils.isEmpty(cachedToken) && !TextUtils.isEmpty(cachedUid)) {
                    ImChatActivity.launch(context, imTargetUserId, false);
                } else {
                    fallbackToLegacyChat("bootstrap success but im cache incomplete", onFallback);
                }
            }
        });
    }

    /**
     * Besides running the fallback, this marks chat unavailable and refreshes the buttons, so a
     * failed open switches the visitor panel back to the message texts; a null onFallback only
     * updates state.
     */
    public final void fallbackToLegacyChat(String reason, @androidx.annotation.Nullable Runnable onFallback) {
        Logger.warn(TAG, "private chat unavailable, fallback to old flow: " + reason);
        privateChatReady = false;
        updateChatButton();
        if (onFallback != null) {
            onFallback.run();
        }
    }

    /**
     * 检查能否与目标用户私信，可用时执行 onAvailable，否则执行 onUnavailable
     */
    private void checkPrivateChatAvailability(String targetUserId, @androidx.annotation.NonNull Runnable onAvailable,
            @androidx.annotation.NonNull Runnable onUnavailable) {
        if (!LoginStatusHelper.getInstance().isLoggedIn()) {
            Logger.info(TAG, "checkPrivateChatAvailability skip: user not login");
            onUnavailable.run();
            return;
        }
        if (TextUtils.isEmpty(targetUserId)) {
            Logger.warn(TAG, "checkPrivateChatAvailability skip: target im user id empty");
            onUnavailable.run();
            return;
        }
        if (hasImCredentials()) {
            String token = PrefsHelper.getInstance(context).getString("bangbang_im_token", "");
            if (!JuggleIMManager.getInstance().isConnected()) {
                Logger.info(TAG, "checkPrivateChatAvailability: im disconnected, reconnect in background");
                JuggleIMManager.getInstance().connect(token);
                onUnavailable.run();
                return;
            }
            if (!JuggleIMManager.getInstance().isReady()) {
                Logger.info(TAG, "checkPrivateChatAvailability: im not ready yet");
                onUnavailable.run();
                return;
            }
            verifyTargetImUser(targetUserId, onAvailable, onUnavailable);
            return;
        }
        // Without cached credentials IM is bootstrapped first; the target is verified only if the
        // bootstrap leaves both the token and the user id in the cache.
        ImBootstrapper.getInstance().bootstrap(new ImBootstrapper.ImLoginListener() {
            @Override
            public void onSuccess() {
                if (hasImCredentials()) {
                    verifyTargetImUser(targetUserId, onAvailable, onUnavailable);
                } else {
                    Logger.warn(TAG, "checkPrivateChatAvailability: self im cache incomplete");
                    onUnavailable.run();
                }
            }

            @Override
            public void onFailure() {
                Logger.warn(TAG, "checkPrivateChatAvailability bootstrap failed");
                onUnavailable.run();
            }
        });
    }

    /**
     * Asks the server for the target's IM profile; the target counts as reachable only if the
     * response succeeds with a non-empty userId, and both failures and errors run the fallback.
     */
    private void verifyTargetImUser(String targetUserId, @androidx.annotation.NonNull Runnable onOpenChat, @androidx.annotation.NonNull Runnable onFallback) {
        viewModel.fetchImUserInfo(targetUserId,
                response -> onUserVerified(onOpenChat, onFallback, response),
                throwable -> runOnError(onFallback, throwable));
    }

    /**
     * A stored sex of 0, also the default when nothing is saved, counts as missing.
     */
    private boolean hasUserSex() {
        int sex = PrefsHelper.getInstance(context).getInt("bangbang_user_sex", 0);
        Logger.debug(TAG, "click userSex is " + sex);
        return sex != 0;
    }

    private boolean hasUserAge() {
        String age = PrefsHelper.getInstance(context).getString("bangbang_user_age", "");
        Logger.debug(TAG, "click userAge is " + age);
        return !TextUtils.isEmpty(age);
    }

    /**
     * 记录点击类型，1-查看联系方式，2-留言
     */
    public final boolean ensureUserInfoComplete(int clickType) {
        if (!hasUserSex()) {
            pendingAction = clickType;
            ToastUtils.showToast("请先完善性别信息");
            openEditBasicInfo();
            return false;
        }

        // 获取年龄是否为空
        if (!hasUserAge()) {
            pendingAction = clickType;
            ToastUtils.showToast("请先完善年龄阶段信息");
            openEditBasicInfo();
            return false;
        }

        pendingAction = 0;
        return true;
    }

    private void openEditBasicInfo() {
        Intent createIntent = new Intent(context, DialogEditBasicInfoActivity.class);

        // The request code pairs with the branch in onActivityResult that expects
        // RESULT_CODE_EDITED.
        startActivityForResult(createIntent, DialogEditBasicInfoActivity.REQUEST_CODE_EDIT);
        //拉起新页面从底部上浮
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    /**
     * 结束刷新与加载更多
     */
    private void endRefresh() {
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Throwable t) {
            Logger.warn(TAG, "onRefreshEnd: " + t);
        }
    }

    /**
     * 根据是否还有更多数据，更新加载更多
     */
    private void setLoadMoreEnabled(int state) {
        if (state == 0) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * 查看联系人信息
     */
    private void viewContactInfo() {
        viewModel.fetchContactUser(releaseUserId, resourceId, new io.reactivex.rxjava3.functions.Consumer<ContactUserResponse>() {
            @Override
            public void accept(ContactUserResponse response) throws Throwable {
                if (viewModel.isSuccess(response)) {
                    onContactLoaded(response.getData());
                } else if (response.getCode() == 62007) {
                    DialogHelper.showContactQuotaDialog(context, new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            Intent intent = new Intent(context, VIPCenterUserActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if (response.getCode() == 62015 || response.getCode() == 61007) {
                    ToastUtils.showToast(response.getMsg());
                    openEditBasicInfo();
                } else {
                    ToastUtils.showToast(response.getMsg());
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Network errors are only logged; no toast appears and the button state is
                // unchanged.
                Logger.error(TAG, "lookContactUser error: " + throwable);
            }
        });
    }

    /**
     * 处理查看到的联系人信息
     */
    private void onContactLoaded(ContactUserResponse.Data data) {
        if (data == null) {
            ToastUtils.showToast("服务器异常，请重试");
            return;
        }
        Analytics.trackEvent("success_contact", "state_resource");

        // 增加查看次数
        ContactPrefs.incrementContactViewCount(context);

        // 更新状态
        isContacted = true;
        updateChatButton();

        EventBus2.post(new TypedItem(1, "Look contact success and update mine."));

        // contactMode 为 1 时走微信联系流程
        if (data.getContactMode() == 1) {
            contactWechat(data, viewModel, aBoolean -> onContactModeResult(aBoolean));
        } else {
            // The dialog receives chat availability as it stands now; a later change does not
            // reach an open dialog.
            final ContactInfoDialog dialog = new ContactInfoDialog(context, data, isPrivateChatAvailable());
            dialog.show();
            // 设置点击监听
            dialog.setListener(new ContactInfoDialog.ContactActionListener() {
                @Override
                public void onSecondaryAction() {
                    // The secondary action is disabled until contactWechat reports back, so
                    // repeated taps cannot start overlapping requests.
                    dialog.setActionEnabled(false);
                    contactWechat(data, viewModel, aBoolean -> dialog.setActionEnabled(true));
                }

                @Override
                public void onQrCodeLongClick(String qrCodeUrl) {
                    DialogHelper.showSaveImageDialog(context, qrCodeUrl);
                }

                @Override
                public void onCloseClick() {
                    showFeedbackDialog(context, releaseUserId, resourceId, viewModel);
                }

                @Override
                public void onPrimaryAction() {
                    openChat(null);
                }
            });
        }

    }

    /**
     * When contactWechat reports false and private chat is available, the chat opens instead; with
     * chat unavailable nothing further happens.
     */
    private void onContactModeResult(Boolean aBoolean) {
        if (!aBoolean && isPrivateChatAvailable()) {
            openChat(null);
        }
    }

    /**
     * 不刷新整个页面时更新底部按钮
     */
    public final void updateChatButton() {
        TextView chatButton = visitorBinding != null ? visitorBinding.messageButton : null;
        if (visitorBinding == null || visitorBinding.contactButton == null) {
            return;
        }

        if (chatButton != null) {
            chatButton.setText(isPrivateChatAvailable() ? "私信" : "留言");
            if (isPrivateChatAvailable()) {
                visitorBinding.messageButton.setVisibility(isContacted ? View.GONE : View.VISIBLE);
            } else {
                visitorBinding.messageButton.setVisibility(View.VISIBLE);
            }
        }

        updateContactButton();
    }

    // 联系按钮文案
    public final void updateContactButton() {
        TextView contactButton = visitorBinding != null ? visitorBinding.contactButton : null;
        if (contactButton == null) {
            return;
        }

        if (isContacted) {
            if (isPrivateChatAvailable()) {
                visitorBinding.contactButton.setText("私信沟通");
            } else {
                visitorBinding.contactButton.setText("查看联系方式（已查看）");
            }
            return;
        }

        if (isFreeContact == 1 || isTopping == 1) {
            SpannableString ss = new SpannableString("免费查看联系方式");
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE86D")), 0, 2, 0);
            visitorBinding.contactButton.setText(ss);
            return;
        }

        contactButton.setText("查看联系方式");
    }

    /**
     * 初始化图片列表
     */
    private void initImageList() {
        binding.recyclerGrid.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerGrid.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItem = new DividerItemDecoration(ReleaseProjectDetailActivity.this,
                DividerItemDecoration.HORIZONTAL);
        Drawable mDrawable = ContextCompat.getDrawable(context, R.drawable.image_divider);
        if (mDrawable != null) {
            dividerItem.setDrawable(mDrawable);
        }
        binding.recyclerGrid.addItemDecoration(dividerItem);

        imageAdapter = new ImageUrlAdapter();
        binding.recyclerGrid.setAdapter(imageAdapter);
        // 设置图片点击事件
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<String>() {
            @Override
            public void onClick(@androidx.annotation.NonNull BaseQuickAdapter<String, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                ArrayList<LocalMedia> models = new ArrayList<>();
                for (int i = 0; i < imageAdapter.getItemCount(); i++) {
                    LocalMedia localMedia = LocalMedia.generateHttpAsLocalMedia(imageAdapter.getItem(i));
                    models.add(localMedia);
                }

                PictureSelectorHelper.previewImages(context, position, models, true);
            }
        });
    }

    /**
     * 初始化列表
     */
    public final void initCommentList() {
        binding.recyclerList.setNestedScrollingEnabled(false);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new CommentAdapter(context);
        commentAdapter.setCommentActionListener(new CommentActionListener() {
            @Override
            public void onAvatarClick(int userId) {
                // Only the publisher may use avatars: the commenter's IM id is checked and the
                // chat opens if reachable, otherwise the commenter's homepage opens; visitors get
                // an info dialog.
                if (isOneSelf == 1) {
                    String peerUserId = "user_" + userId;
                    checkPrivateChatAvailability(
                            peerUserId,
                            () -> openImChat(peerUserId),
                            () -> openHomepage(userId)
                    );
                } else {
                    DialogHelper.showInfoDialog(context, "温馨提示", "沟通列表只能发布者自己看");
                }
            }

            private void openHomepage(int userId) {
                Intent homepageIntent = new Intent(context, PersonalHomepageActivity.class).putExtra("release_user_id", String.valueOf(userId));
                startActivity(homepageIntent);
            }

            private void openImChat(String userId) {
                ImChatActivity.launch(context, userId, false);
            }

            @Override
            public void onReplyToReply(int id, String nickname, int replyId, Consumer<CommentListResponse.Data.Item.ReplyInfo> callback) {
                // 数据回调
                replyCallback = callback;
                Intent intent = new Intent(context, WordInputActivity.class);
                intent.putExtra("comment_type", 3);
                intent.putExtra("comment_user_name", nickname);
                intent.putExtra("comment_id", String.valueOf(id));
                intent.putExtra("reply_id", String.valueOf(replyId));
                startActivityForResult(intent, 17);
            }

            @Override
            public void onDeleteComment(int commentId, int userId, int position) {
                // 仅本人可删除
                String userId2 = getUserId2();
                if (!TextUtils.isEmpty(userId2) && userId2.equals(String.valueOf(userId))) {
                    confirmDeleteComment(commentId, position, null);
                }
            }

            @Override
            public void onReplyComment(int id, String nickname, Consumer<CommentListResponse.Data.Item.ReplyInfo> callback) {
                commentCallback = callback;
                Intent intent = new Intent(context, WordInputActivity.class);
                intent.putExtra("comment_type", 2);
                intent.putExtra("comment_user_name", nickname);
                intent.putExtra("comment_id", String.valueOf(id));
                startActivityForResult(intent, 17);
            }

            @Override
            public void onDeleteReply(int commentId, int userId, Consumer<Boolean> callback) {
                // 仅本人可删除
                String userId2 = getUserId2();
                if (!TextUtils.isEmpty(userId2) && userId2.equals(String.valueOf(userId))) {
                    // A reply delete passes position -1 with a callback, so deleteComment reports
                    // success to the callback instead of removing a top-level row.
                    confirmDeleteComment(commentId, -1, callback);
                }
            }

        });
        binding.recyclerList.setAdapter(commentAdapter);
    }

    /**
     * 展示空视图
     */
    public void showEmptyCommentView(BaseQuickAdapter adapter) {
        adapter.setStateViewEnable(true);
        View emptyView = ItemRowBinding.inflate(
                LayoutInflater.from(context), null, false).getRoot();
        emptyView.findViewById(R.id.empty_comment_action).setOnClickListener(this::onWordInputClick);
        adapter.setStateView(emptyView);
    }

    /**
     * Gate order matters: profile completeness, then the local quota, then the cheapest route.
     * After contact with chat available it opens chat, falling back to the contact info; when
     * contacted, free or topped it loads the contact directly; if the user opted to skip tips it
     * loads directly; otherwise it shows the card tips.
     */
    public final void onContactClick() {
        if (!ensureUserInfoComplete(1)) {
            return;
        }

        if (!checkContactQuota()) {
            return;
        }

        if (isContacted && isPrivateChatAvailable()) {
            openChat(() -> viewContactInfo());
            return;
        }

        if (isContactedOrFree()) {
            viewContactInfo();
            return;
        }

        if (PrefsHelper.getInstance(context).getBoolean("bangbang_show_tips_next", false)) {
            viewContactInfo();
            return;
        }

        showContactCardTips();
    }

    /**
     * Passes when a WeChat id is saved or fewer than 3 contacts were viewed; for example, a count
     * of 3 shows the WeChat input dialog, whose completion re-enters onContactClick.
     */
    public final boolean checkContactQuota() {
        if (ContactPrefs.hasWechat(context)) {
            return true;
        }
        int count = ContactPrefs.getContactViewCount(context);
        if (count < 3) {
            return true;
        }
        showWechatInputDialog();
        return false;
    }

    /**
     * With no contact cards left, the quota dialog points to the VIP center; otherwise the pay
     * service dialog asks for confirmation, then loads the contact and stores the checkbox so
     * later taps can skip this dialog.
     */
    private void showContactCardTips() {
        int cardCount = PrefsHelper.getInstance(BaseApplication.c()).getInt("bangbang_contact_card_count", 0);
        if (cardCount == 0) {
            DialogHelper.showContactQuotaDialog(context, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    Intent intent = new Intent(context, VIPCenterUserActivity.class);
                    startActivity(intent);
                }
            });
            return;
        } else {
            ContactPayServiceDialog dialog = new ContactPayServiceDialog(context);
            dialog.show();
            dialog.setListener(new ContactPayServiceDialog.OnConfirmListener() {
                @Override
                public void onConfirm(boolean isChecked) {
                    viewContactInfo();

                    PrefsHelper prefs = PrefsHelper.getInstance(context);
                    prefs.putBoolean("bangbang_show_tips_next", isChecked);
                }
            });
        }
    }

    /**
     * With chat available the message button follows the gated message flow; without it, it opens
     * plain comment input with no profile or quota checks.
     */
    public final void onMessageClick() {
        if (isPrivateChatAvailable()) {
            onLeaveMessageClick();
        } else {
            openWordInput();
        }
    }

    /**
     * Needs a complete profile; when already contacted or free, it tries chat and falls back to
     * comment input. Otherwise the confirm dialog leads into the contact flow, since messaging
     * requires viewing the contact first.
     */
    public final void onLeaveMessageClick() {
        if (!ensureUserInfoComplete(2)) {
            return;
        }

        if (canContactDirectly()) {
            openChat(() -> openWordInput());
        } else {
            DialogHelper.showConfirmDialog(context, "提示",
                    "查看联系方式后，可与项目发布者私信沟通，是否查看？",
                    "确认", aBoolean -> onViewContactConfirmed(aBoolean));
        }
    }

    /**
     * The dialog's Boolean is not inspected; the callback always restarts the contact flow.
     */
    public final void onViewContactConfirmed(Boolean aBoolean) {
        onContactClick();
    }

    /**
     * Type 1 tells onActivityResult to post the returned text as a top-level comment.
     */
    public final void openWordInput() {
        Intent intent = new Intent(context, WordInputActivity.class);
        intent.putExtra("comment_type", 1);
        startActivityForResult(intent, 17);
    }

    public final void onWordInputClick(View view) {
        openWordInput();
    }

    /**
     * Pull-to-refresh is turned off, so the layout only pages comments; each load-more increments
     * commentPage before requesting, and new items are appended to the adapter.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners() {
        // 查看主页
        binding.includedBar.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                startActivity(new Intent(context, PersonalHomepageActivity.class).putExtra("release_user_id", releaseUserId));
            }
        });

        // 评论滑到底部后，获取下一页内容
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                commentPage++;
                loadComments();
            }
        });

        // 合作模式协议
        binding.textItem3.setOnTouchListener(pressListener);
        binding.textItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                Intent intent = new Intent(context, H5AgreementActivity.class);
                intent.putExtra("protocol_type", 7);
                startActivity(intent);
            }
        });
    }

    /**
     * 删除当前项目
     *
     * @param id 资源id
     */
    public final void deleteResource(int id) {
        showLoading();
        viewModel.deleteResource(id, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    ToastUtils.showToast("删除成功");
                    // 回退到上一个页面
                    finish();
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * 刷新当前项目
     *
     * @param id 资源id
     */
    public final void refreshResource(int id) {
        showLoading();
        viewModel.refreshResource(id, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    ToastUtils.showToast("刷新成功");
                } else {
                    ResourceHelper.handleErrorResponse(context, response);
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * The chat opens only if the response succeeds with data and a non-empty userId; an empty
     * profile is treated like a failure.
     */
    private void onUserVerified(Runnable onOpenChat, Runnable onFallback, ImUserInfoResponse response) throws Throwable {
        if (viewModel.isSuccess(response)
                && response.getData() != null
                && !TextUtils.isEmpty(response.getData().getUserId())) {
            onOpenChat.run();
        } else {
            onFallback.run();
        }
    }

    /**
     * Static so it can serve as the error consumer; it logs only the throwable's message, then
     * runs the fallback.
     */
    private static void runOnError(Runnable onFallback, Throwable throwable) throws Throwable {
        Logger.warn("ReleaseProjectDetailActivity", "verifyTargetImUser throwable: " + throwable.getMessage());
        onFallback.run();
    }

    /**
     * 留言到项目
     */
    public final void addResourceComment(String value) {
        showLoading();
        viewModel.addResourceComment(resourceId, value, new io.reactivex.rxjava3.functions.Consumer<AddCommentResponse>() {
            @Override
            public void accept(AddCommentResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    AddCommentResponse.Data data = response.getData();
                    if (data == null) {
                        Logger.error(TAG, "addComment1 data is null");
                        return;
                    }
                    commentAdapter.add(0, viewModel.toCommentItem(data));
                } else if (response.getCode() == 65009) {
                    DialogHelper.showConfirmDialog(context, "提示", response.getMsg(),
                            "确认", aBoolean -> viewContactInfo());
                } else {
                    ToastUtils.showToast(response.getMsg());
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * 回复留言
     */
    public final void addCommentReply(String id, String value) {
        showLoading();
        viewModel.addReplyComment(resourceId, value, id, new io.reactivex.rxjava3.functions.Consumer<AddCommentResponse>() {
            @Override
            public void accept(AddCommentResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    AddCommentResponse.Data data = response.getData();
                    if (data == null) {
                        Logger.error(TAG, "addComment2 data is null");
                        return;
                    }

                    if (commentCallback != null) {
                        commentCallback.accept(viewModel.toReplyInfo(data, 2));
                    }
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * 在留言条目发送回复
     */
    public final void addReplyToReply(String id, String replyId, String value) {
        showLoading();
        Logger.debug(TAG, "addComment3 commentId is " + id + ", replyId is " + replyId);
        viewModel.addReplyToReply(resourceId, value, id, replyId, new io.reactivex.rxjava3.functions.Consumer<AddCommentResponse>() {
            @Override
            public void accept(AddCommentResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    AddCommentResponse.Data data = response.getData();
                    if (data == null) {
                        Logger.error(TAG, "addComment3 data is null");
                        return;
                    }
                    if (replyCallback != null) {
                        replyCallback.accept(viewModel.toReplyInfo(data, 3));
                    }
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * 上报查看资源留言
     */
    public final void viewResourceComment() {
        if (viewModel == null) {
            return;
        }
        viewModel.viewResourceComment(resourceId, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                if (viewModel.isSuccess(response)) {
                    Logger.info(TAG, "viewResourceComment success");
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Logger.info(TAG, "viewResourceComment failed");
            }
        });
    }

    /**
     * 删除留言确认
     */
    public final void confirmDeleteComment(int commentId, int position, Consumer<Boolean> callback) {
        DeleteCommentDialog dialog = new DeleteCommentDialog(context);
        dialog.show();
        dialog.setDeleteListener(new DeleteCommentDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                deleteComment(commentId, position, callback);
            }
        });
    }

    /**
     * 删除留言，callback 为空时从列表移除对应条目
     */
    public final void deleteComment(int commentId, int position, Consumer<Boolean> callback) {
        showLoading();
        viewModel.deleteComment(commentId, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    if (callback == null) {
                        commentAdapter.removeAt(position);
                        if (commentAdapter.getItems() != null && commentAdapter.getItems().isEmpty()) {
                            showEmptyCommentView(commentAdapter);
                        }
                    } else {
                        callback.accept(Boolean.TRUE);
                    }
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * Maps server status to an action: status 2 is rejected (1); status 1 is topped (4), published
     * (0) or, when is_show is not 1, delisted (5); any other status is under review (2). For
     * example, status 1, is_show 1, is_topping 0 gives 0.
     */
    public final void updateActionButtons(ResourceDetailResponse.Data data) {
        int status = data.getStatus();
        int isShow = data.getIs_show();
        int isTopping = data.getIs_topping();

        if (status == 2) {
            // 审核未通过
            applyResourceStatus(1);
            return;
        }

        if (status == 1) {
            if (isShow == 1) {
                if (isTopping == 1) {
                    // 置顶中
                    applyResourceStatus(4);
                } else {
                    // 已发布
                    applyResourceStatus(0);
                }
            } else {
                // 被下架
                applyResourceStatus(5);
            }
        } else {
            // 审核中
            applyResourceStatus(2);
        }
    }

    /**
     * The owner's banner shows the remaining top time from endTime and has no action; without
     * topping the panel is hidden.
     */
    public final void showTopBanner(int isTopping, long endTime) {
        if (isTopping == 1) {
            binding.relativePanel.setVisibility(View.VISIBLE);
            // View.inflate attaches the banner into relativePanel and returns the panel, so the
            // lookups below find the banner's views inside it.
            View topView = View.inflate(context, R.layout.layout_detail_banner, binding.relativePanel);
            ResizableImageView arrow = topView.findViewById(R.id.banner_icon);
            TextView text = topView.findViewById(R.id.banner_text);
            TextView menu = topView.findViewById(R.id.banner_action);
            arrow.setImageResource(R.drawable.ic_top_banner);
            menu.setTextColor(ContextCompat.getColor(context, R.color.top_end_time_color));
            text.setText("本条合作信息已使用道具置顶");
            menu.setCompoundDrawables(null, null, null, null);
            menu.setText(TimeUtils.remainingTimeText(context, endTime));
            menu.setOnClickListener(null);
        } else {
            binding.relativePanel.setVisibility(View.GONE);
        }
    }

    /**
     * 项目底部——我是发布者
     */
    public final void bindOwnerActions() {
        // 双向选择开关
        ownerBinding.freeContactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                if (ownerBinding.freeContactSwitch.isChecked()) {
                    // 关闭双向选择
                    setContactStatus(0);
                } else {
                    // 开启双向选择
                    DialogHelper.showEnableContactDialog(context, new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            setContactStatus(1);
                        }
                    });
                }
            }
        });

        // 下架
        ownerBinding.offShelfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Action 4 goes through the confirm dialog and then delists with status 0.
                showActionDialog(resourceId, 4);
            }
        });

        // 编辑的点击事件
        ownerBinding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                Intent intent = new Intent(context, ResourceEditActivity.class);
                intent.putExtra(EXTRA_RESOURCE_ID, resourceId);
                intent.putExtra("category_id", categoryId);
                intent.putExtra("category_name", categoryName);
                startActivity(intent);
            }
        });

        // 刷新的点击
        ownerBinding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                DialogHelper.showConfirmDialog(context, "",
                        "刷新后该帖子将获得更多曝光", "确认刷新", new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                refreshResource(resourceId);
                            }
                        });
            }
        });

        // 上架
        ownerBinding.onShelfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Re-listing has no confirm dialog and calls the status change with 1 directly.
                changeResourceStatus(resourceId, 1);
            }
        });

        // 取消（置顶中）
        ownerBinding.cancelTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                showActionDialog(resourceId, 3);
            }
        });

        // 取消（已预约）
        ownerBinding.cancelReserveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                showActionDialog(resourceId, 2);
            }
        });
    }

    /**
     * 项目底部——访客
     */
    public final void showVisitorBanner(int isTopping, boolean isDayRefresh, int isCollect) {
        if (isTopping == 1) {
            binding.relativePanel.setVisibility(View.VISIBLE);
            View topView = View.inflate(context, R.layout.layout_detail_banner, binding.relativePanel);
            ResizableImageView arrow = topView.findViewById(R.id.banner_icon);
            TextView text = topView.findViewById(R.id.banner_text);
            TextView menu = topView.findViewById(R.id.banner_action);
            arrow.setImageResource(R.drawable.ic_top_banner);
            text.setText("本条合作信息已使用道具置顶");
            menu.setText("我也要置顶");
            menu.setOnTouchListener(pressListener);
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackInstrument.trackViewOnClick(v);
                    startActivity(new Intent(context, BuyTopUpCardActivity.class));
                }
            });
        } else if (isDayRefresh) {
            binding.relativePanel.setVisibility(View.VISIBLE);
            View topView = View.inflate(context, R.layout.layout_detail_banner, binding.relativePanel);
            ResizableImageView arrow = topView.findViewById(R.id.banner_icon);
            TextView text = topView.findViewById(R.id.banner_text);
            TextView menu = topView.findViewById(R.id.banner_action);
            arrow.setImageResource(R.drawable.ic_refresh_banner);
            text.setText("本条项目信息已使用道具刷新");
            menu.setText("我也要刷新");
            menu.setOnTouchListener(pressListener);
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackInstrument.trackViewOnClick(v);
                    startActivity(new Intent(context, VIPCenterUserActivity.class));
                }
            });
        } else {
            binding.relativePanel.setVisibility(View.GONE);
        }

        visitorBinding.collectButton.setOnTouchListener(pressListener);
        visitorBinding.collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // 点击前获取当前状态，切换到反状态
                int isCollect = visitorBinding.collectButton.isSelected() ? 0 : 1;
                setCollected(isCollect);
            }
        });

        visitorBinding.messageButton.setOnTouchListener(pressListener);
        visitorBinding.messageButton.setOnClickListener(this::onContactViewClick);

        visitorBinding.contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // 埋点（查看联系方式）
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", resourceId);
                Analytics.trackEventWithParams("tap_contact", "click_resource", params);

                onContactClick();
            }
        });

        // Initial state comes from is_collect, where 1 means collected; updateChatButton then sets
        // the message and contact texts for the current chat state.
        visitorBinding.collectButton.setSelected(isCollect == 1);
        updateChatButton();
    }

    public final void onContactViewClick(View v) {
        onMessageClick();
    }

    /**
     * 收藏项目
     */
    public final void setCollected(int isCollect) {
        showLoading();
        // 收藏项目
        viewModel.collectResource(resourceId, isCollect, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    if (isCollect == 1) {
                        visitorBinding.collectButton.setSelected(true);
                    } else {
                        visitorBinding.collectButton.setSelected(false);
                    }

                    ToastUtils.showToast(response.getMsg());
                } else {
                    ToastUtils.showToast(response.getMsg());
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * Formats labels off the main thread. Each label becomes "title：sub1 | sub2", with labels
     * joined by newlines, and all sub titles joined by commas become shareDescription. For
     * example, A with x and y plus B with z give "A：x | y\nB：z" and "x,y,z".
     */
    public final void loadProvideLabels(List<ResourceDetailResponse.Data.ProvideLabels> list) {
        if (list == null || list.isEmpty()) {
            binding.textItem6.setText("无");
            return;
        }

        labelDisposable = Observable.just(list).subscribeOn(Schedulers.io()).map(new Function<List<ResourceDetailResponse.Data.ProvideLabels>, String>() {
            @Override
            public String apply(List<ResourceDetailResponse.Data.ProvideLabels> provideLabels) throws Throwable {
                StringBuilder provideDesc = new StringBuilder();
                StringBuilder tags = new StringBuilder();
                for (int i = 0; i < provideLabels.size(); i++) {
                    ResourceDetailResponse.Data.ProvideLabels item = provideLabels.get(i);
                    if (item == null) {
                        continue;
                    }
                    provideDesc.append(item.getTitle()).append("：");

                    List<ResourceDetailResponse.Data.ProvideLabels.LabelsList> subList = item.getList();
                    if (subList != null && !subList.isEmpty()) {
                        for (int j = 0; j < subList.size(); j++) {
                            ResourceDetailResponse.Data.ProvideLabels.LabelsList subItem = subList.get(j);
                            if (subItem == null) {
                                continue;
                            }
                            if (j == subList.size() - 1) {
                                provideDesc.append(subItem.getTitle());
                            } else {
                                provideDesc.append(subItem.getTitle()).append(" | ");
                            }

                            tags.append(subItem.getTitle()).append(",");
                        }
                    }

                    // 换行
                    if (i < provideLabels.size() - 1) {
                        provideDesc.append("\n");
                    }
                }

                // 移除最后一个“,”
                if (tags.length() > 0) {
                    // Removes the trailing comma left by the loop, so "x,y,z," becomes "x,y,z".
                    shareDescription = tags.deleteCharAt(tags.length() - 1).toString();
                }

                if (provideDesc.length() > 0) {
                    return provideDesc.toString();
                }
                // "无" appears only when nothing was appended, which happens when every label entry
                // is null.
                return "无";
            }
        }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer<String>() {
            @Override
            public void accept(String value) throws Throwable {
                // The subscription disposes itself once its value arrives, so labelDisposable is
                // cleared before the view is updated.
                disposeLabelRequest();
                binding.textItem6.setText(value);
                generateModel.setResource_attribute(value);
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                disposeLabelRequest();
                binding.textItem6.setText("无");
                generateModel.setResource_attribute("无");
            }
        });
    }

    /**
     * 是否已联系、双向选择或置顶
     */
    public final boolean isContactedOrFree() {
        return isContacted || isFreeContact == 1 || isTopping == 1;
    }

    /**
     * 是否已联系或双向选择
     */
    public final boolean canContactDirectly() {
        return isContacted || isFreeContact == 1;
    }

    /**
     * 展示分享弹窗
     */
    public final void showShareDialog() {
        // 发布者本人为2，访客为1
        int type = (isOneSelf == 1) ? 2 : 1;
        ShareDialog shareDialog = new ShareDialog(context, type);
        shareDialog.show();
        // 设置点击后的回调
        shareDialog.setCallback(new ShareDialog.ShareCallback() {
            @Override
            public void onDelete() {
                showActionDialog(resourceId, 1);
            }

            @Override
            public void onFavorite() {
                // Favorite reads the visitor panel's collect state and only requests a collect
                // when not yet collected; any exception here, such as one on a page without that
                // panel, is logged.
                try {
                    if (visitorBinding.collectButton.isSelected()) {
                        ToastUtils.showToast("已收藏");
                    } else {
                        setCollected(1);
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "collect error: " + e);
                }
            }

            @Override
            public void onCopyLink() {
                ClipboardUtils.copyToClipboard(BaseApplication.c(), shareUrl);
                ToastUtils.showToast("已复制至剪贴板");
            }

            @Override
            public void onQq() {
                shareToPlatform(SHARE_MEDIA.QQ);
            }

            @Override
            public void onWechat() {
                shareToPlatform(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void edit() {
                Intent intent = new Intent(context, ResourceEditActivity.class);
                intent.putExtra(EXTRA_RESOURCE_ID, resourceId);
                intent.putExtra("category_id", categoryId);
                intent.putExtra("category_name", categoryName);
                startActivity(intent);
            }

            @Override
            public void onMoments() {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onReport() {
                Intent intent = new Intent(context, ComplaintActivity.class);
                // The report screen receives the id as a string under the same key that the edit
                // screen receives as an int.
                intent.putExtra(EXTRA_RESOURCE_ID, String.valueOf(resourceId));
                startActivity(intent);
            }

            @Override
            public void onDingtalk() {
                shareToPlatform(SHARE_MEDIA.DINGTALK);
            }

            @Override
            public void onGenerateImage() {
                Intent intent = new Intent(context, GeneratePictureActivity.class);
                // Passes the model assembled during binding and label formatting, so the generated
                // picture reflects the latest bind.
                intent.putExtra("generate_model_data", generateModel);
                startActivity(intent);
            }
        });
    }

    /**
     * 微信框
     */
    public final void showWechatInputDialog() {
        WechatInputDialog dialog = new WechatInputDialog(context);
        dialog.setListener(this::onWechatInputDone);
        dialog.show();
    }

    public final void onWechatInputDone() {
        onContactClick();
    }

    /**
     * 重置评论列表
     */
    public final void resetCommentList() {
        commentPage = 1;
        commentAdapter.submitList(null);
    }

    /**
     * 分享到平台
     */
    public final void shareToPlatform(SHARE_MEDIA share_media) {
        ShareUtils.shareWebPageToPlatform(ReleaseProjectDetailActivity.this,
                thumbImage, share_media, shareUrl, shareTitle, shareDescription,
                new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }
                });
    }

    /**
     * Shows the rejection reason from the response data in an info dialog, using "" when the data
     * is null; a failed request only closes the loading indicator.
     */
    private void fetchRejectReason(int id) {
        showLoading();
        viewModel.fetchReportReasons(id, new io.reactivex.rxjava3.functions.Consumer<ReasonResponse>() {
            @Override
            public void accept(ReasonResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    String msg = StringUtils.nullToEmpty(response.getData());
                    DialogHelper.showInfoDialog(context, "审核未通过", msg);
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * 设置双向选择按钮状态
     *
     * @param isChecked 是否选择
     */
    public final void setContactStatus(int isChecked) {
        showLoading();
        // 开启双向选择接口（0-关闭，1-开启）
        viewModel.changeCommentStatus(resourceId, isChecked, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    ownerBinding.freeContactSwitch.setChecked(isChecked == 1);
                    ownerBinding.freeContactLabel.setSelected(isChecked == 1);

                    String value = isChecked == 1 ? "开启成功" : "关闭成功";
                    ToastUtils.showToast(value);
                } else {
                    ToastUtils.showToast(response.getMsg());
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * 异常联系人数
     */
    public final void showAbnormalContactCount(int count) {
        if (count <= 0) {
            ownerBinding.abnormalContactText.setVisibility(View.GONE);
        } else {
            ownerBinding.abnormalContactText.setVisibility(View.VISIBLE);
            String tips = String.format("共 %d 人反馈联系异常", count);
            String keyword = String.valueOf(count);
            int start = tips.indexOf(keyword);
            int end = start + keyword.length();
            SpannableString spannableString = new SpannableString(tips);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E74A55")),
                    start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ownerBinding.abnormalContactText.setText(spannableString);
        }
    }

    /**
     * 上架或下架当前项目
     *
     * @param id     资源id
     * @param action 1：上架，其他：下架
     */
    public final void changeResourceStatus(int id, int action) {
        showLoading();
        viewModel.changeResourceStatus(id, action, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    String tips = action == 1 ? "上架成功" : "下架成功";
                    ToastUtils.showToast(tips);
                    loadResourceDetail();
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * 帖子失效提示，关闭后返回上一页
     */
    public final void showInvalidPostDialog(String msg) {
        DialogHelper.showInfoDialogWithListener(context, "当前帖子已失效", "", new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent();
                intent.putExtra("", "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Clears the empty view, then appends the requested page's items, updates the comment count
     * and load-more state, and shows the empty view only when page 1 returns no items. endRefresh
     * runs after both success and error.
     */
    public final void loadComments() {
        clearEmptyView(commentAdapter);
        viewModel.fetchCommentList(resourceId, commentPage, new io.reactivex.rxjava3.functions.Consumer<CommentListResponse>() {
            @Override
            public void accept(CommentListResponse response) throws Throwable {
                if (viewModel.isSuccess(response)) {
                    CommentListResponse.Data data = response.getData();
                    if (data == null) {
                        return;
                    }
                    int count = data.getComment_count();
                    binding.textItem2.setText("全部留言·" + count);
                    List<CommentListResponse.Data.Item> list = data.getItems();
                    if (list != null) {
                        commentAdapter.addAll(data.getItems());
                    }

                    setLoadMoreEnabled(data.getHasMore());

                    // 第一页且无数据，展示空视图
                    if (commentPage == 1 && (list == null || list.isEmpty())) {
                        showEmptyCommentView(commentAdapter);
                    }
                }
                endRefresh();
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                endRefresh();
            }
        });
    }

    /**
     * Runs once per instance and only for visitors. The server's delays are in seconds: for
     * example a second of 5 schedules the view report after 5000 ms, and when is_chat_wx is 1 a
     * WeChat prompt follows after chat_wx_second seconds.
     */
    public final void loadAutoMessageInfo() {
        if (isCommentRequested) {
            return;
        }
        isCommentRequested = true;

        if (isOneSelf == 1) {
            Logger.warn(TAG, "getAutoMessageInfo isOneSelf is " + isOneSelf);
            return;
        }

        viewModel.fetchResourceComments(
                resourceId,
                new io.reactivex.rxjava3.functions.Consumer<ViewResourcesCommentResponse>() {
                    @Override
                    public void accept(ViewResourcesCommentResponse response) throws Throwable {
                        if (viewModel.isSuccess(response)) {
                            ViewResourcesCommentResponse.Data data = response.getData();
                            if (data == null) {
                                return;
                            }
                            commentPromptHandler.postDelayed(this::promptContact, data.getSecond() * 1000L);

                            if (data.getIs_chat_wx() == 1) {
                                wechatPromptHandler.postDelayed(() -> promptWechat(data), data.getChat_wx_second() * 1000L);
                            }
                        }
                    }

                    private void promptContact() {
                        viewResourceComment();
                    }

                    private void promptWechat(ViewResourcesCommentResponse.Data data) {
                        // Whatever Boolean the prompt returns, the callback loads the contact
                        // info.
                        DialogHelper.showTopResourceDialog(context, data.getResource_alert_title(), this::onWechatPromptResult);
                    }

                    private void onWechatPromptResult(Boolean aBoolean) {
                        viewContactInfo();
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        closeLoading();
                    }
                }
        );
    }

    /**
     * 根据id获取资源详情
     */
    public final void loadResourceDetail() {
        showLoading();
        viewModel.fetchResourceDetail(resourceId, new io.reactivex.rxjava3.functions.Consumer<ResourceDetailResponse>() {
            @Override
            public void accept(ResourceDetailResponse response) throws Throwable {
                closeLoading();
                try {
                    if (viewModel.isSuccess(response)) {
                        // 获取到整体数据，根据后续状态绑定控件状态
                        bindResourceDetail(response.getData());
                        loadAutoMessageInfo();
                    } else {
                        showInvalidPostDialog(response.getMsg());
                    }
                } catch (Exception e) {
                    Logger.warn(TAG, "getResourceDetail error: " + e);
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                Logger.warn(TAG, "getResourceDetail throwable: " + throwable);
                closeLoading();
            }
        });
    }

    /**
     * Owner buttons only; it needs ownerBinding, so it is reached only through applyResourceStatus
     * on the owner panel.
     */
    private void hideActionViews() {
        ownerBinding.offShelfButton.setVisibility(View.GONE);
        ownerBinding.editButton.setVisibility(View.GONE);
        ownerBinding.refreshButton.setVisibility(View.GONE);
        ownerBinding.onShelfButton.setVisibility(View.GONE);
        ownerBinding.cancelTopButton.setVisibility(View.GONE);
        ownerBinding.cancelReserveButton.setVisibility(View.GONE);
    }
}
