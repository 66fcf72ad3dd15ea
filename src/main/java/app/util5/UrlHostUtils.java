/*
 * Extracts the host of a URL with java.net.URL, returning "" for input it cannot parse and for
 * URLs that carry user info.
 */
package app.util5;

import app.log3.Logs;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 从 url 中获取 host
 *
 */

public class UrlHostUtils {

    public static String getHost(String url) {
        URL parsedUrl = null;
        try {
            parsedUrl = new URL(url);
        } catch (IllegalArgumentException | MalformedURLException e) {
            Logs.error(UrlHostUtils.class.getSimpleName(), "getHost error!", e);
        }
        if (parsedUrl == null) {
            return "";
        }
        if (parsedUrl.getUserInfo() != null) {
            return "";
        }
        return parsedUrl.getHost();
    }
}
