package upload;

/**
 * Result of a MediaUploader upload: onSuccess once per uploaded file with its remote URL,
 * onFailure once per file that failed, then onComplete once when every file has finished.
 */
public interface UploadCallback {

    void onSuccess(String url);

    void onFailure(String msg);

    void onComplete();
}
