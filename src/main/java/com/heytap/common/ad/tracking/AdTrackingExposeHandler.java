/*
 * Reports ad tracking URLs off the caller's thread. doStat() posts the raw value as a message to a
 * Handler on the background looper, and handleMessage() passes it to onStatUrl(). onStatUrl()
 * splits it into individual http or https URLs and hands the list to
 * AdTrackingUtilsKt.reportTrackingList. A value may be a JSON array of URLs or a plain string
 * holding one or more URLs joined by commas. The single instance is created lazily with
 * double-checked locking.
 */
package com.heytap.common.ad.tracking;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.heytap.common.ad.utils.MessageLoopDelegate;
import com.heytap.struct.webservice.executor.AppExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.AppContextHolder;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>
 * 广告上报单例
 */
public class AdTrackingExposeHandler implements Handler.Callback {
    private static final int MSG_STAT_URL = 0;
    private static volatile AdTrackingExposeHandler sInstance;
    /**
     * Buffer reused for every message; onStatUrl runs on the handler's thread and clears it first,
     * so URLs from a previous message are not reported again.
     */
    private final List<String> mDataList = new ArrayList<>();
    private final Handler mHandler = new Handler(AppExecutors.backgroundThreadLooper(),
            new MessageLoopDelegate(this));
    private static Pattern sSepPattern;

    /**
     * 外部不能用
     */
    private AdTrackingExposeHandler() {

    }

    public static AdTrackingExposeHandler getInstance() {
        if (sInstance == null) {
            synchronized (AdTrackingExposeHandler.class) {
                if (sInstance == null) {
                    sInstance = new AdTrackingExposeHandler();
                }
            }
        }
        return sInstance;
    }

    /**
     * 按 "," 后接 http(s):// 的位置拆分多个上报地址
     */
    private static void checkSplitFromSeparator(List<String> out, String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // A string with no comma is added whole, without the http/https prefix test that split
        // pieces get.
        int idx = s.indexOf(',');
        if (idx == -1) {
            out.add(s);
            return;
        }
        int lastIndex = 0;
        int size = s.length();
        Pattern sep = getSeparatorPattern();
        Matcher matcher = sep.matcher(s);
        while (matcher.find(lastIndex)) {
            idx = matcher.start(1);
            int pos = matcher.start();
            if (lastIndex < pos) {
                String tmp = s.substring(lastIndex, pos).trim();
                if (isAvailable(tmp)) {
                    out.add(tmp);
                }
            }
            lastIndex = idx;
        }
        if (lastIndex < size) {
            String tmp = s.substring(lastIndex, size).trim();
            if (isAvailable(tmp)) {
                out.add(tmp);
            }
        }
    }

    /**
     * Compiled once on first use; synchronized so concurrent callers do not both compile it.
     */
    private static synchronized Pattern getSeparatorPattern() {
        if (sSepPattern == null) {
            sSepPattern = Pattern.compile(",\\s*(http|https)://");
        }
        return sSepPattern;
    }

    private void onStatUrl(Object obj) {
        List<String> dataList = mDataList;
        dataList.clear();
        if (obj instanceof String) {
            split(dataList, (String) obj);
        } else if (obj instanceof ArrayList<?>) {
            @SuppressWarnings("unchecked") List<String> data = (List<String>) obj;
            for (String lst : data) {
                split(dataList, lst);
            }
        }
        AdTrackingUtilsKt.reportTrackingList(AppContextHolder.getInstance().getContext(), dataList, null);
    }

    public static void split(List<String> out, String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        JSONArray statLst;
        try {
            statLst = new JSONArray(s);
        } catch (JSONException e) {
            // 不是 JSON 数组时按分隔符拆分
            checkSplitFromSeparator(out, s);
            return;
        }
        try {
            int size = statLst.length();
            for (int i = 0; i < size; i++) {
                String url = statLst.getString(i);
                if (isAvailable(url)) {
                    out.add(url);
                }
            }
        } catch (JSONException e) {
            // 已解析出的地址保留
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_STAT_URL:
                onStatUrl(msg.obj);
                return true;
        }
        return false;
    }

    private static boolean isAvailable(String url) {
        return url != null &&
                (url.startsWith("http://") ||
                        url.startsWith("https://"));
    }

    /**
     * Returns at once; the value is split and reported later on the background looper.
     */
    public void doStat(String url) {
        mHandler.obtainMessage(MSG_STAT_URL, url).sendToTarget();
    }
}
