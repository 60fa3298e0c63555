/*
 * Adapts an arbitrary view into a SmartRefreshLayout header or footer component by holding the
 * view and, when one exists, a RefreshComponent to forward callbacks to. Each forwarding callback
 * goes to innerComponent unless it is null or the wrapper itself; without a delegate the wrapper
 * falls back to what the wrapped view's SmartRefreshLayout.LayoutParams say about background
 * colour and spinner style. When a subclass that is a footer wraps a header, or the reverse, the
 * constructor flips the inner view vertically and onStateChanged converts states to the inner
 * side's kind.
 */
package refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

public abstract class RefreshComponentWrapper extends RelativeLayout implements RefreshComponent {

    /**
     * Returned by getView when non-null; the constructors here never add it as a child of this
     * layout.
     */
    public View contentView;
    /**
     * Filled by getSpinnerStyle on the non-delegate path and returned first on every later call,
     * so changing the wrapped view's layout params afterwards has no effect while it is set.
     */
    public SpinnerStyle cachedSpinnerStyle;
    /**
     * Delegate for the callbacks; every forwarding method also checks it is not this, which stops
     * a wrapper that was given itself from recursing forever.
     */
    public RefreshComponent innerComponent;

    /**
     * A wrapped view that is itself a RefreshComponent becomes the delegate; any other view gets a
     * null delegate and relies on the layout-param fallbacks.
     */
    public RefreshComponentWrapper(@NonNull View wrapperView) {
        this(wrapperView, wrapperView instanceof RefreshComponent ? (RefreshComponent) wrapperView : null);
    }

    public RefreshComponentWrapper(@NonNull View wrapperView, @Nullable RefreshComponent wrapper) {
        super(wrapperView.getContext(), null, 0);
        contentView = wrapperView;
        innerComponent = wrapper;

        if (this instanceof RefreshFooter
                && innerComponent instanceof RefreshHeader
                && innerComponent.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            // 如果是Footer 并且附加的布局是 Header 且样式为 SpinnerStyle.h 那么就把它上下翻转
            innerComponent.getView().setScaleY(-1);
        } else if (this instanceof RefreshHeader
                && innerComponent instanceof RefreshFooter
                && innerComponent.getSpinnerStyle() == SpinnerStyle.MatchLayout) {
            // 如果是Header 并且附加的布局是 Footer 且样式为 SpinnerStyle.h 那么就把它上下翻转
            innerComponent.getView().setScaleY(-1);
        }
    }

    /**
     * Leaves contentView and innerComponent null, so getView returns this, forwarding does nothing
     * and getSpinnerStyle settles on Translate.
     */
    public RefreshComponentWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("RestrictedApi")
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false unless the delegate is a footer, in which case the footer's own answer is
        // returned.
        return innerComponent instanceof RefreshFooter && ((RefreshFooter) innerComponent).setNoMoreData(noMoreData);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.onInitialized(refreshKernel, height, maxDragHeight);
        } else if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                refreshKernel.requestDrawBackgroundFor(this, ((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Besides identity from super.equals, a wrapper also equals any RefreshComponent whose
        // getView is the same view; for example, a wrapper around view V equals V when V is a
        // RefreshComponent returning itself from getView.
        if (!super.equals(obj)) {
            return obj instanceof RefreshComponent && getView() == ((RefreshComponent) obj).getView();
        }
        return true;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.onReleased(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public @NonNull
    SpinnerStyle getSpinnerStyle() {
        // Order: cached value, then the delegate's style (not cached), then the wrapped view's
        // layout params, then Translate.
        if (cachedSpinnerStyle != null) {
            return cachedSpinnerStyle;
        }
        if (innerComponent != null && innerComponent != this) {
            return innerComponent.getSpinnerStyle();
        }
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // Caches the layout-param style even when it is null; a null cache counts as empty
                // at the first check, so the height test below still runs.
                SpinnerStyle style = cachedSpinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
                if (style != null) {
                    return style;
                }
            }
            // A height of 0 or MATCH_PARENT picks the first entry of SpinnerStyle.values whose
            // scale flag is set; for example a view with MATCH_PARENT height and plain layout
            // params gets that scaling style, while a 200-pixel height falls through to Translate.
            if (lp != null && (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
                SpinnerStyle[] styles = SpinnerStyle.values;
                for (SpinnerStyle style : styles) {
                    if (style.scale) {
                        cachedSpinnerStyle = style;
                        return cachedSpinnerStyle;
                    }
                }
            }
        }
        cachedSpinnerStyle = SpinnerStyle.Translate;
        return cachedSpinnerStyle;
    }

    @Override
    public @NonNull
    View getView() {
        // Falls back to this wrapper when no view was wrapped.
        return contentView == null ? this : contentView;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (innerComponent != null && innerComponent != this) {

            // Cross-type wrapping: a header inside a footer gets footer states mapped through
            // toHeader(), and a footer inside a header gets header states mapped through toFooter().
            // Same-type wrapping passes states unchanged.
            if (this instanceof RefreshFooter && (innerComponent instanceof RefreshHeader)) {
                if (oldState.isFooter) {
                    oldState = oldState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }
            } else if (this instanceof RefreshHeader && (innerComponent instanceof RefreshFooter)) {
                if (oldState.isHeader) {
                    oldState = oldState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }
            }

            OnStateChangedListener inner = this.innerComponent;
            if (inner != null) {
                inner.onStateChanged(refreshLayout, oldState, newState);
            }
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.onHorizontalDrag(percent, offset, height);
        }
    }

    @Override
    public boolean autoOpen(int noMoreData, float dragRate, boolean secondFloorOpening) {
        // Returns false whatever the inputs; auto-open is not forwarded to the delegate.
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // False without a usable delegate; otherwise the delegate decides.
        return innerComponent != null && innerComponent != this && innerComponent.isSupportHorizontalDrag();
    }

    @Override
    public void onMoving(boolean isDragging, float dragRate, int offset, int headHeight, int maxDragHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.onMoving(isDragging, dragRate, offset, headHeight, maxDragHeight);

        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Passes on the delegate's value, and returns 0 when there is no delegate or it is this
        // wrapper.
        return innerComponent != null && innerComponent != this ? innerComponent.onFinish(refreshLayout, success) : 0;
    }
}
