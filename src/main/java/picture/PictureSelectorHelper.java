package picture;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import java.util.ArrayList;

/**
 * Opens PictureSelector for images: album pick (one or several), camera and preview. The context
 * must be an Activity. A cancelled pick calls nothing.
 */
public class PictureSelectorHelper {

    public interface PictureResultCallback {
        void onResult(ArrayList<LocalMedia> result);
    }

    /**
     * Album pick of up to maxCount images. The selected list, when given, shows as already picked
     * and comes back in the result together with the new picks.
     */
    public static void openSelector(Context context, int maxCount, ArrayList<LocalMedia> selected, PictureResultCallback callback) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxCount)
                .setSelectedData(selected == null ? new ArrayList<>() : selected)
                .forResult(new ResultListener(callback));
    }

    /**
     * Album pick of a single image, such as an avatar or a QR code.
     */
    public static void pickImage(Context context, ArrayList<LocalMedia> selected, PictureResultCallback callback) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectedData(selected == null ? new ArrayList<>() : selected)
                .forResult(new ResultListener(callback));
    }

    /**
     * Takes one photo with the camera. isOriginalControl shows the "original image" switch.
     */
    public static void openCamera(Context context, boolean isOriginalControl, PictureResultCallback callback) {
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .isOriginalControl(isOriginalControl)
                .forResult(new ResultListener(callback));
    }

    /**
     * Full-screen preview starting at position. allowDownload keeps the preview's download
     * action, which suits remote images.
     */
    public static void previewImages(Context context, int position, ArrayList<LocalMedia> list, boolean allowDownload) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        PictureSelector.create(context)
                .openPreview()
                .setImageEngine(GlideEngine.INSTANCE)
                .isHidePreviewDownload(!allowDownload)
                .startActivityPreview(position, false, list);
    }

    /**
     * Preview of local pictures, so without the download action.
     */
    public static void previewImages(Context context, int position, ArrayList<LocalMedia> list) {
        previewImages(context, position, list, false);
    }

    /**
     * Preview of one remote image.
     */
    public static void preview(Context context, int position, String url, boolean allowDownload) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(LocalMedia.generateHttpAsLocalMedia(url));
        previewImages(context, position, list, allowDownload);
    }

    /**
     * Passes a finished pick to the callback; a cancel is dropped.
     */
    public static class ResultListener implements OnResultCallbackListener<LocalMedia> {
        public final PictureResultCallback callback;

        public ResultListener(PictureResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (callback != null) {
                callback.onResult(result);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Loads the selector's thumbnails and previews with Glide.
     */
    public static class GlideEngine implements ImageEngine {
        public static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).resumeRequests();
        }
    }
}
