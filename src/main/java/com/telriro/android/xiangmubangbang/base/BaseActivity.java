/*
 * Gives screens a common base built on a ViewBinding and a BaseRepository view model, both created
 * in onCreate before the content view is set; the view model is cancelled in onDestroy, and the
 * activity registers with EventBus2 for its whole lifetime. It also bundles shared helpers: empty
 * and no-network views for list adapters, a loading dialog, status bar setup, calls that fetch
 * customer service contact details and submit user reports, payment launchers, and starting or
 * stopping a foreground service. The WeChat consultation flow runs contactWechat, then
 * onMiniProgramResponse or onMiniProgramError. When a mini program opens, the loading dialog stays
 * up until the next onPause or an 8 second timeout, coordinated through miniProgramPending,
 * handler and timeoutRunnable.
 */
package com.telriro.android.xiangmubangbang.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.imchat.BaseRepository;
import app.imchat.CustomerServiceViewModel;
import app.imchat.ProjectDetailRepository;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.ContactUserResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CustomerServiceResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.MiniProgramContactSceneResponse;
import com.telriro.android.xiangmubangbang.services.ForegroundService;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import androidx.annotation.Nullable;

import app.helper.WeChatHelper;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import adapter.BaseRecyclerAdapter;

import listener.NoOpTouchListener;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.viewbinding.ViewBinding;

import app.util.DeviceUtils;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import app.binding.ImageLabelBinding;
import app.binding.ImageTextBinding3;

import callback.CustomerServiceCallback;

import model.EventBus2;

import dialog.ContactFeedBackDialog;
import dialog.WrapContentDialog;

/**
 * Base Activity，提供通用布局初始化和方法
 */
public abstract class BaseActivity<T extends ViewBinding, VM extends BaseRepository>
        extends AppCompatActivity {

    /**
     * Flag value that checkShowEmptyView compares with its first argument; only this value lets an
     * empty list bring up the empty view.
     */
    public static final int EMPTY_LIST_STATE = 1;
    /**
     * Set in onCreate from createBinding; its root becomes the content view.
     */
    public T binding;
    public Context context;
    /**
     * Created in onCreate, then cancelled and set to null in onDestroy.
     */
    public VM viewModel;

    public NoOpTouchListener pressListener = new NoOpTouchListener();
    /**
     * Built in onCreate and null before that, which is why showLoading and closeLoading check for
     * null.
     */
    public WrapContentDialog loadingDialog = null;
    /*
     * 微信小程序拉起后保持 loading，直到页面进入 onPause 或超时后再关闭。
     */
    public static final long TIMEOUT_MS = 8000L;
    /**
     * True only while a launched mini program is waiting for onPause or the timeout to close the
     * loading dialog.
     */
    public boolean miniProgramPending = false;
    /**
     * Bound to the main looper, so timeoutRunnable runs on the UI thread where the dialog can be
     * dismissed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires TIMEOUT_MS after a successful mini program launch, unless onPause has already cleared
     * the pending state and removed it.
     */
    public final Runnable timeoutRunnable = () -> {
        miniProgramPending = false;
        closeLoading();
    };

    public abstract T createBinding();

    public abstract VM createViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: context is set before the binding and view model are created so that
        // createBinding and createViewModel can use it, and the loading dialog is built after
        // setContentView.
        super.onCreate(savedInstanceState);
        context = this;
        EventBus2.register(this);
        binding = createBinding();
        viewModel = createViewModel();
        setContentView(binding.getRoot());
        loadingDialog = new WrapContentDialog(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the pending flag and removes any queued timeout so timeoutRunnable cannot run
        // after destruction.
        miniProgramPending = false;
        handler.removeCallbacks(timeoutRunnable);
        EventBus2.unregister(this);
        if (viewModel != null) {
            viewModel.cancel();
            viewModel = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟统计页面
        MobclickAgent.onPause(context);
        // Leaving the foreground after a mini program launch is taken as the sign that it opened,
        // so the timeout is dropped and the loading dialog is closed at once.
        if (miniProgramPending) {
            miniProgramPending = false;
            handler.removeCallbacks(timeoutRunnable);
            closeLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟统计页面
        MobclickAgent.onResume(context);


    }

    /**
     * Reads the stored token from preferences, with an empty string passed as the default.
     */
    public String getAccessToken() {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
        return prefsHelper.getString("bangbang_access_token", "");
    }

    public String getUserId2() {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
        return prefsHelper.getString("bangbang_user_id","");
    }

    /**
     * Shows the empty view only when the flag equals EMPTY_LIST_STATE and the list is null or
     * empty; in every other case the adapter is left as is, so an earlier empty view is not
     * cleared here. Example: flag 1 with an empty list shows it, while flag 0 with an empty list
     * does nothing.
     */
    public <Obj> void checkShowEmptyView(int isListEmpty,
                                          List<Obj> items,
                                          BaseRecyclerAdapter adapter) {
        if (isListEmpty == EMPTY_LIST_STATE && (items == null || items.isEmpty())) {
            showEmptyView(context, adapter);
        }
    }

    /**
     * Inflates the empty layout without a parent, hands its root to the adapter and makes the
     * adapter show it.
     */
    public final void showEmptyView(Context context,
                               BaseRecyclerAdapter adapter) {
        adapter.setEmptyVisible(true);
        ImageTextBinding3 binding = ImageTextBinding3.inflate(LayoutInflater.from(context),null,false);
        View view = binding.getRoot();
        adapter.setEmptyView(view);
    }
    /**
     * Works like showEmptyView but uses the no-network layout; clearEmptyView undoes either one.
     */
    public void showNoNetView(Context context,
                              BaseRecyclerAdapter adapter) {
        adapter.setEmptyVisible(true);
        ImageLabelBinding binding = ImageLabelBinding.inflate(LayoutInflater.from(context),null,false);
        View view = binding.getRoot();
        adapter.setEmptyView(view);
    }
    public void clearEmptyView(
                                BaseRecyclerAdapter adapter) {
        adapter.setEmptyVisible(false);
        adapter.setEmptyView(null);
    }


    public void showLoading(){
        // Dialog.show can throw when the activity window is no longer valid, so failures are
        // logged instead of crashing the screen.
        try {
            if(loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Throwable e) {
            Logger.warn("BaseActivity", "showLoading error: " + e);
        }

    }

    public void closeLoading() {
        // Dismisses only a dialog that is showing, so repeated calls from several paths do
        // nothing.
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * When a placeholder view is passed, its height is set to the status bar height so the content
     * below it starts under the transparent bar; that view must already have layout params.
     * fitWindow(false) lets content draw behind the bar, and light(true) selects light status bar
     * mode.
     */
    public void setupStatusBar(Context context,View statusFixView) {
        if (statusFixView != null) {
            ViewGroup.LayoutParams params = statusFixView.getLayoutParams();
            params.height = ScreenUtils.getStatusBarHeight(context);
            statusFixView.setLayoutParams(params);
        }
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .color(Color.TRANSPARENT)
                .light(true)
                .apply();
    }

    /**
     * Every branch shown here ends by calling the callback. It receives the link and type on
     * success with data. It receives two empty strings when the view model is null, the response
     * fails (after a toast of its message), data is missing, or the request errors. The loading
     * dialog is closed before the callback in both request outcomes.
     */
    public void fetchCustomerService(CustomerServiceViewModel viewModel,
                                     CustomerServiceCallback callback) {
        if (viewModel == null) {
            if (callback != null) {
                callback.onResult("", "");
            }
            return;
        }
        showLoading();
        viewModel.getCustomerService(
                response -> {
                    closeLoading();
                    if (viewModel.isSuccess(response)) {
                        CustomerServiceResponse.Data data = response.getData();
                        if (data != null) {
                            String contact = data.getLink();
                            String type = data.getType();
                            if (callback != null) {
                                callback.onResult(contact, type);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult("", "");
                            }
                        }
                    } else {
                        ToastUtils.showToast(response.getMsg());
                        if (callback != null) {
                            callback.onResult("", "");
                        }
                    }
                },
                throwable -> {
                    closeLoading();
                    if (callback != null) {
                        callback.onResult("", "");
                    }
                }
        );
    }
    /**
     * Reports a user; onResult is only ever called with true, on success. A null view model
     * returns without loading or callback, a failed response only shows its message, and an error
     * only closes the loading dialog.
     */
    public void submitFeedback(String userId, int type, String reason,
                               ProjectDetailRepository viewModel,
                               Consumer<Boolean> onResult) {
        if (viewModel == null) {
            return;
        }
        showLoading();
        viewModel.reportAbnormalUser(userId, type, reason,
                response -> {
                    closeLoading();

                    if (viewModel.isSuccess(response)) {
                        ToastUtils.showToast("提交反馈成功");
                        if (onResult != null) {
                            onResult.accept(true);
                        }
                    } else {
                        ToastUtils.showToast(response.getMsg());
                    }
                },
                throwable -> {
                    closeLoading();
                }
        );
    }

    public void contactWechat(ContactUserResponse.Data contactUser, ProjectDetailRepository viewModel,
                              Consumer<Boolean> onResult) {
        // Both a positive contact log id and a non-empty QR code are required; otherwise an
        // unavailable toast is shown and onResult gets false without any request.
        if (contactUser == null || viewModel == null
                || contactUser.getContactLogId() <= 0
                || TextUtils.isEmpty(contactUser.getWechat_qrcode())) {
            ToastUtils.showToast("微信咨询暂不可用");
            if (onResult != null) {
                onResult.accept(false);
            }
            return;
        }

        // The loading dialog shown here is closed by one of the two handlers, or after a
        // successful launch by onPause or the timeout.
        showLoading();
        viewModel.fetchContactLog(contactUser.getContactLogId(),
                response -> onMiniProgramResponse(viewModel, onResult, response),
                throwable -> onMiniProgramError(onResult, throwable));
    }


    public final void onMiniProgramResponse(
            ProjectDetailRepository viewModel,
            Consumer<Boolean> onResult,
            MiniProgramContactSceneResponse response) throws Throwable {
        // If the screen is going away, only the loading dialog is closed and onResult is not
        // called.
        if (isFinishing() || isDestroyed()) {
            closeLoading();
            return;
        }
        if (!viewModel.isSuccess(response)) {
            closeLoading();
            // A null response gets a generic failure toast, and a failure with an empty message
            // shows no toast; onResult gets false either way.
            if (response == null) {
                ToastUtils.showToast("打开微信咨询失败");
            } else if (!TextUtils.isEmpty(response.getMsg())) {
                ToastUtils.showToast(response.getMsg());
            }
            if (onResult != null) {
                onResult.accept(false);
            }
            return;
        }

        MiniProgramContactSceneResponse.Data data = response.getData();
        MiniProgramContactSceneResponse.MiniProgram miniProgram =
                data == null ? null : data.getMiniProgram();
        // The mini program's own path wins; the data-level path is used only when that one is
        // empty and data exists. Example: an empty miniProgram path with a data path set gives the
        // data path.
        String path = miniProgram == null ? "" : miniProgram.getPath();
        if (TextUtils.isEmpty(path) && data != null) {
            path = data.getMiniProgramPath();
        }
        // Short-circuits when no mini program config is present, so WeChatHelper.openMiniProgram
        // is not called and opened is false.
        boolean opened = miniProgram != null && WeChatHelper.openMiniProgram(
                this,
                miniProgram.getOriginalId(),
                path,
                miniProgram.getEnvVersion());
        if (miniProgram == null) {
            // 没有返回小程序配置，关闭 loading 并提示不可用
            closeLoading();
            ToastUtils.showToast("微信咨询暂不可用");
        } else if (opened) {
            // 小程序已拉起，等页面进入 onPause 或超时后再关闭 loading
            miniProgramPending = true;
            // Any earlier timeout is removed first, so only one is queued and an older one cannot
            // close the loading dialog early.
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
        } else {
            // 拉起失败，立即关闭 loading
            closeLoading();
        }
        // Receives the launch outcome in each of the three cases above.
        if (onResult != null) {
            onResult.accept(opened);
        }
    }

    public final void onMiniProgramError(Consumer<Boolean> onResult, Throwable throwable) throws Throwable {
        // Closes loading before the lifecycle check so the dialog is not left showing even when
        // the screen is finishing; in that case onResult is not called.
        closeLoading();
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Logger.error("BaseActivity", "create mini program contact scene error: " + throwable);
        ToastUtils.showToast("打开微信咨询失败");
        if (onResult != null) {
            onResult.accept(false);
        }
    }

    /**
     * Opens the project detail screen with the id under the resource_id extra.
     */
    public void openResourceDetail(int projectId) {
        Intent intent = new Intent(context, ReleaseProjectDetailActivity.class);
        intent.putExtra("resource_id", projectId);
        startActivity(intent);
    }
    /**
     * Same as openResourceDetail, with the result delivered to onActivityResult under requestCode.
     */
    public void openResourceDetailForResult(int projectId,int requestCode) {
        Intent intent = new Intent(context, ReleaseProjectDetailActivity.class);
        intent.putExtra("resource_id", projectId);
        startActivityForResult(intent,requestCode);
    }
    public void showFeedbackDialog(Context context, String userId, int type, ProjectDetailRepository model) {
        ContactFeedBackDialog dialog = new ContactFeedBackDialog(context);
        // The dialog closes only on a successful submit, because submitFeedback calls its consumer
        // only with true; on failure it stays open.
        dialog.setSelectListener(reason -> {
            // 提交反馈，成功后关闭弹窗
            submitFeedback(userId, type, reason, model, success -> dialog.dismiss());
        });
        dialog.show();
    }

    /**
     * 使用支付宝进行支付宝支付
     * @param mHandler ui Handler 返回的是支付的状态
     * @param info 调取alipay接口的info参数
     */
    public void payAlipay(Handler mHandler, String info){
        // 此方法用于支付
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The cast holds because context is assigned this activity in onCreate.
                PayTask alipay = new PayTask((Activity) context);
                //调起支付
                Map<String,String> result = alipay.payV2(info,true);
                // The result Map travels to mHandler as a message with what set to 1.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        // payV2 blocks until the payment flow ends, so it runs on a new thread instead of the UI
        // thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void launchWechatPay(Context context,String data,String extData){
        try{
            // Every listed key must be present; a missing one throws JSONException, which is only
            // logged, so no payment request is sent.
            JSONObject datajson = new JSONObject(data);
            String appId =  datajson.getString("appid");
            String partnerId = datajson.getString("partnerid");
            String  prepayID = datajson.getString("prepayid");
            String nonceStr = datajson.getString("noncestr");
            String timeStamp = datajson.getString("timestamp");
            String sign = datajson.getString("sign");
            String packages = datajson.getString("package");


            PayReq request = new PayReq();
            // The API object is created without an app id; the app id travels in the request
            // itself.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId= prepayID;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;

            // The JSON key package fills packageValue.
            request.packageValue = packages;
            request.sign = sign;
            request.extData = extData;
            msgApi.sendReq(request);
        } catch(JSONException  ex){
            Logger.error("BaseActivity","JSONException");
        }
    }

    /**
     * 开启前台服务。
     * 仅在通知可用且应用处于前台时启动。
     */
    public void startForegroundService() {
        Logger.info("ForegroundService", "startForegroundService isAppInForeground is " + BaseApplication.getInstance().isAppInForeground());
        // The service starts only when notifications are enabled and the app is in the foreground;
        // otherwise the call only logs.
        if (DeviceUtils.isNotificationEnabled(context) && BaseApplication.getInstance().isAppInForeground()) {
            Intent intent = new Intent(this, ForegroundService.class);
            intent.setAction("ACTION_START");
            startService(intent);
        }
    }

    /**
     * 停止前台服务。
     */
    public void stopForegroundService() {
        // Asks the platform to stop the service, whether or not it was started through
        // startForegroundService.
        Intent intent = new Intent(this, ForegroundService.class);
        stopService(intent);
    }
}
