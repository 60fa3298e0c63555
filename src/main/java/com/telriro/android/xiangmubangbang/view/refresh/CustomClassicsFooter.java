/*
 * Load-more footer for a pull-up refresh layout that switches an arrow, a progress view, a GIF and
 * a title label as the load state changes. The constructor inflates the layout, hands the arrow,
 * progress and title views to the ClassicsAbstract fields, and reads the seven label strings from
 * resources. onStateChanged() sets the label and arrow for each state, and onFinish() shows the
 * finish or failure text. setNoMoreData() switches to the no-more-data text. Once noMoreData is
 * true, onStateChanged() and onFinish() leave the views alone.
 */
package com.telriro.android.xiangmubangbang.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.classics.ClassicsAbstract;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * 经典上拉加载
 */
public class CustomClassicsFooter extends ClassicsAbstract<CustomClassicsFooter> implements RefreshFooter {

    public static String defaultText1;
    public static String defaultText2;
    public static String defaultText3;
    public static String defaultText4;
    public static String defaultText5;
    public static String defaultText6;
    public static String defaultText7;

    public String noMoreDataText;
    public String failedText;
    public String finishText;
    public String refreshingText;
    public String loadingText;
    public String releaseToLoadText;
    public String pullUpText;
    public final GifImageView loadingGif;
    /**
     * While true, every state change is ignored and the footer keeps the no-more-data label.
     */
    public boolean noMoreData = false;

    public CustomClassicsFooter(Context context) {
        this(context, null);
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflates into this view itself, so the findViewById() calls below search the inflated
        // children.
        View.inflate(context, R.layout.z1, this);
        ImageView arrowView = findViewById(R.id.C4);
        ImageView progressView = findViewById(R.id.D4);
        loadingGif = findViewById(R.id.n1);
        mTitleText = findViewById(R.id.E4);
        this.mArrowView = arrowView;
        this.mProgressView = progressView;

        noMoreDataText = context.getString(R.string.J0);
        failedText = context.getString(R.string.G0);
        finishText = context.getString(R.string.H0);
        refreshingText = context.getString(R.string.L0);
        loadingText = context.getString(R.string.I0);
        releaseToLoadText = context.getString(R.string.M0);
        pullUpText = context.getString(R.string.K0);
        // A null interpolator makes the progress view's property animations run linearly.
        progressView.animate().setInterpolator(null);
        // The layout editor preview shows the loading text; at runtime the footer starts with the
        // pull-up text and the progress view hidden.
        mTitleText.setText(isInEditMode() ? loadingText : pullUpText);
        if (!isInEditMode()) {
            progressView.setVisibility(GONE);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // A call with the current value changes nothing, and true is returned either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = this.mArrowView;
            if (noMoreData) {
                mTitleText.setText(noMoreDataText);
                mTitleText.setVisibility(VISIBLE);
                loadingGif.setVisibility(GONE);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(pullUpText);
                arrowView.setVisibility(VISIBLE);
                loadingGif.setVisibility(VISIBLE);
                mTitleText.setVisibility(GONE);
            }
        }
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState, @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        View arrowView = this.mArrowView;
        if (noMoreData) {
            return;
        }
        switch (newState) {
            // No break here: None first shows the arrow again after Loading or Refreshing hid it,
            // then falls through to set the pull-up text and turn the arrow to 180 degrees.
            case None:
                arrowView.setVisibility(View.VISIBLE);
            case PullUpToLoad:
                mTitleText.setText(pullUpText);
                arrowView.animate().rotation(180);
                break;
            case Loading:
            // Loading and LoadReleased share one branch: the arrow is hidden and the loading text
            // is shown.
            case LoadReleased:
                arrowView.setVisibility(View.GONE);
                mTitleText.setText(loadingText);
                break;
            case ReleaseToLoad:
                mTitleText.setText(releaseToLoadText);
                // At the release point the arrow turns back to 0 degrees, flipping from its
                // pull-up pose.
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                mTitleText.setText(refreshingText);
                arrowView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

        // Colors reach the superclass only when mSpinnerStyle is SpinnerStyle.FixedBehind; any other value ignores them.
        if (mSpinnerStyle == com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }


    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        // The finish or failure text is shown only while more data can load. With noMoreData the
        // label stays as is, and 0 is returned instead of mFinishDuration.
        if (!noMoreData) {
            mTitleText.setText(success ? finishText : failedText);
            return mFinishDuration;
        }
        return 0;
    }
}
