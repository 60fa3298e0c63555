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
    public boolean a(View v) {
        return canScrollDown != null ? canScrollDown.a(v) : SmartUtil.b(v, canScrollUp);
    }

    /**
     * Same override rule as a; allowOverscroll, true by default, affects only the SmartUtil
     * fallback.
     */
    @Override
    public boolean b(View v) {
        return canScrollDown != null ? canScrollDown.b(v) : SmartUtil.a(v, canScrollUp, allowOverscroll);
    }
}
