/*
 * Shows a full-screen picture action sheet with two actions and a dismiss-only entry, drawn on its
 * own fullscreen background drawable. The type chosen at construction changes only the two action
 * labels: take photo / choose from album in add mode, modify / view in edit mode. In both modes
 * the first entry calls onTakePhoto and the second calls onSelectFromAlbum. Each of the three
 * entries dismisses the dialog, with or without a callback.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

import app.binding.ThreeTextBinding;

/**
 * 上传图片弹窗
 */
public class SelectPictureDialog extends BaseDialog<ThreeTextBinding> {
    public static final String TAG = "SelectPictureDialog";

    public static final int TYPE_ADD = 0;
    public static final int TYPE_EDIT = 1;

    public int type;
    public PictureCallback callback;

    public SelectPictureDialog(Context context) {
        super(context);
        this.type = TYPE_ADD;
    }

    public SelectPictureDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getFullscreenBackgroundRes() {
        return R.drawable.bg_select_picture_dialog;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public ThreeTextBinding createBinding() {
        return ThreeTextBinding.inflate(getLayoutInflater());
    }

    public void setCallback(PictureCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check is "not edit" rather than "is add", so any type value other than TYPE_EDIT,
        // not just TYPE_ADD, gets the add labels.
        if (type != TYPE_EDIT) {
            binding.titleText.setText("拍照");
            binding.valueText.setText("从手机相册选择");
        } else {
            binding.titleText.setText("修改");
            binding.valueText.setText("查看");
        }
        // In edit mode this entry is labelled for modifying yet still reports onTakePhoto, so the
        // caller must know which type it opened the dialog with to tell the two meanings apart.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                if (callback != null) {
                    callback.onTakePhoto();
                }
                dismiss();
            }
        });
        binding.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                if (callback != null) {
                    callback.onSelectFromAlbum();
                }
                dismiss();
            }
        });
        // subtitleText only dismisses and notifies no callback.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                dismiss();
            }
        });
    }

    public interface PictureCallback {
        void onTakePhoto();

        void onSelectFromAlbum();
    }
}
