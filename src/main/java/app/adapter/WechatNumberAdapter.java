package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;

import app.binding.ConstraintTextsBinding;
import app.util.ClipboardUtils;
import app.util.ToastUtils;

import e.o0_2;
import e.q0_2;

import k7.h_2;

/**
 * Each row shows a fixed label beside one account string, and tapping text1 copies that string.
 */
public class WechatNumberAdapter extends h_2<String, BaseViewHolder<ConstraintTextsBinding>> {

    @Override
    public void S(@o0_2 BaseViewHolder<ConstraintTextsBinding> holder, int position, @q0_2 String item) {
        holder.binding.text2.setText("微信号");
        holder.binding.text3.setText(item);
        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                // The text is read from text3 at tap time, so the copy always matches what the row
                // currently shows.
                String text = holder.binding.text3.getText().toString();
                // Uses the application context, so the listener holds no reference to the hosting
                // screen's context.
                ClipboardUtils.copyToClipboard(BaseApplication.getContext(), text);
                ToastUtils.showToast("已复制至剪贴板");
            }
        });
    }

    @o0_2
    @Override
    public BaseViewHolder<ConstraintTextsBinding> U(@o0_2 Context context, @o0_2 ViewGroup parent, int viewType) {
        ConstraintTextsBinding binding = ConstraintTextsBinding.inflateAttach(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
