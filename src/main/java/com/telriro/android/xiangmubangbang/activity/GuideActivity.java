/*
 * Shows a first-run guide as four full-screen images in a ViewPager that advances by itself every
 * three seconds, under a row of dot indicators. A Timer thread posts scrollRunnable to a
 * main-thread Handler, which moves the pager; onPageSelected then updates the dots and, on the
 * last page, shows the enter button (title), hides the dots and stops the timer. resumePending
 * records that the timer was stopped, so onResume or leaving the last page can start a fresh one.
 * Tapping the enter button clears a first-run preference, opens MainActivity and closes the guide.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.adapter.ViewListPagerAdapter;
import app.binding.PagerLayoutBinding;
import app.imchat.BaseRepository;
import app.util.PrefsHelper;
import app.util.ScreenUtils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends BaseActivity<PagerLayoutBinding, BaseRepository> {

    /**
     * The length of this array sets the number of pages and, through pages.size(), the number of
     * indicators.
     */
    public final int[] pageImageIds = {
            R.drawable.y0,
            R.drawable.z0,
            R.drawable.A0,
            R.drawable.B0
    };

    public ArrayList<View> pages;
    /**
     * Pager position of the shown page; scrollRunnable increments it and onPageSelected overwrites
     * it with the real position.
     */
    public int currentPage = 0;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * Timer thread run there and may touch views.
     */
    public Handler handler2 = new Handler();
    /**
     * True once auto-scroll has been stopped and should restart when the user returns to an
     * earlier page or the activity resumes.
     */
    public boolean resumePending = false;

    /**
     * Example: with currentPage at 1 a tick makes it 2, lights dot 2 and moves the pager to page
     * 2; the modulus 4 matches the four images.
     */
    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            currentPage++;
            int index = currentPage % 4;
            updateIndicator(index);
            binding.pager.setCurrentItem(currentPage);
        }
    };

    @Override
    public BaseRepository createViewModel() {
        return null;
    }

    @Override
    public PagerLayoutBinding createBinding() {
        return PagerLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, null);
        initPages();
        initIndicators();

        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Writes false under this key so the guide is treated as already seen, then
                // replaces itself with MainActivity.
                PrefsHelper.getInstance(GuideActivity.this).putBoolean("bangbang_is_frist", false);
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    public final void initPages() {
        pages = new ArrayList<>();
        for (int i = 0; i < pageImageIds.length; i++) {
            // Inflated without a parent; the pager adapter attaches each page view when it is
            // shown.
            View view = LayoutInflater.from(context).inflate(R.layout.B1, null);
            ImageView imageView = view.findViewById(R.id.B1);
            imageView.setImageResource(pageImageIds[i]);
            pages.add(view);
        }

        binding.pager.setAdapter(new ViewListPagerAdapter(pages));
        binding.pager.setCurrentItem(currentPage);

        // Started while resumePending is still false, so the first onResume does not schedule a
        // second task.
        startAutoScroll();

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                int index = position % pages.size();
                updateIndicator(index);

                // With four pages, position 3 is the last: the dots give way to the enter button
                // and the timer stops so it cannot move past the end.
                if (position + 1 == pages.size()) {
                    binding.title.setVisibility(View.VISIBLE);
                    binding.content.setVisibility(View.GONE);
                    stopAutoScroll();
                    resumePending = true;
                } else {
                    // Only restarts if a stop happened, so swiping between earlier pages does not
                    // schedule extra tasks.
                    if (resumePending) {
                        startAutoScroll();
                        resumePending = false;
                    }
                    binding.title.setVisibility(View.GONE);
                    binding.content.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Reads pages.size(), so it must run after initPages; the first dot starts in the selected
     * style to match page 0.
     */
    public final void initIndicators() {
        int indicatorSize = ScreenUtils.dp2px(context, 12.0F);
        int margin = ScreenUtils.dp2px(context, 10.0F);

        // One 12dp square params object with 10dp side margins is shared by every dot.
        ViewGroup.MarginLayoutParams params =
                new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        params.setMargins(margin, 0, margin, 0);

        for (int i = 0; i < pages.size(); i++) {
            ImageView indicator = new ImageView(this);
            indicator.setLayoutParams(params);
            if (i == 0) {
                indicator.setImageResource(R.drawable.n0);
            } else {
                indicator.setImageResource(R.drawable.m0);
            }
            binding.content.addView(indicator);
        }
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, which is why stopAutoScroll nulls
     * both and this method builds new ones.
     */
    private void startAutoScroll() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler2.post(scrollRunnable);
                }
            };
        }
        if (timer != null && timerTask != null) {
            // First tick after 3000 ms, then one every 3000 ms.
            timer.schedule(timerTask, 3000L, 3000L);
        }
    }

    /**
     * Cancels the timer and its task, drops both references so the next start builds fresh ones,
     * and marks the scroll for restart.
     */
    public final void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        resumePending = true;
    }

    /**
     * Relies on content's children being the dots in the order initIndicators added them, one per
     * page.
     */
    public final void updateIndicator(int position) {
        for (int i = 0; i < pages.size(); i++) {
            ImageView indicator = (ImageView) binding.content.getChildAt(i);
            if (i == position) {
                indicator.setImageResource(R.drawable.n0);
            } else {
                indicator.setImageResource(R.drawable.m0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts scrolling only if onStop or the last page stopped it.
        if (resumePending) {
            startAutoScroll();
            resumePending = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the Timer thread whenever the guide is not visible.
        stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a tick that was posted but has not run yet, so it cannot move the pager after
        // destruction.
        handler2.removeCallbacks(scrollRunnable);
    }
}
