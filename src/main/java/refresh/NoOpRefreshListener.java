package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

/**
 * Every OnMultiListener callback has an empty body, so subclasses override only what they need. A
 * callback added to the interface needs a stub here or this class stops compiling.
 */
public class NoOpRefreshListener implements OnMultiListener {

    @Override
    public void b(RefreshHeader header, int headerHeight, int extraMoveHeight) {

    }

    @Override
    public void c(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void e(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void g(RefreshFooter footer, int height, int maxDragHeight) {

    }

    @Override
    public void h(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void i(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void n(RefreshFooter footer, int height, int maxDragHeight) {

    }

    @Override
    public void o(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void p(RefreshHeader header, int height, int maxDragHeight) {

    }

    @Override
    public void r(RefreshFooter footer, boolean success) {

    }

    @Override
    public void s(RefreshHeader header, boolean success) {

    }
}
