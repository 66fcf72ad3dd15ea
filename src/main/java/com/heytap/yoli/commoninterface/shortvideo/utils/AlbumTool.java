/*
 * Builds signed request parameters for album pages and holds the value types and source enum used
 * around album screens. signParams and buildAlbumRequest both put fields into a JSONObject,
 * flatten it with toSortedMap into key-ordered maps and lists, and hand the result to
 * SignUtils.getSign. They differ in that buildAlbumRequest also puts the login session and cookie
 * into the signed data. AlbumRequest and buildAlbumRequest both take their random value from the
 * one static Random that getRandom returns.
 */
package com.heytap.yoli.commoninterface.shortvideo.utils;

import app.service.ServiceRouter;

import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.SignUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumTool {
    public static final String KEY_COME_FROM = "come_from";
    public static final String KEY_FROM_ID = "fromid";
    public static final String KEY_SOURCE_PAGE_INFO = "source_pageinfo";
    public static final String KEY_ID = "id";
    public static final String SHADOW_COLOR = "#b0000000";
    public static final String TRANSPARENT_COLOR = "#00000000";


    /**
     * 专辑加密用的字段
     */
    private static Random RANDOM = new Random();

    /**
     * Holds the signed fields for one album request. session is never set here, so it stays null
     * unless a caller assigns it.
     */
    public static class AlbumRequest {
        public String albumId;
        public long clientTime;
        public String random;
        public String sign;
        public String session;

        public AlbumRequest(String albumId, int offset, long enterTime, int page) {
            this.albumId = albumId;
            // clientTime and random are fixed once here, and the same values go into signParams,
            // so the stored fields always match what was signed.
            clientTime = System.currentTimeMillis();
            // nextInt(10000) gives 0 to 9999, stored as a decimal string without padding, such as
            // "42".
            random = "" + AlbumTool.getRandom().nextInt(10000);
            this.sign = AlbumTool.signParams(albumId, clientTime, random, offset, enterTime, page);
        }
    }

    public static class AlbumItemInfo {
        public String firstValue;
        public String secondValue;
        public String thirdValue;
        public String fourthValue;
        public AlbumItemInfo(String firstValue, String secondValue, String thirdValue, String fourthValue) {
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
            this.fourthValue = fourthValue;
        }
    }

    /**
     * shareType is not set by the constructor, so it is 0 until assigned;
     * ShareInfoHelper.fromAlbumInfo copies it as it is.
     */
    public static class AlbumShareInfo{
        public String id;
        public String title;
        public String desc;
        public String shareUrl;
        public String icon;
        public int shareType;
        public AlbumShareInfo(String id, String title, String desc, String shareUrl, String icon) {
            this.id = id;
            this.title = title;
            this.desc = desc;
            this.shareUrl = shareUrl;
            this.icon = icon;
        }
    }

    public enum ComeFromTypeAlbum {
        COME_FROM_TYPE_ALBUM_LIST(0),
        COME_FROM_TYPE_ALBUM_JUMP(1),
        COME_FROM_TYPE_ALBUM_BOTTOM_BUTTON(2),
        COME_FROM_TYPE_ALBUM_VARIETY_BANNER(3),
        COME_FROM_TYPE_ALBUM_VARIETY_ITEM(4),
        COME_FROM_TYPE_ALBUM_LIST_BANNER(5),
        COME_FROM_TYPE_ALBUM_PUSH(6);
        private int mNum;

        ComeFromTypeAlbum(int i) {
            this.mNum = i;
        }

        /**
         * Scans the constants in order for a matching number. Any number with no match, for
         * example 7 or -1, falls back to COME_FROM_TYPE_ALBUM_LIST rather than failing.
         */
        public static ComeFromTypeAlbum getPlaybackModeFromInt(int i) {
            ComeFromTypeAlbum[] values = values();
            for (ComeFromTypeAlbum comeFromTypeAlbum : values) {
                if (comeFromTypeAlbum.getNum() == i) {
                    return comeFromTypeAlbum;
                }
            }
            return COME_FROM_TYPE_ALBUM_LIST;
        }

        public int getNum() {
            return this.mNum;
        }
    }

    /**
     * Signs only these six values, with no session data. The key names and value types put here
     * are what the signature covers, so renaming a key changes the result. On a JSONException it
     * returns an empty string instead of throwing.
     */
    public static String signParams(String albumId, long clientTime,
                                    String random, int offset,long enterTime,int page) {

        JSONObject newParam = new JSONObject();
        try {
            newParam.put("albumId", albumId);
            newParam.put("clientTime", clientTime);
            newParam.put("random", random);
            newParam.put("offset", offset);
            newParam.put("enterTime", enterTime);
            newParam.put("page", page);
            return SignUtils.getSign(AlbumTool.toSortedMap(newParam));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static JSONObject buildAlbumRequest(String albumId, int offset, long enterTime, int page) {
        Random random = AlbumTool.getRandom();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("albumId", albumId);
            jsonObject.put("clientTime", System.currentTimeMillis());
            jsonObject.put("random", "" + random.nextInt(10000));
            jsonObject.put("session",
                    ServiceRouter.getService(IUniformLoginService.class).getSession());
            jsonObject.put("feedssession",
                    ServiceRouter.getService(IUniformLoginService.class).getCookie());
            jsonObject.put("offset", offset);
            jsonObject.put("enterTime", enterTime);
            jsonObject.put("page", page);
            // The sign is computed from every field put above, session and cookie included. It is
            // added last so it is never part of its own input, and if any earlier put throws, the
            // object is returned without a sign.
            jsonObject.put("sign", SignUtils.getSign(AlbumTool.toSortedMap(jsonObject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Recursively copies a JSONObject into a TreeMap, so keys come out in natural string order
     * whatever order the JSONObject iterates in. For example, keys random, albumId and page come
     * back as albumId, page, random. Nested objects become sorted maps and nested arrays become
     * lists; every other value, JSONObject.NULL included, is kept as it is.
     */
    public static Map<String, Object> toSortedMap(JSONObject json) throws JSONException {
        Map<String, Object> retMap = new TreeMap<>();
        Iterator<String> keysItr = json.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = json.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if (value instanceof JSONObject) {
                value = toSortedMap((JSONObject) value);
            }
            retMap.put(key, value);
        }
        return retMap;
    }

    /**
     * Keeps elements in array order; only objects nested inside the array get their keys sorted.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if (value instanceof JSONObject) {
                value = toSortedMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    public static Random getRandom() {
        return RANDOM;
    }

    /**
     * Maps a source to the string used in statistics. null gives "topic", and because every
     * current constant has its own case, the default branch is reached only if a constant is added
     * without one.
     */
    public static String getStatStr(ComeFromTypeAlbum comeFromTypeAlbum){
        if (comeFromTypeAlbum == null){
            return "topic";
        }
        switch (comeFromTypeAlbum){
            case COME_FROM_TYPE_ALBUM_LIST:
                return "list";
            case COME_FROM_TYPE_ALBUM_JUMP:
                return "jump";
            case COME_FROM_TYPE_ALBUM_BOTTOM_BUTTON:
                return "TABList";
            case COME_FROM_TYPE_ALBUM_VARIETY_BANNER:
                return "VarietyBanner";
            case COME_FROM_TYPE_ALBUM_VARIETY_ITEM:
                return "VarietyItem";
            case COME_FROM_TYPE_ALBUM_PUSH:
                return "push";
            case COME_FROM_TYPE_ALBUM_LIST_BANNER:
                return "ListBanner";
            default:
                return "topic";
        }
    }

}
