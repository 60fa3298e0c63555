/*
 * Collects a name and ID number, checks them locally, then runs a face-verification flow whose
 * branch the server picks. A submit tap calls requestVerifyProvider, which routes to one of two
 * branches. The "tencent" branch fetches a token, runs TencentFaceVerifier, then confirms the
 * result by order number. The "aliyun" branch fetches a token with ZIMFacade meta info, runs
 * ZIMFacade verification, then submits the result. Both branches end in onRealAuthSuccess. The
 * shared verifying flag is set on submit and cleared on each failure or final answer, and each
 * request shows loading that its callbacks close first.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.binding.ToolbarFormBinding;
import app.imchat.RealAuthRepository;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.StringUtils;
import app.util.ToastUtils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.FaceVerifyProviderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.RealAuthResultResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.RealAuthTokenResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TencentAuthStatusResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TencentAuthTokenResponse;

import face.TencentFaceVerifier;

import io.reactivex.rxjava3.functions.Consumer;

import model.ActivityCloseEvent;
import model.EventBus2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 实名认证
 */
public class RealNameAuthInputActivity extends BaseActivity<ToolbarFormBinding, RealAuthRepository> {
    public static final String TAG = "RealNameAuthInputActivity";

    /**
     * Both start empty and are written by the submit click; the token requests, requestRealAuth
     * and onRealAuthSuccess all read them later, so they must hold the submitted values for the
     * whole flow.
     */
    public String realName = "", idNumber = "";
    // 认证流程进行中，防止重复提交
    public boolean verifying = false;

    @Override
    public RealAuthRepository createViewModel() {
        return new RealAuthRepository();
    }

    /**
     * Re-enables submission; the failure branches and final-result callbacks call this so a new
     * tap can start another flow.
     */
    public final void clearVerifying() {
        verifying = false;
    }

    /**
     * Last step of the "aliyun" branch, reached only after face verification returns code 1000. It
     * sends the stored name and ID with freshly read meta info. Success requires isSuccess and a
     * data status of exactly "1"; for example "0" or an empty status shows 认证失败.
     */
    public final void requestRealAuth() {
        showLoading();
        String metaInfo = ZIMFacade.getMetaInfos(getApplicationContext());
        viewModel.submitRealAuth(realName, idNumber, metaInfo, new Consumer<RealAuthResultResponse>() {
            @Override
            public void accept(RealAuthResultResponse realAuthResultResponse) throws Throwable {
                closeLoading();
                clearVerifying();
                // When isSuccess is false or data is null, nothing is shown; only loading and the
                // verifying flag were cleared above.
                if (viewModel.isSuccess(realAuthResultResponse)) {
                    if (realAuthResultResponse.getData() != null) {
                        String status = realAuthResultResponse.getData().getStatus();
                        if (!TextUtils.isEmpty(status) && status.equals("1")) {
                            onRealAuthSuccess();
                        } else {
                            ToastUtils.showToast("认证失败");
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Unlike the other error handlers here, a network error at this step shows no
                // toast.
                closeLoading();
                clearVerifying();
            }
        });
    }

    @Override
    public ToolbarFormBinding createBinding() {
        return ToolbarFormBinding.inflate(getLayoutInflater());
    }

    /**
     * Marks the account as verified in preferences, then opens the success screen with the name as
     * an extra. That screen posts ActivityCloseEvent(1) in its onCreate, which finishes this
     * activity through onMessageEvent.
     */
    public final void onRealAuthSuccess() {
        PrefsHelper.getInstance(context).putBoolean("bangbang_is_real_name_auth", true);
        startActivity(new Intent(context, RealNameAuthSuccessActivity.class).putExtra(RealNameAuthSuccessActivity.EXTRA_REAL_NAME, realName));
    }

    /**
     * Final step of the "tencent" branch, called with the order number from the verifier. If the
     * activity is already finishing it returns before touching loading or the verifying flag.
     * Success needs both isSuccess and isData() to be true.
     */
    public final void checkTencentAuthStatus(String orderNo) {
        if (isFinishing() || isDestroyed()) return;
        showLoading();
        viewModel.fetchTencentAuthStatus(orderNo, new Consumer<TencentAuthStatusResponse>() {
            @Override
            public void accept(TencentAuthStatusResponse statusResponse) throws Throwable {
                closeLoading();
                clearVerifying();
                if (viewModel.isSuccess(statusResponse) && statusResponse.isData()) {
                    onRealAuthSuccess();
                } else {
                    ToastUtils.showToast("认证失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
                clearVerifying();
                ToastUtils.showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Entry point of each verification attempt. Loading is closed before branching because each
     * branch shows its own loading for its token request. A missing provider, or an unrecognised
     * one such as "other", clears the flag and shows 认证服务暂不可用.
     */
    public final void requestVerifyProvider() {
        showLoading();
        viewModel.fetchFaceVerifyProvider(new Consumer<FaceVerifyProviderResponse>() {
            @Override
            public void accept(FaceVerifyProviderResponse providerResponse) throws Throwable {
                closeLoading();
                if (!viewModel.isSuccess(providerResponse) || providerResponse.getData() == null || TextUtils.isEmpty(providerResponse.getData().getProvider())) {
                    clearVerifying();
                    ToastUtils.showToast("认证服务暂不可用");
                    return;
                }
                String provider = providerResponse.getData().getProvider();
                if ("tencent".equals(provider)) {
                    requestTencentAuthToken();
                } else if ("aliyun".equals(provider)) {
                    requestAliyunAuthToken();
                } else {
                    clearVerifying();
                    ToastUtils.showToast("认证服务暂不可用");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
                clearVerifying();
                ToastUtils.showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Fetches the ZIMFacade token for the stored name and ID. A success with null data clears the
     * flag silently. Failure code 67006 maps to the ID-number error toast, and any other code
     * shows the server's message.
     */
    public final void requestAliyunAuthToken() {
        showLoading();
        String metaInfo = ZIMFacade.getMetaInfos(getApplicationContext());
        viewModel.fetchRealAuthToken(realName, idNumber, metaInfo, new Consumer<RealAuthTokenResponse>() {
            @Override
            public void accept(RealAuthTokenResponse realAuthTokenResponse) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(realAuthTokenResponse)) {
                    if (realAuthTokenResponse.getData() != null) {
                        verifyAliyunFace(realAuthTokenResponse.getData().getToken());
                    } else {
                        clearVerifying();
                    }
                } else {
                    int errorCode = realAuthTokenResponse.getCode();
                    if (errorCode == 67006) {
                        clearVerifying();
                        ToastUtils.showToast("身份证号码输入错误，请重新输入");
                    } else {
                        clearVerifying();
                        ToastUtils.showToast(realAuthTokenResponse.getMsg());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
                clearVerifying();
            }
        });
    }

    /**
     * An empty token stops the flow here with only a log line. In the callback, only code 1000
     * continues to requestRealAuth. Every other code, listed or not, clears the flag, logs under
     * "AliyunFace" and shows its own toast. The callback returns true in every case.
     */
    public final void verifyAliyunFace(String token) {
        if (TextUtils.isEmpty(token)) {
            clearVerifying();
            Logger.error(TAG, "token is empty.");
            return;
        }
        ZIMFacadeBuilder.create(getApplicationContext()).verify(token, true, null, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                Logger.info(TAG, "verify code is " + zimResponse.code);
                switch (zimResponse.code) {
                    case 1000:
                        // 刷脸通过，提交认证结果
                        requestRealAuth();
                        break;
                    case 1001:
                        clearVerifying();
                        Log.e("AliyunFace", "系统错误");
                        ToastUtils.showToast("系统错误，请稍后进行认证");
                        break;
                    case 2002:
                        clearVerifying();
                        Log.e("AliyunFace", "网络错误");
                        ToastUtils.showToast("网络错误，请稍后进行认证");
                        break;
                    case 2003:
                        clearVerifying();
                        Log.e("AliyunFace", "客户端设备时间错误");
                        ToastUtils.showToast("客户端设备时间错误，请稍后进行认证");
                        break;
                    case 2006:
                        clearVerifying();
                        Log.e("AliyunFace", "刷脸失败");
                        ToastUtils.showToast("刷脸失败，请稍后进行认证");
                        break;
                    case 1003:
                        clearVerifying();
                        Log.e("AliyunFace", "验证中断");
                        ToastUtils.showToast("验证中断，请稍后进行认证");
                        break;
                    default:
                        clearVerifying();
                        Log.e("AliyunFace", "未知错误");
                        ToastUtils.showToast("未知错误，请稍后进行认证");
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Requires a successful response with non-null data, a non-null getTencent() and a non-empty
     * order number before starting verification. Otherwise it shows 认证失败，请重试. The whole data
     * object is handed to a new TencentFaceVerifier.
     */
    public final void requestTencentAuthToken() {
        showLoading();
        viewModel.fetchTencentAuthToken(realName, idNumber, new Consumer<TencentAuthTokenResponse>() {
            @Override
            public void accept(TencentAuthTokenResponse tokenResponse) throws Throwable {
                closeLoading();
                if (!viewModel.isSuccess(tokenResponse) || tokenResponse.getData() == null || tokenResponse.getData().getTencent() == null || TextUtils.isEmpty(tokenResponse.getData().getOrder_no())) {
                    clearVerifying();
                    ToastUtils.showToast("认证失败，请重试");
                    return;
                }
                new TencentFaceVerifier().startVerify(RealNameAuthInputActivity.this, tokenResponse.getData(), new TencentFaceVerifier.TencentFaceVerifyListener() {
                    @Override
                    public void onVerifyFail(String msg) {
                        clearVerifying();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onVerifySuccess(String orderNo) {
                        checkTencentAuthStatus(orderNo);
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
                clearVerifying();
                ToastUtils.showToast("网络异常，请稍后重试");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive close events; onDestroy unregisters to match.
        EventBus2.register(this);
        setupStatusBar(this,  binding.firstDivider);
        binding.toolbar.setOnCloseClickListener(this::finish);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // The name comes from passwordInput and the ID from emailInput. The checks run in
                // order: empty name, empty ID, then StringUtils.isValidIdCard, each stopping with
                // its own toast.
                String realNameText = binding.passwordInput.getText().toString().trim();
                if (TextUtils.isEmpty(realNameText)) {
                    Toast.makeText(context, "请输入您的姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                realName = realNameText;
                String idNumberText = binding.emailInput.getText().toString().trim();
                if (TextUtils.isEmpty(idNumberText)) {
                    Toast.makeText(context, "请输入您的身份证号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.isValidIdCard(idNumberText)) {
                    Toast.makeText(context, "身份证号码输入错误，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                idNumber = idNumberText;
                // This guard comes after both fields are written, so a tap during a running flow
                // still overwrites realName and idNumber, which that flow's later steps read.
                if (verifying) {
                    return;
                }
                // Set before the first request, so further taps return at the check above until a
                // callback clears it.
                verifying = true;
                requestVerifyProvider();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    /**
     * Runs on the main thread. Type 1 is posted by RealNameAuthSuccessActivity once it is created,
     * so this input screen closes behind the success screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityCloseEvent closeEvent) {
        Logger.info(TAG, "onMessageEvent " + closeEvent.getType());
        if (closeEvent.getType() == 1) {
            finish();
        }
    }

}
