package app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Null-safe string helpers and the phone and ID-card checks of the input forms.
 */
public class StringUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit of 3 to 9.
     */
    public static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 18-character resident ID: region, birth date (years 18xx to 20xx), sequence and a check
     * character that may be X.
     */
    public static final Pattern ID_CARD_PATTERN = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isValidIdCard(String idCard) {
        return !TextUtils.isEmpty(idCard) && ID_CARD_PATTERN.matcher(idCard).matches();
    }

    /**
     * Hides the middle four digits of an 11-digit number, so 13812345678 shows as 138****5678.
     * Any other value is returned unchanged, null as an empty string.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return nullToEmpty(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The value of the last "id=" parameter of a link, up to the next '&', so
     * "app://sourceDetail?id=12&from=push" gives "12". A link without one gives an empty string.
     */
    public static String extractId(String url) {
        if (url == null) {
            return "";
        }
        int index = url.lastIndexOf("id=");
        if (index == -1) {
            return "";
        }
        int start = index + "id=".length();
        int end = url.indexOf('&', start);
        return end == -1 ? url.substring(start) : url.substring(start, end);
    }
}
