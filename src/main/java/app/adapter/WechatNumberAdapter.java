/*
 * Shows one row per id from a comma-separated string. Each row has a fixed label, the id and a tap
 * target that copies the id to the clipboard and shows a confirmation toast.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class WechatNumberAdapter extends BaseRecyclerAdapter<String, BaseViewHolder<ConstraintTextsBinding>> {

    /**
     * Shows the ids of a comma-separated id string, one per row.
     */
    public void setWechatIds(String wechatIds) {
        // String.split drops trailing empty pieces, so "a,b," gives two rows. An empty piece
        // between commas still gives its own row. The result is copied into a new ArrayList before
        // it is submitted.
        submitList(new ArrayList<>(Arrays.asList(wechatIds.split(","))));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ConstraintTextsBinding> holder, int position, @Nullable String item) {
        holder.binding.text2.setText("微信号");
        holder.binding.text3.setText(item);
        // A tap copies whatever text3 holds at that moment, using the application context.
        holder.binding.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                String text = holder.binding.text3.getText().toString();
                ClipboardUtils.copyToClipboard(BaseApplication.getContext(), text);
                ToastUtils.showToast("已复制至剪贴板");
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder<ConstraintTextsBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ConstraintTextsBinding binding = ConstraintTextsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
