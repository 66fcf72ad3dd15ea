/*
 * Room type converters between a list of ClientPushInfo.Page and a JSON array string. Each page
 * becomes one object with the keys pageType, pageSubtype, pageId and floatingShowTime. The reverse
 * converter reads exactly those keys back, so renaming or adding a key must be done on both sides.
 */
package com.heytap.yoli.commoninterface.search.viewmodel.bean;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo;

import app.log4.YoliLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PageConvert implements Serializable {
    private static final String TAG = PageConvert.class.getSimpleName();

    /**
     * A null or empty list is stored as an empty string, and any JSON exception is logged and also
     * gives an empty string. For example, a list of two pages becomes a two-element array of
     * four-key objects.
     */
    @TypeConverter
    public static String convertFilterWords(List<ClientPushInfo.Page> pageList) {
        if (null == pageList || pageList.isEmpty()) {
            return "";
        }

        try {
            JSONArray array = new JSONArray();
            JSONObject propObj = null;
            for (ClientPushInfo.Page item : pageList) {
                propObj = new JSONObject();
                propObj.put("pageType", item.getPageType());
                propObj.put("pageSubtype", item.getPageSubtype());
                propObj.put("pageId", item.getPageId());
                propObj.put("floatingShowTime", item.getFloatingShowTime());
                array.put(propObj);
            }
            return array.toString();
        } catch (Exception e) {
            YoliLog.error(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * Empty input gives null, not an empty list. Parsing is all or nothing: if any element is not
     * an object or lacks a key, the cast or getString/getLong throws, the partial list is dropped
     * and null is returned.
     */
    @TypeConverter
    public static List<ClientPushInfo.Page> revertFilterWords(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        List<ClientPushInfo.Page> filterWords = null;
        try {
            // The list is created before any element is read, so the text "[]" yields an empty
            // list rather than null.
            filterWords = new ArrayList<>();
            JSONArray array = new JSONArray(str);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = (JSONObject) array.get(i);
                ClientPushInfo.Page item = new ClientPushInfo.Page();
                item.setPageType(obj.getString("pageType"));
                item.setPageSubtype(obj.getString("pageSubtype"));
                item.setPageId(obj.getString("pageId"));
                item.setFloatingShowTime(obj.getLong("floatingShowTime"));
                filterWords.add(item);
            }
            return filterWords;
        } catch (Exception e) {
            YoliLog.error(TAG, e.getMessage());
        }
        return null;
    }
}
