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

/**
 * Forwards refresh callbacks to innerComponent unless it is null or this wrapper itself; the self
 * check prevents endless recursion when a component wraps itself.
 */
public abstract class RefreshComponentWrapper extends RelativeLayout implements RefreshComponent {

    public View contentView;
    public SpinnerStyle cachedSpinnerStyle;
    public RefreshComponent innerComponent;

    /**
     * Reuses the view as the inner component when it already implements RefreshComponent;
     * otherwise the callbacks that delegate become no-ops.
     */
    public RefreshComponentWrapper(@NonNull View wrapperView) {
        this(wrapperView, wrapperView instanceof RefreshComponent ? (RefreshComponent) wrapperView : null);
    }

    public RefreshComponentWrapper(@NonNull View wrapperView, @Nullable RefreshComponent wrapper) {
        super(wrapperView.getContext(), null, 0);
        contentView = wrapperView;
        innerComponent = wrapper;

        // instanceof is false for a null innerComponent, so getSpinnerStyle is never called on
        // null.
        if (this instanceof RefreshFooter
                && innerComponent instanceof RefreshHeader
                && innerComponent.getSpinnerStyle() == SpinnerStyle.h) {
            // 如果是Footer 并且附加的布局是 Header 且样式为 SpinnerStyle.h 那么就把它上下翻转
            innerComponent.getView().setScaleY(-1);
        } else if (this instanceof RefreshHeader
                && innerComponent instanceof RefreshFooter
                && innerComponent.getSpinnerStyle() == SpinnerStyle.h) {
            // 如果是Header 并且附加的布局是 Footer 且样式为 SpinnerStyle.h 那么就把它上下翻转
            innerComponent.getView().setScaleY(-1);
        }
    }

    /**
     * Leaves contentView and innerComponent null, so getView returns this and nothing is
     * delegated.
     */
    public RefreshComponentWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("RestrictedApi")
    public boolean a(boolean noMoreData) {
        // False when there is no footer to delegate to, including when innerComponent is null.
        return innerComponent instanceof RefreshFooter && ((RefreshFooter) innerComponent).a(noMoreData);
    }

    @Override
    public void d(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.d(refreshKernel, height, maxDragHeight);
        } else if (contentView != null) {
            // The fallback reports to the kernel only when contentView carries
            // SmartRefreshLayout.LayoutParams; other params report nothing.
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                refreshKernel.l(this, ((SmartRefreshLayout.LayoutParams) lp).a);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Also equals any RefreshComponent with the same getView, so a wrapper matches the
        // component whose view it wraps.
        if (!super.equals(obj)) {
            return obj instanceof RefreshComponent && getView() == ((RefreshComponent) obj).getView();
        }
        return true;
    }

    @Override
    public void f(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.f(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public @NonNull
    SpinnerStyle getSpinnerStyle() {
        // Lookup order is cache, delegate, layout param b, a style from SpinnerStyle.i for zero or
        // MATCH_PARENT height, then SpinnerStyle.d. The delegate's answer is never cached, so it
        // can change between calls.
        if (cachedSpinnerStyle != null) {
            return cachedSpinnerStyle;
        }
        if (innerComponent != null && innerComponent != this) {
            return innerComponent.getSpinnerStyle();
        }
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // A null cached here is always overwritten before returning.
                SpinnerStyle style = cachedSpinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).b;
                if (style != null) {
                    return style;
                }
            }
            if (lp != null && (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
                SpinnerStyle[] styles = SpinnerStyle.i;
                for (SpinnerStyle style : styles) {
                    if (style.c) {
                        cachedSpinnerStyle = style;
                        return cachedSpinnerStyle;
                    }
                }
            }
        }
        cachedSpinnerStyle = SpinnerStyle.d;
        return cachedSpinnerStyle;
    }

    @Override
    public @NonNull
    View getView() {
        return contentView == null ? this : contentView;
    }

    @Override
    public void i(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (innerComponent != null && innerComponent != this) {

            // Cross-type wrapping: a header inside a footer gets states with W mapped through d(),
            // and a footer inside a header gets V mapped through c(). Same-type wrapping passes
            // states unchanged.
            if (this instanceof RefreshFooter && (innerComponent instanceof RefreshHeader)) {
                if (oldState.W) {
                    oldState = oldState.d();
                }
                if (newState.W) {
                    newState = newState.d();
                }
            } else if (this instanceof RefreshHeader && (innerComponent instanceof RefreshFooter)) {
                if (oldState.V) {
                    oldState = oldState.c();
                }
                if (newState.V) {
                    newState = newState.c();
                }
            }

            OnStateChangedListener inner = this.innerComponent;
            if (inner != null) {
                inner.i(refreshLayout, oldState, newState);
            }
        }
    }

    @Override
    public void j(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.j(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public void k(float percent, int offset, int height) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.k(percent, offset, height);
        }
    }

    @Override
    public boolean l(int noMoreData, float dragRate, boolean secondFloorOpening) {
        // Never delegated; always false.
        return false;
    }

    @Override
    public boolean m() {
        return innerComponent != null && innerComponent != this && innerComponent.m();
    }

    @Override
    public void q(boolean isDragging, float dragRate, int offset, int headHeight, int maxDragHeight) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.q(isDragging, dragRate, offset, headHeight, maxDragHeight);

        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (innerComponent != null && innerComponent != this) {
            innerComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public int t(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Zero when there is no delegate.
        return innerComponent != null && innerComponent != this ? innerComponent.t(refreshLayout, success) : 0;
    }
}
