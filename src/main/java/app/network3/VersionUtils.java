/*
 * Turns a dotted version string into a numeric code by weighting its parts by 10000, 100 and 1. It
 * also supplies the code for 8.3.2, which CommonParamsInterceptor sends with each request.
 */
package app.network3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionUtils {
    public static String versionToCode(String version) {
        String[] nodes = version.split("\\.");
        if (nodes.length == 5 || nodes.length == 4) {
            // Four- or five-part versions skip the first part and take the leading digits of the fourth
            int subVersion = Integer.parseInt(nodes[1]);
            int fixVersion = Integer.parseInt(nodes[2]);
            Matcher matcher = Pattern.compile("\\d+").matcher(nodes[3]);
            matcher.find();
            return String.valueOf((subVersion * 10000) + (fixVersion * 100) + Integer.parseInt(matcher.group()));
        } else if (nodes.length == 3) {
            int major = Integer.parseInt(nodes[0]);
            int minor = Integer.parseInt(nodes[1]);
            // Example: 8.3.2 gives 80302. A minor or patch part of 100 or more spills into the
            // next weight.
            return String.valueOf((major * 10000) + (minor * 100) + Integer.parseInt(nodes[2]));
        } else {
            // Any other number of parts gives an empty string.
            return "";
        }
    }

    @Deprecated
    public static String legacyVersionCode() {
        // Always returns "1", whatever the running version is.
        return "1";
    }

    public static String currentVersionCode() {
        // Always returns 80302, because the version string is a literal.
        return versionToCode("8.3.2");
    }
}
