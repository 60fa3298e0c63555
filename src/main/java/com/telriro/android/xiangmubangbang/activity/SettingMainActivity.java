/*
 * Runs the settings screen: change password, change phone, a show-phone toggle, account deletion,
 * a manual update check, an agreement page, about and sign-out. All of these are dispatched
 * through one onClick by view id. Displayed values come from PrefsHelper and are reloaded in
 * onResume, so changes made on pages opened from here appear when the user returns. The toggle,
 * deletion and sign-out each wrap a repository call between showLoading and closeLoading. Deletion
 * and sign-out both post a TypedItem of type 1 on EventBus2, stop the foreground service and
 * finish the screen.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.helper.LoginStatusHelper;
import app.helper.UpdateVersionHelper;
import app.imchat.UserRepository;
import app.im.JuggleIMManager;
import app.binding.MineSettingsBinding;
import app.util.AppUtils;
import app.util.NetworkUtils;
import app.util.PrefsHelper;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.Logger;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AppVersionResponse;

import dialog.DialogHelper;

import model.EventBus2;
import model.TypedItem;

import java.util.function.Consumer;



/**
 * APP设置界面
 */
public class SettingMainActivity extends BaseActivity<MineSettingsBinding, UserRepository> implements View.OnClickListener {
    public static final String TAG = "SettingMainActivity";
    public static final String EXTRA_IS_FIND_NEW_VERSION = "is_find_new_version";

    @Override
    public MineSettingsBinding createBinding() {
        return MineSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public UserRepository createViewModel() {
        return new UserRepository(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.divider);

        binding.toolbar.setOnCloseClickListener(this::finish);
        // The switch's checked state is set in refreshInfo and after a successful reply in
        // setMobileShowEnabled.
        binding.switchButton.setButtonEnable(false);

        // check update info
        int findNewVersion = getIntent().getIntExtra(EXTRA_IS_FIND_NEW_VERSION, -1);
        if (findNewVersion == -1) {
            new UpdateVersionHelper().checkUpdate(this, false, new UpdateVersionHelper.VersionCheckListener() {
                @Override
                public void onVersionChecked(boolean hasUpdate, AppVersionResponse.Data versionData) {
                    // footerDivider is visible only when a newer version exists; INVISIBLE rather
                    // than GONE keeps its space in the layout.
                    binding.footerDivider.setVisibility(hasUpdate ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }
        else {
            binding.footerDivider.setVisibility(1 == findNewVersion ? View.VISIBLE : View.INVISIBLE);
        }

        initViews();
        binding.label6.setOnClickListener(this);
        binding.firstSection.setOnClickListener(this);
        binding.secondSection.setOnClickListener(this);
        binding.label4.setOnClickListener(this);
        binding.thirdSection.setOnClickListener(this);
        binding.label2.setOnClickListener(this);
        binding.label1.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up values changed on pages started from here, such as a
        // new phone number.
        refreshInfo();
    }

    @Override
    public void onClick(View view) {
        TrackInstrument.trackViewOnClick(view);
        if (view.getId() == R.id.t8) {
            // 修改密码
            startActivity(new Intent(context, SettingsChangePasswordActivity.class));
        }
        else if (view.getId() == R.id.W3) {
            // 修改手机号
            if (LoginStatusHelper.getInstance().checkProfilePerfect()) {
                startActivity(new Intent(context, SettingsChangePhoneActivity.class));
            }
        }
        else if (view.getId() == R.id.b4) {
            // 切换手机号显示
            int isShowPhone = binding.switchButton.isChecked() ? 0 : 1;
            setMobileShowEnabled(isShowPhone);
        }
        else if (view.getId() == R.id.V5) {
            // 注销账号
            String textSpan = context.getResources().getString(R.string.q0);
            DialogHelper.showCancelAccountDialog(context, textSpan, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    destroyAccount();
                }
            });
        }
        else if (view.getId() == R.id.d4) {
            // 版本检测
            if (!NetworkUtils.isNetworkConnected(context)) {
                ToastUtils.showToast("网络不可用");
                return;
            }

            new UpdateVersionHelper().checkUpdate(SettingMainActivity.this, true, new UpdateVersionHelper.VersionCheckListener() {
                @Override
                public void onVersionChecked(boolean hasUpdate, AppVersionResponse.Data versionData) {
                    // Only the no-update case is handled here; when an update exists, this
                    // listener does nothing further.
                    if (!hasUpdate) {
                        ToastUtils.showToast("当前已是最新版本");
                    }
                }
            });

        }
        else if (view.getId() == R.id.w5) {
            startActivity(
                    new Intent(context, H5AgreementActivity.class)
                            .putExtra("protocol_type", 4));
        }
        else if (view.getId() == R.id.W4) {
            // 关于
            startActivity(new Intent(context, SettingsAboutActivity.class));
        }
        else if (view.getId() == R.id.N) {
            // 退出登录
            DialogHelper.showLogoutDialog(context, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    requestLogout();
                }
            });
        }
    }

    private void initViews() {
    }

    public final void refreshInfo() {
        // An empty string is used when no phone is stored, and it is passed to maskPhone as is.
        String phone = PrefsHelper.getInstance(context).getString("bangbang_user_phone", "");
        binding.label5.setText(StringUtils.maskPhone(phone));

        boolean isShowPhone = PrefsHelper.getInstance(context).getBoolean("bangbang_is_show_phone", false);
        binding.switchButton.setChecked(isShowPhone);

        // The version label is the installed version name with a V prefix, so 1.2.0 becomes
        // V1.2.0.
        binding.label7.setText("V" + AppUtils.getVersionName(context.getApplicationContext()));
    }

    /**
     * show is 1 to make the phone visible and 0 to hide it. The switch and the stored flag change
     * only when the reply passes isSuccess, so a failed reply or an error keeps the old state.
     */
    public final void setMobileShowEnabled(final int show) {
        showLoading();
        viewModel.updateUserStatus(show, new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(baseResponse)) {
                    boolean isShowPhone = (show == 1);
                    binding.switchButton.setChecked(isShowPhone);
                    PrefsHelper.getInstance(context).putBoolean("bangbang_is_show_phone", isShowPhone);
                }

                Logger.info(TAG, "mobileShowEnable success.");
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // On error only the loading view closes; the switch and the stored flag are left
                // as they were.
                closeLoading();
                Logger.info(TAG, "mobileShowEnable error, " + throwable);
            }
        });
    }

    /**
     * On a successful reply, the user is told, the repository signs out, the foreground service
     * stops, an event is posted and the screen closes. A failed reply or an error shows a retry
     * toast and changes nothing else.
     */
    private void destroyAccount() {
        showLoading();
        viewModel.deleteAccount(new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Throwable {
                closeLoading();
                if (!viewModel.isSuccess(baseResponse)) {
                    ToastUtils.showToast("注销失败，请重试");
                    return;
                }

                ToastUtils.showToast("您的账号已注销");

                viewModel.logout();
                stopForegroundService();

                EventBus2.post(new TypedItem(1, "destroy account success and update mine."));
                finish();
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
                ToastUtils.showToast("注销失败，请重试");
            }
        });
    }

    /**
     * Both the reply branch and the error branch run logout, so the local sign-out happens whether
     * or not the server call succeeds.
     */
    private void requestLogout() {
        showLoading();
        viewModel.requestLogout(new io.reactivex.rxjava3.functions.Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Throwable {
                logout();
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                logout();
            }
        });
    }

    /**
     * The IM connection is closed before its token and user id are blanked. The login flag and all
     * stored tokens are reset before the event is posted, so anything reacting to the event
     * already sees a signed-out state.
     */
    private void logout() {
        closeLoading();

        // 取消IM账号登录
        JuggleIMManager.getInstance().disconnect();

        BaseApplication.getInstance().clearUserData();

        // 执行用户logout
        LoginStatusHelper.getInstance().setLoggedIn(false);
        PrefsHelper.getInstance(context).putString("bangbang_access_token", "");
        PrefsHelper.getInstance(context).putString("bangbang_im_token", "");
        PrefsHelper.getInstance(context).putString("bangbang_im_user_id", "");
        PrefsHelper.getInstance(context).putString("bangbang_im_service_admin_id", "");

        // This is the same type-1 event posted after account deletion, so listeners receive the
        // same type for both cases.
        EventBus2.post(new TypedItem(1, "logout success and update mine."));
        stopForegroundService();
        finish();
    }
}
