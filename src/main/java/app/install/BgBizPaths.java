/*
 * Decides whether a request path is on the background-business whitelist. The static list starts
 * with built-in paths. The first isBgBizPath call for a host whose app version is high enough
 * queries the provider at /query/bgbiz once. If the answer's code is 1, the list is replaced with
 * the comma-separated content it returns. Both fields are static, so that one refresh serves every
 * later caller.
 */
package app.install;

import android.content.Context;
import android.database.Cursor;

import app.deeplink.Logger2;
import app.launch2.AppLauncher;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 白名单机制的支持
 */

public class BgBizPaths {
    public static List<String> paths = new ArrayList<>();
    /**
     * Stays true until a fetch attempt for a supported host has run, whether or not it succeeded;
     * calls for any other host leave it set.
     */
    public static boolean fetchPending = true;
    static {
        paths.add("/predown");
        paths.add("/dl");
        paths.add("/dl/v2");
        paths.add("/dl/x");
        paths.add("/dl/v3");
        paths.add("/dl/x3");
        paths.add("/support");
        paths.add("/boot");
        paths.add("/dl/rdt");
        paths.add("/bootreg/dat");
        paths.add("/dl/cloud");
        paths.add("/cta");
        paths.add("/book/sql");
        paths.add("/book/sql2");
        paths.add("/dkt/get");
        paths.add("/order/ib");
        paths.add("/query/bgbiz");
    }

    /**
     * Returns the printed stack trace as text, or null only when printing it throws.
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter pw = new PrintWriter(stringWriter);
        try {
            throwable.printStackTrace(pw);
            return stringWriter.toString();
        } catch (Exception e) {
            Logger2.error(e);
        } finally {
            pw.close();
        }
        return null;
    }

    public static boolean isBgBizPath(Context context, String host, String path) {
        if (fetchPending) {
            boolean isHostSupportedVersion = false;
            // Only two cases trigger a fetch: mk with main version code 7300 or above, and gc with
            // primary version code 8300 or above. Any other host keeps the current list.
            switch (host) {
                case "mk":
                    if (AppVersionChecker.getMainVersionCode(context) >= 7300) {
                        isHostSupportedVersion = true;
                    }
                    break;
                case "gc":
                    if (AppVersionChecker.getPrimaryVersionCode(context) >= 8300) {
                        isHostSupportedVersion = true;
                    }
                    break;
            }
            if (isHostSupportedVersion) {
                Cursor cursor = null;
                try {
                    Map<String, Object> map = new HashMap<>();
                    OapsRequest.from(map)
                            .setHost(host)
                            .setPath("/query/bgbiz")
                            .setScheme("oaps");
                    cursor = OapsProvider.query(context, map);
                    List<Map<String, Object>> list = OapsProvider.cursorToList(cursor);
                    if (list != null && list.get(0) != null) {
                        Map<String, Object> resp = list.get(0);
                        // Matches only when the code column holds the string "1"; any other code
                        // keeps the current list.
                        if (String.valueOf(1).equals(resp.get("code"))) {
                            String content = (String) resp.get("content");
                            // Splits on commas with no trimming, so "/dl, /boot" yields "/dl" and
                            // " /boot", and the second then does not match "/boot".
                            List<String> stringList = Arrays.asList(content.split(","));
                            paths.clear();
                            paths.addAll(stringList);
                            Logger2.debug("oaps_path", "bg biz paths updated");
                        }
                    }
                } catch (Exception e) {
                } finally {
                    AppLauncher.closeCursor(cursor);
                    // Cleared in finally, so even a failed or empty query stops any further fetch
                    // while these statics live.
                    fetchPending = false;
                }
            }
        }
        return paths.contains(path);
    }
}
