/*
 * Parses, compares and formats dates, and turns epoch timestamps into Chinese display text such as
 * countdowns and relative times. Inputs come as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" strings, or
 * as epoch values, which are seconds everywhere except formatDateTime, which takes milliseconds.
 * Each call builds its own formatter, and the zoned conversions use the device's default zone
 * except dateToEpochSeconds, which uses UTC. Parse failures are handled per method: some throw,
 * some return null, an empty string or a zero point, and one only prints the stack trace.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.telriro.android.xiangmubangbang.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static final String TAG = "TimeUtils";

    /**
     * The result is negative when endDate is earlier than startDate; from the 1st to the 4th of a
     * month gives 3. Strings not in "yyyy-MM-dd" throw DateTimeParseException.
     */
    public static int daysBetween(String startDate, String endDate) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate start = LocalDate.parse(startDate, formatter);
        LocalDate end = LocalDate.parse(endDate, formatter);
        return (int) ChronoUnit.DAYS.between(start, end);
    }


    /**
     * The deadline is in epoch seconds. An expired deadline returns unstyled text, while otherwise
     * only the numeric parts of the text are coloured.
     */
    public static SpannableString remainingTimeText(Context mContext, long deadlineTimestampInSeconds) {
        // 计算当前时间到截止时间的毫秒差
        long deadlineTimestampInMillis = deadlineTimestampInSeconds * 1000;
        // 获取当前时间的毫秒数
        long currentTimeInMillis = LocalDateTime.now(ZoneId.systemDefault())
                .atZone(ZoneId.systemDefault())
                .toEpochSecond() * 1000;
        // The current time is truncated to whole seconds before scaling, so the difference is
        // always a whole multiple of 1000 ms.
        long millisRemaining = deadlineTimestampInMillis - currentTimeInMillis;
        // 如果到期时间已过，返回 "已到期"
        if (millisRemaining <= 0) {
            return new SpannableString("已到期");
        }
        // 计算剩余的天数、小时数和分钟数
        long minutesRemaining = millisRemaining / (1000 * 60);
        // For example, 90061 seconds left gives 1501 minutes, 25 hours and 1 day, which reduces to
        // 1 hour and 1 minute. Because days are shown, the text is "剩余1天01小时" and the minutes are
        // dropped.
        long hoursRemaining = minutesRemaining / 60;
        long daysRemaining = hoursRemaining / 24;
        hoursRemaining = hoursRemaining % 24;
        minutesRemaining = minutesRemaining % 60;

        // 创建字符串构建器
        StringBuilder remainingTimeText = new StringBuilder();

        // 根据剩余时间构建文本
        int daySpanStart = -1;
        // The -1 values mark spans not yet placed. Only the branch taken fills its pair, and the
        // colouring step below repeats the same conditions, so it only reads filled indices.
        int daySpanEnd = -1;
        int hourSpanStart = -1;
        int hourSpanEnd = -1;
        int minuteSpanStart = -1;
        int minuteSpanEnd = -1;

        // 构建剩余时间文本
        remainingTimeText.append("剩余");

        // 判断剩余天数
        if (daysRemaining > 0) {
            daySpanStart = remainingTimeText.length();
            remainingTimeText.append(daysRemaining);
            daySpanEnd = remainingTimeText.length();
            remainingTimeText.append("天");

            // 判断剩余小时数
            hourSpanStart = remainingTimeText.length();
            // Only hours are padded to two digits; days and minutes are appended unpadded. Under
            // one minute the text reads "剩余0分钟".
            remainingTimeText.append(String.format("%02d", hoursRemaining)); // 确保小时数总是两位数
            hourSpanEnd = remainingTimeText.length();
            remainingTimeText.append("小时");
        } else if (hoursRemaining > 0) {
            // 判断剩余小时数
            hourSpanStart = remainingTimeText.length();
            remainingTimeText.append(String.format("%02d", hoursRemaining)); // 确保小时数总是两位数
            hourSpanEnd = remainingTimeText.length();
            remainingTimeText.append("小时");
        } else {
            // 判断剩余分钟数
            minuteSpanStart = remainingTimeText.length();
            remainingTimeText.append(minutesRemaining);
            minuteSpanEnd = remainingTimeText.length();
            remainingTimeText.append("分钟");
        }

        // 创建 SpannableString
        SpannableString spannableString = new SpannableString(remainingTimeText.toString());
        int color = ContextCompat.getColor(mContext, R.color.countdown_highlight);
        // 为天设置颜色
        if (daysRemaining > 0) {
            // The spans cover the digits only, so unit characters such as the day and hour markers
            // keep the default colour.
            spannableString.setSpan(new ForegroundColorSpan(color), daySpanStart, daySpanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // 为小时设置颜色
            spannableString.setSpan(new ForegroundColorSpan(color), hourSpanStart, hourSpanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (hoursRemaining > 0) {
            // 为小时设置颜色
            spannableString.setSpan(new ForegroundColorSpan(color), hourSpanStart, hourSpanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // 为分钟设置颜色
            spannableString.setSpan(new ForegroundColorSpan(color), minuteSpanStart, minuteSpanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static String timeAgo(long createTimeInSeconds) {
        // A zero timestamp is treated as missing and yields an empty string.
        if (createTimeInSeconds == 0) {
            return "";
        }
        Instant createTime = Instant.ofEpochMilli(createTimeInSeconds * 1000);
        Instant currentTime = Instant.now();

        // A creation time in the future gives a negative duration, so days and hours are not
        // positive and minutes is below 1, and the result is "刚刚".
        Duration duration = Duration.between(createTime, currentTime);

        long remainingSeconds = duration.getSeconds();
        long minutes = remainingSeconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;

        // Exactly 4 whole days or more shows the full date and time, while 3 whole days still
        // reads "3天前".
        if (days > 3) {
            // If the difference is more than 3 days, display the date
            LocalDateTime createDateTime = LocalDateTime.ofInstant(createTime, ZoneId.systemDefault());
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
            return createDateTime.format(formatter);
        } else if (days > 0) {
            // If at most 3 days but at least a day, display days ago
            return days + "天前";
        } else if (hours > 0) {
            // If less than a day but at least an hour, display hours ago
            return hours + "小时前";
        } else if (minutes < 1) {
            // If less than a minute, display "刚刚" (just now)
            return "刚刚";
        } else {
            // If less than an hour but at least a minute, display minutes ago
            return minutes + "分钟前";
        }
    }

    /**
     * Only the sign of the result is meaningful, because LocalDate.compareTo may return magnitudes
     * other than 1. Malformed input throws DateTimeParseException.
     */
    public static int compareDates(String date1, String date2) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate localDate1 = LocalDate.parse(date1, formatter);
        LocalDate localDate2 = LocalDate.parse(date2, formatter);
        return localDate1.compareTo(localDate2);
    }

    /**
     * Returns null when parsing fails. The calendar holds midnight of that date in the default
     * zone, and SimpleDateFormat's default leniency rolls out-of-range fields over, so month 13
     * becomes January of the next year.
     */
    public static Calendar parseDateToCalendar(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date = sdf.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Unlike the other timestamp methods here, this one expects milliseconds.
     */
    public static String formatDateTime(long timestamp) {
        Instant instant = Instant.ofEpochMilli(timestamp);
        LocalDateTime dateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return dateTime.format(formatter);
    }

    public static String countdownText(long nextTimestamp) {
        long currentTimestamp = LocalDateTime.now(ZoneId.systemDefault())
                .atZone(ZoneId.systemDefault())
                .toEpochSecond();
        // Both values are epoch seconds, and a target that has arrived or passed shows "0分钟".
        if (nextTimestamp <= currentTimestamp) {
            return "0分钟";
        }
        Logger.silent(TAG, "getNextTimeStr=" + formatEpochSeconds(nextTimestamp));
        Logger.silent(TAG, "CurrentTimeStr=" + formatEpochSeconds(currentTimestamp));

        long timeDifference = Math.abs(nextTimestamp - currentTimestamp);

        // Zero parts are left out. For example, 3700 seconds gives "1小时1分钟" and 86460 seconds
        // gives "1天1分钟".
        long days = timeDifference / (24 * 3600);
        long remainingSeconds = timeDifference % (24 * 3600);
        long hours = remainingSeconds / 3600;
        long minutes = (remainingSeconds % 3600) / 60;

        StringBuilder countdownText = new StringBuilder();

        if (days > 0) {
            countdownText.append(days).append("天");
        }
        if (hours > 0) {
            countdownText.append(hours).append("小时");
        }
        if (minutes > 0) {
            countdownText.append(minutes).append("分钟");
        }
        // A gap under one minute leaves every part zero, so it is rounded up to "1分钟" instead of
        // an empty string.
        if (countdownText.length() == 0) {
            countdownText.append("1分钟");
        }

        return countdownText.toString();
    }

    /**
     * Takes epoch seconds and renders them in the device's default zone.
     */
    public static String formatEpochSeconds(long epochSeconds) {
        Date date = new Date(epochSeconds * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Returns the month in x and the day in y. Any failure, including a null or malformed string,
     * is caught and leaves the point at (0, 0).
     */
    public static Point getMonthAndDay(String timestamp) {
        Point point = new Point(0, 0);
        try {
            DateTimeFormatter timestampFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime dateTime = LocalDateTime.parse(timestamp, timestampFormatter);
            int year = dateTime.getYear();
            int month = dateTime.getMonthValue();
            int day = dateTime.getDayOfMonth();
            point.x = month;
            point.y = day;
        } catch (Throwable err) {
            Logger.error(TAG, "getTimeMonthAndDay eror "+err);
        }
        return point;
    }

    /**
     * Returns an empty string when the date cannot be parsed, and otherwise a Chinese weekday
     * name.
     */
    public static String getWeekdayName(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date = sdf.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    return "周日";
                case Calendar.MONDAY:
                    return "周一";
                case Calendar.TUESDAY:
                    return "周二";
                case Calendar.WEDNESDAY:
                    return "周三";
                case Calendar.THURSDAY:
                    return "周四";
                case Calendar.FRIDAY:
                    return "周五";
                case Calendar.SATURDAY:
                    return "周六";
                default:
                    return "";
            }
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Drops the time part. Input that does not match "yyyy-MM-dd HH:mm:ss" throws
     * DateTimeParseException instead of being caught.
     */
    public static String toDateOnly(String dateTimeString) {
        // 定义日期时间格式
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime dateTime = LocalDateTime.parse(dateTimeString, inputFormatter);
        // 定义输出格式
        DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        return dateTime.format(outputFormatter);
    }



    // 将 "YYYY-MM-DD" 格式的日期字符串转换为 时间戳
    public static int dateToEpochSeconds(String date) {
        // Uses ISO "yyyy-MM-dd" and midnight in UTC rather than the local zone. The int cast wraps
        // for results above Integer.MAX_VALUE seconds.
        LocalDate localDate = LocalDate.parse(date); // 解析日期字符串
        return (int) localDate.atStartOfDay(ZoneOffset.UTC).toEpochSecond(); // 转换为秒级时间戳
    }

    /**
     * Writes the date part to standard output and returns nothing; a parse failure prints the
     * stack trace instead.
     */
    public static void printDate(String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date = inputFormat.parse(dateString);
            String formattedDate = outputFormat.format(date);
            System.out.println(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
