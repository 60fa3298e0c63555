/*
 * Static helpers for resource screens, built on DialogHelper. They turn an epoch-seconds activity
 * time or a count into display text. They also show the confirm dialog for one of four resource
 * actions and route server error codes to an info or confirm dialog. No state is kept between
 * calls.
 */
package app.helper;

import dialog.DialogHelper;

import android.content.Context;
import android.content.Intent;

import com.telriro.android.xiangmubangbang.activity.BuyTopUpCardActivity;
import com.telriro.android.xiangmubangbang.activity.VIPCenterUserActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.function.Consumer;

/**
 * 资源相关静态Helper类
 *
 */
public class ResourceHelper {

    public static final String TAG = "ResourceHelper";

    // 资源操作
    public static final int TYPE_DELETE = 1;                        // 删除资源
    /**
     * The four TYPE_ codes are the values that showConfirmDialog matches. Any other value falls
     * through to empty texts.
     */
    public static final int TYPE_CANCEL_RESERVATION = 2;            // 取消预约
    public static final int TYPE_CANCEL_TOP = 3;                    // 取消置顶
    public static final int TYPE_TAKE_DOWN = 4;                     // 下架资源

    /**
     * 根据活跃时间来格式化展示时间
     * @param active_time 活跃时间
     */
    public static String formatActiveTime(int active_time) {
        // active_time is in seconds since the epoch. A value of 0 returns the just-active text
        // without reading the clock.
        if (active_time == 0) {
            return "刚刚活跃";
        }
        // The argument is scaled to milliseconds as a long, subtracted from now and scaled back,
        // so interval is in seconds. For a time 5 days old, interval is 432000. That is above
        // 259200 (3 days) and at most 604800 (7 days), so "3天前活跃" is returned.
        long interval = (new Date().getTime() - active_time * 1000L) / 1000L;
        if (interval <= 3 * 24 * 60 * 60) {
            return "刚刚活跃";
        } else if (interval <= 7 * 24 * 60 * 60) {
            return "3天前活跃";
        } else if (interval <= 30 * 24 * 60 * 60) {
            return "7天前活跃";
        } else {
            return "1个月前活跃";
        }
    }

    public static void showConfirmDialog(Context context, int type, Consumer<Boolean> confirmListener) {
        String title, content, btnText;
        if (type == TYPE_DELETE) {
            title = "确认删除";
            content = "删除资源将不可恢复";
            btnText = "确认删除";
        } else if (type == TYPE_CANCEL_RESERVATION) {
            title = "确认取消预约";
            content = "取消预约将返还消耗的置顶卡";
            btnText = "确认取消";
        } else if (type == TYPE_CANCEL_TOP) {
            title = "确认取消置顶";
            content = "取消置顶不返回已消耗的置顶卡";
            btnText = "确认取消";
        } else if (type == TYPE_TAKE_DOWN) {
            title = "确认下架资源";
            content = "您确定下架这个资源吗？";
            btnText = "确认下架";
        } else {
            // Unknown type values still reach DialogHelper, with an empty title, content and
            // button text.
            title = "";
            content = "";
            btnText = "";
        }

        DialogHelper.showConfirmDialog(context, title, content, btnText, confirmListener);
    }

    /**
     * 将数值格式化为X.X w
     */
    public static String formatCount(int num) {
        // Only values strictly above 100000 are shortened. For example, 123456 becomes 12.3456,
        // which is truncated rather than rounded to 12.3, giving "12.3w". 100000 itself prints as
        // "100000".
        if (num > 100000) {
            return new BigDecimal(num / 10000.0).setScale(1, RoundingMode.DOWN).doubleValue() + "w";
        } else {
            return String.valueOf(num);
        }
    }

    /**
     * 处理相关错误码的返回
     */
    public static void handleErrorResponse(Context context, BaseResponse body) {
        // body must be non-null. Only codes 65006 and 65007 add a follow-up action. Their confirm
        // callbacks ignore the Boolean and start the target activity. Any other code shows the
        // server message as it is.
        if (body.getCode() == 65016) {
            DialogHelper.showInfoDialog(context, "", "30分钟内只能刷新一次，请30分钟后刷新");
        } else if(body.getCode() == 65006){
            DialogHelper.showConfirmDialog(context, "", body.getMsg(), "前往购买", new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    // 前往购买置顶卡
                    context.startActivity(new Intent(context, BuyTopUpCardActivity.class));
                }
            });
        } else if (body.getCode() == 65007) {
            DialogHelper.showConfirmDialog(context, "", body.getMsg(), "成为会员", new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    // 前往会员中心
                    context.startActivity(new Intent(context, VIPCenterUserActivity.class));
                }
            });
        } else {
            DialogHelper.showInfoDialog(context, "", body.getMsg());
        }
    }

}
