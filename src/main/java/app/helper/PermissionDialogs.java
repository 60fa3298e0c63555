/*
 * Gates camera and storage work behind a permission check with a single-button confirmation
 * dialog. Each check calls back with true at once when the picture library's PermissionChecker
 * reports the permission as held. Otherwise it shows a prompt whose only button also answers true.
 * The callback is never given false, and it is not called at all if the dialog is dismissed
 * without tapping the button.
 */
package app.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.telriro.android.xiangmubangbang.R;

import java.util.function.Consumer;

/**
 * 权限确认对话框 Helper，通过 {@link Consumer} 回调结果。
 */
public class PermissionDialogs {

    // 1.通用确认弹窗
    public static void showConfirmDialog(Context context, String message, Consumer<Boolean> callback) {
        // callback may be null; the dialog still shows, and tapping the button simply closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Forwards the click to TrackInstrument before the callback runs.
                        TrackInstrument.trackDialog(arg0, arg1);
                        if (callback != null) {
                            callback.accept(true);
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton only returns the button after show() has built the dialog, so the colour must
        // be set after show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.H));
    }

    // 2.检查照相机权限
    public static void checkCameraPermission(Context context, Consumer<Boolean> callback) {
        if (PermissionChecker.isCheckCamera(context)) {
            if (callback != null) {
                callback.accept(true);
            }
        } else {
            // 没有权限，提示用户去授权
            showConfirmDialog(context, context.getResources().getString(R.string.N0), callback);
        }
    }

    // 3.检查存储权限
    public static void checkStoragePermissionByType(Context context, int type, Consumer<Boolean> callback) {
        // Types 1 to 4 select the O0, R0, P0 and Q0 message strings in that order. Any other type
        // gives an empty message, so the dialog shows only its title and button.
        String message = type == TYPE_1 ? context.getResources().getString(R.string.O0) :
                type == TYPE_2 ? context.getResources().getString(R.string.R0) :
                        type == TYPE_3 ? context.getResources().getString(R.string.P0) :
                                type == TYPE_4 ? context.getResources().getString(R.string.Q0) : "";
        checkStoragePermission(context, message, callback);
    }

    // 4.检查存储权限
    public static void checkStoragePermission(Context context, String message, Consumer<Boolean> callback) {
        // Read access is checked for the image mime type only, whatever message the caller passes.
        if (PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), context)) {
            if (callback != null) {
                callback.accept(true);
            }
        } else {
            // 没有权限，提示用户去授权
            showConfirmDialog(context, message, callback);
        }
    }

    // 5.显示权限弹窗
    public static void showPermissionDialog(Context context, Consumer<Boolean> callback) {
        showConfirmDialog(context, context.getResources().getString(R.string.S0), callback);
    }

    //  存储权限弹窗类型
    public static final int TYPE_4 = 4;
    public static final int TYPE_3 = 3;
    public static final int TYPE_2 = 2;
    public static final int TYPE_1 = 1;
}
