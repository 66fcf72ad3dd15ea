/*
 * Carries a source page's context into a newly opened page: page id, module position, type and id,
 * item position, channel, detail-top document and episode fields, plus a link to the previous
 * page's entity in pre. Instances come from the constructors, newInstance or the two copy helpers,
 * and they differ in which fields they keep. They cross component boundaries as a Parcelable;
 * writeToParcel recurses through the whole pre chain. addPageInfoCommonParam flattens an entity
 * into a string map, adding the current page's fields and an "s"-prefixed subset of pre's fields.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 跳转新页面的时候传递的上下文信息
 */
public class SourcePageInfoEntity implements Parcelable {
    public static final String INTENT_ENTITY = "SourcePageInfoEntity";
    /**
     * Stays "0" unless assigned directly, because no constructor sets it, so
     * addPageInfoCommonParam emits "refreshTime"="0" for a fresh entity.
     */
    public String refreshTime = "0";
    public String playVideoTitle;
    /**
     * Also defaults to "0"; copySourcePageInfoEntity carries it over, but the static copy(origin)
     * does not, so its result falls back to "0".
     */
    private String moduleOpen = "0";//是否打开了模块本身
    /**
     * 详情页页顶端文档id
     */
    private String detailTopDocID;

    /**
     * 详情页页顶端节目状态
     */
    private String detailTopProgramStatus;

    /**
     * 当前播放视频的期数
     */
    private String lvDetailNumber;
    private String pageId;
    private String modulePos;
    private String moduleType;
    private String moduleID;
    private String position;
    /**
     * 服务器横纵或者纵横的位置标志
     */
    private String positionType;

    private String moduleTitle;
    private String channelName;
    private String channelCode;

    /**
     * 保存上层的页面信息，延续对应的source跳转信息
     */
    private SourcePageInfoEntity pre;

    /**
     * Reads fields in exactly the order writeToParcel writes them; if one side is reordered
     * without the other, values land in the wrong fields. positionType is not in the stream and
     * comes back null. pre is read last via readParcelable, which re-enters this CREATOR for each
     * ancestor, and a null pre returns as null.
     */
    public static final Creator<SourcePageInfoEntity> CREATOR = new Creator<SourcePageInfoEntity>() {
        @Override
        public SourcePageInfoEntity createFromParcel(Parcel in) {
            // The no-arg constructor's defaults ("-1", "", "0") are all overwritten below by the
            // parceled values, including nulls.
            SourcePageInfoEntity entity = new SourcePageInfoEntity();
            entity.pageId = in.readString();
            entity.modulePos = in.readString();
            entity.moduleType = in.readString();
            entity.moduleID = in.readString();
            entity.position = in.readString();
            entity.moduleTitle = in.readString();
            entity.channelName = in.readString();
            entity.channelCode = in.readString();
            entity.detailTopDocID = in.readString();
            entity.detailTopProgramStatus = in.readString();
            entity.lvDetailNumber = in.readString();
            entity.moduleOpen = in.readString();
            entity.refreshTime = in.readString();
            entity.playVideoTitle = in.readString();
            entity.pre = in.readParcelable(SourcePageInfoEntity.class.getClassLoader());
            return entity;
        }

        @Override
        public SourcePageInfoEntity[] newArray(int size) {
            return new SourcePageInfoEntity[size];
        }
    };

    /**
     * Yields pageId and pre null, modulePos and position "-1", moduleType and moduleID "".
     */
    public SourcePageInfoEntity() {
        this(null, null);
    }

    public SourcePageInfoEntity(String pageId) {
        this(pageId, null);
    }

    public SourcePageInfoEntity(String pageId, SourcePageInfoEntity pre) {
        this(pageId, "-1", "", "", "-1", pre);
    }

    public SourcePageInfoEntity(String pageId, SourcePageInfoEntity pre,
                                String detailTopDocID, String detailTopProgramStatus, String lvDetailNumber) {
        // Uses "0" instead of "-1" for modulePos and position, so copy(origin) results carry "0"
        // where no-arg entities carry "-1".
        this(pageId, "0", "", "", "0", pre, detailTopDocID, detailTopProgramStatus, lvDetailNumber);
    }

    /**
     * moduleCode is stored in moduleType; moduleTitle, channel fields and positionType stay null.
     */
    public SourcePageInfoEntity(String pageId, String modulePos, String moduleCode, String moduleID, String position,
                                SourcePageInfoEntity pre) {
        this(pageId, modulePos, moduleCode, moduleID, position, pre, null, null, null);
    }

    /**
     * Every other constructor ends here; moduleOpen and refreshTime keep their field defaults of
     * "0", and playVideoTitle stays null.
     */
    public SourcePageInfoEntity(String pageId, String modulePos, String moduleCode, String moduleID, String position,
                                SourcePageInfoEntity pre, String detailTopDocID, String detailTopProgramStatus, String lvDetailNumber) {
        this.pageId = pageId;
        this.modulePos = modulePos;
        this.moduleType = moduleCode;
        this.moduleID = moduleID;
        this.position = position;
        this.pre = pre;
        this.detailTopDocID = detailTopDocID;
        this.detailTopProgramStatus = detailTopProgramStatus;
        this.lvDetailNumber = lvDetailNumber;
    }

    /**
     * Delegates to the full-field copy, not to the static copy(origin), which keeps far fewer
     * fields.
     */
    public SourcePageInfoEntity copy() {
        return SourcePageInfoEntity.copySourcePageInfoEntity(this);
    }

    /**
     * Keeps only pageId, pre and the three detail-top fields; module fields become "0"/""/""/"0",
     * title and channel become null. A null origin gives the no-arg defaults, with "-1" sentinels
     * instead.
     */
    public static SourcePageInfoEntity copy(SourcePageInfoEntity origin) {
        return origin != null ? new SourcePageInfoEntity(origin.getPageId(), origin.getPre(), origin.getDetailTopDocID(),
                origin.getDetailTopProgramStatus(), origin.getLvDetailNumber()) : new SourcePageInfoEntity();
    }

    /**
     * modulePos is converted from int, e.g. 3 becomes "3"; position keeps the no-arg "-1". pre is
     * set to preEntity's own pre, not to preEntity: if A.pre is B, newInstance(A, ...) links the
     * model to B. A null preEntity leaves pre null.
     */
    public static SourcePageInfoEntity newInstance(SourcePageInfoEntity preEntity, String pageId, int modulePos, String moduleID,
                                                   String moduleTitle, String moduleType,
                                                   String channelName, String channelCode) {
        SourcePageInfoEntity model = new SourcePageInfoEntity();
        model.setPageId(pageId);
        model.setModulePos(String.valueOf(modulePos));
        model.setModuleID(moduleID);
        model.setModuleTitle(moduleTitle);
        model.setModuleType(moduleType);

        model.setChannelName(channelName);
        model.setChannelCode(channelCode);

        model.setPre(preEntity != null ? preEntity.getPre() : null);
        return model;
    }


    /**
     * Shallow copy: pre is the same object, not cloned, so later changes to that ancestor show in
     * both entities. Every field except positionType is copied; a null argument returns no-arg
     * defaults.
     */
    public static SourcePageInfoEntity copySourcePageInfoEntity(SourcePageInfoEntity oringel) {
        SourcePageInfoEntity pageInfoEntity = new SourcePageInfoEntity();
        if (null == oringel) {
            return pageInfoEntity;
        }

        pageInfoEntity.setPageId(oringel.getPageId());
        pageInfoEntity.setModulePos(oringel.getModulePos());
        pageInfoEntity.setModuleID(oringel.getModuleID());
        pageInfoEntity.setPosition(oringel.getPosition());
        pageInfoEntity.setModuleTitle(oringel.getModuleTitle());
        pageInfoEntity.setModuleType(oringel.getModuleType());
        pageInfoEntity.setChannelName(oringel.getChannelName());
        pageInfoEntity.setChannelCode(oringel.getChannelCode());
        pageInfoEntity.setPre(oringel.getPre());
        pageInfoEntity.setDetailTopDocID(oringel.getDetailTopDocID());
        pageInfoEntity.setDetailTopProgramStatus(oringel.getDetailTopProgramStatus());
        pageInfoEntity.setLvDetailNumber(oringel.getLvDetailNumber());
        pageInfoEntity.setModuleOpen(oringel.getModuleOpen());
        pageInfoEntity.refreshTime = (oringel.refreshTime);
        pageInfoEntity.playVideoTitle = (oringel.playVideoTitle);
        return pageInfoEntity;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror createFromParcel. positionType is not written. writeParcelable on pre
        // serialises the whole ancestor chain, so the parcel grows with chain depth.
        dest.writeString(pageId);
        dest.writeString(modulePos);
        dest.writeString(moduleType);
        dest.writeString(moduleID);
        dest.writeString(position);
        dest.writeString(moduleTitle);
        dest.writeString(channelName);
        dest.writeString(channelCode);
        dest.writeString(detailTopDocID);
        dest.writeString(detailTopProgramStatus);
        dest.writeString(lvDetailNumber);
        dest.writeString(moduleOpen);
        dest.writeString(refreshTime);
        dest.writeString(playVideoTitle);
        dest.writeParcelable(pre, flags);
    }


    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDetailTopDocID() {
        return detailTopDocID;
    }

    public String getDetailTopProgramStatus() {
        return detailTopProgramStatus;
    }

    public String getLvDetailNumber() {
        return lvDetailNumber;
    }

    public String getModuleID() {
        return moduleID;
    }

    public String getModuleOpen() {
        return moduleOpen;
    }

    public String getModulePos() {
        return modulePos;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionType() {
        return positionType;
    }

    public SourcePageInfoEntity getPre() {
        return pre;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDetailTopDocID(String detailTopDocID) {
        this.detailTopDocID = detailTopDocID;
    }

    public void setDetailTopProgramStatus(String detailTopProgramStatus) {
        this.detailTopProgramStatus = detailTopProgramStatus;
    }

    public void setLvDetailNumber(String lvDetailNumber) {
        this.lvDetailNumber = lvDetailNumber;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public void setModuleOpen(String moduleOpen) {
        this.moduleOpen = moduleOpen;
    }

    public void setModulePos(String modulePos) {
        this.modulePos = modulePos;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public void setPre(SourcePageInfoEntity pre) {
        this.pre = pre;
    }

    /**
     * A null map is replaced by a new HashMap; a null entity returns the map unchanged. Keys are
     * renamed for some fields: channelCode goes out as "pageConfigureID", detailTopDocID as
     * "detailTopdocID". playVideoTitle is never emitted.
     */
    public static Map<String, String> addPageInfoCommonParam(SourcePageInfoEntity sourcePageInfoEntity, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }

        if (sourcePageInfoEntity == null) {
            return params;
        }

        // Put even when null or empty, unlike the filtered fields below.
        params.put("pageID", sourcePageInfoEntity.getPageId());

        if (!TextUtils.isEmpty(sourcePageInfoEntity.getModuleTitle())) {
            params.put("moduleTitle", sourcePageInfoEntity.getModuleTitle());
        }

        if (!TextUtils.isEmpty(sourcePageInfoEntity.getChannelName())) {
            params.put("channelName", sourcePageInfoEntity.getChannelName());
        }

        if (!TextUtils.isEmpty(sourcePageInfoEntity.getChannelCode())) {
            params.put("pageConfigureID", sourcePageInfoEntity.getChannelCode());
        }

        // Only modulePos and position defer to values already in the map; every other key
        // overwrites. For example, params {"position":"5"} with an entity position of "-1" keeps
        // "5".
        if (!TextUtils.isEmpty(sourcePageInfoEntity.getModulePos()) && !params.containsKey("modulePos")) {
            params.put("modulePos", sourcePageInfoEntity.getModulePos());
        }

        if (!TextUtils.isEmpty(sourcePageInfoEntity.getModuleType())) {
            params.put("moduleType", sourcePageInfoEntity.getModuleType());
        }

        if (!TextUtils.isEmpty(sourcePageInfoEntity.getPositionType())) {
            params.put("positionType", sourcePageInfoEntity.getPositionType());
        }

        if (!TextUtils.isEmpty(sourcePageInfoEntity.getModuleID())) {
            params.put("moduleID", sourcePageInfoEntity.getModuleID());
        }

        if (!TextUtils.isEmpty(sourcePageInfoEntity.getPosition()) && !params.containsKey("position")) {
            params.put("position", sourcePageInfoEntity.getPosition());
        }

        if (!TextUtils.isEmpty(sourcePageInfoEntity.getDetailTopDocID())) {
            params.put("detailTopdocID", sourcePageInfoEntity.getDetailTopDocID());
        }

        if (!TextUtils.isEmpty(sourcePageInfoEntity.getDetailTopProgramStatus())) {
            params.put("detailTopProgramStatus", sourcePageInfoEntity.getDetailTopProgramStatus());
        }

        if (!TextUtils.isEmpty(sourcePageInfoEntity.getLvDetailNumber())) {
            params.put("lvDetailNumber", sourcePageInfoEntity.getLvDetailNumber());
        }

        if (!TextUtils.isEmpty(sourcePageInfoEntity.getModuleOpen())) {
            params.put("moduleOpen", sourcePageInfoEntity.getModuleOpen());
        }


        if (!TextUtils.isEmpty(sourcePageInfoEntity.refreshTime)) {
            params.put("refreshTime", sourcePageInfoEntity.refreshTime);
        }


        // Only one level is flattened: pre.pre is not included.
        SourcePageInfoEntity pre = sourcePageInfoEntity.getPre();
        if (pre != null) {
            // These five are put unconditionally, so null or empty values from pre reach the map;
            // only pre's title and channel fields are filtered.
            params.put("spageID", pre.getPageId());
            params.put("smodulePos", pre.getModulePos());
            params.put("sModuleType", pre.getModuleType());
            params.put("smoduleID", pre.getModuleID());
            params.put("sposition", pre.getPosition());

            if (!TextUtils.isEmpty(pre.getModuleTitle())) {
                params.put("sModuleTitle", pre.getModuleTitle());
            }
            if (!TextUtils.isEmpty(pre.getChannelName())) {
                params.put("sChannelName", pre.getChannelName());
            }

            if (!TextUtils.isEmpty(pre.getChannelCode())) {
                params.put("sPageConfigureID", pre.getChannelCode());
            }
        }

        return params;
    }

    /**
     * Omits positionType, moduleOpen, refreshTime and playVideoTitle. pre is printed through its
     * own toString, so the whole chain appears nested.
     */
    @Override
    public String toString() {
        return "SourcePageInfoEntity{" +
                "pageId='" + pageId + '\'' +
                ", modulePos='" + modulePos + '\'' +
                ", moduleType='" + moduleType + '\'' +
                ", moduleID='" + moduleID + '\'' +
                ", position='" + position + '\'' +
                ", moduleTitle='" + moduleTitle + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", pre=" + pre +
                ", detailTopDocID=" + detailTopDocID +
                ", detailTopProgramStatus=" + detailTopProgramStatus +
                ", lvDetailNumber=" + lvDetailNumber +
                '}';
    }
}
