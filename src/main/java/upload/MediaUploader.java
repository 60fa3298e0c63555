package upload;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.storage.UploadManager;
import com.telriro.android.xiangmubangbang.model.responsedto.OssConfigsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.imchat.OssViewModel;
import app.util.Logger;

/**
 * Uploads picked pictures to object storage. Each upload first asks api/comm/getOssConfigs for an
 * upload token and the public domain, then puts every file; the URL handed to the callback is the
 * domain followed by the file's key.
 */
public class MediaUploader {

    public static final String TAG = "MediaUploader";

    private static volatile MediaUploader instance;

    private final UploadManager uploadManager = new UploadManager();
    private final OssViewModel ossViewModel = new OssViewModel();

    public static MediaUploader getInstance() {
        if (instance == null) {
            synchronized (MediaUploader.class) {
                if (instance == null) {
                    instance = new MediaUploader();
                }
            }
        }
        return instance;
    }

    public void upload(LocalMedia media, UploadCallback callback) {
        upload(Collections.singletonList(media), callback);
    }

    /**
     * onSuccess or onFailure is called once per file, then onComplete once. An empty list
     * completes at once; a failed config request fails the whole batch.
     */
    public void upload(List<LocalMedia> medias, UploadCallback callback) {
        List<LocalMedia> files = medias == null ? new ArrayList<>() : new ArrayList<>(medias);
        if (files.isEmpty()) {
            callback.onComplete();
            return;
        }
        ossViewModel.getOssConfigs(response -> {
            if (!ossViewModel.isSuccess(response) || response.getData() == null
                    || TextUtils.isEmpty(response.getData().getToken())) {
                callback.onFailure(response == null ? "" : response.getMsg());
                callback.onComplete();
                return;
            }
            putFiles(files, response.getData(), callback);
        }, throwable -> {
            Logger.error(TAG, "getOssConfigs failed: " + throwable.getMessage());
            callback.onFailure(throwable.getMessage());
            callback.onComplete();
        });
    }

    private void putFiles(List<LocalMedia> files, OssConfigsResponse.Data config, UploadCallback callback) {
        int[] remaining = {files.size()};
        for (LocalMedia media : files) {
            String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
            uploadManager.put(path, buildKey(path), config.getToken(), (key, info, result) -> {
                if (info.isOK()) {
                    callback.onSuccess(config.getDomain() + "/" + key);
                } else {
                    Logger.error(TAG, "upload " + path + " failed: " + info.error);
                    callback.onFailure(info.error);
                }
                remaining[0]--;
                if (remaining[0] == 0) {
                    callback.onComplete();
                }
            }, null);
        }
    }

    /**
     * A random name that keeps the file's extension, e.g. "images/3f2c....jpg".
     */
    private String buildKey(String path) {
        String extension = "";
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0 && dot > path.lastIndexOf('/')) {
            extension = path.substring(dot);
        }
        return "images/" + UUID.randomUUID().toString().replace("-", "") + extension;
    }
}
