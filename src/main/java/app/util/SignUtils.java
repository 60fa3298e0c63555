package app.util;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signatures. The signed text is the method, path, timestamp and nonce, each on its own
 * line, then the parameters sorted by key as "k1=v1&k2=v2".
 */
public class SignUtils {

    public static final String TAG = "SignUtils";

    /**
     * HMAC-SHA256 of the signed text with the secret, as lower-case hex. Returns an empty string
     * if the platform lacks the algorithm.
     */
    public static String hmacSha256Sign(String secret, String timestamp, String nonce, String method, String path, Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=').append(entry.getValue());
        }
        String content = method + "\n" + path + "\n" + timestamp + "\n" + nonce + "\n" + query;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            Logger.error(TAG, "hmacSha256Sign error: " + e);
            return "";
        }
    }
}
