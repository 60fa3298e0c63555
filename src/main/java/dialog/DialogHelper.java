/*
 * Static helpers that open the app's dialogs and wheel pickers. Most yes/no prompts only fix a
 * title, description and button text and pass them to showConfirmDialog. That method calls the
 * caller's Consumer<Boolean>, and only with true, when the user confirms. The option pickers build
 * a list, find the index to preselect from the current value, and show an OptionsPickerView. That
 * view reports the chosen item through OptionPickListener.onOptionPicked, and its dismiss listener
 * forwards to onDismiss. The date pickers work the same way with a TimePickerView and
 * DatePickListener, and format the chosen Date with the shared SimpleDateFormat fields.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.dialog.PictureCommonDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.model.ContactTypeModel;

import picture.ImageSaver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

public class DialogHelper {

    public static final String TAG = "DialogHelper";

    /**
     * The first two formats feed showDatePicker's callback (numeric "yyyy-MM-dd" form, then the
     * form with Chinese unit characters). The two month formats feed showYearMonthPicker's
     * callback in the same order.
     */
    public static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat CHINESE_DAY_FORMAT = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    public static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    public static final SimpleDateFormat CHINESE_MONTH_FORMAT = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

    public static void showVipRequiredDialog(Context context, Consumer<Boolean> callback) {
        showConfirmDialog(context, "此功能为会员特权功能，请开通会员后使用", "", "去开通", callback);
    }

    public static void showClearHistoryDialog(Context context, Consumer<Boolean> callback) {
        showConfirmDialog(context, "是否清空搜索历史", "", "确定", callback);
    }

    /**
     * Shared confirm path. ConfirmDialog's confirm callback is the only place the Consumer is
     * invoked, so callers never receive false. A null callback still shows the dialog, but
     * confirming then has no effect beyond the dialog itself.
     */
    public static void showConfirmDialog(Context context, String title, CharSequence desc, String button, Consumer<Boolean> callback) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, desc, button);
        dialog.setCallback(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.accept(true);
                }
            }
        });
        dialog.show();
    }

    public static void showCancelAccountDialog(Context context, String desc, Consumer<Boolean> callback) {
        showConfirmDialog(context, "确定要注销账号吗？", desc, "确认注销", callback);
    }

    /**
     * The confirm handler ignores a null or empty url. Otherwise it wraps the remote url in a
     * LocalMedia and passes it to ImageSaver together with the same Context.
     */
    public static void showSaveImageDialog(Context context, String url) {
        PictureCommonDialog dialog = PictureCommonDialog.showDialog(context, "是否保存图片至手机？", "");
        dialog.setOnDialogEventListener(new PictureCommonDialog.OnDialogEventListener() {
            @Override
            public void onConfirm() {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // ImageSaver takes a LocalMedia rather than a plain url, so the http address is
                // converted first.
                LocalMedia media = LocalMedia.generateHttpAsLocalMedia(url);
                ImageSaver.save(context, media);
            }
        });
    }

    public static void showProfileLockedDialog(Context context) {
        showInfoDialog(context, "资料处于保护期", "此项信息每自然月仅可修改一次，您本月已无法修改；请于下个月尝试修改。");
    }

    public static void showProfileEditConfirmDialog(Context context, Consumer<Boolean> callback) {
        showConfirmDialog(context, "\u4e2a\u2f08\u8d44\u6599\u4fee\u6539\u786e\u8ba4",
                "\u5934\u50cf\u3001\u6635\u79f0\u53ca\u516c\u53f8\u4fe1\u606f\u6bcf\u4e2a\u2f83\u7136\u2f49\u4ec5\u53ef\u4fee\u65391\u6b21\uff0c\u5e76\u5728\u5ba1\u6838\u901a\u8fc7\u540e\u516c\u5f00\u5c55\u2f70\uff0c\u662f\u5426\u786e\u8ba4\u4fee\u6539\uff1f",
                "确认", callback);
    }

    public static void showTopResourceDialog(Context context, String message, Consumer<Boolean> callback) {
        // A null or empty message falls back to the built-in default title. Any other text
        // replaces the title, and the description stays empty.
        showConfirmDialog(context, TextUtils.isEmpty(message) ? "置顶资源，可免费查看联系方式" : message, "", "确认", callback);
    }

    public static void showLogoutDialog(Context context, Consumer<Boolean> callback) {
        showConfirmDialog(context, "确定要退出登录吗？", "", "确认退出", callback);
    }

    public static void showDownloadDataDialog(Context context, Consumer<Boolean> callback) {
        showConfirmDialog(context, "当前网络环境将消耗数据流量，是否确认下载？", "", "确认下载", callback);
    }

    public static void showNotificationDisabledDialog(Context context, Consumer<Boolean> callback) {
        showConfirmDialog(context, "通知未开启", "通知开关未打开，开启后即可接收最新动态", "去打开", callback);
    }

    public static void showEnableContactDialog(Context context, Consumer<Boolean> callback) {
        showConfirmDialog(context, "确认开启免费联系", "", "确认开启", callback);
    }

    /**
     * The first argument carries the numeric (dash-separated) date string and the second the same
     * date with Chinese unit characters. Both come from the same picked Date.
     */
    public interface DatePickListener {

        void onDatePicked(String day, String month);

        void onDismiss();
    }

    /**
     * onOptionPicked receives the element at the chosen wheel position. onDismiss is wired to the
     * picker's dismiss listener.
     */
    public interface OptionPickListener<T> {

        void onOptionPicked(T option);

        void onDismiss();
    }

    /**
     * The three lists must be parallel. cities.get(i) holds the cities of province i, and
     * areas.get(i).get(j) holds the areas of city j in province i; otherwise the lookups below
     * throw IndexOutOfBoundsException.
     */
    public static void showAddressPicker(Context context, List<String> province, List<List<String>> cities, List<List<List<String>>> areas, OptionPickListener<String> callback) {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, ((options1, options2, options3, v) -> {
            // The result is the plain concatenation of the three names without separators. For
            // example, wheel positions (1, 0, 2) give province.get(1) + cities.get(1).get(0) +
            // areas.get(1).get(0).get(2).
            String selected = province.get(options1) + cities.get(options1).get(options2) + areas.get(options1).get(options2).get(options3);
            if (callback != null) {
                callback.onOptionPicked(selected);
            }
        })).setTextColorCenter(Color.parseColor("#333333"))
                .setTitleText("地址选择")
                .setBgColor(Color.WHITE)
                .setLineSpacingMultiplier(2.5F)
                .setDividerColor(Color.parseColor("#F5F6FA"))
                .build();
        // The three-level setPicker links the wheels, so the second and third wheels show the
        // sublists for the current first-wheel position.
        picker.setPicker(province, cities, areas);
        // Forwarded on every dismissal of the picker, whatever caused it.
        picker.setOnDismissListener((x) -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
        picker.show();
    }

    /**
     * Each entry pairs a type code with its label. The code is what matches against type and what
     * callers receive inside the chosen model.
     */
    public static void showGenderPicker(Context context, String type, OptionPickListener<ContactTypeModel> callback) {
        List<ContactTypeModel> list = new ArrayList<>();
        list.add(new ContactTypeModel("1", "男士"));
        list.add(new ContactTypeModel("2", "女士"));
        // Preselect the option whose type matches the current value
        int index = 0;
        if (!TextUtils.isEmpty(type)) {
            for (int i = 0; i < list.size(); i++) {
                ContactTypeModel model = list.get(i);
                if (type.equals(model.getType())) {
                    index = i;
                    break;
                }
            }
        }
        // Only the first wheel is used, so options1 is the index into list. For example, type "2"
        // preselects index 1, and that entry comes back if the user confirms without scrolling.
        OptionsPickerView<ContactTypeModel> picker = new OptionsPickerBuilder(context, ((options1, options2, options3, v) -> {
            ContactTypeModel selected = list.get(options1);
            if (callback != null) {
                callback.onOptionPicked(selected);
            }
        })).setTextColorCenter(Color.parseColor("#333333"))
                .setTitleText("性别")
                .setSelectOptions(index)
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(Color.parseColor("#F5F6FA"))
                .build();
        picker.setPicker(list);
        picker.setOnDismissListener((x) -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
        picker.show();
    }

    /**
     * selectDate sets the initially shown date, and startDate/endDate bound the selectable range
     * via setRangDate. The boolean array passed to setType enables only the year, month and day
     * wheels.
     */
    public static void showDatePicker(Context context, Calendar selectDate, Calendar startDate, Calendar endDate, DatePickListener callback) {
        TimePickerView picker = new TimePickerBuilder(context, (date, v) -> {
            if (callback != null) {
                // The same Date goes through both formats, so the two strings passed to the
                // listener always describe one day.
                callback.onDatePicked(DAY_FORMAT.format(date), CHINESE_DAY_FORMAT.format(date));
            }
        }).setTextColorCenter(Color.parseColor("#333333"))
                .setTitleText("日期选择")
                .setBgColor(Color.WHITE)
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(Color.parseColor("#F5F6FA"))
                .setLabel("", "月", "日", "", "", "")
                .build();
        picker.setOnDismissListener((x) -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
        picker.show();
    }

    /**
     * No initial date or range is set here, so the picker uses the library's defaults. Only the
     * year and month wheels are enabled, and the callback receives "yyyy-MM" first, then the
     * Chinese month form.
     */
    public static void showYearMonthPicker(Context context, DatePickListener callback) {
        TimePickerView picker = new TimePickerBuilder(context, (date, v) -> {
            if (callback != null) {
                callback.onDatePicked(MONTH_FORMAT.format(date), CHINESE_MONTH_FORMAT.format(date));
            }
        }).setTextColorCenter(Color.parseColor("#333333"))
                .setTitleText("日期选择")
                .setBgColor(Color.WHITE)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(Color.parseColor("#F5F6FA"))
                .setLabel("年", "月", "", "", "", "")
                .build();
        picker.setOnDismissListener((x) -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
        picker.show();
    }

    /**
     * Same as the listener variant, with no dismiss listener attached.
     */
    public static void showInfoDialog(Context context, String title, String message) {
        showInfoDialogWithListener(context, title, message, null);
    }

    public static void showInfoDialogWithListener(Context context, String title, String message, DialogInterface.OnDismissListener listener) {
        TipsDialog dialog = new TipsDialog(context, title, message);
        // A null listener leaves TipsDialog's own dismiss handling untouched.
        if (listener != null) {
            dialog.setOnDismissListener(listener);
        }
        // The confirm listener adds no action of its own.
        dialog.setConfirmListener(new TipsDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

            }
        });
        dialog.show();
    }

    /**
     * The first entry has an empty type code and stands for all types. It is the default position,
     * so an empty or null type lands on it even though the match loop is skipped.
     */
    public static void showContactTypePicker(Context context, String type, OptionPickListener<ContactTypeModel> callback) {
        List<ContactTypeModel> list = new ArrayList<>();
        list.add(new ContactTypeModel("", "全部"));
        list.add(new ContactTypeModel("1", "我联系的"));
        list.add(new ContactTypeModel("2", "联系我的"));
        // Stays 0 when type is empty or matches no code. For example, "1" selects index 1, and "9"
        // falls back to index 0.
        int index = 0;
        if (!TextUtils.isEmpty(type)) {
            for (int i = 0; i < list.size(); i++) {
                ContactTypeModel model = list.get(i);
                if (type.equals(model.getType())) {
                    index = i;
                    break;
                }
            }
        }
        OptionsPickerView<ContactTypeModel> picker = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            ContactTypeModel selected = list.get(options1);
            if (callback != null) {
                callback.onOptionPicked(selected);
            }
        }).setTextColorCenter(Color.parseColor("#333333"))
                .setTitleText("类型选择")
                .setSelectOptions(index)
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5F)
                .setDividerColor(Color.parseColor("#F5F6FA"))
                .build();
        picker.setPicker(list);
        picker.setOnDismissListener((x) -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
        picker.show();
    }

    /**
     * Codes "0" to "8" equal their list positions, so a matching ageGroup such as "5" preselects
     * index 5. An unknown or empty ageGroup preselects index 0.
     */
    public static void showAgeGroupPicker(Context context, String ageGroup, OptionPickListener<ContactTypeModel> callback) {
        List<ContactTypeModel> list = new ArrayList<>();
        list.add(new ContactTypeModel("0", "10后"));
        list.add(new ContactTypeModel("1", "05后"));
        list.add(new ContactTypeModel("2", "00后"));
        list.add(new ContactTypeModel("3", "95后"));
        list.add(new ContactTypeModel("4", "90后"));
        list.add(new ContactTypeModel("5", "85后"));
        list.add(new ContactTypeModel("6", "80后"));
        list.add(new ContactTypeModel("7", "75后"));
        list.add(new ContactTypeModel("8", "70及以上 "));
        int index = 0;
        if (!TextUtils.isEmpty(ageGroup)) {
            for (int i = 0; i < list.size(); i++) {
                ContactTypeModel model = list.get(i);
                if (ageGroup.equals(model.getType())) {
                    index = i;
                    break;
                }
            }
        }
        OptionsPickerView<ContactTypeModel> picker = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            ContactTypeModel selected = list.get(options1);
            if (callback != null) {
                callback.onOptionPicked(selected);
            }
        }).setTextColorCenter(Color.parseColor("#333333"))
                .setTitleText("年龄阶段")
                .setSelectOptions(index)
                .setBgColor(Color.WHITE)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5F)
                .setDividerColor(Color.parseColor("#F5F6FA"))
                .build();
        picker.setPicker(list);
        picker.setOnDismissListener((x) -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
        picker.show();
    }

    /**
     * Same contract as the other confirm prompts: the callback receives true only when the confirm
     * button is used.
     */
    public static void showContactQuotaDialog(Context context, Consumer<Boolean> callback) {
        showConfirmDialog(context, "您的联系卡数量不足，开通会员获得更多联系卡", "", "去开通", callback);
    }
}
