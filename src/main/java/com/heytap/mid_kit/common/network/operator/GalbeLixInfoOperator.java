/*
 * Turns protobuf dark-word lists into GalbeLixInfo beans and replaces the stored dark-word set
 * with them through the store obtained from ServiceLocator's newDownloadTracker. Parsing and
 * storing are separate static calls: a caller parses first, then passes the merged list to
 * galbeLixDbUpdate.
 */
package com.heytap.mid_kit.common.network.operator;

import androidx.room.Entity;

import com.heytap.mid_kit.common.network.pb.PbGalbeLix;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

/**
 * Description: GalbeLixInfo 的解析与入库，数据来源于 tablist 中的暗词列表
 */
@Entity(tableName = "dark_words")
public class GalbeLixInfoOperator implements Serializable {

    public static void galbeLixDbUpdate(List<GalbeLixInfo> galbeLixInfos) {
        // Everything stored is cleared first, so the store ends up holding exactly the given list;
        // an empty list just empties it.
        ServiceLocator.getInstance().newDownloadTracker().clear();
        if (!galbeLixInfos.isEmpty()) {
            ServiceLocator.getInstance().newDownloadTracker().insertAll(galbeLixInfos);
        }
    }

    public static List<GalbeLixInfo> parseGalbeLixInfo(List<PbGalbeLix.Darkword> darkWordList, String transparent, int type) {
        if (darkWordList == null || darkWordList.isEmpty()) {
            // Null or empty input gives a new empty list rather than null.
            return new ArrayList<>();
        }
        List<GalbeLixInfo> galbeLixInfoList = new ArrayList<>();
        for (PbGalbeLix.Darkword darkWord : darkWordList) {
            GalbeLixInfo galbeLixInfo = new GalbeLixInfo();
            galbeLixInfo.setEffectiveTime(darkWord.getEffectiveTime());
            galbeLixInfo.setExpireTime(darkWord.getExpireTime());
            galbeLixInfo.setFrequency(darkWord.getFrequency());
            // The id joins word and type, e.g. word "abc" with type 1 gives "abc_1", so the same
            // word under types 0 and 1 gets two different ids.
            galbeLixInfo.setId(darkWord.getWord() + "_" + type);
            galbeLixInfo.setWord(darkWord.getWord());
            galbeLixInfo.setMaxShowTimes(darkWord.getMaxShowTimes());
            galbeLixInfo.setUrl(darkWord.getUrl());
            galbeLixInfo.setTransparent(transparent);
            galbeLixInfo.setType(type);

            galbeLixInfoList.add(galbeLixInfo);
        }

        return galbeLixInfoList;
    }
}
