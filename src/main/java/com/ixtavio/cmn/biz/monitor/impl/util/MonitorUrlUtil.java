package com.ixtavio.cmn.biz.monitor.impl.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.biz.monitor.MonitorEvent;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 监测链接的处理：宏替换，读取/去掉查询参数。
 */
public final class MonitorUrlUtil {

    /** 上报时间（毫秒） */
    public static final String MACRO_TS = "$ts$";
    /** 点击位置 */
    public static final String MACRO_CLICK_POSITION = "$cp$";
    /** 点击结果 */
    public static final String MACRO_CLICK_RESULT = "$cr$";
    /** 视频已播放时长（毫秒） */
    public static final String MACRO_VIDEO_PLAYED_TIME = "$vt$";

    private MonitorUrlUtil() {
    }

    /**
     * 替换监测链接里的宏：事件透传参数里形如 $xx$ 的键，以及上报时间、点击位置、点击结果、视频播放时长。
     * 值都经过 URL 编码；事件里没有的值替换为空串。
     */
    public static String replaceMacros(Context context, String url, MonitorEvent monitorEvent) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = url;
        if (monitorEvent != null) {
            Map<String, String> transparent = monitorEvent.getTransparentMap();
            if (transparent != null) {
                for (Map.Entry<String, String> e : transparent.entrySet()) {
                    String key = e.getKey();
                    if (key != null && key.length() > 2 && key.startsWith("$") && key.endsWith("$")) {
                        result = replace(result, key, e.getValue());
                    }
                }
            }
            result = replace(result, MACRO_CLICK_POSITION, monitorEvent.getClickPositionType());
            result = replace(result, MACRO_CLICK_RESULT, monitorEvent.getClickResultType());
            int played = monitorEvent.getVideoPlayedTime();
            result = replace(result, MACRO_VIDEO_PLAYED_TIME, played >= 0 ? String.valueOf(played) : "");
        }
        result = replace(result, MACRO_TS, String.valueOf(System.currentTimeMillis()));
        return result;
    }

    private static String replace(String url, String macro, String value) {
        if (url == null || !url.contains(macro)) {
            return url;
        }
        return url.replace(macro, encode(value == null ? "" : value));
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * 读取查询参数的值，没有时返回null
     */
    public static String getParam(String url, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return null;
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return null;
        }
        int end = url.indexOf('#', q);
        String query = end < 0 ? url.substring(q + 1) : url.substring(q + 1, end);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                return eq < 0 ? "" : pair.substring(eq + 1);
            }
        }
        return null;
    }

    /**
     * 去掉一个查询参数（所有同名的），其余部分不变
     */
    public static String removeParam(String url, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return url;
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return url;
        }
        int end = url.indexOf('#', q);
        String base = url.substring(0, q);
        String query = end < 0 ? url.substring(q + 1) : url.substring(q + 1, end);
        String fragment = end < 0 ? "" : url.substring(end);
        StringBuilder kept = new StringBuilder();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                continue;
            }
            if (kept.length() > 0) {
                kept.append('&');
            }
            kept.append(pair);
        }
        return kept.length() == 0 ? base + fragment : base + "?" + kept + fragment;
    }

    /**
     * 旧缓存里的链接存入新缓存前的整理：去掉合流参数
     */
    public static String formatUrl(String url, String name) {
        return removeParam(url, name);
    }
}
