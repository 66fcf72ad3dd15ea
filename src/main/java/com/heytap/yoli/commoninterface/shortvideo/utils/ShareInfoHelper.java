/*
 * Turns share data into ShareInfo objects, either by parsing a JSON string or by copying fields
 * from the album and topic share holders.
 */
package com.heytap.yoli.commoninterface.shortvideo.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.heytap.common.json.JsonUnified;
import com.heytap.yoli.commoninterface.share.model.ShareInfo;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ShareInfoHelper {

    /**
     * Throws so that this static-only helper cannot be instantiated, not even through reflection.
     */
    private ShareInfoHelper() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Decodes the input as a String through a String TypeToken, then parses that string as an
     * object that must contain a "share" object with title, link, desc and icon. Returns null if
     * any step throws, for example on a missing key, or if any of the four values is empty.
     * Otherwise the result has an empty id and share type 1.
     */
    public static ShareInfo parseShareInfo(String shareString) {
        ShareInfo shareInfo = null;
        try {
            Type token = new TypeToken<String>() {
            }.getType();
            String shareObject = JsonUnified.fromJson(shareString, token);

            JSONObject json = new JSONObject(shareObject);
            JSONObject jsonObjectShare = json.getJSONObject("share");
            String shareTitle = jsonObjectShare.getString("title");
            String shareUrl = jsonObjectShare.getString("link");
            String shareContent = jsonObjectShare.getString("desc");
            String shareImage = jsonObjectShare.getString("icon");

            if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareUrl)
                    && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareImage)) {
                shareInfo = new ShareInfo("",shareTitle, shareContent, shareUrl, shareImage, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareInfo;
    }

    /**
     * Copies the fields one to one; a null argument throws NullPointerException.
     */
    public static ShareInfo fromAlbumInfo(AlbumTool.AlbumShareInfo albumShareInfo){
        ShareInfo shareInfo = new ShareInfo(albumShareInfo.id,albumShareInfo.title,
                albumShareInfo.desc,albumShareInfo.shareUrl,
                albumShareInfo.icon,albumShareInfo.shareType);
        return shareInfo;
    }


    public static ShareInfo fromTopicInfo(TopicTool.TopicShareInfo topicShareInfo){
        ShareInfo shareInfo = new ShareInfo(topicShareInfo.id,topicShareInfo.title,
                topicShareInfo.desc,topicShareInfo.shareUrl,
                topicShareInfo.icon,topicShareInfo.shareType);
        return shareInfo;
    }
}
