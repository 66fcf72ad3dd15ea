/*
 * Reads the code string from PrefsHelper.getSdkVersion and maps it to a mode number: "2", "4" and
 * "3" give 2, 4 and 3, and anything else, including null, gives 0.
 */
package app.statreport;

import app.pref.PrefsHelper;

public class PlaybackModeUtil {
    public static final String CODE_DEFAULT = "0";
    public static final String CODE_TYPE_2 = "2";
    public static final String CODE_TYPE_4 = "4";
    public static final String CODE_TYPE_3 = "3";

    public static int toModeInt() {
        final String type = getCode();
        if (CODE_TYPE_2.equals(type)) {
            return 2;
        } else if (CODE_TYPE_4.equals(type)) {
            return 4;
        } else if (CODE_TYPE_3.equals(type)) {
            return 3;
        }
        return 0;
    }


    public static String getCode() {
        return PrefsHelper.getSdkVersion();
    }


}
