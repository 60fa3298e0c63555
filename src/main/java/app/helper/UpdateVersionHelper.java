/*
 * Asks the server whether a newer build exists and drives the update flow. checkUpdate sends the
 * version name through requestAppVersion, which stores its subscription so that cancelRequest or
 * release can dispose it. The response arrives on the main thread, is validated, and its
 * inside_version is compared with the local version code. The listener gets the result, and
 * showUpdateDialog can offer the update. Confirming it installs an already downloaded APK, starts
 * DownloadService after network checks, or opens the app store when no URL is given.
 */
package app.helper;

import dialog.DialogHelper;
import dialog.UpdateVersionDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.telriro.android.xiangmubangbang.model.responsedto.AppVersionResponse;
import com.telriro.android.xiangmubangbang.services.DownloadService;

import api.RetrofitHelper;
import app.util.PrefsHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import util.ApkInstaller;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ToastUtils;

import java.io.File;
import java.util.function.Consumer;

/**
 * 应用更新帮助类
 */
public class UpdateVersionHelper {
    public static final String TAG = "UpdateVersionHelper";
    /**
     * Only this exact code counts as success in isSuccessResponse. Any other code, or a null
     * response, counts as failure.
     */
    public static final int CODE_SUCCESS = 10000;
    /**
     * Holds only the most recent subscription. Each requestAppVersion call overwrites it, so
     * cancelRequest disposes only the latest request.
     */
    public Disposable requestDisposable;
    // 获取版本更新回调接口
    public interface VersionCheckListener {
        /**
         * 版本更新检查结果回调
         *
         * @param hasNewVersion 是否有新版本
         * @param data          版本信息
         */
        void onVersionChecked(boolean hasNewVersion, AppVersionResponse.Data data);
    }
    /**
     * 检查应用更新
     *
     * @param context        上下文
     * @param showUpdateDialog  是否执行更新UI操作（显示弹窗等）
     * @param versionListener 版本信息回调（是否有新版本 + 版本数据）
     */
    public void checkUpdate(Context context, boolean showUpdateDialog, VersionCheckListener versionListener) {
        // 获取当前版本号
        final String versionName = AppUtils.getVersionName(context);
        Logger.info(TAG, "current versionName is " + versionName);
        // 调用接口获取远程版本信息
        requestAppVersion(versionName, data -> {
            // On a failed code or missing data the handler logs and returns, and the listener is
            // never called. Callers cannot count on one callback per check.
            if (!isSuccessResponse(data)) {
                Logger.warn(TAG, "getAppVersion failed.");
                return;
            }
            AppVersionResponse.Data appVersionData = data.getData();
            if (appVersionData == null) {
                Logger.warn(TAG, "getAppVersion failed and Data is null.");
                return;
            }
            try {
                // 获取远程版本号
                int netVersion = appVersionData.getInside_version();
                // 获取本地版本号
                int localVersion = AppUtils.getVersionCode(context);
                Logger.info(TAG, "netVersion is " + netVersion + " and localVersion is " + localVersion);
                // 判断是否有新版本
                boolean haveNewVersion = netVersion > localVersion;
                // The comparison is strictly greater: netVersion 120 against localVersion 118
                // reports an update, while equal codes report none.
                Logger.info(TAG, "haveNewVersion is " + haveNewVersion);
                // 返回版本信息给调用者（包括是否有新版本和版本数据）
                if (versionListener != null) {
                    // The listener runs inside the try, so an exception it throws is logged below
                    // and also prevents the dialog.
                    versionListener.onVersionChecked(haveNewVersion, appVersionData);
                }
                // 根据标记执行UI操作（弹对话框等）
                if (showUpdateDialog && haveNewVersion) {
                    showUpdateDialog(context, appVersionData);
                }
            } catch (Throwable throwable) {
                Logger.error(TAG, "compareVersions error: " + throwable);
            }
        }, throwable -> {
            // Request errors are only logged, and the listener is not notified.
            Logger.error(TAG, "checkUpdate error " + throwable);
        });
    }
    /**
     * 取消检查
     */
    public void cancelRequest() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            // Clearing the field after disposing turns repeated cancel or release calls into
            // no-ops.
            requestDisposable = null;
        }
    }
    /**
     * 请求当前应用版本信息
     * 以当前版本号请求服务端获取更新信息
     */
    public final void requestAppVersion(String versionName,
                                   io.reactivex.rxjava3.functions.Consumer<AppVersionResponse> onSuccess,
                                   io.reactivex.rxjava3.functions.Consumer<Throwable> onError) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("app_type", "android"); // 应用类型固定为"android"
        builder.add("version", versionName); // 当前版本号
        // The request runs on the io scheduler and results are delivered on the main thread. That
        // is why checkUpdate can show a dialog directly from its success handler.
        requestDisposable = RetrofitHelper.getInstance().getApiService()
                .getAppVersion(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
    /**
     * 判断请求是否成功
     */
    public final boolean isSuccessResponse(AppVersionResponse response) {
        return response != null && response.getCode() == CODE_SUCCESS;
    }
    /**
     * 释放资源
     */
    public void release() {
        cancelRequest();
    }
    /**
     * 打开应用商店（默认）
     */
    public void openAppStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets a non-Activity context launch the store. If no app handles the market URI,
        // the exception is caught and logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error(TAG, "openDefaultAppStore error: " + e);
        }
    }
    /**
     * 显示更新对话框
     */
    public final void showUpdateDialog(Context context, AppVersionResponse.Data data) {
        UpdateVersionDialog dialog = new UpdateVersionDialog(context,
                data.getVersion(),
                data.getRemark(),
                data.getIs_force_update());
        dialog.setUpdateListener(new UpdateVersionDialog.UpdateListener() {
            @Override
            public void onConfirm() {
                // A null or empty URL means there is nothing to download, so the store page for
                // this package is opened instead.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    installOrDownload(context, data.getUrl(), data.getIs_force_update());
                } else {
                    // 打开应用商店
                    openAppStore(context);
                }
            }
        });
        dialog.show();
    }
    /**
     * 根据apk下载链接，判断资源是否存在且已下载成功
     * 若文件存在且下载成功，则直接安装，否则去下载
     */
    public final void installOrDownload(Context context, String url, int is_force_update) {
        boolean isApkExists = FileUtils.isApkDownloaded(context, url);
        Logger.info(TAG, "isApkExists = " + isApkExists);
        String filePath = FileUtils.getApkFilePath(context, url);
        // Installing directly requires both the file at the path derived from the URL and a true
        // is_download_success preference. That flag is a single key and is not tied to this URL.
        if (isApkExists && PrefsHelper.getInstance(context).getBoolean("is_download_success", false)) {
            Logger.info(TAG, "apk file is exists and install it.");
            File apkFile = new File(filePath);
            ApkInstaller.installApk(context.getApplicationContext(), apkFile);
        } else {
            // With no connection, the download stops after a toast. On Wi-Fi it starts at once.
            // Otherwise the data-usage dialog's callback starts it, and that callback ignores its
            // Boolean.
            if (!NetworkUtils.isNetworkConnected(context)) {
                ToastUtils.showToast("网络不可用");
                return;
            }
            if (NetworkUtils.isWifiConnected(context)) {
                startDownloadService(context, url, is_force_update);
            } else {
                DialogHelper.showDownloadDataDialog(context, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        startDownloadService(context, url, is_force_update);
                    }
                });
            }
        }
    }
    /**
     * 开启下载服务
     */
    public final void startDownloadService(Context context, String url, int is_force_update) {
        Intent intent = new Intent(context, DownloadService.class);
        // DownloadService receives the URL and the force flag only through these two extra keys.
        intent.putExtra("download_url", url);
        intent.putExtra("is_force_update", is_force_update);
        context.startService(intent);
    }
}
