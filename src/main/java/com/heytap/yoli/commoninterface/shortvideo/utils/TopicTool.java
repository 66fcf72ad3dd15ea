/*
 * Builds signed request parameters for topic pages and holds the topic share holder and the source
 * enum. buildTopicRequest follows the same steps as AlbumTool.buildAlbumRequest, but it sends the
 * id under "specialTopicId" and draws from its own static Random. It reuses AlbumTool.toSortedMap,
 * so both kinds of request are signed over key-sorted data.
 */
package com.heytap.yoli.commoninterface.shortvideo.utils;

import app.service.ServiceRouter;

import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.SignUtils;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicTool {

    /**
     * shareType is not set by the constructor, so it is 0 until assigned.
     * ShareInfoHelper.fromTopicInfo copies it along with id, title, desc, shareUrl and icon;
     * sourceTag, sourceName and extraInfo are not copied there.
     */
    public static class TopicShareInfo{
        public String sourceTag;
        public String id;
        public String title;
        public String sourceName;
        public String extraInfo;
        public String shareUrl;
        public String icon;
        public String desc;
        public int shareType;
        public TopicShareInfo(String sourceTag, String id, String title,
                              String sourceName, String extraInfo, String shareUrl,
                              String icon, String desc) {
            this.sourceTag = sourceTag;
            this.id = id;
            this.title = title;
            this.sourceName = sourceName;
            this.extraInfo = extraInfo;
            this.shareUrl = shareUrl;
            this.icon = icon;
            this.desc = desc;
        }
    }


    public static final String KEY_COME_FROM = "come_from";
    public static final String KEY_FROM_ID = "fromid";
    public static final String KEY_SOURCE_PAGE_INFO = "source_pageinfo";
    public static final String KEY_ID = "id";

    /**
     * topic加密用的字段
     */
    private static Random RANDOM = new Random();

    public static JSONObject buildTopicRequest(String topicId, int offset, long enterTime, int page) {
        Random random = TopicTool.RANDOM;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("specialTopicId", topicId);
            jsonObject.put("clientTime", System.currentTimeMillis());
            jsonObject.put("random", "" + random.nextInt(10000));
            jsonObject.put("session",
                    ServiceRouter.getService(IUniformLoginService.class).getSession());
            jsonObject.put("feedssession",
                    ServiceRouter.getService(IUniformLoginService.class).getCookie());
            jsonObject.put("offset", offset);
            jsonObject.put("enterTime", enterTime);
            jsonObject.put("page", page);
            // Signed over every field put above, session and cookie included. The sign is added
            // last so it is not part of its own input, and a JSONException from an earlier put
            // leaves the object without it.
            jsonObject.put("sign", SignUtils.getSign(AlbumTool.toSortedMap(jsonObject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public enum ComfromTypeTopic {
        COMEFROMTYPES_LIST(0),
        COMEFROMTYPES_JUMP(1),
        COMEFROMTYPES_BOTTOMBUTTON(2),
        COMEFROMTYPES_VARIETYBANNER(3),
        COMEFROMTYPES_VARIETYITEM(4),
        COMEFROMTYPES_LISTBANNER(5),
        COMEFROMTYPES_PUSH(6);
        private int mNum;

        ComfromTypeTopic(int i) {
            this.mNum = i;
        }

        /**
         * Returns the constant whose number matches, falling back to COMEFROMTYPES_LIST for any
         * number with no match, such as 9.
         */
        public static ComfromTypeTopic getPlaybackModeFromInt(int i) {
            ComfromTypeTopic[] values = values();
            for (ComfromTypeTopic comfromTypeTopic : values) {
                if (comfromTypeTopic.getNum() == i) {
                    return comfromTypeTopic;
                }
            }
            return COMEFROMTYPES_LIST;
        }

        public int getNum() {
            return this.mNum;
        }

        /**
         * Gives the statistics string for a source, using the same strings that
         * AlbumTool.getStatStr gives for the same numbers. Every constant has its own case, so the
         * default branch is reached only by a constant added without one.
         */
        public static String getStatStr(ComfromTypeTopic comfromTypeTopic){
            switch (comfromTypeTopic){
                case COMEFROMTYPES_LIST:
                    return "list";
                case COMEFROMTYPES_JUMP:
                    return "jump";
                case COMEFROMTYPES_VARIETYITEM:
                    return "VarietyItem";
                case COMEFROMTYPES_BOTTOMBUTTON:
                    return "TABList";
                case COMEFROMTYPES_VARIETYBANNER:
                    return "VarietyBanner";
                case COMEFROMTYPES_PUSH:
                    return "push";
                case COMEFROMTYPES_LISTBANNER:
                    return "ListBanner";
                default:
                    return "topic";
            }
        }
    }
}
