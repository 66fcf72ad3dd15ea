/*
 * Holds the identifiers, time fields and per-definition URL fields for one video, plus a PathList
 * of resolved PathItem entries. Subclasses supply the abstract hooks loadInfo, loadPath,
 * getPathItem and getSupportDefinitions. The static transformJson methods are the factories. They
 * build a DownloadPlayItem keyed by contentId, or an OnlinePlayItem keyed by vid and site, either
 * from a JSON string or from raw values.
 */
package com.sohu.valsaro.sdk.playmanager.datasource;

import android.text.TextUtils;

import com.sohu.valsaro.sdk.playmanager.datasource.path.PathItem;
import com.sohu.valsaro.sdk.playmanager.datasource.path.PathList;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.util.StringUtil;
import com.sohu.sohuvideo.sdk.playmanager.datasource.DownloadPlayItem;
import com.sohu.sohuvideo.sdk.playmanager.datasource.OnlinePlayItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含下载以及在线的vid信息、包括初始化接口的传入参数
 * OnlinePlayItem: 在线播放，用到了vid、site
 * DownloadPlayItem: 离线播放，使用了contentId
 */
public abstract class PlayItem {

    private static final String TAG = "PlayItem";

    public static final int PLAYITEM_TYPE_ONLINE = 1;
    public static final int PLAYITEM_TYPE_OFFLINE = 2;

    public long aid, cid, vid, area_id;
    public double total_duration;
    public long start_time, end_time;
    public String url_high, url_super, url_nor, url_original;
    public String cate_code, download_url;
    public String id;
    public int site, tv_id;
    public String url_html5;
    public int definition;

    public int type;

    public String url_high_h265, url_super_h265, url_nor_h265, url_original_h265;

    /**
     * Stays null until something assigns it; isEmpty treats null and an empty list the same way.
     */
    public PathList<PathItem> mPathList;

    public int downloadType;


    public String contentId;
    public String localPath;

    public int getDownloadType() {
        return downloadType;
    }


    public long getAid() {
        return aid;
    }

    public long getCid() {
        return cid;
    }

    public long getArea_id() {
        return area_id;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getLocalPath() {
        return localPath;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getCate_code() {
        return cate_code;
    }

    public int getTv_id() {
        return tv_id;
    }

    public long getVid() {
        return vid;
    }

    public double getTotal_duration() {
        return total_duration;
    }

    public int getSite() {
        return site;
    }

    public int getType() {
        return type;
    }

    public String getUrl_html5() {
        return url_html5;
    }



    public PathList<PathItem> getPathList() {
        return mPathList;
    }

    public int getDefinition() {
        return definition;
    }

    /**
     * Returns true both when no list was ever assigned and when it holds no entries, so callers
     * need not null-check first.
     */
    public boolean isEmpty() {
        return mPathList == null || mPathList.isEmpty();
    }

    public String getContentId() {
        return contentId;
    }

    public abstract PathItem getPathItem(final int definition);

    public abstract void loadPath();

    public abstract ArrayList<Integer> getSupportDefinitions();

    public abstract int loadInfo();


    /**
     * json 格式转 PlayItem 类
     */
    public static PlayItem transformJson(String videoJson) {
        LogManager.i(TAG, "transformJson(), videoJson=" + videoJson);
        try {
            // Malformed JSON throws JSONException here; the catch below logs it, and the method
            // then returns null.
            JSONObject jsonObject = new JSONObject(videoJson);
            // 判断是在线还是离线,"online":在线,"offline":离线
            String type = jsonObject.optString("type");
            // Matching is exact and case-sensitive. A missing "type" key makes optString return an
            // empty string, which drops into the else branch.
            if (!TextUtils.isEmpty(type) && type.equals("offline")) {
                String contentId = jsonObject.optString("contentId");
                return new DownloadPlayItem(contentId);
            } else if (!TextUtils.isEmpty(type) && type.equals("online")) {

                // The local aid holds the value of the "vid" key. It goes in as the first
                // OnlinePlayItem argument, the same position the overload below fills with vid.
                long aid = StringUtil.stringToLong(jsonObject.optString("vid"));
                int site = StringUtil.stringToInt(jsonObject.optString("site"));

                LogManager.i(TAG, "vid=" + aid);

                return new OnlinePlayItem(aid, site);
            } else {
                LogManager.w(TAG, "transformJson(), but no type");
            }
        } catch (JSONException e) {
            LogManager.w(TAG, "transformJson(), json resolve error" + e.getMessage());
        }
        // Reached for an unknown or missing type and for parse errors, so callers must handle
        // null.
        return null;
    }

    /**
     * Skips JSON parsing and always builds an online item.
     */
    public static PlayItem transformJson(long vid, int site) {
        LogManager.i(TAG, "transformJson(), vid=" + vid + " site ? " + site);
        return new OnlinePlayItem(vid, site);
    }
}
