/*
 * An agreement dialog the user cannot dismiss by tapping outside or pressing back. It shows fixed
 * text in which two spans link to the privacy policy and user agreement pages. Each link opens
 * H5AgreementSpecialActivity with a different protocol_type. The two buttons report index 0 or 1
 * to OnProtocolClickListener and do not close the dialog. Closing is left to whoever handles the
 * callback.
 */
package dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.activity.H5AgreementSpecialActivity;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

import app.binding.AgreementBinding;
import app.util.ScreenUtils;

import androidx.annotation.NonNull;

/**
 * 用户协议对话框
 */


public class PrivacyDialog extends BaseDialog<AgreementBinding> {


    public PrivacyDialog.OnProtocolClickListener listener;
    public static final String TAG = "KnowDialog";

    public PrivacyDialog(Context context) {
        super(context);
    }

    @Override
    public int getDialogWidth() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // The dialog is 85% of the screen width, truncated to an int.
        return (int) (0.85f * screenWidth);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public AgreementBinding createBinding() {
        return AgreementBinding.inflate(getLayoutInflater());
    }

    public void setListener(OnProtocolClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both turned off, the dialog can only be closed by code, usually from the listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // 设置段落文字内容，并为部分文字设置颜色和点击事件
        String privacyText = "欢迎您使用示例应用\n" + "我们依据最新的监管要求更新了\n"
                + "《隐私政策》《用户协议》，特向您说明如下：\n" + "1. 为向您提供用户注册、发布帖子、消息通知相关基本功能，我们会申请存储权限、设备信息、MAC地址、IP地址、IMEI相关信息；\n" + "2. 基于您的明示授权，我们可能会获取您的位置（为您提供城市定位功能），您有权拒绝或取消授权；\n" + "3. 我们会采取业界先进的安全措施保护您的信息安全；\n" + "4. 未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n"
                + "5. 您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。\n";
        SpannableString spannableString = new SpannableString(privacyText);

        // 设置部分文字的颜色和点击事件
        ClickableSpan protocolClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TrackInstrument.trackViewOnClick(widget);
                // 隐私政策页面
                context.startActivity(new Intent(getContext(), H5AgreementSpecialActivity.class).putExtra("protocol_type", 2));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link colour and the removal of the default underline are applied over the
                // base ClickableSpan drawing.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.H));
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        //《隐私政策》位置
        spannableString.setSpan(protocolClickableSpan, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TrackInstrument.trackViewOnClick(widget);
                // 用户协议页面
                context.startActivity(new Intent(getContext(), H5AgreementSpecialActivity.class).putExtra("protocol_type", 1));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.H));
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        //《用户协议》位置
        spannableString.setSpan(privacyClickableSpan, 31, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.agreementText.setLinkColors(R.color.o, R.color.p);
        binding.agreementText.setText(spannableString);

        binding.button1.setOnTouchListener(pressListener);
        binding.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // With no listener, the buttons do nothing and the dialog stays open.
                if (listener != null)
                    listener.onProtocolClick(0);
            }
        });

        binding.button2.setOnTouchListener(pressListener);
        binding.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // button2 reports index 1, and button1 above reports 0.
                if (listener != null)
                    listener.onProtocolClick(1);
            }
        });
    }

    /**
     * index is 0 for button1 and 1 for button2.
     */
    public interface OnProtocolClickListener {
        void onProtocolClick(int index);
    }
}
