/*
 * Shows a full-screen, swipeable pager of images whose URLs arrive in the launching intent,
 * opening at a requested index and keeping an "n/total" counter in the title. Each page holder
 * reads raw touch events on its photo view. A one-finger downward drag, made while the image is
 * not zoomed in, is passed to the activity. The activity then moves, shrinks and fades the pager
 * and overlay views, and on release either animates out and finishes or springs back. Taps close
 * the screen and long presses open a save-image dialog. currentIndex is written by the page-change
 * callback and read by the save path, and every page change clears any partial drag transform.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.imchat.DefaultRepository;

import app.binding.PagerLayoutBinding2;
import app.binding.PreviewItemBinding;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import com.bumptech.glide.request.target.Target;

import dialog.DialogHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

public class ImagePreviewActivity extends BaseActivity<PagerLayoutBinding2, DefaultRepository> {

    public static final String IMAGE_URLS_KEY = "EXTRA_IMAGE_URLS";
    public static final String INITIAL_INDEX_KEY = "EXTRA_INITIAL_INDEX";

    /**
     * Drag distance in dp at or beyond which a release dismisses the screen; dpToPx converts it,
     * so 120dp at density 3 becomes 360px.
     */
    public static final float DISMISS_THRESHOLD_DP = 120f;
    /**
     * Compared against the release "velocity", which is the last move step in raw pixels, not a
     * rate over time; at density 3 a final step of 54px or more counts as a fling.
     */
    public static final float SWIPE_THRESHOLD_DP = 18f;

    /**
     * Holds only non-empty URLs. The adapter keeps this same list by reference, so it must be
     * filled before setupViewPager builds the adapter.
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Taken unchecked from the intent and possibly out of range; every use goes through
     * clampIndex.
     */
    private int initialIndex;

    /**
     * Position of the selected page. It is set on page selection and read when a save is
     * requested.
     */
    private int currentIndex;

    /**
     * Does nothing for a null context or a null or empty list, so an empty preview is never
     * launched this way; initialIndex is not range-checked here.
     */
    public static void start2(Context context, ArrayList<String> imageUrls, int initialIndex) {
        if (context == null || imageUrls == null || imageUrls.isEmpty()) {
            return;
        }

        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(IMAGE_URLS_KEY, imageUrls);
        intent.putExtra(INITIAL_INDEX_KEY, initialIndex);
        context.startActivity(intent);
    }

    @Override
    public DefaultRepository createViewModel() {
        return new DefaultRepository();
    }

    @Override
    public PagerLayoutBinding2 createBinding() {
        return PagerLayoutBinding2.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the empty check and setupViewPager, because both depend on imageUrls.
        readIntentExtras();

        // The list can still be empty if the extra was missing or every URL was empty.
        if (imageUrls.isEmpty()) {
            finish();
            return;
        }

        setupStatusBar(this, binding.separator);

        setupTransparentStatusBar();
        setupViewPager();
        bindClickListeners();
        // Uses the clamped index, so initialIndex 7 with 3 images shows "3/3".
        updatePageCounter(clampIndex(initialIndex));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        ArrayList<String> imageUrlsValue = intent.getStringArrayListExtra(IMAGE_URLS_KEY);
        if (imageUrlsValue != null) {
            for (String imageUrl : imageUrlsValue) {
                // Null and empty entries are dropped rather than kept as blank pages.
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageUrls.add(imageUrl);
                }
            }
        }

        // Defaults to page 0 when the extra is absent.
        initialIndex = intent.getIntExtra(INITIAL_INDEX_KEY, 0);
    }

    private void setupTransparentStatusBar() {
        // Lets content draw behind a transparent status bar instead of being pushed below it.
        UltimateBarX.statusBarOnly(this).fitWindow(false).color(Color.TRANSPARENT).light(false).apply();
    }

    private void setupViewPager() {
        // Routes gestures from each page holder to the activity's close, save and drag handlers.
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(imageUrls, new PreviewGestureListener() {
            @Override
            public void onTap() {
                finish();
            }

            @Override
            public void onSaveRequested() {
                shareCurrentImage();
            }

            @Override
            public void onDragProgress(float dragDistance) {
                applyDragProgress(dragDistance);
            }

            @Override
            public void onDragRelease(float dragDistance, float velocity) {
                handleDragRelease(dragDistance, velocity);
            }
        });

        binding.pager.setAdapter(adapter);
        // Keeps one neighbouring page on each side bound and loaded.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Any partial drag transform is cleared so the newly selected page does not
                // inherit another page's offset or scale.
                currentIndex = position;
                resetImageTransform();
                updatePageCounter(position);
            }
        });

        currentIndex = clampIndex(initialIndex);
        // Jumps straight to the start page with no scroll animation.
        binding.pager.setCurrentItem(currentIndex, false);
    }

    private void bindClickListeners() {
        // binding.image acts as a close button.
        binding.image.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void applyDragProgress(float dragDistance) {
        // A distance of zero or less restores the untransformed state; the holder sends 0 when a
        // touch ends without a drag.
        if (dragDistance <= 0f) {
            resetImageTransform();
            return;
        }

        // Progress is distance divided by pager height, capped at 1; Math.max(1f, ...) avoids
        // dividing by zero before layout. For example, height 2000 and drag 500 give progress
        // 0.25, scale 0.95 and alpha 0.8125.
        float progress = Math.min(1f, dragDistance / Math.max(1f, binding.pager.getHeight()));
        float scale = 1f - progress * 0.20f;
        float alpha = 1f - progress * 0.75f;

        binding.pager.setTranslationY(dragDistance);
        binding.pager.setScaleX(scale);
        binding.pager.setScaleY(scale);
        // At full progress alpha bottoms out at 0.25, so the overlays stay partly visible
        // throughout the drag.
        binding.topView.setAlpha(Math.max(0.2f, alpha));
        binding.image.setAlpha(Math.max(0f, alpha));
        binding.title.setAlpha(Math.max(0f, alpha));
    }

    private void handleDragRelease(float dragDistance, float velocity) {
        float dismissThreshold = dpToPx(DISMISS_THRESHOLD_DP);
        float swipeThreshold = dpToPx(SWIPE_THRESHOLD_DP);
        // Either a long enough drag or a fast enough last step dismisses. At density 3 that means
        // 360px of distance or a final step of 54px.
        if (dragDistance >= dismissThreshold || velocity >= swipeThreshold) {
            animateDismiss(dragDistance);
            return;
        }

        animateRestore();
    }

    private void animateDismiss(float dragDistance) {
        // The target is at least the pager's height, so the pager slides a full height down
        // instead of stopping short.
        float targetY = Math.max(dragDistance, binding.pager.getTranslationY());
        targetY = Math.max(targetY, binding.pager.getHeight());

        // The activity finishes only after this 180 ms slide-and-fade completes, through
        // withEndAction.
        binding.pager.animate()
                .translationY(targetY)
                .scaleX(0.82f)
                .scaleY(0.82f)
                .alpha(0f)
                .setDuration(180)
                .withEndAction(this::dismissActivity)
                .start();

        // The overlays fade at the same time; the image and title fade faster, in 120 ms.
        binding.topView.animate().alpha(0f).setDuration(180).start();
        binding.image.animate().alpha(0f).setDuration(120).start();
        binding.title.animate().alpha(0f).setDuration(120).start();
    }

    private void animateRestore() {
        // Animates back to the same identity values that resetImageTransform sets instantly.
        binding.pager.animate()
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(180)
                .start();

        binding.topView.animate().alpha(1f).setDuration(180).start();
        binding.image.animate().alpha(1f).setDuration(120).start();
        binding.title.animate().alpha(1f).setDuration(120).start();
    }

    private void dismissActivity() {
        finish();
        // Suppresses the window exit animation because the content has already animated away.
        overridePendingTransition(0, 0);
    }

    private void shareCurrentImage() {
        // Guards the list access so an out-of-range index opens no dialog.
        if (currentIndex < 0 || currentIndex >= imageUrls.size()) {
            return;
        }

        DialogHelper.showSaveImageDialog(this, imageUrls.get(currentIndex));
    }

    private void resetImageTransform() {
        // Running animations are cancelled first; otherwise an in-flight dismiss or restore would
        // overwrite the values set below.
        binding.pager.animate().cancel();
        binding.topView.animate().cancel();
        binding.image.animate().cancel();
        binding.title.animate().cancel();
        binding.pager.setTranslationY(0f);
        binding.pager.setScaleX(1f);
        binding.pager.setScaleY(1f);
        binding.pager.setAlpha(1f);
        binding.topView.setAlpha(1f);
        binding.image.setAlpha(1f);
        binding.title.setAlpha(1f);
    }

    private int clampIndex(int index) {
        if (imageUrls.isEmpty()) {
            // An empty list yields 0; otherwise the index is bounded to 0..size-1, so -2 becomes 0
            // and 9 with 4 images becomes 3.
            return 0;
        }
        return Math.max(0, Math.min(index, imageUrls.size() - 1));
    }

    private float dpToPx(float dp) {
        // Converts by multiplying by the screen density.
        return dp * getResources().getDisplayMetrics().density;
    }

    private void updatePageCounter(int position) {
        int total = imageUrls.size();
        // Positions are 0-based, so position 1 of 5 shows "2/5".
        binding.title.setText((position + 1) + "/" + total);
    }

    /**
     * Callbacks from page holders to the activity. dragDistance is the downward distance in pixels
     * from the touch-down point.
     */
    private interface PreviewGestureListener {

        void onTap();

        void onSaveRequested();

        void onDragProgress(float dragDistance);

        void onDragRelease(float dragDistance, float velocity);
    }

    /**
     * Binds the shared URL list to pages; every holder receives the same gesture listener.
     */
    private static final class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.PreviewViewHolder> {

        private final List<String> items;
        private final PreviewGestureListener listener;

        private ImagePreviewAdapter(List<String> items, PreviewGestureListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @NonNull
        @Override
        public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            PreviewItemBinding itemBinding = PreviewItemBinding.inflate(inflater, parent, false);
            return new PreviewViewHolder(itemBinding, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull PreviewViewHolder holder, int position) {
            holder.loadImage(items.get(position));
        }

        @Override
        public void onViewRecycled(@NonNull PreviewViewHolder holder) {
            super.onViewRecycled(holder);
            // Clears the Glide request and view state, so a reused holder shows neither the old
            // image nor the old drag state.
            holder.resetImage();
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return items == null ? 0 : items.size();
        }

        private static final class PreviewViewHolder extends RecyclerView.ViewHolder {

            private final PreviewItemBinding binding;
            private final PreviewGestureListener listener;

            /**
             * Per-holder touch state: downX and downY are the touch-down point, lastY is the
             * previous move's Y, dragOffset is the last move step, and dragging marks an active
             * dismiss drag.
             */
            private float downX;
            private float downY;
            private float lastY;
            private float dragOffset;
            private boolean dragging;

            private PreviewViewHolder(PreviewItemBinding binding, PreviewGestureListener listener) {
                super(binding.getRoot());
                this.binding = binding;
                this.listener = listener;

                binding.photoView.setMaximumScale(4.0f);
                binding.photoView.setMediumScale(2.0f);
                // Minimum scale 1.0 is the reference the drag check uses to decide the image is
                // not zoomed in.
                binding.photoView.setMinimumScale(1.0f);
                binding.photoView.setOnViewTapListener(new OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        // Taps are ignored while a drag is in progress, so finishing a drag does
                        // not also close the screen.
                        if (listener != null && !dragging) {
                            listener.onTap();
                        }
                    }
                });
                binding.photoView.setOnLongClickListener(this::handleLongPress);
                // handleTouch returns nothing, so it only reads the events and leaves zoom and pan
                // handling to the photo view.
                binding.photoView.setOnDispatchTouchListener(this::handleTouch);
            }

            private void loadImage(String url) {
                // Each bind resets the loading UI and zoom, because holders are reused across
                // pages.
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.text.setVisibility(View.GONE);
                binding.photoView.setScale(1.0f, false);
                // DiskCacheStrategy.ALL caches both the source data and the decoded result on
                // disk.
                Glide.with(binding.photoView.getContext()).load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                             boolean isFirstResource) {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.text.setVisibility(View.VISIBLE);
                                binding.photoView.setImageResource(R.drawable.image_placeholder);
                                binding.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                // Returning true stops Glide from applying its error drawable, so
                                // the placeholder and scale type are set here by hand.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                             com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.text.setVisibility(View.GONE);
                                binding.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                // Returning false lets Glide put the loaded drawable into the
                                // view.
                                return false;
                            }
                        })
                        .into(binding.photoView);
            }

            private void handleTouch(MotionEvent event) {
                if (event == null) {
                    return;
                }

                // getActionMasked is needed so a second finger's ACTION_POINTER_DOWN is
                // recognised.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the pager itself is moved and
                        // scaled during a drag, which would skew view-local coordinates.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        lastY = downY;
                        dragOffset = 0f;
                        dragging = false;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger stops drag tracking, so pinch zooming is not read as a
                        // dismiss drag.
                        dragging = false;
                        dragOffset = 0f;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves made with several fingers down are ignored.
                        if (event.getPointerCount() > 1) {
                            break;
                        }

                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // The step since the previous move event; on release it serves as the
                        // velocity.
                        dragOffset = event.getRawY() - lastY;
                        lastY = event.getRawY();

                        // A drag starts only at (near) minimum zoom, moving down, more vertically
                        // than horizontally and beyond 8px. For example, dx 3 and dy 12 at scale 1
                        // start a drag, while dy 6 does not.
                        if (!dragging

                                && binding.photoView.getScale() <= binding.photoView.getMinimumScale() + 0.05f

                                && dy > 0

                                && Math.abs(dy) > Math.abs(dx)

                                && Math.abs(dy) > 8f) {
                            dragging = true;
                        }

                        if (dragging && listener != null) {
                            // Reports the total offset from touch-down, not the per-move step.
                            listener.onDragProgress(dy);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging) {
                            // Clamped at zero, so a finger that ends above where it started
                            // reports 0 and the page springs back.
                            float dragDistance = Math.max(0f, event.getRawY() - downY);
                            if (listener != null) {
                                listener.onDragRelease(dragDistance, Math.max(0f, dragOffset));
                            }

                            dragging = false;
                            dragOffset = 0f;
                        } else if (listener != null) {
                            // A release without a drag still sends 0 so the activity clears any
                            // leftover transform.
                            listener.onDragProgress(0f);
                        }
                        break;
                    default:
                        break;
                }
            }

            private boolean handleLongPress(View view) {
                if (listener != null) {
                    listener.onSaveRequested();
                }
                // Returning true consumes the long press.
                return true;
            }

            private void resetImage() {
                // Cancels any pending load so a late result cannot land in the reused view.
                Glide.with(binding.photoView.getContext()).clear(binding.photoView);
                binding.photoView.setImageDrawable(null);
                binding.photoView.setScale(1.0f, false);
                binding.progressBar.setVisibility(View.GONE);
                binding.text.setVisibility(View.GONE);
                dragging = false;
                dragOffset = 0f;
            }
        }
    }
}
