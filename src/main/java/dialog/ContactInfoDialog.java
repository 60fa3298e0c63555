/*
 * A full-screen dialog that shows one contact's phone number, WeChat IDs, WeChat QR code and
 * last-update time. It lets the user copy or call the number, and preview, save or long-press the
 * QR code. The ContactUserResponse.Data passed to the constructor is read by bindContactData,
 * which decides what is visible. onCreate wires the listeners, attaches the adapter and binds the
 * data, in that order. User choices go out through the optional ContactActionListener, and every
 * use of it is null-checked.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.base.BaseDialog;
import com.telriro.android.xiangmubangbang.model.responsedto.ContactUserResponse;

import app.adapter.WechatNumberAdapter;
import app.binding.ProjectDetailBinding2;
import app.util.CallUtils;
import app.util.ClipboardUtils;
import app.util.ImageLoader;
import app.util.ToastUtils;

import picture.ImageSaver;
import picture.PictureSelectorHelper;

/**
 * 联系信息弹窗
 */
public class ContactInfoDialog extends BaseDialog<ProjectDetailBinding2> {

    public static final String TAG = "LookContactInfoDialog";

    /**
     * 联系人数据
     */
    public final ContactUserResponse.Data contactData;

    /**
     * 是否允许显示主操作按钮
     */
    public final boolean allowContactLog;

    /**
     * 适配器
     */
    public final WechatNumberAdapter adapter = new WechatNumberAdapter();

    /**
     * Null until setListener is called. Handlers read this field when the event fires, so it can
     * be set before or after the dialog is shown.
     */
    public ContactActionListener listener;

    /**
     * 构造函数
     */
    public ContactInfoDialog(Context context, ContactUserResponse.Data data, boolean allowLog) {
        // data is dereferenced without a null check in bindContactData and in the QR handlers, so
        // it must be non-null.
        super(context);
        this.contactData = data;
        this.allowContactLog = allowLog;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public ProjectDetailBinding2 createBinding() {
        return ProjectDetailBinding2.inflate(getLayoutInflater());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 点击取消
        binding.frameLayout.setOnTouchListener(pressListener);
        // A tap on the full-screen background closes the dialog. pressListener is attached
        // alongside the click listener for touch feedback.
        binding.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                dismiss();
            }
        });

        // 初始化视图
        initClickListeners();
        initRecyclerView();
        // Binding runs last, once the click handlers and adapter are in place. The copy and call
        // handlers read the number back from countText at click time, not from contactData.
        bindContactData();
    }

    /**
     * 初始化点击事件
     */
    private void initClickListeners() {
        // 复制手机号 - 点击复制
        binding.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // The copied value is whatever countText shows. If the mobile was empty, it is ""
                // and its row is hidden by bindContactData.
                String copyText = binding.countText.getText().toString();
                ClipboardUtils.copyToClipboard(BaseApplication.getAppContext(), copyText);
                ToastUtils.showToast("已复制至剪贴板");
            }
        });

        // 拨打手机号 - 点击拨打并关闭
        binding.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                String copyText = binding.countText.getText().toString();
                // The number is taken from the visible text, handed to CallUtils, and then the
                // dialog is dismissed.
                CallUtils.call(getContext(), copyText);
                dismiss();
            }
        });

        // 点击二维码查看大图
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                String data = contactData.getWechat_qrcode();
                // A null or empty QR URL makes the tap do nothing. bindContactData also hides the
                // image in that case.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                PictureSelectorHelper.preview(context, 0, data, true);
            }
        });

        // 长按二维码
        binding.avatarImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    String qrcode = contactData.getWechat_qrcode();
                    // Unlike the tap handler, this passes the QR value without an emptiness check,
                    // so the listener may receive null or "".
                    listener.onQrCodeLongClick(qrcode);
                }
                // Returning true consumes the long press, so releasing the finger does not
                // also fire the click listener and open the preview.
                return true;
            }
        });

        // 保存二维码图片
        binding.addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                String url = contactData.getWechat_qrcode();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // The remote URL is wrapped as a LocalMedia so ImageSaver can download and store
                // it.
                LocalMedia localMedia = LocalMedia.generateHttpAsLocalMedia(url);
                // 保存图片
                ImageSaver.save(getContext(), localMedia);
            }
        });

        // 关闭按钮
        binding.titleText.setOnTouchListener(pressListener);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // The dialog is dismissed before the listener is told, so the callback runs with
                // the dialog already closing.
                dismiss();
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });

        // 主操作按钮
        binding.tagLayout.setOnTouchListener(pressListener);
        // The primary and secondary buttons use method references to the public handlers below,
        // which can also be called directly.
        binding.tagLayout.setOnClickListener(this::onPrimaryActionClick);

        // 次要操作按钮
        binding.actionLayout.setOnTouchListener(pressListener);
        binding.actionLayout.setOnClickListener(this::onSecondaryActionClick);
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        // Nested scrolling is turned off so the WeChat ID list does not run its own nested scroll
        // within the dialog.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 主操作按钮，点击后关闭弹窗
     */
    public final void onPrimaryActionClick(View v) {
        // The dialog closes first, then the listener is notified. The secondary action, by
        // contrast, leaves the dialog open.
        dismiss();
        if (listener != null) {
            listener.onPrimaryAction();
        }
    }

    /**
     * 次要操作按钮
     */
    public final void onSecondaryActionClick(View v) {
        // The dialog is not dismissed here. The caller can keep it open and use setActionEnabled
        // to grey the button out.
        if (listener != null) {
            listener.onSecondaryAction();
        }
    }

    /**
     * 绑定联系人数据
     */
    public void bindContactData() {
        // 手机号码
        String mobile = contactData.getMobile();
        // An empty or null mobile hides the whole phone row and clears the text, so copy and call
        // would use "".
        if (!TextUtils.isEmpty(mobile)) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.countText.setText(mobile);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.countText.setText("");
        }

        // 微信号
        String wechatIds = contactData.getWechat_id();
        // When the IDs are empty, the adapter is left untouched and keeps whatever it held before.
        // The IDs are passed as a single string.
        if (!TextUtils.isEmpty(wechatIds)) {
            adapter.setWechatIds(wechatIds);
        }

        // 二维码
        String qrcode = contactData.getWechat_qrcode();
        // The QR label, the image and the save button are shown or hidden together, driven only by
        // whether the QR URL is non-empty.
        if (!TextUtils.isEmpty(qrcode)) {
            binding.moreText.setVisibility(View.VISIBLE);
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.addressText.setVisibility(View.VISIBLE);
            ImageLoader.loadWithErrorPlaceholder(qrcode, binding.avatarImage);
        } else {
            binding.moreText.setVisibility(View.GONE);
            binding.avatarImage.setVisibility(View.GONE);
            binding.addressText.setVisibility(View.GONE);
        }

        // 更新时间文本
        binding.descText.setVisibility(contactData.isIs_show_update_time() ? View.VISIBLE : View.GONE);
        // The text is set only when the flag is on and a time exists. With the flag on and an
        // empty time, descText shows its layout text.
        if (contactData.isIs_show_update_time() && !TextUtils.isEmpty(contactData.getUpdate_time())) {
            binding.descText.setText("最后更新于 " + contactData.getUpdate_time());
        }

        // 联系方式为 1 或 2 时视为有联系方式
        int mode = contactData.getContactMode();
        // Example: mode 1 or 2 gives hasContact = true. Mode 0 or 3 gives false, which hides both
        // buttons and their container whatever allowContactLog or the log ID say.
        boolean hasContact = mode == 1 || mode == 2;
        // 主操作按钮。需要有联系方式并且允许显示
        boolean showUnread = hasContact && allowContactLog;
        // 次要操作按钮。需要有联系方式且有联系日志ID且联系二维码不为空
        boolean contactButton = hasContact && contactData.getContactLogId() > 0 && !TextUtils.isEmpty(contactData.getWechat_qrcode());
        // 更新按钮状态
        binding.tagLayout.setVisibility(showUnread ? View.VISIBLE : View.GONE);
        binding.actionLayout.setVisibility(contactButton ? View.VISIBLE : View.GONE);
        // The spacer appears only when both buttons do. For example, showUnread true with
        // contactButton false shows tagLayout and the header, but hides actionLayout and the
        // spacer. When both are false, the header is hidden as well.
        binding.spacer.setVisibility(showUnread && contactButton ? View.VISIBLE : View.GONE);
        // 总容器
        binding.headerLayout.setVisibility(showUnread || contactButton ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置联系按钮监听
     */
    public void setListener(ContactActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置次要操作按钮是否可用
     */
    public void setActionEnabled(boolean enabled) {
        // Disabling fades the button to 60% opacity, and enabling restores full opacity. The
        // binding must already exist when this is called.
        binding.actionLayout.setEnabled(enabled);
        binding.actionLayout.setAlpha(enabled ? 1.0f : 0.6f);
    }

    /**
     * The primary action and close callbacks arrive after dismiss(). The secondary callback
     * arrives while the dialog stays open. The long-press callback carries the raw QR URL.
     */
    public interface ContactActionListener {

        /**
         * 次要操作按钮点击
         */
        void onSecondaryAction();

        /**
         * 长按二维码
         */
        void onQrCodeLongClick(String wechatQrCode);

        /**
         * 关闭按钮
         */
        void onCloseClick();

        /**
         * 主操作按钮点击
         */
        void onPrimaryAction();

    }
}
