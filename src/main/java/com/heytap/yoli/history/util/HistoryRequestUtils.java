package com.heytap.yoli.history.util;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import app.route.VersionInfo;

import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.database.history.entity.HistoryType;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.video.pb.pojo.common.TellaToHistoryInfo;
import com.heytap.video.pb.pojo.common.TellaToInfo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.AccountOpenIdProvider;

import app.log4.YoliLog;
import app.service.ServiceRouter;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryRequestUtils {

    public static final String CLIENT_IP = "clientIp";
    public static final String DEVICE_ID = "deviceId";
    public static final String SUPPLY = "supply";
    public static final String APP_VERSION = "appVersion";
    public static final String APP_PACKAGE = "appPackage";
    public static final String ACCOUNT_ID = "accountId";

    public static final String SIGN = "sign";
    public static final String TOKEN = "token";
    public static final String AUTH = "auth";
    public static final String KEY_START = "keyStart";
    public static final String VIP_TYPE = "vipType";
    public static final String PAY_STATUS = "payStatus";
    public static final String HISTORY = "history";
    public static final String SOURCE_SID_LIST = "sourceSidList";
    public static final String CP_SOURCE_LIST = "cpSourceList";

    // History params
    public static final String SID = "";
    public static final String EID = "";
    public static final String VID = "";
    public static final String FEATURE_TYPE = "featureType";
    public static final String CP_SOURCE = "cpSource";
    public static final String SECOND = "second";
    public static final String HISTORY_TIME = "historyTime";
    public static final String DURATION = "duration";
    public static final String EPISODE = "episode";
    public static final String CONTENT_TYPE = "contentType";
    public static final String TITLE = "title";
    public static final String EPISODE_TITLE = "episodeTitle";
    public static final String CHANNEL_ID = "chnid";
    public static final String HORIZONTAL_ICON = "";
    public static final String IMEI = "imei";
    public static final String SOURCE_ALBUM_ID = "sourceAlbumId";
    public static final String SOURCE_VIDEO_ID = "sourceVideoId";
    public static final String SOURCE_SITE = "sourceSite";
    public static final String ENTITY_KEY = "";

    public static final String HISTORY_TYPE = "historyType";
    public static final String JSON_MEDIA_TYPE = "application/json; charset=utf-8";
    public static final String SIDS = "sids";
    public static final String DRAMA_IDS = "dramaIds";
    private static final String TAG = "HistoryRequestFields";
    public static String fallbackUid;

    public static Map<String, String> buildHistoryParams(HistoryDataEntity historyDataEntity) {
        Map<String, String> map = new ArrayMap<>();
        map.put(SID, historyDataEntity.sid);
        if (historyDataEntity.featureType == 1) {
            map.put(EID, historyDataEntity.eid);
        }
        map.put(VID, historyDataEntity.vid);
        map.put(FEATURE_TYPE, historyDataEntity.featureType + "");
        map.put(CP_SOURCE, historyDataEntity.cpSource);
        map.put(SECOND, historyDataEntity.second + "");
        map.put(HISTORY_TIME, historyDataEntity.historyTime + "");
        map.put(DURATION, historyDataEntity.duration + "");
        map.put(EPISODE, historyDataEntity.episode + "");
        map.put(CONTENT_TYPE, nullToEmpty(historyDataEntity.contentType));
        map.put(TITLE, historyDataEntity.title);
        map.put(EPISODE_TITLE, historyDataEntity.episodeTitle == null ? "" : historyDataEntity.episodeTitle);
        map.put(HORIZONTAL_ICON, historyDataEntity.horizontalIcon);
        map.put(CHANNEL_ID, nullToEmpty(historyDataEntity.chnid));
        map.put(CLIENT_IP, NetworkUtils.a());
        map.put(DEVICE_ID, getDeviceId());
        map.put(KEY_START, historyDataEntity.getKeyStart());
        map.put(PAY_STATUS, historyDataEntity.payStatus + "");
        map.put(SUPPLY, historyDataEntity.supply);
        map.put(SOURCE_SID_LIST, historyDataEntity.getSourceSidList());
        map.put(CP_SOURCE_LIST, historyDataEntity.getCpSourceList());
        map.put(SOURCE_ALBUM_ID, historyDataEntity.sourceAlbumId);
        map.put(SOURCE_VIDEO_ID, historyDataEntity.sourceVideoId);
        map.put(SOURCE_SITE, historyDataEntity.sourceSite);
        return map;
    }

    public static RequestBody buildAddHistoryBody(List<HistoryDataEntity> list) {
        JSONObject auth = new JSONObject();
        try {
            auth.put(DEVICE_ID, getDeviceId());
            auth.put(CLIENT_IP, NetworkUtils.a());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray historyArray = new JSONArray();
        if (list != null && list.size() > 0) {
            for (HistoryDataEntity item : list) {
                JSONObject bodyObj = new JSONObject();
                try {
                    bodyObj.put(SID, item.sid);
                    bodyObj.put(EID, item.eid);
                    bodyObj.put(VID, item.vid);
                    bodyObj.put(CP_SOURCE, item.cpSource);
                    bodyObj.put(HISTORY_TIME, item.historyTime);
                    bodyObj.put(SECOND, item.second);
                    bodyObj.put(DURATION, item.duration);
                    bodyObj.put(EPISODE, item.episode);
                    bodyObj.put(TITLE, item.title);
                    bodyObj.put(CONTENT_TYPE, item.contentType);
                    bodyObj.put(CHANNEL_ID, item.chnid);
                    bodyObj.put(HORIZONTAL_ICON, item.horizontalIcon);
                    historyArray.put(bodyObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        JSONObject addHistoryBody = new JSONObject();
        try {
            addHistoryBody.put(AUTH, auth);
            addHistoryBody.put(HISTORY, historyArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse(JSON_MEDIA_TYPE), addHistoryBody.toString());
    }

    public static RequestBody buildHistoryIdsBody(List<HistoryDataEntity> deletedDataList) {
        StringBuffer sids = new StringBuffer();
        StringBuffer dramaIds = new StringBuffer();
        if (deletedDataList != null) {
            for (int i = 0; i < deletedDataList.size(); i++) {
                HistoryDataEntity item = deletedDataList.get(i);
                HistoryType historyType = item.historyType;
                if (historyType == HistoryType.LONG_VIDEO) {
                    if (!TextUtils.isEmpty(sids.toString())) {
                        // 如果不是第一个，则拼接
                        sids.append(",");
                    }
                    // 拼接字符串，形如cpSource:sid(多个用逗号相隔)
                    sids.append(item.cpSource + ":" + item.sid);
                } else if (historyType == HistoryType.SHORT_DRAMA) {
                    TellaToHistoryInfo tellaToHistoryInfo = item.tellaToHistoryInfo;
                    if (tellaToHistoryInfo != null) {
                        TellaToInfo tellaToInfo = tellaToHistoryInfo.getTellaToInfo();
                        if (tellaToInfo != null) {
                            if (!TextUtils.isEmpty(dramaIds.toString())) {
                                // 如果不是第一个，则拼接
                                dramaIds.append(",");
                            }
                            // 拼接字符串，形如source:id(多个用逗号相隔)
                            dramaIds.append(tellaToInfo.getSource() + ":" + tellaToInfo.getId());
                        }
                    }
                }
            }
        }
        JSONObject auth = new JSONObject();
        try {
            auth.put(DEVICE_ID, getDeviceId());
            auth.put(CLIENT_IP, NetworkUtils.a());
            auth.put(APP_VERSION, VersionInfo.getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject deleteHistoryBody = new JSONObject();
        try {
            deleteHistoryBody.put(AUTH, auth);
            deleteHistoryBody.put(SIDS, sids.toString());
            deleteHistoryBody.put(DRAMA_IDS, dramaIds.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse(JSON_MEDIA_TYPE), deleteHistoryBody.toString());
    }

    private static String getDeviceId() {
        AccountOpenIdProvider openIdProvider = AccountOpenIdProvider.INSTANCE;
        String deviceId = openIdProvider.getDuid();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return openIdProvider.getFakeDuid();
    }

    public static Map<String, String> delete(HistoryDataEntity historyDataEntity) {
        Map<String, String> map = new ArrayMap<>();
        map.put(SID, historyDataEntity.sid);
        map.put(CP_SOURCE, historyDataEntity.cpSource);
        map.put(CLIENT_IP, NetworkUtils.a());
        map.put(DEVICE_ID, getDeviceId());
        return map;
    }

    public static Map<String, String> buildQueryParams(String bodyStrInput) {
        Map<String, String> map = new ArrayMap<>();
        map.put(CLIENT_IP, NetworkUtils.a());
        map.put(DEVICE_ID, getDeviceId());
        map.put(VIP_TYPE, ServiceRouter.getService(IFilmVipService.class).getVipExpireTime());
        map.put(HISTORY_TYPE, bodyStrInput);
        return map;
    }

    @Nullable
    public static String getUid2() {
        String uid = null;
        try {
            uid = ServiceRouter.getService(IUniformLoginService.class).getUid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(uid)) {
            uid = fallbackUid;
        }
        YoliLog.debug(TAG, "uid = " + uid);
        return uid;
    }

    private static String nullToEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static Map<String, String> buildTypeParams(String type) {
        return buildQueryParams(type);
    }

    // "all" stands for both long videos and short dramas
    public static String normalizeHistoryType(String historyType) {
        return "all".equals(historyType) ? "longVideo,tellaTo" : historyType;
    }
}
