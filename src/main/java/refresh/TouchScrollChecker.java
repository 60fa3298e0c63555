/*
 * Decides for SmartRefreshLayout whether the content view can start a refresh or a load-more: a
 * non-null canScrollDown decides both, otherwise SmartUtil checks the view at the touch point held
 * in canScrollUp.
 */
package refresh;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class TouchScrollChecker implements ScrollBoundaryDecider {

    public PointF canScrollUp;
    public ScrollBoundaryDecider canScrollDown;
    public boolean allowOverscroll = true;

    // 设置了 canScrollDown 时交由它判断，否则按触摸点 canScrollUp 检查 View
    @Override
    public boolean canRefresh(View v) {
        return canScrollDown != null ? canScrollDown.canRefresh(v) : SmartUtil.canRefresh(v, canScrollUp);
    }

    @Override
    public boolean canLoadMore(View v) {
        // allowOverscroll, true by default, is passed to SmartUtil only for load-more.
        return canScrollDown != null ? canScrollDown.canLoadMore(v) : SmartUtil.canLoadMore(v, canScrollUp, allowOverscroll);
    }
}
