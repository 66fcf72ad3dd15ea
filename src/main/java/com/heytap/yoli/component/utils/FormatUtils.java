/*
 * Formats numbers, byte sizes, speeds, durations, dates and play counts into display strings,
 * mostly with Chinese unit words or string resources. The scaled formatters divide a value by a
 * unit, print it with String.format and pass it through trimTrailingZeros. formatRelativeTime
 * builds on daysBetween and the hour and minute helpers. formatCountWithSuffix pairs
 * formatLocalizedCount with localizedSuffix, and both pick their form from the default locale's
 * language.
 */
package com.heytap.yoli.component.utils;

import com.heytap.yoli.component.R;
import android.content.Context;
import android.text.TextUtils;

import app.AppContextHolder;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    /**
     * Size suffixes carry their leading space, so formatSizeDecimal joins number and suffix with
     * no separator.
     */
    private static final String UNIT_B = " B";
    private static final String UNIT_KB = " kB";
    private static final String UNIT_MB = " MB";
    private static final String UNIT_GB = " GB";
    private static final String UNIT_TB = " TB";
    private static final String UNIT_PB = " PB";

    private static final float LARGE_FRACTION_THRESHOLD = 0.9f;

    private static final long TEN_THOUSAND = 10000L;
    private static final long MILLION = 1000000L;
    private static final long TEN_MILLION = 10000000L;
    private static final long HUNDRED_MILLION = 100000000L;
    private static final long TEN_BILLION = 10000000000L;
    private static final long HUNDRED_BILLION = 100000000000L;
    private static final long TRILLION = 1000000000000L;
    private static final String WAN = "万";
    private static final String HUNDRED_WAN = "百万";
    private static final String THOUSAND_WAN = "千万";
    private static final String YI = "亿";
    private static final String HUNDRED_YI = "百亿";
    private static final String THOUSAND_YI = "千亿";
    private static final String WAN_YI = "万亿";

    /**
     * 计算两个日期之间相差多少天<br>
     * 设置起始时间时后面时间比前面时间大，一定需要加这句代码<br>先比较再格式化
     *
     * @param smdate 较小的时间
     * @param bdate  较大的时间
     * @return 相差天数
     */
    public static int daysBetween(Date smdate, Date bdate) {
        // A null date yields -1, the same value returned when parsing fails.
        if (smdate == null || bdate == null) {
            return -1;
        }
        // Dates given in the wrong order are swapped, so the result is a distance in days and is
        // not negative for valid input.
        if (bdate.before(smdate)) {
            Date tempDate = bdate;
            bdate = smdate;
            smdate = tempDate;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // Formatting to yyyyMMdd and parsing back drops the time of day in the default time
            // zone, so 23:00 on one day and 01:00 the next count as one day apart.
            smdate = sdf.parse(sdf.format(smdate));
            bdate = sdf.parse(sdf.format(bdate));
            long num1 = bdate.getTime();
            long num2 = smdate.getTime();
            // 一天的毫秒数
            long milliSecond = 1000 * 60 * 60 * 24;
            // Rounding rather than truncating absorbs a day of 23 or 25 hours across a
            // daylight-saving change.
            long betdays = Math.round((num1 - num2) / (double) milliSecond);
            return (int) betdays;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String urlEncode(String value, String enc) {
        if (TextUtils.isEmpty(value)) return "";
        if (TextUtils.isEmpty(enc)) enc = "UTF-8";
        String rv = value;
        try {
            // If the encoding name is unsupported, the unencoded value is returned.
            rv = URLEncoder.encode(value, enc);
        } catch (UnsupportedEncodingException e) {
        }
        return rv;
    }

    public static String urlEncodeUtf8(String value) {
        return urlEncode(value, null);
    }

    public static String formatCount(long count) {
        return formatCountDecimal(count, false);
    }

    public static String formatCount(long count, boolean fine) {
        return formatCountDecimal(count, fine);
    }

    public static String formatSize(long size) {
        return formatSizeDecimal(size, false);
    }

    public static String formatSizeFine(long size) {
        return formatSizeDecimal(size, true);
    }

    /**
     * Counts below 10000 print as they are. Larger counts are divided by the unit whose threshold
     * they exceed, and each threshold is 0.9 of that unit, so a value near a boundary moves up
     * early: 950000 gives 0.95 百万 rather than 95 万. 123456 becomes 12.3456, printed as 12.35 万, or
     * as 12.3 万 when fine is true.
     */
    public static String formatCountDecimal(long count, boolean fine) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        float countValue = count;
        float simplifyValue;
        String countUnit;
        if (countValue > 9E11F) {
            simplifyValue = count / (float)TRILLION;
            countUnit = WAN_YI;
        }else if (countValue > 9E10F) {
            simplifyValue = count / (float)HUNDRED_BILLION;
            countUnit = THOUSAND_YI;
        }else if (countValue > 9E09F) {
            simplifyValue = count / (float)TEN_BILLION;
            countUnit = HUNDRED_YI;
        }else if (countValue > 9E07F) {
            simplifyValue = count / (float)HUNDRED_MILLION;
            countUnit = YI;
        }else if (countValue > 9E06F) {
            simplifyValue = count / (float)TEN_MILLION;
            countUnit = THOUSAND_WAN;
        }else if (countValue > 900000.0F) {
            simplifyValue = count / (float)MILLION;
            countUnit = HUNDRED_WAN;
        }else if (countValue > 9000.0F) {
            simplifyValue = count / (float)TEN_THOUSAND;
            countUnit = WAN;
        }else {
            return String.valueOf(count);
        }
        return String.format("%s %s",
                trimTrailingZeros(String.format(fine ? "%.1f" : "%.2f", simplifyValue)), countUnit);
    }

    public static String formatCountWan(long count) {
        long units;
        String modifier;

        // Integer division truncates: 123456 gives 12万 and 250000000 gives 2亿, each followed by a
        // trailing space.
        if (count < 10000) {
            modifier = "";
            units = count;
        } else if (count < 100000000) {
            modifier = "万";
            units = count / 10000;
        } else {
            modifier = "亿";
            units = count / 100000000;
        }
        return String.format("%s%s ", units, modifier);
    }

    public static CharSequence formatSpeed(long size) {
        // The #.0 pattern always prints one decimal, so 512 gives 512.0B/s and 1536 gives 1.5K/s,
        // while a non-positive size gives 0B/s.
        DecimalFormat df = new DecimalFormat("#.0");

        String speed = "";
        if (size <= 0) {
            speed = String.valueOf(0) + "B/s";
        } else if (size < 1024) {
            speed = df.format(size) + "B/s";
        } else if (size < 1024 * 1024) {
            speed = df.format(((double) size) / 1024) + "K/s";
        } else {
            speed = df.format(((double) size) / 1024 / 1024) + "M/s";
        }
        return speed;
    }

    private static String formatSizeDecimal(long size, boolean fine) {
        float value = size;
        String suffix = UNIT_B;
        String simpleSting;

        // Each step divides by 1024 once the value passes 900, so the unit changes before 1024 is
        // reached. 950 bytes becomes 0.93 kB, and 5000000 bytes becomes 4.77 MB, or 4.8 MB with
        // fine.
        if (value > 900)
        {
            value = (value / 1024);
            suffix = UNIT_KB;
        }
        if (value > 900)
        {
            value = (value / 1024);
            suffix = UNIT_MB;
        }
        if (value > 900)
        {
            value = (value / 1024);
            suffix = UNIT_GB;
        }
        if (value > 900)
        {
            value = (value / 1024);
            suffix = UNIT_TB;
        }
        if (value > 900)
        {
            value = (value / 1024);
            suffix = UNIT_PB;
        }
        // Fine output shows fewer decimals for mid-range values, one below 10 and none below 100,
        // while values under 1 or from 100 up keep two. Locale.US fixes the decimal point so that
        // trimTrailingZeros can find it.
        if (value < 1) {
            simpleSting = String.format(Locale.US, "%.2f", value);
        } else if (value < 10) {
            if (fine) {
                simpleSting = String.format(Locale.US, "%.1f", value);
            } else {
                simpleSting = String.format(Locale.US, "%.2f", value);
            }
        } else if (value < 100) {
            if (fine) {
                simpleSting = String.format(Locale.US, "%.0f", value);
            } else {
                simpleSting = String.format(Locale.US, "%.2f", value);
            }
        } else {
            simpleSting = String.format(Locale.US, "%.2f", value);
        }
        return String.format("%s%s", trimTrailingZeros(simpleSting), suffix);
    }

    /**
     * Takes the magnitude of the remainder modulo 5. A remainder under 0.5 becomes 4.0, one whose
     * fractional part exceeds 0.5 is rounded to a whole number, and any other is returned as it
     * is: 7.7 gives 3.0, 12.3 gives about 2.3, and 10 gives 4.0.
     */
    public static float roundToHalf(float input) {
        float mkInput = Math.abs(input % 5);

        if (mkInput < 0.5f) {
            mkInput = 4.0f;
        }
        if (mkInput % 1 > 0.5) {
            return (float) Math.round(mkInput);
        }
        return mkInput;
    }

    /**
     * Cuts the float's text one digit after the decimal point without rounding, so 1.29 gives 1.2.
     */
    private static String trimFloat(float input) {
        String in = String.valueOf(input);
        if (!TextUtils.isEmpty(in)) {
            int index = in.indexOf(".");
            if (index != -1) {
                in = in.substring(0, index + 2);
            }
        }
        return in;
    }

    public static String formatWanCount(Context context, long like) {
        if (like <= 0L) {
            return "0 ";
        }
        if (like <= 9999L) {
            return like + " ";
        }
        if (like <= 999999L) {
            // 123456 prints as 12.3, and 100000 prints as 10.0, which the .0 replacement turns
            // into 10.
            return String.format(Locale.getDefault(), "%.1f %s", ((float) like * 1.0F / 10000F), context.getString(R.string.ten_thousand)).replace(".0", "");
        }
        if (like <= 99999999L) {
            // Integer division truncates, so 1234567 shows 123 ten-thousands.
            return String.format(Locale.getDefault(), "%d %s", like / 10000, context.getString(R.string.ten_thousand));
        }
        // 150000000 gives 1.5, and 200000000 gives 2.0, which the replacement cuts to 2; trimFloat
        // truncates rather than rounds.
        return String.format(Locale.getDefault(), "%s %s", trimFloat(((float) like * 1.0F / 100000000F)), context.getString(R.string.hundred_million)).replace(".0", "");
    }

    public static String formatHour(Date date) {
        // Uses the default time zone and locale, and builds a new formatter per call, so no
        // SimpleDateFormat instance, which is not thread-safe, is shared.
        DateFormat df = new SimpleDateFormat("HH");
        return df.format(date);
    }

    public static String formatMinute(Date date) {
        DateFormat df = new SimpleDateFormat("mm");
        return df.format(date);
    }

    public static String formatRelativeTime(Context context, Date date) {
        if (date == null) {
            return "";
        }
        Date now = new Date();
        long now2 = now.getTime();
        // daysBetween compares calendar days, so 23:50 yesterday counts as one day back even when
        // only minutes have passed; a -1 from it falls through to the date branches.
        int deltaDays = daysBetween(date, now);
        if (deltaDays == 0) {
            if (now2 - date.getTime() < 60 * 1000) {
                return context.getString(R.string.time_now);
            } else if (now2 - date.getTime() < 60 * 60 * 1000) {
                return String.valueOf((now2 - date.getTime()) / (60 * 1000)) + context.getString(R.string.time_minute_ago);
            } else {
                // Integer.valueOf drops the hour's leading zero, so 09:05 shows as 9:05.
                return Integer.valueOf(formatHour(date)) + ":" + formatMinute(date);
            }
        } else if (deltaDays == 1) {
            return context.getString(R.string.yesterday) + Integer.valueOf(formatHour(date)) + ":" + formatMinute(date);
        } else {
            Calendar nowC = Calendar.getInstance();
            Calendar dateC = Calendar.getInstance();
            nowC.setTime(now);
            dateC.setTime(date);
            int nowYear = nowC.get(Calendar.YEAR);
            int dateYear = dateC.get(Calendar.YEAR);
            // Earlier years add the year to the date, while a date in a later year than now yields
            // an empty string.
            if (nowYear == dateYear) {
                return new SimpleDateFormat("MM-dd").format(date);
            } else if (nowYear > dateYear) {
                return new SimpleDateFormat("yyyy-MM-dd").format(date);
            } else {
                return "";
            }
        }
    }

    /**
     * 格式化时间为00:00格式
     */
    public static String formatDuration(int duration) {
        // Input is in seconds and minutes are not wrapped into hours, so 125 gives 02:05 and 3725
        // gives 62:05.
        int min = duration / 60;
        int sec = duration % 60;
        String durationText = String.format(Locale.getDefault(), "%02d:%02d", min, sec);
        return durationText;
    }

    /**
     * 格式化数量(更友好的显示)
     */
    public static String formatLocalizedCount(int number) {

        String language = Locale.getDefault().getLanguage();
        StringBuilder sb = new StringBuilder();
        // The Chinese branch prints ten-thousands with no unit word or trailing space. Other
        // languages print K or M with a trailing space, truncated by integer division, so 1500
        // gives 1K.
        if ("zh".equalsIgnoreCase(language)) {
            if (number < 10000) {
                sb.append(number);
            } else if (number >= 10000 && number < 100000) {
                BigDecimal bigDecimal = new BigDecimal(number);
                //除法保留1位小数,四舍五入
                BigDecimal divide = bigDecimal.divide(new BigDecimal(10000), 1, BigDecimal.ROUND_HALF_UP);
                // The division above rounds HALF_UP to one place: 12345 gives 1.2, 10000 gives
                // 1.0, shown as 1, and 99999 gives 10.0, shown as 10.
                double doubleValue = divide.doubleValue();
                sb.append(doubleValue % 1 == 0 ? String.format(Locale.getDefault(), "%d", (int) doubleValue) : String.format(Locale.getDefault(), "%.1f", doubleValue));
            } else if (number >= 100000){
                // From 100000 up, the ten-thousands are truncated to a whole number: 123456 gives
                // 12.
                sb.append(number / 10000);
            }
        } else {
            if (number < 1000) {
                sb.append(number);
                sb.append(" ");
            } else if (number < 1000000) {
                sb.append(number / 1000);
                sb.append("K ");
            } else {
                sb.append(number / 1000000);
                sb.append("M ");
            }
        }
        return sb.toString();
    }

    /**
     * A play count in the localized short form followed by its suffix, e.g. "1.2 万次播放".
     */
    public static String formatCountWithSuffix(long count) {
        // Clamping to 0..Integer.MAX_VALUE before the cast keeps large longs from wrapping to
        // negative ints. trim drops the trailing space of the non-Chinese forms, and the suffix
        // brings its own leading space.
        int number = (int) Math.min(Math.max(count, 0L), Integer.MAX_VALUE);
        return formatLocalizedCount(number).trim() + localizedSuffix(number);
    }

    public static String localizedSuffix(int number) {

        String language = Locale.getDefault().getLanguage();
        StringBuilder sb = new StringBuilder();
        sb.append(" ");
        if ("zh".equalsIgnoreCase(language)) {
            // The 10000 threshold matches the point where formatLocalizedCount switches to scaled
            // ten-thousands, so the suffix resource follows the number's form.
            if (number < 10000) {
                sb.append(ResourceUtils.Companion.getString(R.string.play_count_suffix4));
            } else {
                sb.append(ResourceUtils.Companion.getString(R.string.play_count_suffix3));
            }
        } else {
            sb.append(ResourceUtils.Companion.getString(R.string.play_count_suffix4));
        }
        return sb.toString();
    }

    /**
     * 判断当前字符串是否有效，有效的规则：
     * 不为空
     * 包含 .
     * 结尾为0
     * 有效时去掉小数末尾的0
     */
    public static String trimTrailingZeros(String value) {
        // Only strings that contain a decimal point and end in zero change: 12.50 gives 12.5, 3.00
        // gives 3, and 100 stays 100 because it has no point.
        boolean isValid = !TextUtils.isEmpty(value) && value.contains(".") && value.endsWith("0");
        if (isValid) {
            value = value.replaceAll("0+$", "");
            //以.结尾时，截去.
            if (value.endsWith(".")) {
                value = value.substring(0, value.indexOf("."));
            }
        }
        return value;
    }

    /**
     * 格式化 存储空间值
     */
    public static String formatStorageUsage(int fileCounts, long folderSize) {
        String description;
        // No files and no bytes give the zero message, and a file count with zero bytes gives the
        // count message. Any nonzero size, even with zero files, gives the size in MB.
        if (fileCounts == 0 && folderSize == 0) {
            description = AppContextHolder.getInstance().getContext().getResources().getString(R.string.yoli_file_storage_zero);
        } else if (folderSize == 0) {
            description = StringFormatUtils.getFormattedString(AppContextHolder.getInstance().getContext(), R.string.yoli_file_storage_videos, fileCounts);
        } else {
            //字节数转换为 MB
            BigDecimal bigDecimal = new BigDecimal(folderSize);
            // Converts bytes to MB with two places, rounded HALF_UP: 1572864 gives 1.50, passed on
            // as 1.5.
            BigDecimal divide = bigDecimal.divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_HALF_UP);
            double doubleValue = divide.doubleValue();
            description = StringFormatUtils.getFormattedString(AppContextHolder.getInstance().getContext(), R.string.yoli_file_storage_back_format, doubleValue);
        }
        return description;
    }

}
