/*
 * Shows a full-screen share sheet built from two four-column grids, each backed by a
 * ShareDialogAdapter, whose items and click meanings depend on the type given at construction.
 * onCreate wires the outer container to dismiss. setupRecyclerViews then installs layout managers,
 * spacing and click listeners, and populateShareItems fills the adapters. The click listeners map
 * each position back to a ShareCallback method, so the item order in populateShareItems and the
 * position checks must stay in step. Any item tap dismisses the dialog after the callback, if one
 * is set, runs.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseDialog;
import com.telriro.android.xiangmubangbang.model.ShareDialogModel;

import com.chad.library.adapter4.BaseQuickAdapter;

import app.adapter.ShareDialogAdapter;
import app.binding.RecyclerPairBinding;
import app.util.ScreenUtils;

import decoration.SpaceItemDecoration;

/**
 * 分享弹窗
 */
public class ShareDialog extends BaseDialog<RecyclerPairBinding> {
    public static final String TAG = "ShareDialog";

    /**
     * Self-share and other types show four platform items plus four action items; poster type
     * shows three items in the top grid and none in the other.
     */
    public static final int TYPE_SELF_SHARE = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_POSTER = 3;//海报

    /**
     * topAdapter is attached to secondRecycler and bottomAdapter to firstRecycler. Being final,
     * the same adapters are reused by every populateShareItems call.
     */
    public final ShareDialogAdapter topAdapter = new ShareDialogAdapter();
    public final ShareDialogAdapter bottomAdapter = new ShareDialogAdapter();

    /**
     * Read at every click and every populate. Changing it after creation changes the click mapping
     * at once, but the shown items change only if populateShareItems runs again.
     */
    public int type;
    public ShareCallback callback;

    public ShareDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public RecyclerPairBinding createBinding() {
        return RecyclerPairBinding.inflate(getLayoutInflater());
    }

    private void setupRecyclerViews() {
        binding.secondRecycler.setNestedScrollingEnabled(false);
        // Each grid gets 4 columns and a 10 dp spacing decoration converted to pixels.
        binding.secondRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Item decorations accumulate, so this method must run only once per dialog, as onCreate
        // does; a second call would add the spacing again.
        binding.secondRecycler.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dp2px(getContext(), 10.0f), 0));
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ShareDialogModel>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ShareDialogModel, ?> adapter, @NonNull View view, int position) {
                // Self-share and other types use the same top-row mapping: 0 onWechat, 1
                // onMoments, 2 onQq, 3 onDingtalk.
                if (type == TYPE_SELF_SHARE || type == TYPE_OTHER) {
                    if (position == 0) {
                        //微信
                        if (callback != null) {
                            callback.onWechat();
                        }
                    } else if (position == 1) {
                        //朋友圈
                        if (callback != null) {
                            callback.onMoments();
                        }
                    } else if (position == 2) {
                        //QQ
                        if (callback != null) {
                            callback.onQq();
                        }
                    } else if (position == 3) {
                        //钉钉
                        if (callback != null) {
                            callback.onDingtalk();
                        }
                    }
                } else if (type == TYPE_POSTER) {
                    // In poster mode, position 2 is the generate-poster item and reports
                    // onGenerateImage, the same method the action row's generate-image item uses.
                    if (position == 0) {
                        //微信
                        if (callback != null) {
                            callback.onWechat();
                        }
                    } else if (position == 1) {
                        //朋友圈
                        if (callback != null) {
                            callback.onMoments();
                        }
                    } else if (position == 2) {
                        //生成海报
                        if (callback != null) {
                            callback.onGenerateImage();
                        }
                    }
                }
                // Reached for every position and type, including positions with no mapping, so any
                // tap closes the sheet.
                dismiss();
            }
        });
        binding.secondRecycler.setAdapter(topAdapter);

        binding.firstRecycler.setNestedScrollingEnabled(false);
        binding.firstRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.firstRecycler.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dp2px(getContext(), 10.0f), 0));
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ShareDialogModel>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ShareDialogModel, ?> adapter, @NonNull View view, int position) {
                // Only this row differs between the two four-item types: positions 2 and 3 mean
                // onFavorite and onReport for self-share, but edit and onDelete for other. Poster
                // type has no branch here, and its list for this grid is empty.
                if (type == TYPE_SELF_SHARE) {
                    if (position == 0) {
                        //复制链接
                        if (callback != null) {
                            callback.onCopyLink();
                        }
                    } else if (position == 1) {
                        //生成图片
                        if (callback != null) {
                            callback.onGenerateImage();
                        }
                    } else if (position == 2) {
                        //收藏
                        if (callback != null) {
                            callback.onFavorite();
                        }
                    } else if (position == 3) {
                        //投诉
                        if (callback != null) {
                            callback.onReport();
                        }
                    }
                } else if (type == TYPE_OTHER) {
                    if (position == 0) {
                        //复制链接
                        if (callback != null) {
                            callback.onCopyLink();
                        }
                    } else if (position == 1) {
                        //生成图片
                        if (callback != null) {
                            callback.onGenerateImage();
                        }
                    } else if (position == 2) {
                        //编辑
                        if (callback != null) {
                            callback.edit();
                        }
                    } else if (position == 3) {
                        //删除
                        if (callback != null) {
                            callback.onDelete();
                        }
                    }
                }
                dismiss();
            }
        });
        binding.firstRecycler.setAdapter(bottomAdapter);
    }

    public void populateShareItems() {
        // Clearing both lists first means a repeated call replaces the previous items instead of
        // appending to them.
        topAdapter.submitList(null);
        bottomAdapter.submitList(null);

        // The overlay is shown by default and hidden only for poster type; an unknown type leaves
        // it visible with both lists empty.
        binding.overlayView.setVisibility(View.VISIBLE);

        if (type == TYPE_SELF_SHARE) {
            // The order of items here is the contract the click listeners read: moving an item
            // requires changing the matching position check.
            topAdapter.add(new ShareDialogModel(R.drawable.ic_share_wechat, "微信"));
            topAdapter.add(new ShareDialogModel(R.drawable.ic_share_moments, "朋友圈"));
            topAdapter.add(new ShareDialogModel(R.drawable.ic_share_qq, "QQ好友"));
            topAdapter.add(new ShareDialogModel(R.drawable.ic_share_dingtalk, "钉钉"));

            bottomAdapter.add(new ShareDialogModel(R.drawable.ic_share_copy_link, "复制链接"));
            bottomAdapter.add(new ShareDialogModel(R.drawable.ic_share_image, "生成图片"));
            bottomAdapter.add(new ShareDialogModel(R.drawable.ic_share_favorite, "收藏"));
            bottomAdapter.add(new ShareDialogModel(R.drawable.ic_share_complain, "投诉"));
        } else if (type == TYPE_OTHER) {
            topAdapter.add(new ShareDialogModel(R.drawable.ic_share_wechat, "微信"));
            topAdapter.add(new ShareDialogModel(R.drawable.ic_share_moments, "朋友圈"));
            topAdapter.add(new ShareDialogModel(R.drawable.ic_share_qq, "QQ好友"));
            topAdapter.add(new ShareDialogModel(R.drawable.ic_share_dingtalk, "钉钉"));

            bottomAdapter.add(new ShareDialogModel(R.drawable.ic_share_copy_link, "复制链接"));
            bottomAdapter.add(new ShareDialogModel(R.drawable.ic_share_image, "生成图片"));
            bottomAdapter.add(new ShareDialogModel(R.drawable.ic_share_edit, "编辑"));
            bottomAdapter.add(new ShareDialogModel(R.drawable.ic_share_delete, "删除"));
        } else if (type == TYPE_POSTER) {
            binding.overlayView.setVisibility(View.GONE);

            topAdapter.add(new ShareDialogModel(R.drawable.ic_share_wechat, "微信"));
            topAdapter.add(new ShareDialogModel(R.drawable.ic_share_moments, "朋友圈"));
            // Poster items take positions 0 to 2 of the top grid only, matching the three poster
            // branches in the top click listener.
            topAdapter.add(new ShareDialogModel(R.drawable.ic_share_image, "生成海报"));
        }
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A click on the container itself dismisses without calling the callback.
        binding.containerLayout.setOnTouchListener(pressListener);
        binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                dismiss();
            }
        });

        // Listeners and layout managers are installed before any items are added, so the grids are
        // ready when populateShareItems supplies data.
        setupRecyclerViews();
        populateShareItems();
    }

    /**
     * Every method has an empty default, so a caller overrides only the actions its dialog type
     * can trigger. An action that is not overridden does nothing, though the dialog still
     * dismisses.
     */
    public interface ShareCallback {
        /**
         * 编辑
         */
        default void edit() {
        }

        /**
         * 删除
         */
        default void onDelete() {
        }

        /**
         * 生成图片
         */
        default void onGenerateImage() {
        }

        /**
         * 复制链接
         */
        default void onCopyLink() {
        }

        /**
         * 投诉
         */
        default void onReport() {
        }

        /**
         * 微信
         */
        default void onWechat() {
        }

        /**
         * QQ好友
         */
        default void onQq() {
        }

        /**
         * 钉钉
         */
        default void onDingtalk() {
        }

        /**
         * 朋友圈
         */
        default void onMoments() {
        }

        /**
         * 收藏
         */
        default void onFavorite() {
        }
    }
}
