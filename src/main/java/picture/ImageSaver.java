package picture;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DownloadFileUtils;

import app.util.ToastUtils;

/**
 * Saves an image to the phone's gallery through PictureSelector, downloading it first when it is
 * remote, and tells the user how it went.
 */
public class ImageSaver {

    public static void save(Context context, LocalMedia media) {
        DownloadFileUtils.saveLocalFile(context, media.getAvailablePath(), media.getMimeType(), result -> {
            ToastUtils.showToast(TextUtils.isEmpty(result) ? "保存失败" : "保存成功");
        });
    }
}
