/*
 * Shows a numbered ranking of strings. Each row holds a two-digit rank number and the item text.
 * Every rank view gets the same width, measured once in the constructor, so the text column lines
 * up.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;

import app.binding.TwoTextBinding2;
import app.util.TextViewUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class RankNumberAdapter extends BaseRecyclerAdapter<String, BaseViewHolder<TwoTextBinding2>> {

    /**
     * This is the pixel width of the layout n1 holding "000", and it is applied to every rank view
     * when it is created.
     */
    public final int itemWidth;

    public RankNumberAdapter(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, only so that it can be measured.
        TextView text = (TextView) inflater.inflate(R.layout.n1, null, false);
        // Measure a three-digit label so every rank column has the same width
        text.setText("000");
        itemWidth = TextViewUtils.getViewWidth(text);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<TwoTextBinding2> holder, int position, @Nullable String item) {
        if (item == null) {
            return;
        }
        // Ranks start at 1, and ranks below 10 get a leading zero. Position 0 shows "01", position
        // 8 shows "09" and position 9 shows "10".
        if (position < 9) {
            holder.binding.secondText.setText("0" + (position+1));
        } else {
            holder.binding.secondText.setText("" + (position+1));
        }

        holder.binding.firstText.setText(item);

    }

    @NonNull
    @Override
    public BaseViewHolder<TwoTextBinding2> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        TwoTextBinding2 binding = TwoTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The measured width is set before the holder is returned, so it is in place before the
        // first bind.
        binding.secondText.getLayoutParams().width = itemWidth;
        return new BaseViewHolder<>(binding);
    }
}
