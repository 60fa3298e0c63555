/*
 * Load-more footer for SmartRefreshLayout. The constructor inflates the footer layout into the
 * arrow, progress and title views that ClassicsAbstract declares. It then applies the XML
 * attributes for sizes, drawables, colours, timing and the seven status texts. After construction
 * the layout drives the footer. onStateChanged changes the title text and the arrow's rotation and
 * visibility for each refresh state, and onFinish shows the finish or failed text. setNoMoreData
 * toggles the noMoreData flag; while it is set, onStateChanged does nothing and onFinish leaves
 * the text alone.
 */
package ui.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import refresh.res.R;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class LoadMoreFooter extends ClassicsAbstract<LoadMoreFooter> implements RefreshFooter {
    /**
     * Static defaults are read once in the constructor, so they affect only footers created after
     * they are set. They are used when the XML attribute is absent. When a default is also null,
     * the string resource is used instead.
     */
    public static String defaultPullText;
    public static String defaultReleaseText;
    public static String defaultLoadingText;
    public static String defaultRefreshingText;
    public static String defaultFinishText;
    public static String defaultFailedText;
    public static String defaultNoMoreText;

    /**
     * Per-instance texts are resolved at construction. Changing one later shows only when a
     * callback next sets the title.
     */
    public String pullText;
    public String releaseText;
    public String loadingText;
    public String refreshingText;
    public String finishText;
    public String failedText;
    public String noMoreText;
    /**
     * While true, onStateChanged ignores every state and onFinish returns 0 without changing the
     * text.
     */
    public boolean noMoreData = false;

    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflation must come before the three findViewById calls, which fill the fields inherited
        // from ClassicsAbstract.
        inflate(context, R.layout.load_more_footer, this);

        mArrowView = findViewById(R.id.arrow);
        mProgressView = findViewById(R.id.progress);
        mTitleText = findViewById(R.id.title);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadMoreFooter);

        // The casts require the arrow and progress views to sit in a RelativeLayout in the
        // inflated layout. Both views share one right margin, 20dp by default.
        RelativeLayout.LayoutParams mglpImage = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams mglpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        mglpImage.rightMargin = mglpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.LoadMoreFooter_drawableMarginRight, SmartUtil.dp2px(20));
        mglpImage.width = ta.getLayoutDimension(R.styleable.LoadMoreFooter_arrowSize, mglpImage.width);
        mglpImage.height = ta.getLayoutDimension(R.styleable.LoadMoreFooter_arrowSize, mglpImage.height);
        mglpProgress.width = ta.getLayoutDimension(R.styleable.LoadMoreFooter_progressSize, mglpProgress.width);
        mglpProgress.height = ta.getLayoutDimension(R.styleable.LoadMoreFooter_progressSize, mglpProgress.height);

        // drawableSize is read after arrowSize and progressSize, so when set it overrides both.
        // Each read falls back to the current value, so unset attributes keep the earlier sizes.
        mglpImage.width = ta.getLayoutDimension(R.styleable.LoadMoreFooter_drawableSize, mglpImage.width);
        mglpImage.height = ta.getLayoutDimension(R.styleable.LoadMoreFooter_drawableSize, mglpImage.height);
        mglpProgress.width = ta.getLayoutDimension(R.styleable.LoadMoreFooter_drawableSize, mglpProgress.width);
        mglpProgress.height = ta.getLayoutDimension(R.styleable.LoadMoreFooter_drawableSize, mglpProgress.height);

        mFinishDuration = ta.getInt(R.styleable.LoadMoreFooter_finishDuration, mFinishDuration);
        // The attribute stores an index into SpinnerStyle.values. Its default is the current
        // style's ordinal, so leaving it unset keeps the current style.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.LoadMoreFooter_spinnerStyle, mSpinnerStyle.ordinal)];

        // An XML drawable wins. The opaque grey ArrowDrawable is created only when the layout
        // supplied no image, so a drawable set in the layout file is kept.
        if (ta.hasValue(R.styleable.LoadMoreFooter_arrowDrawable)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.LoadMoreFooter_arrowDrawable));
        } else if (mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xFF666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }

        if (ta.hasValue(R.styleable.LoadMoreFooter_progressDrawable)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.LoadMoreFooter_progressDrawable));
        } else if (mProgressView.getDrawable() == null) {
            // The default progress drawable follows the same rule: it is created only when neither
            // XML nor the layout provided one.
            mProgressDrawable = new drawable.LoadingDrawable();
            mProgressDrawable.setColor(0xFF666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }

        // The 16dp fallback is only nominal, since this branch runs only when the attribute
        // exists.
        if (ta.hasValue(R.styleable.LoadMoreFooter_textSize)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.LoadMoreFooter_textSize, SmartUtil.dp2px(16)));
        }

        // Calls the superclass directly, so this colour bypasses the FixedBehind filter in the
        // overridden setPrimaryColors.
        if (ta.hasValue(R.styleable.LoadMoreFooter_primaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.LoadMoreFooter_primaryColor, Color.TRANSPARENT));
        }

        if (ta.hasValue(R.styleable.LoadMoreFooter_accentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.LoadMoreFooter_accentColor, Color.TRANSPARENT));
        }

        // Each text resolves in the same order: XML attribute, then static default, then string
        // resource. For example, with no pullText attribute and defaultPullText set to "Pull", the
        // text is "Pull".
        if (ta.hasValue(R.styleable.LoadMoreFooter_pullText)) {
            pullText = ta.getString(R.styleable.LoadMoreFooter_pullText);
        } else {
            pullText = defaultPullText != null ? defaultPullText : context.getString(R.string.footer_pull);
        }

        if (ta.hasValue(R.styleable.LoadMoreFooter_releaseText)) {
            releaseText = ta.getString(R.styleable.LoadMoreFooter_releaseText);
        } else {
            releaseText = defaultReleaseText != null ? defaultReleaseText : context.getString(R.string.footer_release);
        }

        if (ta.hasValue(R.styleable.LoadMoreFooter_loadingText)) {
            loadingText = ta.getString(R.styleable.LoadMoreFooter_loadingText);
        } else {
            loadingText = defaultLoadingText != null ? defaultLoadingText : context.getString(R.string.footer_loading);
        }

        if (ta.hasValue(R.styleable.LoadMoreFooter_refreshingText)) {
            refreshingText = ta.getString(R.styleable.LoadMoreFooter_refreshingText);
        } else {
            refreshingText = defaultRefreshingText != null ? defaultRefreshingText : context.getString(R.string.footer_refreshing);
        }

        if (ta.hasValue(R.styleable.LoadMoreFooter_finishText)) {
            finishText = ta.getString(R.styleable.LoadMoreFooter_finishText);
        } else {
            finishText = defaultFinishText != null ? defaultFinishText : context.getString(R.string.footer_finish);
        }

        if (ta.hasValue(R.styleable.LoadMoreFooter_failedText)) {
            failedText = ta.getString(R.styleable.LoadMoreFooter_failedText);
        } else {
            failedText = defaultFailedText != null ? defaultFailedText : context.getString(R.string.footer_failed);
        }

        if (ta.hasValue(R.styleable.LoadMoreFooter_noMoreText)) {
            noMoreText = ta.getString(R.styleable.LoadMoreFooter_noMoreText);
        } else {
            noMoreText = defaultNoMoreText != null ? defaultNoMoreText : context.getString(R.string.footer_no_more);
        }

        // The TypedArray is recycled only after the last attribute read; moving any read below
        // this line would use a recycled array.
        ta.recycle();

        // Passing null restores the default interpolator for animations run on the progress view.
        mProgressView.animate().setInterpolator(null);
        // The layout preview shows the loading text with the arrow hidden. At runtime the footer
        // starts with the pull text and the progress view hidden.
        mTitleText.setText(isInEditMode() ? loadingText : pullText);

        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
        } else {
            mProgressView.setVisibility(GONE);
        }

    }

    /**
     * Acts only when the flag actually changes. It always returns true to tell the layout this
     * footer displays the no-more state. Progress visibility is left untouched.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(noMoreText);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(pullText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = mArrowView;
        if (!noMoreData) {
            // None has no break, so it shows the arrow and then also runs the PullUpToLoad branch,
            // resetting the text and rotating the arrow to 180. PullUpToLoad alone does not
            // restore visibility. The arrow turns to 0 on ReleaseToLoad. States not listed leave
            // the views unchanged.
            switch (newState) {
                case None:
                    arrowView.setVisibility(View.VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(pullText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(View.GONE);
                    mTitleText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(releaseText);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(refreshingText);
                    arrowView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Colour arrays from the layout are applied only when the footer uses the FixedBehind spinner
     * style; otherwise they are ignored.
     */
    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    /**
     * Returns how long the layout should keep the result text showing, taken from mFinishDuration.
     * With no more data it returns 0 so the no-more text stays.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        if (!noMoreData) {
            mTitleText.setText(success ? finishText : failedText);
            return mFinishDuration;
        }
        return 0;
    }
}
