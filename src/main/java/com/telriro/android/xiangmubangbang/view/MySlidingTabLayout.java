/*
 * Draws a horizontal row of text tabs built from a ViewPager adapter's titles and keeps it in step
 * with the pager both ways. setViewPager rebuilds the tabs and attaches a page listener. Taps call
 * setCurrentTab, which turns the pager, while swipes reach updateCurrentTab through the listener.
 * updateCurrentTab restyles every tab, scrolls the strip to center the current one and requests a
 * redraw, and onDraw then paints a short rounded bar under currentTab.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable strip of tab titles over a ViewPager. The titles are the adapter's page titles; the
 * current tab is shown bold and dark with a bar under it. Tapping a tab turns the pager to that
 * page, and turning the pager moves the current tab.
 */
public class MySlidingTabLayout extends HorizontalScrollView {
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_UNSELECTED = Color.parseColor("#999999");

    /**
     * This is the scroll view's single child, and it holds the tab TextViews in page order, so a
     * child's index equals its page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateCurrentTab(position);
        }
    };

    public MySlidingTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public MySlidingTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySlidingTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Makes sure onDraw runs, so the indicator bar is painted even though this is a view
        // group.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#1741B9"));
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager from now on.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager first, so that pager's page changes no longer move
        // these tabs.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = dp(12);
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Matches the tabs to the pager's current page right away, because no page-selected event
        // arrives for a page that is already shown.
        updateCurrentTab(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        // When the page does change, the pager's listener also calls updateCurrentTab, so it runs
        // twice with the same position.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        updateCurrentTab(position);
    }

    private void updateCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            tab.getPaint().setFakeBoldText(selected);
            tab.invalidate();
        }
        // getChildAt returns null for a position outside the tabs, and then the scroll is skipped.
        View current = tabsContainer.getChildAt(position);
        if (current != null) {
            // Centers the tab in the view. For example, a 120 px tab at left 400 in a 360 px view
            // scrolls to 400 - (360 - 120) / 2 = 280, and near the start the result is clamped to
            // 0.
            smoothScrollTo(Math.max(0, current.getLeft() - (getWidth() - current.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If currentTab is past the last tab, or there are no tabs, no bar is drawn.
        View current = tabsContainer.getChildAt(currentTab);
        if (current == null) {
            return;
        }
        float barWidth = dp(16);
        float barHeight = dp(3);
        // The bar is 16 dp wide and 3 dp high, and its corner radius is half its height, so the
        // ends are round.
        float center = current.getLeft() + current.getWidth() / 2f;
        canvas.drawRoundRect(center - barWidth / 2, getHeight() - barHeight, center + barWidth / 2, getHeight(),
                barHeight / 2, barHeight / 2, indicatorPaint);
    }

    private int dp(float value) {
        // Rounds to whole pixels; for example, 12 dp at density 2.75 gives 33 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
