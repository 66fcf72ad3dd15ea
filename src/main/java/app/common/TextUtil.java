/*
 * Small static text and navigation helpers: stripping whitespace, opening the system settings
 * screen, and formatting like counts, either scaled to tens of thousands through a string resource
 * or capped at "999+".
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    public static String stripWhitespace(String origin) {
        String dest = "";
        if (origin != null) {
            // \s* covers tabs, carriage returns and newlines as well as spaces, so every
            // whitespace character is removed, not just leading or trailing ones. Null input
            // yields an empty string.
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(origin);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static void openSettings(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public static String formatLikeCount(Context context, long likeCount) {
        if(likeCount > 9999) {
            // Example: 12345 is passed as 1.2345f to the resource's format. Counts from 1 to 9999,
            // and negatives, come back as plain digits.
            return context.getString(R.string.str_video_like_text, (likeCount * 1.0f) / 10000f);
        }

        if(likeCount == 0) {
            return "0";
        }

        return String.valueOf(likeCount);
    }

    public static String formatCapped999(long likeCount) { // 大于 999 返回 999+

        if(likeCount > 999) {
            return "999+";
        }

        if(likeCount == 0) {
            return "0";
        }

        return String.valueOf(likeCount);
    }

    public static String formatCapped999Short(long likeCount) { // 大于 999 返回 999+

        if(likeCount > 999) {
            return "999+";
        }

        if(likeCount == 0) {
            return "0";
        }

        return String.valueOf(likeCount);
    }
}
