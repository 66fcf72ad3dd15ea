/*
 * Play-history row in historytb, keyed by a composite keys string built from the key start
 * (falling back to sid) plus userId. The same object serves as a list item through DataItem, and
 * its @Ignore fields carry display state that is never persisted. Getters fall back to sid or
 * cpSource when optional fields are empty. The display helpers build progress and subtitle text
 * from second, duration, episodeTitle, contentType, featureType and historyType. Equality and
 * hashing depend only on getKeys.
 */
package com.heytap.longvideo.database.history.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.heytap.longvideo.database.R;
import com.heytap.video.pb.pojo.common.TellaToHistoryInfo;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode;
import com.heytap.yoli.component.utils.DurationFormatUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.SpannableStringHelper;

import java.util.Objects;

import app.ad2.DataItem;

/**
 * 播放历史记录
 */
@Entity(tableName = "historytb",
        primaryKeys = "keys")
public class HistoryDataEntity extends BaseDBEntity implements DataItem {

    /**
     * item的唯一标识 sid + userId
     */
    @NonNull
    private String keys;
    /**
     * Start of the composite key. When it is empty, getKeyStart and setKeyStart fall back to sid,
     * so sid should be set before either is used.
     */
    @NonNull
    private String keyStart;
    /**
     * 点播单id
     */
    @NonNull
    public String sid;
    /**
     * Text of sids treated as the same program. It is read through getSourceSidList, which falls
     * back to sid, and searched with String.contains in isSameProgram.
     */
    private String sourceSidList;
    public int payStatus;
    public String supply;
    public String eid;
    public String vid;
    /**
     * Single source value; getCpSourceList returns it when cpSourceList is empty.
     */
    public String cpSource;


    /**
     * Private and read through getCpSourceList, so an empty list falls back to cpSource.
     */
    private String cpSourceList;

    /**
     * 用户观看该视频的时长，除以duration可以得到百分比
     */
    public int second;
    /**
     * 视频的总时长
     */
    public int duration;
    /**
     * 第几集
     */
    public int episode;
    /**
     * 业务内容的类型
     */
    public String contentType;
    /**
     * 频道标识
     */
    public String chnid;
    /**
     * 显示的标题
     */
    public String title;
    /**
     * 图片
     */
    @ColumnInfo(name = "picUrl")
    public String horizontalIcon;
    /**
     * 版本
     */
    @ColumnInfo(name = "appVersion")
    public String appVersion;
    /**
     * clientIp
     */
    @ColumnInfo(name = "clientIp")
    public String clientIp;
    /**
     * 设备号
     */
    @ColumnInfo(name = "deviceId")
    public String deviceId;

    /**
     * 用户id
     */
    @ColumnInfo(name = "userId")
    public String userId;

    /**
     * 剧集标题
     */
    public String episodeTitle;
    /**
     * 浏览历史的时间
     */
    public long historyTime;
    /**
     * 节目信息
     */
    public String programInfo;
    /**
     * 功能类型
     */
    @ColumnInfo(name = "featureType")
    public int featureType;

    /**
     * @see com.heytap.longvideo.database.constant.SyncState 同步状态
     */
    @ColumnInfo(name = "syncState")
    public int syncState;

    /**
     * sourceId for dataItem
     */
    @Ignore
    public String sourceId;

    /**
     * linkType for dataItem
     */
    @Ignore
    public int linkType;

    /**
     * linkValue for dataItem
     */
    @Ignore
    public String linkValue;

    /**
     * parentSid for dataItem
     */
    @Ignore
    public String parentSid;

    /**
     * packageName for dataItem
     */
    @Ignore
    public String packageName;

    /**
     * restUri for dataItem
     */
    @Ignore
    public String restUri;

    /**
     * markCode for dataItem
     */
    @Ignore
    public String markCode;


    /**
     * tagIconCode for dataItem
     */
    @Ignore
    public String tagIconCode;

    /**
     * 【历史】单个item是否被选中
     */
    @Ignore
    public boolean isSelected;

    /**
     * 【历史】类型（长、短视频）
     */
    @Ignore
    public HistoryType historyType = HistoryType.LONG_VIDEO;

    /**
     * 【历史】短视频小点击类型
     */
    @Ignore
    public HistoryMode shortSmallHistoryMode;

    /**
     * 【历史】短视频小点击历史数量
     */
    @Ignore
    public int shortSmallHistorySize = 0;

    @Ignore
    public TellaToHistoryInfo tellaToHistoryInfo;

    public String sourceAlbumId;

    public String sourceVideoId;

    /**
     * 来源站点
     */
    public String sourceSite;

    /**
     * 目标链接
     */
    public String deepLink;

    /**
     * 专辑是否更新
     */
    public int isUpdate;

    /**
     * 专辑刷新时间
     */
    @Ignore
    public int refreshTime;

    /**
     * 垂直图标
     */
    public String verticalIcon;

    /**
     * 标签
     */
    public String tags;

    /**
     * 播放源链接
     */
    public String playUrl;

    /**
     * Persisted column, printed as vSid by toString.
     */
    public String vsid;

    /**
     * No-argument constructor; fields keep Java defaults except historyType, which is LONG_VIDEO,
     * and shortSmallHistorySize, which is 0.
     */
    public HistoryDataEntity() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Two records are equal when their composite keys match, so the same sid and user compare
        // equal even when their progress differs. Calling getKeys may also fill in the cached key.
        HistoryDataEntity that = (HistoryDataEntity) o;
        return Objects.equals(getKeys(), that.getKeys());
    }

    @Override
    public int hashCode() {
        // Hashes only getKeys so that it stays consistent with equals.
        return Objects.hashCode(getKeys());
    }

    public String getCpSourceList() {
        if (TextUtils.isEmpty(cpSourceList)) {
            return cpSource;
        }
        return cpSourceList;
    }

    /**
     * 获取底部数据显示：已观看xx、已完结相关
     *
     * @return info
     */
    public CharSequence getHistoryRecommend() {
        int color = ResourceUtils.INSTANCE.getColor(R.color.color_999);
        // Short videos show the source name and play count joined by " | ", with the ten-thousand
        // unit suffix. shortSmallHistoryMode must be set for this type, or the call throws
        // NullPointerException.
        if (historyType == HistoryType.SHORT_VIDEO) {
            return SpannableStringHelper.highlightText(" | ", shortSmallHistoryMode.getSourcename() +
                            " | " + shortSmallHistoryMode.getPlayedCnt() +
                            ResourceUtils.INSTANCE.getString4(R.string.data_unit_yoli_ten_thousand),
                    color);
        }

        // A record is finished once watched seconds reach the duration. A duration of 0 is
        // excluded, so an unknown length never shows as finished.
        if (second >= duration && duration != 0) {
            if (TextUtils.isEmpty(episodeTitle)) {
                return ResourceUtils.INSTANCE.getString4(R.string.history_finish);
            } else {
                return SpannableStringHelper.highlightText(" | ", episodeTitle + " | " +
                                ResourceUtils.INSTANCE.getString4(R.string.history_finish),
                        color);
            }
        }
        // The percentage is truncated and floored at 1. For example, second 30 of duration 3600
        // gives 0 and then 1, and 1800 of 3600 gives 50. A duration of 0 gives 1 without dividing.
        int c = duration == 0 ? 0 : (second * 100 / duration);
        if (c <= 1) {
            c = 1;
        }
        // With no episode title only the formatted percentage is returned. Otherwise the title and
        // percentage are joined by " | " and passed with color_999 to highlightText.
        if (TextUtils.isEmpty(episodeTitle)) {
            return ResourceUtils.INSTANCE.getFormattedString(R.string.history_watch_percent,
                    c) + "%";
        } else {
            return SpannableStringHelper.highlightText(" | ", episodeTitle +
                            " | " + ResourceUtils.INSTANCE.getFormattedString(R.string.history_watch_percent,
                            c) + "%",
                    color);
        }
    }

    public String getContent() {
        // Joins title, episode title, subtitle, duration and second into one string, so any change
        // in progress or subtitle changes the result. Null fields appear as the text null.
        return title + episodeTitle + getItemDynamicInfo() + duration + second;
    }

    /**
     * 历史记录的副标题
     *
     * @return 副标题
     */
    public String getItemDynamicInfo() {
        // && binds the episodic type check (tv, kids, show, comic, doc) to featureType 1, while
        // SHORT_DRAMA history uses programInfo whatever its type.
        if (featureType == 1 && (ContentType.TV.getType().equals(contentType)
                || ContentType.KIDS.getType().equals(contentType)
                || ContentType.SHOW.getType().equals(contentType)
                || ContentType.COMIC.getType().equals(contentType)
                || ContentType.DOC.getType().equals(contentType))
                || historyType == HistoryType.SHORT_DRAMA) {
            return programInfo;
        }
        //contentType为空时，取programInfo
        if (contentType == null && !TextUtils.isEmpty(programInfo)) {
            return programInfo;
        }
        // Otherwise a nonzero duration is formatted by DurationFormatUtils, and a zero duration
        // returns programInfo even if it is empty or null.
        if (duration != 0) {
            //有时长
            return DurationFormatUtils.formatDuration(duration);
        } else {
            return programInfo;
        }
    }

    @Override
    @NonNull
    public String getItemID() {
        // The item id is the key start, not the composite key, so different users' records for the
        // same sid share an item id.
        return getKeyStart();
    }

    @Override
    public int getViewType() {
        return -1;
    }

    @Override
    @Nullable
    public String getTitle() {
        return title;
    }

    public String getKeyStart() {
        // The fallback is not stored, so later changes to sid show up here.
        if (TextUtils.isEmpty(keyStart)) {
            return sid;
        }
        return keyStart;
    }

    public void setKeyStart(String keyStart) {
        // Empty input stores the current sid, so call this after sid is set; a null sid at that
        // moment leaves keyStart null.
        if (TextUtils.isEmpty(keyStart)) {
            this.keyStart = sid;
        } else {
            this.keyStart = keyStart;
        }
    }

    @NonNull
    public String getKeys() {
        // Builds the composite key lazily and caches it: the key start alone without a user, or
        // the key start with userId appended directly, e.g. a1 and u9 give a1u9. Once cached,
        // later changes to sid or userId do not update it.
        if (TextUtils.isEmpty(keys)) {
            if (TextUtils.isEmpty(userId)) {
                keys = getKeyStart();
            } else {
                keys = getKeyStart() + userId;
            }
        }
        return keys;
    }

    public void setKeys(@NonNull String keys) {
        // Room reaches the private keys column through this setter and getKeys. Empty input
        // rebuilds the key the same way getKeys does, so the non-null primary key stays filled.
        if (TextUtils.isEmpty(keys)) {
            if (TextUtils.isEmpty(userId)) {
                this.keys = getKeyStart();
            } else {
                this.keys = getKeyStart() + userId;
            }
        } else {
            this.keys = keys;
        }

    }

    /**
     * 判断是否为同一节目：sourceSidList 包含该 sid 或与 sid 相同
     *
     * @param programSid 节目sid
     */
    public boolean isSameProgram(String programSid) {
        // programSid must be non-null; the check is a substring search of the list text or an
        // exact match with sid.
        return getSourceSidList().contains(programSid) || programSid.equals(sid);
    }

    /**
     * 获取sourceSidList，为空时返回sid
     */
    public String getSourceSidList() {
        if (TextUtils.isEmpty(sourceSidList)) {
            return sid;
        } else {
            return sourceSidList;
        }
    }

    public void setSourceSidList(@NonNull String sourceSidList) {
        this.sourceSidList = sourceSidList;
    }

    public void setCpSourceList(String cpSourceList) {
        this.cpSourceList = cpSourceList;
    }

    /**
     * Values follow SyncState: 0 synced, -1 failed, 1 needs sync.
     */
    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

    /**
     * 播放是否完结
     */
    public boolean isComplete() {
        // Requires some progress, so second 0 with duration 0 is not complete, while second 10
        // with duration 0 is.
        return second > 0 && second >= duration;
    }

    @Override
    public String toString() {
        // Prints the raw keyStart and keys fields, not their fallbacks; shortSmallHistoryMode and
        // tellaToHistoryInfo are left out.
        return "HistoryDataEntity{" +
                "sid='" + sid + '\'' +
                ", keyStart='" + keyStart + '\'' +
                ", keys='" + keys + '\'' +
                ", sourceSidList='" + sourceSidList + '\'' +
                ", payStatus=" + payStatus +
                ", supply='" + supply + '\'' +
                ", eid='" + eid + '\'' +
                ", vid='" + vid + '\'' +
                ", cpSource='" + cpSource + '\'' +
                ", cpSourceList='" + cpSourceList + '\'' +
                ", second=" + second +
                ", duration=" + duration +
                ", episode=" + episode +
                ", contentType='" + contentType + '\'' +
                ", chnid='" + chnid + '\'' +
                ", title='" + title + '\'' +
                ", horizontalIcon='" + horizontalIcon + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", clientIp='" + clientIp + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", episodeTitle='" + episodeTitle + '\'' +
                ", historyTime=" + historyTime +
                ", programInfo='" + programInfo + '\'' +
                ", featureType=" + featureType +
                ", syncState=" + syncState +
                ", sourceId='" + sourceId + '\'' +
                ", linkType=" + linkType +
                ", linkValue='" + linkValue + '\'' +
                ", parentSid='" + parentSid + '\'' +
                ", packageName='" + packageName + '\'' +
                ", restUri='" + restUri + '\'' +
                ", markCode='" + markCode + '\'' +
                ", tagIconCode='" + tagIconCode + '\'' +
                ", isSelected=" + isSelected +
                ", historyType=" + historyType +
                ", shortSmallHistorySize=" + shortSmallHistorySize +
                ", sourceAlbumId='" + sourceAlbumId + '\'' +
                ", sourceVideoId='" + sourceVideoId + '\'' +
                ", sourceSite='" + sourceSite + '\'' +
                ", deepLink='" + deepLink + '\'' +
                ", isUpdate=" + isUpdate +
                ", refreshTime=" + refreshTime +
                ", verticalIcon='" + verticalIcon + '\'' +
                ", tags='" + tags + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", vSid='" + vsid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public HistoryDataEntity(Parcel in) {
        super(in);
    }

    /**
     * Factory that Android's Parcelable mechanism uses to rebuild instances through the Parcel
     * constructor and to allocate arrays.
     */
    public static final Parcelable.Creator<HistoryDataEntity> CREATOR = new Parcelable.Creator<HistoryDataEntity>() {
        @Override
        public HistoryDataEntity createFromParcel(Parcel source) {
            return new HistoryDataEntity(source);
        }

        @Override
        public HistoryDataEntity[] newArray(int size) {
            return new HistoryDataEntity[size];
        }
    };

}
