/*
 * A centred confirmation dialog that asks the user to spend one contact card. It shows a fixed "1
 * card" cost and the remaining card count stored in shared preferences. onCreate styles the cost
 * text and wires the background, confirm and VIP-centre taps, then calls bindPayText to show the
 * balance. Confirming passes the checkbox state to OnConfirmListener and always closes the dialog.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.activity.VIPCenterUserActivity;
import com.telriro.android.xiangmubangbang.base.BaseDialog;

import app.binding.ConstraintPanelBinding;
import app.util.PrefsHelper;
import app.util.ScreenUtils;

/**
 * 付费解锁联系对话框
 */
public class ContactPayServiceDialog extends BaseDialog<ConstraintPanelBinding> {

    public static final String TAG = "LookContactPayServiceDialog";

    public ContactPayServiceDialog.OnConfirmListener listener;

    /**
     * 构造函数
     */
    public ContactPayServiceDialog(Context context) {
        super(context);
    }

    @Override
    public int getDialogWidth() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Width is 85% of the screen width, truncated. For example, 1080 px gives 918 px.
        return (int) (0.85f * screenWidth);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public ConstraintPanelBinding createBinding() {
        return ConstraintPanelBinding.inflate(getLayoutInflater());
    }

    /**
     * 显示剩余联系卡数量
     */
    public final void bindPayText() {
        // A missing key yields 0, which shows as "0张".
        int contactCount = PrefsHelper.getInstance(BaseApplication.getAppContext()).getInt("bangbang_contact_card_count", 0);
        String residue = contactCount + "张";
        // 显示的文字内容
        String text = "当前剩余 " + residue + " 联系卡";
        SpannableString spannableString = new SpannableString(text);

        // 获取剩余数量在文本中的位置
        int startIndex = text.indexOf(residue);
        // The count and "张" are coloured and bolded together. For a count of 3, the text "当前剩余 3张
        // 联系卡" gets the range 5 to 7, because the prefix "当前剩余 " is 5 chars and "3张" is 2.
        int endIndex = startIndex + residue.length();

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E74A55")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // bindPayText is public and rereads preferences on every call, so it can be called again
        // to refresh the balance.
        binding.textView2.setText(spannableString);
    }

    public void setListener(ContactPayServiceDialog.OnConfirmListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String content = "将消耗 " + 1 + "张" + " 联系卡";
        SpannableString spannableString = new SpannableString(content);

        // 获取"1张"在文本中的位置
        int startIndex = content.indexOf(1 + "张");
        // The content is "将消耗 1张 联系卡". "1张" starts at 4, after the 4-char prefix. The fixed length
        // 2 matches "1张" only while the cost is a single digit.
        int endIndex = startIndex + 2;

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E74A55")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.textView3.setText(spannableString);

        // 点击取消
        binding.frameLayout.setOnTouchListener(pressListener);
        binding.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                dismiss();
            }
        });

        // 确认按钮
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                if (listener != null) {
                    // The checkbox is read at the moment of confirming. With no listener set,
                    // confirming just closes the dialog.
                    boolean isChecked = binding.checkBox.isChecked();
                    listener.onConfirm(isChecked);
                }
                // The dialog is dismissed after the callback, whether or not a listener exists.
                dismiss();
            }
        });

        // 跳转会员中心
        binding.textView1.setOnTouchListener(pressListener);
        binding.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // The VIP centre opens on top, and this dialog is left open.
                context.startActivity(new Intent(getContext(), VIPCenterUserActivity.class));
            }
        });
        bindPayText();
    }

    public interface OnConfirmListener {
        void onConfirm(boolean notAgain);
    }
}
