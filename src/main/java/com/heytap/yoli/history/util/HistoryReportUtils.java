package com.heytap.yoli.history.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.utils.ChannelCodeMapper;

import app.statreport.FilmEventReportUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HistoryReportUtils {

  public static void reportHistoryItem(Context context, HistoryDataEntity historyDataEntity, int position) {
    reportHistoryItemWithPage(context, historyDataEntity, position, "");
  }

  public static void reportHistoryItemWithPage(Context context, HistoryDataEntity historyDataEntity, int position, String pageId) {
    reportHistoryItemWithExtras(context, historyDataEntity, position, pageId, null);
  }

  public static void reportHistoryItemWithExtras(Context context, HistoryDataEntity historyDataEntity, int position, String pageId, Map<String, String> extraParams) {
    ArrayMap<String, String> reportMap = new ArrayMap<>();
    if (extraParams != null) {
      Iterator<String> iterator = extraParams.keySet().iterator();
      while (iterator.hasNext()) {
        String next = iterator.next();
        reportMap.put(next, extraParams.get(next));
      }
    }
    reportMap.put("pageID", pageId);
    reportMap.put("position", position + "");
    reportMap.put("classID", historyDataEntity.contentType);
    reportMap.put("contentProvider", historyDataEntity.cpSource);
    reportMap.put("", TextUtils.isEmpty(historyDataEntity.sid) ? historyDataEntity.vid : historyDataEntity.sid);
    reportMap.put("", historyDataEntity.getTitle());
    reportMap.put("deepUrl", historyDataEntity.deepLink);
    reportMap.put("clipFrom", ChannelCodeMapper.mapCode(historyDataEntity.featureType));
    if (extraParams == null || !extraParams.containsKey("category")) {
      reportMap.put("category", "longVideo");
    }
    reportMap.put("docID", !TextUtils.isEmpty(historyDataEntity.eid) ? historyDataEntity.eid : historyDataEntity.vid);
    reportMap.put("title", historyDataEntity.episodeTitle);
    reportMap.put("totalTime", String.valueOf(historyDataEntity.duration));
    reportMap.put("refreshTime", String.valueOf(historyDataEntity.refreshTime));
    reportMap.put("isUpdate", String.valueOf(historyDataEntity.isUpdate));
    SourcePageInfoEntity pageInfoEntity = new SourcePageInfoEntity(pageId);
    pageInfoEntity.setPosition(position + "");
    FilmEventReportUtil.reportContentClickWithoutExtra(context, pageInfoEntity, (Map<String, String>) reportMap);
  }

  public static void reportHistoryItemWithShowTime(Context context, HistoryDataEntity bean, long showTime, int position) {
    HashMap<String, String> reportMap = new HashMap<>();
    reportMap.put("pageID", "");
    reportMap.put("position", (position + 1) + "");
    reportMap.put("classID", bean.contentType);
    reportMap.put("contentProvider", bean.cpSource);
    reportMap.put("", TextUtils.isEmpty(bean.sid) ? bean.vid : bean.sid);
    reportMap.put("", bean.getTitle());
    reportMap.put("deepUrl", bean.deepLink);
    reportMap.put("clipFrom", ChannelCodeMapper.mapCode(bean.featureType));
    reportMap.put("category", "longVideo");
    reportMap.put("docID", bean.eid);
    reportMap.put("title", bean.episodeTitle);
    reportMap.put("totalTime", String.valueOf(bean.duration));
    reportMap.put("showTime", String.valueOf(showTime));
    SourcePageInfoEntity pageInfoEntity = new SourcePageInfoEntity("");
    pageInfoEntity.setPosition((position + 1) + "");
    FilmEventReportUtil.reportContentExposureWithTimeOnly(context, showTime, pageInfoEntity, reportMap);
  }

  public static void reportShowTime(Context context, Long showTime) {
    SourcePageInfoEntity pageInfoEntity = new SourcePageInfoEntity("");
    FilmEventReportUtil.reportContentExposureWithTimeOnly(context, showTime, pageInfoEntity, null);
  }
}
