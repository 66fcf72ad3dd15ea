/*
 * Decides, by suffix match against the listed names, whether a hostname is one that the pinner and
 * verifier wrappers route to their wrapped checks.
 */
package okhttp3;

public class ImageUriCheckUtil {

    public static String[] blackHostnameArray = new String[]{"imagehost.example", "aliyuncs.com"};

    public static boolean hostnameNeedCheck(String hostname) {
        if (blackHostnameArray != null) {
            for (String bd : blackHostnameArray) {
                if (hostname.endsWith(bd)) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

}
