/*
 * Requests OSS configuration, passing credentials and device details as separate arguments to the
 * API method instead of a form body. Both variants send a Bearer authorization built from the
 * access token, the app version, the platform name and a device ID taken from the push
 * registration lookup. getOssConfigsWithBrand also sends the JPush registration ID and
 * Build.BRAND. Results reach the consumers on the main thread.
 */
package app.imchat;

import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.model.responsedto.OssConfigsResponse;

import api.RetrofitHelper;
import app.util.AppUtils;
import app.util.DeviceUtils;
import app.util.Logger;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 获取 OSS 配置。
 */
public class OssViewModel extends BaseRepository {

    public static final String TAG = "OssViewModel";
    public static final String PLATFORM = "android";

    /**
     * Looks up the device ID through DeviceUtils' push registration method and passes it to
     * Logger.silent before returning it.
     */
    public final String getDeviceId() {
        String deviceId = DeviceUtils.getPushRegistrationId(BaseApplication.getContext());
        Logger.silent(TAG, "deviceId is " + deviceId);
        return deviceId;
    }
    /**
     * 请求 OSS 配置，携带 Bearer token、应用版本、平台与设备 ID。
     */
    public void getOssConfigs(Consumer<OssConfigsResponse> onSuccess,
                              Consumer<Throwable> onError) {
        // This variant reads and logs the registration ID but does not send it.
        String registrationId = JPushInterface.getRegistrationID(BaseApplication.getContext());
        Logger.silent(TAG, "getOssConfigs registrationID is " + registrationId);

        String authorization = getAuthorization();
        String appVersion = AppUtils.getVersionName(BaseApplication.getContext());
        String deviceIdValue = getDeviceId();
        // Arguments follow the API method's order: authorization, version, platform "android",
        // device ID.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getOssConfigs(authorization, appVersion, PLATFORM, deviceIdValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * 请求 OSS 配置，另外携带推送 registrationID 与手机品牌。
     */
    public void getOssConfigsWithBrand(Consumer<OssConfigsResponse> onSuccess,
                              Consumer<Throwable> onError) {
        String registrationId = JPushInterface.getRegistrationID(BaseApplication.getContext());
        Logger.silent(TAG, "getOssConfigs registrationID is " + registrationId);

        String authorization = getAuthorization();
        String appVersion = AppUtils.getVersionName(BaseApplication.getContext());
        String brand = Build.BRAND;
        String deviceIdValue = getDeviceId();
        // Same call as getOssConfigs, with registrationId and brand inserted between the platform
        // and the device ID.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getOssConfigsWithPushInfo(authorization, appVersion, PLATFORM, registrationId, brand, deviceIdValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Prefixes the access token with "Bearer ", so a token abc gives "Bearer abc"; both request
     * methods build their header value here.
     */
    public final String getAuthorization() {
        return "Bearer " + getAccessToken();
    }
}
