/*
 * Builds statistics parameters for long-video pages. It produces a detail map keyed by video
 * fields, a module map keyed by list position, and a source-page entity copied from an old one and
 * filled with module and channel info. Both maps are newly created on each call.
 */
package com.heytap.longvideo.framework.utils;

import android.util.ArrayMap;

import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import java.util.HashMap;
import java.util.Map;

public class StatUtils2 {

    private static final String tag = "DetailStatUtils";

    public static Map<String, String> buildDetailStatParams(
            String videoId,
            String videoGroupId,
            String videoName,
            int videoType,
            Map<String, String> stat) {
        Map<String, String> map = new HashMap<>();
        // The video id is written under both "videoID" and "sid", and the name under both "name"
        // and "sidName".
        map.put("videoID", videoId);
        map.put("sid", videoId);
        map.put("classID", videoGroupId);
        map.put("name", videoName);
        map.put("sidName", videoName);
        // videoType 1 maps to "0", and any other value, including 0, maps to "1".
        map.put("videoType", videoType == 1 ? "0" : "1");
        map.put("category", "longVideo");
        // Added last, so keys in stat replace the defaults above; for example, a stat entry
        // "category" overrides "longVideo".
        if (stat != null) {
            map.putAll(stat);
        }
        return map;
    }

    public static ArrayMap<String, String> buildModuleStatParams(
            int modulePos,
            String moduleType,
            String moduleId,
            int position,
            String pageCode) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("modulePos", String.valueOf(modulePos));
        map.put("moduleType", moduleType);
        map.put("moduleID", moduleId);
        map.put("position", String.valueOf(position));
        map.put("pageID", pageCode);
        return map;
    }

    public static SourcePageInfoEntity copyWithModuleInfo(SourcePageInfoEntity oldSourcePageInfoEntity, int tabPosition, String moduleType,
                                                          String moduleId, int modulePos, String moduleTitle, PageGroupEntity.PageEntity pageEntity) {
        SourcePageInfoEntity sourcePageInfoEntity = SourcePageInfoEntity.copy(oldSourcePageInfoEntity);
        // tabPosition is stored through setModulePos and modulePos through setPosition, each
        // turned into a string by concatenation.
        sourcePageInfoEntity.setModulePos(tabPosition + "");
        sourcePageInfoEntity.setModuleType(moduleType);
        sourcePageInfoEntity.setModuleID(moduleId);
        sourcePageInfoEntity.setPosition(modulePos + "");
        // When pageEntity is null, the channel name and code keep whatever the copy holds.
        if (pageEntity != null) {
            sourcePageInfoEntity.setChannelName(pageEntity.title);
            sourcePageInfoEntity.setChannelCode(pageEntity.code);
        }
        sourcePageInfoEntity.setModuleTitle(moduleTitle);
        return sourcePageInfoEntity;
    }
}
