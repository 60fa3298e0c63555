package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.bumptech.glide.Glide;
import com.telriro.android.xiangmubangbang.R;

import java.util.List;

public class ImageAdapter
        extends RecyclerView.Adapter<
        ImageAdapter.ImageViewHolder> {

    public interface OnImageClickListener {
        void onImageSelected(String url);
    }

    public List<String> images;
    public OnImageClickListener itemClickListener;

    public ImageAdapter(
            List<String> images,
            OnImageClickListener itemClickListener
    ) {
        this.images = images;
        this.itemClickListener = itemClickListener;
    }

    // -------- ViewHolder --------
    public static class ImageViewHolder
            extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(
                @androidx.annotation.NonNull View itemView
        ) {

            super(itemView);

            TrackInstrument.trackViewOnClick(
                    getClass(),
                    itemView
            );

            this.imageView =
                    itemView.findViewById(
                            R.id.iv_image
                    );
        }
    }

    @Override
    @androidx.annotation.NonNull
    public ImageViewHolder onCreateViewHolder(
            @androidx.annotation.NonNull ViewGroup parent,
            int viewType
    ) {

        View view =
                LayoutInflater.from(
                                parent.getContext()
                        )
                        .inflate(
                                R.layout.item_image,
                                parent,
                                false
                        );

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            @androidx.annotation.NonNull ImageViewHolder holder,
            int position
    ) {

        final String imageUrl =
                images.get(position);

        Glide.with(holder.itemView.getContext())
                .load(imageUrl)
                .into(holder.imageView);

        // -------- 点击事件 --------
        holder.itemView.setOnClickListener(
                v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onImageSelected(
                                imageUrl
                        );
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return images == null
                ? 0
                : images.size();
    }
}
