/*
 * Picks one of three colour resources from two status flags. prohibit_type equal to 1 takes
 * precedence over realName_status, and every other combination gets the third resource.
 */
package app.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.telriro.android.xiangmubangbang.R;

public class ThemeColorHelper {

    /**
     * 获取当前主题配色
     */
    public static int getThemeColor(Context context, int prohibit_type, int realName_status) {
        if (prohibit_type == 1) {
            // 封禁状态
            return ContextCompat.getColor(context, R.color.D);
        } else if (realName_status == 1) {
            return ContextCompat.getColor(context, R.color.E);
        } else {
            return ContextCompat.getColor(context, R.color.C);
        }
    }
}
