/*
 * Manages a grid of picked images that ends with an add tile while fewer than maxCount images are
 * held. The media list is the single source of truth: getItemCount and getItemViewType derive the
 * add tile from its size, and the view type doubles as the layout resource inflated in
 * onCreateViewHolder. Taps on the add tile and on images go to the ActionListener. Deleting goes
 * through a confirm dialog and edits the list here before calling listener.remove(). moveItem and
 * removeAt change the list with item-level notifications.
 */
package app.adapter;

import dialog.DialogHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.SmartImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.ImageLoader;

import listener.NoOpTouchListener;

public class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These layout ids are returned as view types, so onCreateViewHolder can inflate the view type
     * directly.
     */
    public static final int LAYOUT_MEDIA = R.layout.g1;
    public static final int LAYOUT_ADD = R.layout.f1;
    public static final int MODE_REAL_PATH = 1;
    public static final int MODE_PATH = 2;
    public final Context context;
    public final ArrayList<LocalMedia> media = new ArrayList<>();
    /**
     * Stays at 9 when either of the first two constructors is used.
     */
    public int maxCount = 9;
    /**
     * Applied to tiles only when fixedHeight is true; the constructors that don't take it leave it
     * at 0 with fixedHeight false.
     */
    public int itemHeight;
    public int mode;
    public boolean fixedHeight = false;
    public ActionListener listener;

    public MediaGridAdapter(Context ctx, int mode) {
        this.context = ctx;
        this.mode = mode;
    }

    public MediaGridAdapter(Context ctx, int mode, int maxCount) {
        this.context = ctx;
        this.mode = mode;
        this.maxCount = maxCount;
    }

    public MediaGridAdapter(Context ctx, int mode, int maxCount, boolean fixed, int itemHeight) {
        this.context = ctx;
        this.mode = mode;
        this.maxCount = maxCount;
        this.fixedHeight = fixed;
        this.itemHeight = itemHeight;
    }

    public void addMedia(LocalMedia localMedia) {
        media.add(localMedia);
        notifyDataSetChanged();
    }

    public ArrayList<LocalMedia> getMedia() {
        return media;
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 9: four images give five rows, the last being the add tile; nine
        // images give nine rows and no add tile; a longer list from setMedia still shows only nine
        // rows.
        if (media != null && media.size() < maxCount) {
            return media.size() + 1;
        }
        return maxCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (media != null && media.size() == maxCount) {
            return LAYOUT_MEDIA;
        } else if (media != null && media.size() < maxCount) {
            // While there is room, the add tile is the row just after the last image, at index
            // media.size().
            if (position == media.size()) {
                return LAYOUT_ADD;
            } else {
                return LAYOUT_MEDIA;
            }
        }
        return LAYOUT_MEDIA;
    }

    public void removeAt(int position) {
        media.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // The two items are swapped, not shifted, so non-adjacent positions need two move
        // notifications to match. Example moving 0 to 3 in A, B, C, D: the list becomes D, B, C,
        // A, the first notify shows B, C, D, A, and moving row 2 to 0 then shows D, B, C, A.
        Collections.swap(media, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (Math.abs(fromPosition - toPosition) > 1) {
            notifyItemMoved(fromPosition < toPosition ? toPosition - 1 : toPosition + 1, fromPosition);
        }
    }

    public void setMedia(List<LocalMedia> data) {
        media.clear();
        media.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Assumes the view already has layout params, as views inflated with a parent do; the width
     * fills the cell and only the height comes from itemHeight.
     */
    public final void applyItemSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = itemHeight;
        view.setLayoutParams(params);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * The click handlers below read the holder's current adapter position when they fire.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackInstrument.trackViewOnClick(v);
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        } else if (holder instanceof MediaViewHolder) {
            ((MediaViewHolder) holder).deleteLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackInstrument.trackViewOnClick(v);
                    DialogHelper.showConfirmDialog(context, "确认删除该二维码？", "", "确认", newValue -> {
                        // The position is read when the user confirms, since rows may have moved
                        // while the dialog was open; NO_POSITION means the row is gone, and then
                        // nothing is removed.
                        int current = holder.getAdapterPosition();
                        if (newValue && current != RecyclerView.NO_POSITION) {
                            media.remove(current);
                            notifyDataSetChanged();
                            if (listener != null) {
                                // This runs after the list and views are updated, so the listener
                                // sees the new getMedia() contents.
                                listener.remove();
                            }
                        }
                    });
                }
            });
            final SmartImageView image = ((MediaViewHolder) holder).image;
            // MODE_REAL_PATH loads the real path as a file, and any other mode loads getPath() as
            // a URL.
            if (this.mode == MODE_REAL_PATH) {
                ImageLoader.loadFile(media.get(position).getRealPath(), image);
            } else {
                ImageLoader.loadUrl(media.get(position).getPath(), image);
            }

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackInstrument.trackViewOnClick(v);
                    int current = holder.getAdapterPosition();
                    if (listener != null && current != RecyclerView.NO_POSITION) {
                        listener.onItemClick(current);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(viewType, viewGroup, false);
        // Add tiles and image tiles get different holders; with fixedHeight, both the cell and its
        // image view take itemHeight.
        if (viewType == LAYOUT_ADD) {
            AddViewHolder viewHolder = new AddViewHolder(view);
            if (fixedHeight) {
                applyItemSize(viewHolder.itemView);
                applyItemSize(viewHolder.addImage);
            }
            return viewHolder;
        } else {
            MediaViewHolder viewHolder = new MediaViewHolder(view);
            if (fixedHeight) {
                applyItemSize(viewHolder.itemView);
                applyItemSize(viewHolder.image);
            }
            return viewHolder;
        }
    }

    /**
     * Only onAddClick must be implemented; item taps and removals default to doing nothing.
     */
    public interface ActionListener {
        void onAddClick();

        default void onItemClick(int position) {
        }

        default void remove() {
        }
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public SmartImageView image;
        public FrameLayout deleteLayer;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            image = itemView.findViewById(R.id.M1);
            deleteLayer = itemView.findViewById(R.id.y1);
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public final ImageView addImage;

        @SuppressLint("ClickableViewAccessibility")
        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            TrackInstrument.trackViewOnClick(this.getClass(), itemView);
            addImage = itemView.findViewById(R.id.u1);
            addImage.setOnTouchListener(new NoOpTouchListener());
        }
    }
}
