/*
 * Runs a login hand-off with no screen of its own, chosen by the bridge_type extra. Type 1 opens
 * WeChat customer service and finishes once the helper reports back. Type 2 sends the login_token
 * extra to the repository's fastLogin. On a fast-login reply, handleLoginSuccess closes the
 * loading view and the auth page, then either stores the session through saveLoginInfo or toasts
 * the server message. The activity finishes on every reply and on every error. saveLoginInfo
 * writes the tokens to preferences, connects IM, routes to the profile editor or the main page,
 * and posts the events that close the other login pages.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.binding.LinearBinding;
import app.helper.LoginStatusHelper;
import app.helper.WeChatHelper;
import app.im.JuggleIMManager;
import app.imchat.LoginRepository;

import callback.CustomerServiceCallback;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.FastLoginResponse;



import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import model.ActivityCloseEvent;
import model.EventBus2;
import model.TypedItem;

import app.util.Analytics;

import app.util.Logger;
import app.util.PrefsHelper;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 无界面的登录中转页，按 bridge_type 走微信或 login_token 快速登录，结束后 finish。
 */
public class LoginBridgeActivity extends BaseActivity<LinearBinding, LoginRepository> {

    public static final String TAG = "LoginBridgeActivity";
    public static final String EXTRA_BRIDGE_TYPE = "bridge_type";
    public static final String EXTRA_LOGIN_TOKEN = "login_token";
    public static final int BRIDGE_TYPE_QUICK_LOGIN = 1;
    public static final int BRIDGE_TYPE_TOKEN_LOGIN = 2;

    public IWXAPI wxApi;

    @Override
    public LoginRepository createViewModel() {
        return new LoginRepository();
    }

    @Override
    public LinearBinding createBinding() {
        return LinearBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setupStatusBar(LoginBridgeActivity.this, null);
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // The -1 default, used when the extra is absent, matches neither constant, so neither
        // branch runs.
        int type = getIntent().getIntExtra(EXTRA_BRIDGE_TYPE, -1);
        if (type == BRIDGE_TYPE_QUICK_LOGIN) {
            loginWithWeChat();
        } else if (type == BRIDGE_TYPE_TOKEN_LOGIN) {
            loginWithToken(getIntent().getStringExtra(EXTRA_LOGIN_TOKEN));
        }
    }

    public final void loginWithToken(String token) {
        // Success goes to handleLoginSuccess. On any error the loading view and the auth page are
        // closed and the activity finishes without showing a message.
        viewModel.fastLogin(token,
                this::handleLoginSuccess,
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        closeLoading();
                        LoginStatusHelper.getInstance().finishAuthActivity2();
                        finish();
                    }
                });
    }


    public final void loginWithWeChat() {
        // The ids arrive in the callback of the base class's fetchCustomerService, and WeChat is
        // opened only after that.
        fetchCustomerService(viewModel, new CustomerServiceCallback() {
            @Override
            public void onResult(String serviceAdminId, String agentId) {
                WeChatHelper.openCustomerServiceWithCallback(LoginBridgeActivity.this, wxApi, serviceAdminId, agentId, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        // The activity finishes whether or not the customer-service page opened,
                        // because the Boolean is ignored.
                        finish();
                    }
                });
            }
        });
    }


    /**
     * Declared as throws Throwable so it can serve as the RxJava Consumer success callback passed
     * in loginWithToken.
     */
    public final void handleLoginSuccess(FastLoginResponse response) throws Throwable {
        closeLoading();
        LoginStatusHelper.getInstance().finishAuthActivity2();
        if (viewModel.isSuccess(response)) {
            try {
                // An exception while saving is only logged. The finally block still finishes the
                // activity, so a save that stops partway leaves no bridge page behind.
                saveLoginInfo(response.getData());
            } catch (Exception e) {
                Logger.error(TAG, "loginSuccess error: " + e);
            } finally {
                finish();
            }
        } else {
            // A failed reply shows the server message and finishes without touching the stored
            // login state.
            ToastUtils.showToast(response.getMsg());
            finish();
        }
    }

    public final void saveLoginInfo(FastLoginResponse.Data data) {
        Map<String, Object> map = new HashMap<>();
        // Only the masked phone number goes to analytics; the unmasked number is written to
        // preferences below.
        map.put("phone", StringUtils.maskPhone(data.getMobile()));
        Analytics.trackEventWithParams("success_login", "state_account", map);
        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
        LoginStatusHelper.getInstance().setLoggedIn(true);
        PrefsHelper.getInstance(context).putString("bangbang_user_phone", data.getMobile());
        PrefsHelper.getInstance(context).putString("bangbang_access_token", data.getAccess_token());
        PrefsHelper.getInstance(context).putString("bangbang_im_user_id", data.getIm_user_id());
        PrefsHelper.getInstance(context).putString("bangbang_im_token", data.getIm_token());
        PrefsHelper.getInstance(context).putString("bangbang_im_service_admin_id", data.getIm_service_admin_id());
        JuggleIMManager.getInstance().connect(data.getIm_token());
        // An is_perfect of 0 sets the profile-perfect flag to false and opens
        // EditBasicInformationActivity. Any other value, for example 1, sets the flag to true and
        // opens MainActivity.
        boolean isPerfect = data.getIs_perfect() == 0;
        LoginStatusHelper.getInstance().setProfilePerfect(!isPerfect);
        if (isPerfect) {
            startActivity(new Intent(context, EditBasicInformationActivity.class));
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
        // The close event posted next carries code 2, the value LoginCodeActivity's subscriber
        // finishes on.
        EventBus2.post(new TypedItem(1, "login success and update mine."));
        //关闭所有登录相关的页面
        EventBus2.post(new ActivityCloseEvent(2));
        EventBus2.post(new TypedItem(2, "Real auth success and update mine."));
        onLoginSucceeded();
        Logger.info(TAG, "login success and finish activity.");
    }

    /**
     * Closes the one-key login auth page, which may still lie under the login pages, once the
     * login has gone through.
     */
    public final void onLoginSucceeded() {
        LoginStatusHelper.getInstance().finishAuthActivity2();
    }

}
