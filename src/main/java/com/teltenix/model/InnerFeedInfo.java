/*
 * Holds one feed item as a flat set of properties, each behind a getter and setter that store and
 * return the value with no checks or conversion. It implements JsonBean and Serializable, so
 * instances can be filled from JSON and passed on as serialized objects. Integer fields stay null
 * until set, while the int fields start at 0 and hasExposed starts false. Callers can therefore
 * tell an absent boxed value from a stored zero, but not an absent primitive one.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

public class InnerFeedInfo implements JsonBean, Serializable {
    private String adaptor;
    private String areaChar;
    /**
     * Boxed Integer fields like this one are null until a value is stored, and unboxing such a
     * null into an int throws NullPointerException.
     */
    private Integer assetSource;
    private String awards;
    private String caption;
    private Integer clipId;
    private String coverUrl;
    private String createTime;
    private String damangId;
    private String director;
    private Integer drmFlag;
    private Integer duration;
    private String formatIds;
    private String guest;
    private Integer guideflag;
    /**
     * Starts false and changes only through setHasExposed; its getter is named isHasExposed rather
     * than following the get-prefix used by the other fields.
     */
    private boolean hasExposed = false;
    private String id;
    /**
     * The four image URL fields are independent slots and none is filled from another, so any one
     * of them may be null while the others hold values.
     */
    private String imgurl1;
    private String imgurl2;
    private String imgurl3;
    private String imgurl4;
    private Integer isDelete;
    private Integer isIntact;
    private String keyWord;
    private String kind;
    /**
     * Holds a nested LandPage by reference; getLandpage and setLandpage pass the same instance
     * through without copying it.
     */
    private LandPage landpage;
    private String language;
    private String leader;
    private Integer mppstatus;
    private Integer newPartId;
    private Integer ottDrmFlag;
    private Integer ottstatus;
    private Integer partId;
    private String partName;
    private Integer plId;
    private Integer playPriority;
    private String presenter;
    private String previewInfo;
    private String recLob;
    private String releaseTime;
    private Integer serialno;
    /**
     * source, type and vtype are primitive ints, so an instance that never had them set reports 0
     * rather than null.
     */
    private int source;
    private String story;
    private String title;
    private int type;
    private String updateTime;
    private String videoIdentity;
    private int vtype;

    public String getAdaptor() {
        return this.adaptor;
    }

    public String getAreaChar() {
        return this.areaChar;
    }

    public Integer getAssetSource() {
        return this.assetSource;
    }

    public String getAwards() {
        return this.awards;
    }

    public String getCaption() {
        return this.caption;
    }

    public Integer getClipId() {
        return this.clipId;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDamangId() {
        return this.damangId;
    }

    public String getDirector() {
        return this.director;
    }

    /**
     * Returns the boxed flag exactly as stored; null means it was never set, which is distinct
     * from a stored 0.
     */
    public Integer getDrmFlag() {
        return this.drmFlag;
    }

    /**
     * Returns null when no duration was stored; no unit conversion or range check happens here.
     */
    public Integer getDuration() {
        return this.duration;
    }

    public String getFormatIds() {
        return this.formatIds;
    }

    public String getGuest() {
        return this.guest;
    }

    public Integer getGuideflag() {
        return this.guideflag;
    }

    public String getId() {
        return this.id;
    }

    public String getImgurl1() {
        return this.imgurl1;
    }

    public String getImgurl2() {
        return this.imgurl2;
    }

    public String getImgurl3() {
        return this.imgurl3;
    }

    public String getImgurl4() {
        return this.imgurl4;
    }

    /**
     * getIsDelete and getIsIntact return Integer, not boolean, so callers compare against numbers
     * and must handle null first.
     */
    public Integer getIsDelete() {
        return this.isDelete;
    }

    public Integer getIsIntact() {
        return this.isIntact;
    }

    public String getKeyWord() {
        return this.keyWord;
    }

    public String getKind() {
        return this.kind;
    }

    /**
     * May return null when no landing page object was set, so callers must check before
     * dereferencing it.
     */
    public LandPage getLandpage() {
        return this.landpage;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLeader() {
        return this.leader;
    }

    public Integer getMppstatus() {
        return this.mppstatus;
    }

    public Integer getNewPartId() {
        return this.newPartId;
    }

    public Integer getOttDrmFlag() {
        return this.ottDrmFlag;
    }

    public Integer getOttstatus() {
        return this.ottstatus;
    }

    public Integer getPartId() {
        return this.partId;
    }

    public String getPartName() {
        return this.partName;
    }

    public Integer getPlId() {
        return this.plId;
    }

    public Integer getPlayPriority() {
        return this.playPriority;
    }

    public String getPresenter() {
        return this.presenter;
    }

    public String getPreviewInfo() {
        return this.previewInfo;
    }

    public String getRecLob() {
        return this.recLob;
    }

    public String getReleaseTime() {
        return this.releaseTime;
    }

    public Integer getSerialno() {
        return this.serialno;
    }

    /**
     * Returns 0 for an instance built without a source, because the field is primitive and cannot
     * be null.
     */
    public int getSource() {
        return this.source;
    }

    public String getStory() {
        return this.story;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getVideoIdentity() {
        return this.videoIdentity;
    }

    public int getVtype() {
        return this.vtype;
    }

    /**
     * Reads the local flag only; nothing else in this class sets or clears it.
     */
    public boolean isHasExposed() {
        return this.hasExposed;
    }

    /**
     * Like every setter here, this stores the argument directly, including null or an empty
     * string, and the matching getter returns that same reference.
     */
    public void setAdaptor(String adaptor) {
        this.adaptor = adaptor;
    }

    public void setAreaChar(String areaChar) {
        this.areaChar = areaChar;
    }

    public void setAssetSource(Integer assetSource) {
        this.assetSource = assetSource;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setClipId(Integer clipId) {
        this.clipId = clipId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDamangId(String damangId) {
        this.damangId = damangId;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDrmFlag(Integer drmFlag) {
        this.drmFlag = drmFlag;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFormatIds(String formatIds) {
        this.formatIds = formatIds;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public void setGuideflag(Integer guideflag) {
        this.guideflag = guideflag;
    }

    /**
     * This is the only place hasExposed changes, so once set true it stays true until a caller
     * passes false.
     */
    public void setHasExposed(boolean hasExposed) {
        this.hasExposed = hasExposed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgurl1(String imgurl1) {
        this.imgurl1 = imgurl1;
    }

    public void setImgurl2(String imgurl2) {
        this.imgurl2 = imgurl2;
    }

    public void setImgurl3(String imgurl3) {
        this.imgurl3 = imgurl3;
    }

    public void setImgurl4(String imgurl4) {
        this.imgurl4 = imgurl4;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsIntact(Integer isIntact) {
        this.isIntact = isIntact;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Accepts null, after which getLandpage returns null as well.
     */
    public void setLandpage(LandPage landpage) {
        this.landpage = landpage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public void setMppstatus(Integer mppstatus) {
        this.mppstatus = mppstatus;
    }

    public void setNewPartId(Integer newPartId) {
        this.newPartId = newPartId;
    }

    public void setOttDrmFlag(Integer ottDrmFlag) {
        this.ottDrmFlag = ottDrmFlag;
    }

    public void setOttstatus(Integer ottstatus) {
        this.ottstatus = ottstatus;
    }

    public void setPartId(Integer partId) {
        this.partId = partId;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPlId(Integer plId) {
        this.plId = plId;
    }

    public void setPlayPriority(Integer playPriority) {
        this.playPriority = playPriority;
    }

    public void setPresenter(String presenter) {
        this.presenter = presenter;
    }

    public void setPreviewInfo(String previewInfo) {
        this.previewInfo = previewInfo;
    }

    public void setRecLob(String recLob) {
        this.recLob = recLob;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSerialno(Integer serialno) {
        this.serialno = serialno;
    }

    /**
     * Takes a primitive int, so unlike the Integer setters it cannot store null; passing an
     * unboxed null Integer would throw before the call.
     */
    public void setSource(int source) {
        this.source = source;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Any int is accepted; the class defines no constants or range for type.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoIdentity(String videoIdentity) {
        this.videoIdentity = videoIdentity;
    }

    /**
     * Stores vtype as given with no check against type or any other field.
     */
    public void setVtype(int vtype) {
        this.vtype = vtype;
    }
}
