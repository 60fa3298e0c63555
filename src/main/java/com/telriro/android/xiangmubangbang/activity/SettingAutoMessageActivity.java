/*
 * Auto-message settings screen: it lists auto-comment texts from the server and shows a switch
 * whose state is cached in preferences. A tap on contentLayout sends an open or close request
 * through submitSwitchState and setAutoCommentSwitch, and only a successful reply flips the
 * switch, saves the new state and reloads the list. Tapping a text requires real-name
 * authentication and an open switch, then opens the editor for a result. A returned edit is saved
 * by updateAutoComment, which then opens auto-messaging with the edited text's id through
 * setAutoCommentSwitch, without changing the switch.
 */
package com.telriro.android.xiangmubangbang.activity;

import dialog.RealNameAuthDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AutoCommentAdapter;
import app.binding.MineSettingsBinding2;
import app.imchat.CommentRepository;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AutoCommentTextListResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapter4.BaseQuickAdapter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 自动留言设置界面
 */
public class SettingAutoMessageActivity extends BaseActivity<MineSettingsBinding2, CommentRepository> {

    public static final String TAG = "SettingAutoMessageActivity";

    // 自动留言列表adapter
    public AutoCommentAdapter autoMessageAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(this, binding.divider);

        binding.toolbar.setOnCloseClickListener(this::finish);
        // The switch itself is disabled; taps go to contentLayout, and the switch changes only
        // after the server confirms a request.
        binding.switchButton.setButtonEnable(false);

        // 获取开关的状态
        boolean open = PrefsHelper.getInstance(context).getBoolean("bangbang_auto_message_switch", false);
        // The cached state is shown until a switch request succeeds; loading the list does not
        // change it.
        binding.switchButton.setChecked(open);

        // 设置列表
        setupList();

        // 设置开关点击事件
        binding.contentLayout.setOnClickListener(this::onSwitchToggled);

        // 加载数据
        loadAutoCommentList();
    }

    @Override
    public CommentRepository createViewModel() {
        return new CommentRepository();
    }

    @Override
    public MineSettingsBinding2 createBinding() {
        return MineSettingsBinding2.inflate(getLayoutInflater());
    }

    /**
     * 设置列表
     */
    private void setupList() {
        // 设置adapter
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);

        autoMessageAdapter = new AutoCommentAdapter();
        autoMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<AutoCommentTextListResponse.Data>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<AutoCommentTextListResponse.Data, ?> adapter, @NonNull View view, int position) {
                AutoCommentTextListResponse.Data model = adapter.getItem(position);
                if (null == model) {
                    return;
                }
                // 检查是否已实名认证
                boolean isRealNameAuth = PrefsHelper.getInstance(context).getBoolean("bangbang_is_real_name_auth", false);
                // Without real-name authentication, a dialog offers the tip screen and the editor
                // is not opened.
                if (!isRealNameAuth) {
                    RealNameAuthDialog dialog = new RealNameAuthDialog(context);
                    dialog.setCallback(() -> navigateToRealNameAuth());
                    dialog.show();
                    return;
                }

                // 判断自动留言的开关是否打开
                boolean checked = binding.switchButton.isChecked();
                // Editing is refused while auto-messaging is off.
                if (!checked) {
                    ToastUtils.showToast("请先开启自动留言功能");
                    return;
                }

                Intent intent = new Intent(context, SettingAutoMessageEditActivity.class);
                intent.putExtra("message_id", model.getId());
                intent.putExtra("message_content", model.getText());
                // Request code 17 pairs with the check in onActivityResult, which also requires
                // result code 18.
                startActivityForResult(intent, 17);
            }

            // Declared on the anonymous listener so that the dialog's callback lambda can call it.
            public final void navigateToRealNameAuth() {
                // 打开实名认证提示界面
                startActivity(new Intent(context, RealNameAuthTipActivity.class));
            }
        });
        binding.recyclerView.setAdapter(autoMessageAdapter);
    }

    /**
     * 开启或者关闭自动留言开关
     */
    private void onSwitchToggled(View view) {
        // 获取开关的状态
        boolean checked = binding.switchButton.isChecked();
        // Codes are inverted relative to the current state: checked sends 1 (close) and unchecked
        // sends 0 (open).
        if (checked) {
            // 关闭自动留言
            submitSwitchState(1);
        } else {
            // 打开自动留言
            submitSwitchState(0);
        }
    }

    /**
     * 打开和关闭自动留言开关
     *
     * @param state 0：打开，1：关闭
     */
    public final void setAutoCommentSwitch(int state, int message_id, int sourceType) {
        // A state of 0 opens and 1 closes; a sourceType of 0 marks a switch tap and 1 marks an
        // edit. Only a successful reply with sourceType 0 updates the switch, saves it to
        // preferences and shows a toast. Any successful reply reloads the list, and the loading
        // dialog is closed in both outcomes.
        viewModel.updateAutoComment(state, message_id,
                new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Throwable {
                        closeLoading();
                        if (viewModel.isSuccess(baseResponse)) {
                            if (sourceType == 0) {
                                boolean checked = false;
                                if (state == 0) {
                                    // 打开自动留言
                                    checked = true;
                                } else {
                                    // 关闭自动留言
                                    checked = false;
                                }
                                // 更新开关状态
                                binding.switchButton.setChecked(checked);

                                // 将开关的状态保存到SP中
                                PrefsHelper.getInstance(context).putBoolean("bangbang_auto_message_switch", checked);
                                String text = "";
                                if (checked) {
                                    text = "开启成功";
                                } else {
                                    text = "关闭成功";
                                }
                                ToastUtils.showToast(text);
                            }

                            // 加载自动留言列表
                            loadAutoCommentList();
                        }
                        Logger.info(TAG, "closeUserAutoComment success.");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        closeLoading();
                        Logger.info(TAG, "closeUserAutoComment error, " + throwable);
                    }
                });
    }

    /**
     * 加载自动留言列表
     */
    public final void loadAutoCommentList() {
        // 显示loading
        showLoading();

        // Loading is closed on every path, including an unsuccessful reply; a null list leaves the
        // adapter unchanged.
        viewModel.loadAutoCommentList(new Consumer<AutoCommentTextListResponse>() {
            @Override
            public void accept(AutoCommentTextListResponse autoCommentTextListResponse) throws Throwable {
                if (viewModel.isSuccess(autoCommentTextListResponse)) {
                    List<AutoCommentTextListResponse.Data> data = autoCommentTextListResponse.getData();
                    if (null != data) {
                        autoMessageAdapter.submitList(data);
                    }
                }
                closeLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 17) {
            // 编辑自动留言
            if (resultCode == 18) {
                if (null == data) {
                    Logger.warn(TAG, "data is null.");
                    return;
                }
                // A missing id falls back to 0.
                int intExtra = data.getIntExtra("message_id", 0);
                String text = data.getStringExtra("message_content");
                updateAutoComment(intExtra, text);
            }
        }
    }

    /**
     * 更新自动留言文案
     *
     * @param auto_comment_id 文案 id
     * @param text            文案内容
     */
    public final void updateAutoComment(final int auto_comment_id, String text) {
        // 显示loading
        showLoading();
        // Loading is closed before setAutoCommentSwitch starts its request, which does not show
        // loading itself; a successful reply then shows it again through loadAutoCommentList.
        viewModel.editAutoComment(auto_comment_id, text,
                new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Throwable {
                        closeLoading();
                        if (viewModel.isSuccess(baseResponse)) {
                            // After a successful edit, auto-messaging is opened with the edited
                            // id; sourceType 1 leaves the switch and toast untouched.
                            setAutoCommentSwitch(0, auto_comment_id, 1);
                        }
                        Logger.info(TAG, "closeUserAutoComment success.");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        closeLoading();
                        Logger.info(TAG, "closeUserAutoComment error, " + throwable);
                    }
                });
    }

    /**
     * 提交自动留言开关状态
     */
    public final void submitSwitchState(int state) {
        // With no texts loaded the tap does nothing: no loading, no request, and the switch is
        // unchanged.
        if (autoMessageAdapter.getItems().isEmpty()) {
            return;
        }

        // 显示loading
        showLoading();

        // 优先使用已选中的文案，没有选中则使用第一个
        AutoCommentTextListResponse.Data temp = autoMessageAdapter.getItem(0);
        // The first item with is_selected equal to 1 wins, and null items are skipped. For
        // example, ids 5 (unselected) and 8 (selected) give temp id 8; if none is selected, item 0
        // is kept.
        for (AutoCommentTextListResponse.Data data : autoMessageAdapter.getItems()) {
            if (null == data) {
                continue;
            }
            if (data.getIs_selected() == 1) {
                temp = data;
                break;
            }
        }
        // 打开时传文案 id，关闭时传 -1
        final int message_id = state == 0 ? temp.getId() : -1;
        setAutoCommentSwitch(state, message_id, 0);
    }

}
