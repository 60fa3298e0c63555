/*
 * Builds the JSON body for an SMS verification code request. A timestamp in seconds and a UUID
 * nonce without dashes are signed together with the POST method, the API path and the mobile
 * number. The same timestamp and nonce go into the body beside the signature and the app key.
 */
package api;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.util.SignUtils;

/**
 * 短信请求构建器
 * 用于发送短信验证码请求
 */
public class SmsRequestBuilder {
    /**
     * API路径，签名时使用
     */
    public static final String SEND_SMS_PATH = "/api/auth/sendSmsVerifyCodeV2";
    public static final String METHOD_POST = "POST";
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");


    /**
     * 构建发送短信验证码的请求体
     */
    public static RequestBody buildSendSmsRequest(String mobile) {
        // 1. 生成时间戳（秒）
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        // 2. 生成随机字符串
        String nonce = UUID.randomUUID().toString().replace("-", "");

        // 3. 构建请求数据
        Map<String, String> data = new HashMap<>();
        // Only mobile goes into the signed data; app_key and the other body fields are not part of
        // it.
        data.put("mobile", mobile);

        // 4. 计算签名
        String signature = SignUtils.hmacSha256Sign(
                "YOUR_SIGNATURE_SECRET",
                timestamp,
                nonce,
                METHOD_POST,
                SEND_SMS_PATH,
                data
        );

        // 5. 构建请求体
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        json.addProperty("app_key", "YOUR_APP_KEY");
        json.addProperty("timestamp", timestamp);
        json.addProperty("nonce", nonce);
        json.addProperty("signature", signature);

        return RequestBody.create(MEDIA_TYPE_JSON, json.toString());
    }
}
