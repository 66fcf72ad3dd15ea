package app.util4;

import java.net.MalformedURLException;
import java.net.URL;

import app.log3.Logs;

public class UrlUtil2 {


    /**
     * 用来获取 url 的主域名
     *
     * @param url url
     * @return 主域名, 如果url 无法解析或带有用户信息,则 返回 空字符串
     */
    public static String extractHost(String url) {
        URL u = null;
        try {
            // A null or malformed url is logged and gives "".
            u = new URL(url);
        } catch (IllegalArgumentException | MalformedURLException e) {
            Logs.error(UrlUtil2.class.getSimpleName(), "getHost error!", e);
        }

        if (u == null) {
            return "";
        }

        if (u.getUserInfo() != null) {
            return "";
        }
        return u.getHost();
    }
}
