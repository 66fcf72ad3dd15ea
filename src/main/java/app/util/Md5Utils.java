package app.util;

/** Comparisons of MD5 values as hex texts. */
public class Md5Utils {

    /** True when both are given and name the same digest (case and outer spaces aside). */
    public static boolean isSameMd5(String md5a, String md5b) {
        if (md5a == null || md5b == null) {
            return false;
        }
        String a = md5a.trim();
        return !a.isEmpty() && a.equalsIgnoreCase(md5b.trim());
    }
}
