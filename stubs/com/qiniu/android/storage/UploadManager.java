// Stand-in for the Qiniu object-storage SDK's com.qiniu.android.storage.UploadManager (the storage
// service can't be reached from here). Nothing is sent: put keeps the file's bytes in memory under
// its key and answers on the main thread, OK with {"key": key, "hash": ...}, or with the read error.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UploadManager {

    private static final Map<String, byte[]> STORED = new ConcurrentHashMap<>();

    /**
     * For tests: the bytes stored under key, or null.
     */
    public static byte[] getStoredForTests(String key) {
        return STORED.get(key);
    }

    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        ResponseInfo info;
        JSONObject response = null;
        try {
            byte[] data = read(filePath);
            STORED.put(key, data);
            response = new JSONObject().put("key", key).put("hash", Integer.toHexString(Arrays.hashCode(data)));
            info = new ResponseInfo(200, null);
        } catch (IOException | RuntimeException | JSONException e) {
            info = new ResponseInfo(-3, "file " + filePath + " can't be read: " + e.getMessage());
        }
        ResponseInfo answer = info;
        JSONObject body = response;
        new Handler(Looper.getMainLooper()).post(() -> completionHandler.complete(key, answer, body));
    }

    private static byte[] read(String filePath) throws IOException {
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
