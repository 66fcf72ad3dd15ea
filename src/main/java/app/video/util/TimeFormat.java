/*
 * Formats a millisecond duration as two-digit minutes and seconds, adding an unpadded hour part
 * only when at least one full hour is present. Seconds come from NumberExtendsKt.toSecLong on the
 * part under one minute, and any value of 60 or more is carried into minutes.
 */
package app.video.util;

import androidx.annotation.NonNull;

import com.heytap.common.utils.NumberExtendsKt;

import java.util.Locale;

public class TimeFormat {

    /**
     * 格式化毫秒时间
     */
    @NonNull
    public static String formatDuration(long duration) {
        //存储格式化后的时间
        StringBuilder stringBuilder = new StringBuilder();

        //毫秒的格式化
        //时
        long hour = duration / (60 * 60 * 1000);
        //分
        long minute = (duration % (60 * 60 * 1000)) / (60 * 1000);
        //秒
        long second = NumberExtendsKt.toSecLong(duration % (60 * 1000));

        //将秒数超过60秒的部分转换到分钟中
        if (second >= 60) {
            //将秒的超过部分,转换到分钟中(不足60秒默认为0分)
            minute += (second / 60);
            //将秒数不足60的部分,从秒中提取出来
            second %= 60;
        }

        //只有时长超过一小时才显示小时
        if (hour > 0) {
            // Hours are not zero-padded: 3,725,000 ms has 1 hour and 2 minutes, so the text starts
            // "1:02:".
            stringBuilder.append(String.format(Locale.CHINA, "%d:", hour));
        }

        // Minutes and seconds are always padded to at least two digits, so durations under an hour
        // look like "02:05".
        return stringBuilder
                .append(String.format(Locale.CHINA, "%02d:", minute))
                .append(String.format(Locale.CHINA, "%02d", second))
                .toString();
    }
}
