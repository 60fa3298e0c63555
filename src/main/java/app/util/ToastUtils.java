/*
 * Shows a long toast through the application context and skips null or empty messages without
 * showing anything.
 */
package app.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.telriro.android.xiangmubangbang.BaseApplication;

public class ToastUtils {
    public static void showToast(String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(BaseApplication.getContext(), str, Toast.LENGTH_LONG).show();
        }
    }
}
