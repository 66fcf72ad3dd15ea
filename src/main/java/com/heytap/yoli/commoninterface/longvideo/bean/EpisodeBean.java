/*
 * Holds the detail of one album as a tree of mutable beans rooted at EpisodeBean. EpisodeBean
 * extends BaseEntity and has Parcel constructors that only hand the parcel to BaseEntity. The root
 * gathers album metadata, the episode and trailer lists, people, language and source variants,
 * series groupings and per-episode ad control settings, each modelled by a nested class. Integer
 * flags such as chase, favorite and feature type are read through helpers that treat only the
 * value 1 as true. Static helpers at the end mark the playing trailer, build a common reporting
 * map, normalise episode style strings to the thumbnail or number style, and pick source ids,
 * while several getters put empty or zero values in place of null fields.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import android.os.Parcel;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.longvideo.database.history.entity.ContentType;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.utils.ChannelCodeMapper;
import com.heytap.common.utils.StringUtils;
import com.ixtavio.feed.api.ad.UniqueAd;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ad2.DataItem;
import com.heytap.yoli.component.utils.ListUtils;

public class EpisodeBean extends BaseEntity {
    /**
     * These are the alternative style names that getTargetEpisodeStyle folds into the thumbnail
     * style, along with ListItemType.THUMBNAIL's own name. They are compared with equals, so case
     * and spacing must match exactly.
     */
    private static final String THUMBNAIL_SIMPLE = "thumbnailSimple";
    private static final String THUMBNAIL_TEXT = "thumbnail_text";

    /**
     * This is the main episode list of the album. It is null until set, because the getter returns
     * the field as it is, with no empty-list fallback.
     */
    private ArrayList<EpisodesBean> episodes;

    public ArrayList<EpisodesBean> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(ArrayList<EpisodesBean> episodes) {
        this.episodes = episodes;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    /**
     * Favorite flag read by isCollectVideo. A bean whose status was never set keeps the int
     * default 0 and reads as not favorited.
     */
    private int favoriteStatus;
    private MetadataBean metadata;
    private ArrayList<PersonsBean> persons;
    private ArrayList<LanguageBean> languageList;
    /**
     * Holds only the advert tip text defined in AdvertCopyBean.
     */
    private AdvertCopyBean advertCopy;
    /**
     * Flat trailer list that selectedTrailers walks to set each entry's check flag against the
     * playing video id.
     */
    private ArrayList<EpisodesBean> trailers;
    /**
     * Trailers grouped under titles. The getter hides a null value behind an empty list.
     */
    private ArrayList<TrailerModules> trailerModules;
    /**
     * Root of the series tree. SeriesDetail lists SeriesList groups, each group holds Albums, and
     * each album has its own EpisodesBean list.
     */
    private SeriesDetail seriesDetail;
    private int allowChaseAlbum;//0 不允许追剧 1允许追剧
    private int chaseAlbumStatus;//0 未追剧 1 已经追剧
    /**
     * Stored as received. Unlike allowChaseAlbum, no helper turns it into a boolean, so callers
     * compare the int themselves.
     */
    private int moreEpisode;//是否更多剧集 0否 1是

    public int getMoreLanguage() {
        return moreLanguage;
    }

    public void setMoreLanguage(int moreLanguage) {
        this.moreLanguage = moreLanguage;
    }

    public int getMoreSeries() {
        return moreSeries;
    }

    public void setMoreSeries(int moreSeries) {
        this.moreSeries = moreSeries;
    }

    /**
     * moreLanguage and moreSeries are plain ints with no boolean helpers, so callers compare the
     * values themselves.
     */
    private int moreLanguage;
    private int moreSeries;
    private String title;
    /**
     * Reporting context carried with the bean. It only passes through the getter and setter here.
     */
    private FilmChannelReportContext reportContent;
    /**
     * Public and without accessors, so callers read and assign it directly. Unlike the other lists
     * in this class, it has no getter or setter.
     */
    public ArrayList<TagInfoBean> tags;

    public EpisodeBean() {
    }

    public EpisodeBean(Parcel in) {
        // Only BaseEntity receives the parcel. None of the fields declared in EpisodeBean are
        // assigned in this constructor.
        super(in);
    }

    public MetadataBean getMetadata() {
        return metadata;
    }

    public void setMetadata(MetadataBean metadata) {
        this.metadata = metadata;
    }

    public ArrayList<PersonsBean> getPersons() {
        return persons;
    }

    public void setPersons(ArrayList<PersonsBean> persons) {
        this.persons = persons;
    }

    public ArrayList<LanguageBean> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(ArrayList<LanguageBean> languageList) {
        this.languageList = languageList;
    }

    public ArrayList<SourceInfoBean> getMultipleSourceInfoList() {
        return multipleSourceInfoList;
    }

    public void setMultipleSourceInfoList(ArrayList<SourceInfoBean> multipleSourceInfoList) {
        this.multipleSourceInfoList = multipleSourceInfoList;
    }

    public SeriesDetail getSeriesDetail() {
        return seriesDetail;
    }

    public void setSeriesDetail(SeriesDetail seriesDetail) {
        this.seriesDetail = seriesDetail;
    }

    /**
     * Source variants of the album. The first entry supplies getVirtualSid, and the sid and
     * brandCode of each entry feed the two comma-joined strings at the end of the class.
     */
    private ArrayList<SourceInfoBean> multipleSourceInfoList;


    public void setAdvertCopy(AdvertCopyBean advertCopy) {
        this.advertCopy = advertCopy;
    }

    public AdvertCopyBean getAdvertCopy() {
        return advertCopy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FilmChannelReportContext getReportContent() {
        return reportContent;
    }

    public void setReportContent(FilmChannelReportContext reportContent) {
        this.reportContent = reportContent;
    }

    public void setTrailers(ArrayList<EpisodesBean> trailers) {
        this.trailers = trailers;
    }

    public ArrayList<EpisodesBean> getTrailers() {
        return trailers;
    }

    public ArrayList<TrailerModules> getTrailerModules() {
        if (trailerModules == null) {
            // A fresh empty list is returned without being stored. While the field is null, items
            // a caller adds to the result are not kept in this bean.
            return new ArrayList<>();
        }
        return trailerModules;
    }

    public void setTrailerModules(ArrayList<TrailerModules> trailerModules) {
        this.trailerModules = trailerModules;
    }

    public int getAllowChaseAlbum() {
        return allowChaseAlbum;
    }

    public void setAllowChaseAlbum(int allowChaseAlbum) {
        this.allowChaseAlbum = allowChaseAlbum;
    }

    public int getChaseAlbumStatus() {
        return chaseAlbumStatus;
    }

    public void setChaseAlbumStatus(int chaseAlbumStatus) {
        this.chaseAlbumStatus = chaseAlbumStatus;
    }

    // 是否可追剧
    public boolean isAllowTelveNex() {
        // Only the value 1 counts. 0 or any other value, such as 2, yields false.
        return allowChaseAlbum == 1;
    }

    // 是否已追剧
    public boolean isTelveNex() {
        // Same rule as isAllowTelveNex, applied to chaseAlbumStatus: only exactly 1 returns true.
        return chaseAlbumStatus == 1;
    }

    // 是否已收藏
    public boolean isCollectVideo() {
        // Exactly 1 returns true. Any other stored value, including the unset default 0, returns
        // false.
        return favoriteStatus == 1;
    }

    public int getMoreEpisode() {
        return moreEpisode;
    }

    public void setMoreEpisode(int moreEpisode) {
        this.moreEpisode = moreEpisode;
    }

    /**
     * One timing entry for BuoyRollControlInfo. It carries only a long time value, and this code
     * does not fix its unit.
     */
    public static class BuoyRollControlTiming extends BaseEntity {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Ad switch attached to an episode through EpisodesBean.afterAdControlInfo. showAd is false
     * when never set.
     */
    public static class AfterAdControlInfo extends BaseEntity {
        private boolean showAd;

        public boolean getShowAd() {
            return showAd;
        }

        public void setShowAd(boolean showAd) {
            this.showAd = showAd;
        }
    }

    /**
     * Ad switch plus a list of timing points, referenced from EpisodesBean.buoyRollControlInfo.
     * The timing list is null until set.
     */
    public static class BuoyRollControlInfo extends BaseEntity {
        private boolean showAd;
        private List<BuoyRollControlTiming> timing;

        public boolean getShowAd() {
            return showAd;
        }

        public List<BuoyRollControlTiming> getTiming() {
            return timing;
        }

        public void setShowAd(boolean showAd) {
            this.showAd = showAd;
        }

        public void setTiming(List<BuoyRollControlTiming> timing) {
            this.timing = timing;
        }
    }

    /**
     * Timing entry like BuoyRollControlTiming, with an extra hasPlay flag stored per point.
     */
    public static class BraviVioControlTiming extends BaseEntity {
        private boolean hasPlay;
        private long time;

        public boolean getHasPlay() {
            return hasPlay;
        }

        public long getTime() {
            return time;
        }

        public void setHasPlay(boolean hasPlay) {
            this.hasPlay = hasPlay;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Same shape as BuoyRollControlInfo, but it holds BraviVioControlTiming entries. It is
     * referenced from EpisodesBean.braviVioAdControlInfo.
     */
    public static class BraviVioControlInfo extends BaseEntity {
        private boolean showAd;
        private List<BraviVioControlTiming> timing;

        public boolean getShowAd() {
            return showAd;
        }

        public List<BraviVioControlTiming> getTiming() {
            return timing;
        }

        public void setShowAd(boolean showAd) {
            this.showAd = showAd;
        }

        public void setTiming(List<BraviVioControlTiming> timing) {
            this.timing = timing;
        }
    }

    /**
     * Inner, non-static class, so code that constructs it directly needs an enclosing EpisodeBean
     * instance, as in outer.new AdControlInfo(). MetadataBean and EpisodesBean each keep one as
     * preRollAdControlInfo.
     */
    public class AdControlInfo extends BaseEntity {
        private int adCount;
        private int filterReason;
        private int freeDays;
        private String playType;
        private boolean showAd;
        private long trialDuration;

        public int getAdCount() {
            return adCount;
        }

        public int getFilterReason() {
            return filterReason;
        }

        public int getFreeDays() {
            return freeDays;
        }

        public String getPlayType() {
            return playType;
        }

        public boolean getShowAd() {
            return showAd;
        }

        public long getTrialDuration() {
            return trialDuration;
        }

        public void setAdCount(int adCount) {
            this.adCount = adCount;
        }

        public void setFilterReason(int filterReason) {
            this.filterReason = filterReason;
        }

        public void setFreeDays(int freeDays) {
            this.freeDays = freeDays;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public void setShowAd(boolean showAd) {
            this.showAd = showAd;
        }

        public void setTrialDuration(long trialDuration) {
            this.trialDuration = trialDuration;
        }
    }

    /**
     * Leaf of the series tree. Unlike MetadataBean and EpisodesBean, its fields are public and
     * have no accessors.
     */
    public static class Albums extends BaseEntity {

        public Albums(Parcel in) {
            // As with the other Parcel constructors here, only BaseEntity receives the parcel. The
            // public fields below are not assigned from it in this class.
            super(in);
        }

        public Albums() {

        }

        public String vid;
        public String title;
        public String horizontalIcon;
        public String period;
        public String programInfo;
        public int duration;
        public String programType;
        public String language;
        public int validEpisode;
        public String sid;
        public String sourceVideoId;
        public String sourceAlbumId;
        public String sourceSite;
        public String markCodeUrl;
        public ArrayList<EpisodesBean> episodes;
    }

    /**
     * One named group in SeriesDetail.seriesList, holding the albums of that group in the albums
     * list.
     */
    public static class SeriesList extends BaseEntity {

        public SeriesList(Parcel in) {
            super(in);
        }

        public SeriesList() {

        }

        public String seriesTitle;

        public ArrayList<Albums> albums;
    }


    //混涞

    public static class SourceInfoBean extends BaseEntity {
        /**
         * One entry of multipleSourceInfoList. getSourceAllSidString and getCpSourceAllString join
         * sid and brandCode across entries, and getVirtualSid returns virtualSid of the first
         * entry.
         */
        public String logoUrl;
        public String brandCode;
        public String brandCodeName;
        public String sid;
        public String deepLink;
        public String virtualSid;
        /**
         * priority is stored as given. Nothing in this class sorts entries by it, so getVirtualSid
         * follows list order, not priority.
         */
        public int priority;

        public SourceInfoBean() {

        }

        public SourceInfoBean(Parcel in) {
            super(in);
        }
    }

    /**
     * Entry point of the series tree, pairing a seriesId string with its list of SeriesList
     * groups.
     */
    public static class SeriesDetail extends BaseEntity {

        public SeriesDetail(Parcel in) {
            super(in);
        }

        public SeriesDetail() {

        }

        public String seriesId;

        public ArrayList<SeriesList> seriesList;
    }


    /**
     * Album-level metadata stored in EpisodeBean.metadata. Some getters replace null with defaults
     * (area, episodeShowTitle and contentTypeName become "", year becomes 0, and both prices
     * become zero), while the rest return fields unchanged.
     */
    public static class MetadataBean extends BaseEntity {
        private String area;
        private String horizontalIcon;

        public List<Definition> getAlbumDefinitionList() {
            return albumDefinitionList;
        }

        public void setAlbumDefinitionList(List<Definition> albumDefinitionList) {
            this.albumDefinitionList = albumDefinitionList;
        }

        /**
         * Per-album list of Definition entries, kept apart from the per-episode list in
         * EpisodesBean.definitionList.
         */
        private List<Definition> albumDefinitionList;
        private BigDecimal nowPrice; // 普通价格
        private BigDecimal vipPrice; // vip价格

        public BigDecimal getNowPrice() {
            // Lazily stores a zero BigDecimal. After the first call the field is no longer null,
            // and only setNowPrice(null) makes it null again.
            if (nowPrice == null) {
                nowPrice = new BigDecimal(0);
            }
            return nowPrice;
        }

        public BigDecimal getVipPrice() {
            // Same lazy zero default as getNowPrice, applied to vipPrice.
            if (vipPrice == null) {
                vipPrice = new BigDecimal(0);
            }
            return vipPrice;
        }

        public void setNowPrice(BigDecimal nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setVipPrice(BigDecimal vipPrice) {
            this.vipPrice = vipPrice;
        }

        private int vipType;
        private int downloadAble; //可下载状态
        private int sourceType;
        private int payEffectDays; // 付费后有效天数
        private String brandCode;
        private String sourceScore; // 混涞评分

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        private String period; // 播放周期

        private String sourceAlbumId;
        private String sourceIcon;

        public String getSupply() {
            return supply;
        }

        public void setSupply(String supply) {
            this.supply = supply;
        }

        private String supply;
        /**
         * Starts as "" rather than null. setInformation can still store null, and the getter then
         * returns null unchanged.
         */
        private String information = "";

        private String contentType;
        private String contentTypeName; // 内容分类
        private String supplier; // 版权提供商

        /**
         * Defaults to the number style's name. getEpisodeStyle always normalises whatever is
         * stored, so the raw string is never handed out.
         */
        private String episodeStyle = ListItemType.NUMBER.getName();
        private String isTimeItem;
        private String horizontalImage;
        /**
         * Boxed so that an unset year stays null in the field, though getYear reports that case as
         * 0.
         */
        private Integer year;
        /**
         * Primitive, so an unset score reads as 0.0.
         */
        private double doubanScore;
        private int validEpisode;
        private int completed;
        private int duration;
        /**
         * commentCount has no accessor in MetadataBean. EpisodeBean.getCommentCount reads this
         * private field directly.
         */
        private int commentCount;

        private String copyrightCode;
        private int episodeUnit;

        public String getPlayListCode() {
            // Backed by minorsPoolCode. There is no separate playListCode field, so both names
            // refer to the same value.
            return minorsPoolCode;
        }

        public void setPlayListCode(String minorsPoolCode) {
            this.minorsPoolCode = minorsPoolCode;
        }

        private String minorsPoolCode;

        public int getEpisodeUnit() {
            return episodeUnit;
        }

        public void setEpisodeUnit(int episodeUnit) {
            this.episodeUnit = episodeUnit;
        }

        public String getEpisodeShowTitle() {
            // Null maps to "", so callers can concatenate or measure the result without a null
            // check.
            return episodeShowTitle == null ? "" : episodeShowTitle;
        }

        public void setEpisodeShowTitle(String episodeShowTitle) {
            this.episodeShowTitle = episodeShowTitle;
        }

        private String episodeShowTitle;
        private String sort;

        private String title;
        private String verticalIcon;

        private int payStatus;
        private int chargeType;
        private int status;

        private String markCode;
        private int featureType;
        private int episodeCount;
        private String sid;
        private String actor;
        private String source;

        /**
         * Uses the inner AdControlInfo type, so assigning a new one needs an EpisodeBean to
         * construct it from.
         */
        private AdControlInfo preRollAdControlInfo;
        private String verticalImage;
        private String programInfo;

        public String getActor() {
            return actor;
        }

        public void setActor(String actor) {
            this.actor = actor;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getArea() {
            // Null maps to "", the same as getEpisodeShowTitle and getContentTypeName.
            if (area == null) {
                return "";
            } else {
                return area;
            }
        }

        public void setArea(String area) {
            this.area = area;
        }

        public MetadataBean() {
        }

        public MetadataBean(Parcel in) {
            super(in);
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public Integer getYear() {
            // Unboxes with a fallback: a null year returns 0, so through this getter a missing
            // year cannot be told apart from a stored 0.
            return year == null ? 0 : year;
        }

        public void setYear(Integer year) {
            this.year = year;
        }

        public double getDoubanScore() {
            return doubanScore;
        }

        public void setDoubanScore(double doubanScore) {
            this.doubanScore = doubanScore;
        }

        public int getValidEpisode() {
            return validEpisode;
        }

        public void setValidEpisode(int validEpisode) {
            this.validEpisode = validEpisode;
        }

        public int getCompleted() {
            return completed;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getIsTimeItem() {
            return isTimeItem;
        }

        public void setIsTimeItem(String isTimeItem) {
            this.isTimeItem = isTimeItem;
        }

        public String getHorizontalImage() {
            return horizontalImage;
        }

        public void setHorizontalImage(String horizontalImage) {
            this.horizontalImage = horizontalImage;
        }

        public String getVerticalImage() {
            return verticalImage;
        }

        public void setVerticalImage(String verticalImage) {
            this.verticalImage = verticalImage;
        }

        public String getHorizontalIcon() {
            return horizontalIcon;
        }

        public void setHorizontalIcon(String horizontalIcon) {
            this.horizontalIcon = horizontalIcon;
        }

        public String getVerticalIcon() {
            return verticalIcon;
        }

        public void setVerticalIcon(String verticalIcon) {
            this.verticalIcon = verticalIcon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getFeatureType() {
            return featureType;
        }

        public void setFeatureType(int featureType) {
            this.featureType = featureType;
        }

        public ArrayList<String> getTags() {
            return tags;
        }

        public void setTags(ArrayList<String> tags) {
            this.tags = tags;
        }

        private ArrayList<String> tags;

        public int getEpisodeCount() {
            return episodeCount;
        }

        public void setEpisodeCount(int episodeCount) {
            this.episodeCount = episodeCount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getEpisodeStyle() {
            // Returns the normalised style. THUMBNAIL's name, "thumbnail_text" and
            // "thumbnailSimple" all become THUMBNAIL's name, and anything else, including null,
            // becomes NUMBER's name.
            return getTargetEpisodeStyle(episodeStyle);
        }

        public void setEpisodeStyle(String episodeStyle) {
            this.episodeStyle = episodeStyle;
        }

        public String getCopyrightCode() {
            return copyrightCode;
        }

        public void setCopyrightCode(String copyrightCode) {
            this.copyrightCode = copyrightCode;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public int getChargeType() {
            return chargeType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getDuration() {
            return duration;
        }

        public String getMarkCode() {
            return markCode;
        }

        public void setMarkCode(String markCode) {
            this.markCode = markCode;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public int getDownloadAble() {
            return downloadAble;
        }

        public void setDownloadAble(int downloadAble) {
            this.downloadAble = downloadAble;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public int getSourceType() {
            return sourceType;
        }

        public String getSourceAlbumId() {
            return sourceAlbumId;
        }

        public void setSourceIcon(String sourceIcon) {
            this.sourceIcon = sourceIcon;
        }

        public String getSourceIcon() {
            return sourceIcon;
        }

        public void setSourceAlbumId(String sourceAlbumId) {
            this.sourceAlbumId = sourceAlbumId;
        }

        public int getPayEffectDays() {
            return payEffectDays;
        }

        public void setPayEffectDays(int payEffectDays) {
            this.payEffectDays = payEffectDays;
        }

        public void setSourceScore(String sourceScore) {
            this.sourceScore = sourceScore;
        }

        public String getSourceScore() {
            return sourceScore;
        }

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public String getBrandCode() {
            return brandCode;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public int getVipType() {
            return vipType;
        }

        public String getContentTypeName() {
            // Null maps to "", while contentType itself is returned raw by getContentType.
            return contentTypeName == null ? "" : contentTypeName;
        }

        public void setContentTypeName(String contentTypeName) {
            this.contentTypeName = contentTypeName;
        }

        public boolean isMovie() {
            // Compares contentType with the literal "movie", case-sensitively, and null gives
            // false. The static EpisodeBean.isMovie compares with ContentType.MOVIE.getType()
            // instead.
            return null != contentType && contentType.equals("movie");
        }

        public boolean isVarietyShow() {
            // equals is called on the constant's type string, so a null contentType yields false
            // without a separate check.
            return ContentType.SHOW.getType().equals(contentType);
        }

        public AdControlInfo getPreRollAdControlInfo() {
            return preRollAdControlInfo;
        }

        public void setPreRollAdControlInfo(AdControlInfo preRollControlInfo) {
            this.preRollAdControlInfo = preRollControlInfo;
        }

        public String getProgramInfo() {
            return programInfo;
        }

        public void setProgramInfo(String programInfo) {
            this.programInfo = programInfo;
        }

        public String getVirtualSid() {
            return virtualSid;
        }

        public void setVirtualSid(String virtualSid) {
            this.virtualSid = virtualSid;
        }

        /**
         * This field is separate from SourceInfoBean.virtualSid, which is the one
         * EpisodeBean.getVirtualSid returns.
         */
        private String virtualSid;
    }

    /**
     * One language variant, pairing a language label with the sid of that variant.
     */
    public static class LanguageBean extends BaseEntity {

        public LanguageBean(Parcel in) {
            super(in);
        }

        public LanguageBean() {

        }

        public String language;
        public String sid;
    }

    /**
     * Ad data carried per episode through EpisodesBean.transAdInfo. Its fields are public and set
     * directly, and copy does not carry it over.
     */
    public static class TransAdInfo extends BaseEntity {

        public String id;
        public String adModuleId;
        public String adPosId;
        public int pos;
        public String adTransparentByteArray;
        public UniqueAd uniqueAd;

        public TransAdInfo(Parcel in) {
            super(in);
        }

        public TransAdInfo() {

        }
    }

    /**
     * Plain holder that, unlike the other nested types, does not extend BaseEntity. It is used
     * both per album and per episode.
     */
    public static class Definition {
        public String rate;//文字档位，例如高清，超清
        public String fileSize;
        public int payStatus;
        public String downLoadMarkCode;
        public int level; //档位级别 越大越清晰
        public String downloadVipType;
        public int downloadAble;

    }

    /**
     * One playable item in an episode or trailer list. It implements DataItem, so list code gets
     * its view type from featureType, its id from eid and its title from the title field.
     */
    public static class EpisodesBean extends BaseEntity implements DataItem {
        private String programInfo;
        private String contentType;
        private String linkValue;

        private String eid;
        private String parentSid;
        private String url;
        /**
         * Selection flag that selectedTrailers overwrites and copy carries over.
         */
        private boolean isCheck;
        private int duration;
        private int playCount;

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getVid() {
            return vid;
        }

        private String vid;
        public String title;
        private String episodeTitle;
        private int vipType;
        private String markCodeUrl;
        private String horizontalIcon;
        private String verticalIcon;
        private int unlockStatus;
        private String watchTime;
        private String watchValue;
        private int headTime;
        private String watchType;
        public String episodeStyle;
        private int color;
        private int background;

        private String sourceAlbumId;
        private String sourceSite;
        private String sourceVideoId;
        /**
         * Read as a string by isMediaOriginalChannel, which treats only "1" as true.
         */
        private String originalChannel;

        private String listType;

        private String selectionOperationCode;
        private int selectionOperationFlag;
        private String selectionOperationTitle;
        private String strategyId;


        private int payStatus;
        private String copyrightCode;
        private long episodeCreateTime;
        private int episodeIndex;
        private List<Definition> definitionList;
        /**
         * May be null. copy passes this same reference to the new bean instead of duplicating it.
         */
        @Nullable
        private DesignThemeRes designThemeRes;
        /**
         * Drives isFeatureVideo, getViewType, and the choice between eid and linkValue in
         * getReportCommonData.
         */
        private int featureType;
        /**
         * linkValue is what selectedTrailers compares with the playing video id and what
         * getReportCommonData reports as partVideoID for non-feature items.
         */
        private int linkType;
        private String sid;

        @Nullable
        public DesignThemeRes getDesignThemeRes() {
            return designThemeRes;
        }

        public void setDesignThemeRes(@Nullable DesignThemeRes designThemeRes) {
            this.designThemeRes = designThemeRes;
        }

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        /**
         * tailTime, like headTime, is not carried over by copy.
         */
        private int tailTime;

        public String getListType() {
            return listType;
        }

        public void setListType(String listType) {
            this.listType = listType;
        }

        public String getWatchType() {
            return watchType;
        }

        public void setWatchType(String watchType) {
            this.watchType = watchType;
        }

        private int clipDuration;

        public int getClipDuration() {
            return clipDuration;
        }

        public void setClipDuration(int clipDuration) {
            this.clipDuration = clipDuration;
        }


        public String getWatchTime() {
            return watchTime;
        }

        public void setWatchTime(String watchTime) {
            this.watchTime = watchTime;
        }

        public String getWatchValue() {
            return watchValue;
        }

        public void setWatchValue(String watchValue) {
            this.watchValue = watchValue;
        }

        public String getEpisodeTitle() {
            return episodeTitle;
        }

        public void setEpisodeTitle(String episodeTitle) {
            this.episodeTitle = episodeTitle;
        }

        public int getHeadTime() {
            return headTime;
        }

        public void setHeadTime(int headTime) {
            this.headTime = headTime;
        }

        public int getTailTime() {
            return tailTime;
        }

        public void setTailTime(int tailTime) {
            this.tailTime = tailTime;
        }

        public String getProgramInfo() {
            return programInfo;
        }

        public void setProgramInfo(String programInfo) {
            this.programInfo = programInfo;
        }

        public int getUnlockStatus() {
            return unlockStatus;
        }

        public void setUnlockStatus(int unlockStatus) {
            this.unlockStatus = unlockStatus;
        }


        private String trailerOperationCode;
        private String firstHistory;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getCopyrightCode() {
            return copyrightCode;
        }

        public void setCopyrightCode(String copyrightCode) {
            this.copyrightCode = copyrightCode;
        }

        public long getEpisodeCreateTime() {
            return episodeCreateTime;
        }

        public void setEpisodeCreateTime(long episodeCreateTime) {
            this.episodeCreateTime = episodeCreateTime;
        }

        public int getEpisodeIndex() {
            return episodeIndex;
        }

        public void setEpisodeIndex(int episodeIndex) {
            this.episodeIndex = episodeIndex;
        }

        public List<Definition> getDefinitionList() {
            return definitionList;
        }

        public void setDefinitionList(List<Definition> definitionList) {
            this.definitionList = definitionList;
        }

        private BuoyRollControlInfo buoyRollControlInfo;

        public BuoyRollControlInfo getBuoyRollControlInfo() {
            return buoyRollControlInfo;
        }

        public void setBuoyRollControlInfo(BuoyRollControlInfo buoyRollControlInfo) {
            this.buoyRollControlInfo = buoyRollControlInfo;
        }

        public BraviVioControlInfo getBraviVioAdControlInfo() {
            return braviVioAdControlInfo;
        }

        public void setBraviVioAdControlInfo(BraviVioControlInfo braviVioAdControlInfo) {
            this.braviVioAdControlInfo = braviVioAdControlInfo;
        }

        private BraviVioControlInfo braviVioAdControlInfo;

        public AfterAdControlInfo getAfterAdControlInfo() {
            return afterAdControlInfo;
        }

        public void setAfterAdControlInfo(AfterAdControlInfo afterAdControlInfo) {
            this.afterAdControlInfo = afterAdControlInfo;
        }

        private AfterAdControlInfo afterAdControlInfo;

        private int trailerType;
        private long unlockExpireTime;
        private TransAdInfo transAdInfo;
        private int relateStart;
        private int relateEnd;

        public String getLinkValue() {
            return linkValue;
        }

        public void setLinkValue(String linkValue) {
            this.linkValue = linkValue;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getParentSid() {
            return parentSid;
        }

        public void setParentSid(String parentSid) {
            this.parentSid = parentSid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public int getFeatureType() {
            return featureType;
        }

        public void setFeatureType(int featureType) {
            this.featureType = featureType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSelectionOperationFlag() {
            return selectionOperationFlag;
        }

        public void setSelectionOperationFlag(int selectionOperationFlag) {
            this.selectionOperationFlag = selectionOperationFlag;
        }


        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getVerticalIcon() {
            return verticalIcon;
        }

        public void setVerticalIcon(String verticalIcon) {
            this.verticalIcon = verticalIcon;
        }

        public String getHorizontalIcon() {
            return horizontalIcon;
        }

        public void setHorizontalIcon(String horizontalIcon) {
            this.horizontalIcon = horizontalIcon;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public String getMarkCodeUrl() {
            return markCodeUrl;
        }

        public void setMarkCodeUrl(String markCodeUrl) {
            this.markCodeUrl = markCodeUrl;
        }

        @Nullable
        private Integer isProject;

        @Nullable
        public Integer getIsProject() {
            return isProject;
        }

        public void setIsProject(@Nullable Integer cast) {
            this.isProject = cast;
        }

        public int getCastScreenSupportType() {
            // Null maps to -1, and any stored value, including a stored -1, is returned unchanged.
            return isProject == null ? -1 : isProject;
        }

        public EpisodesBean(Parcel in) {
            super(in);
        }

        public EpisodesBean() {

        }

        /**
         * Builds a new bean from a chosen subset of fields, so source must be non-null.
         * definitionList and designThemeRes are shared references. Fields not listed, such as vid,
         * url, contentType, source, dataType, payStatus, headTime, tailTime, edgeState,
         * transAdInfo and the ad control infos, keep their defaults in the copy.
         */
        public static EpisodesBean copy(EpisodesBean source) {
            EpisodesBean target = new EpisodesBean();
            target.eid = source.getEid();
            target.parentSid = source.getParentSid();
            target.title = source.getTitle();
            // episode is copied as is, so an unset source gives -1 in the copy too.
            target.episode = source.getEpisode();
            target.episodeIndex = source.getEpisodeIndex();
            target.episodeTitle = source.getEpisodeTitle();
            target.featureType = source.getFeatureType();
            target.playCount = source.getPlayCount();
            target.horizontalIcon = source.getHorizontalIcon();
            target.vipType = source.getVipType();
            target.isCheck = source.isCheck();
            target.markCodeUrl = source.getMarkCodeUrl();
            target.unlockStatus = source.getUnlockStatus();
            // Reads through the normalising getter, so the copy stores the thumbnail or number
            // name rather than the source's raw style string.
            target.episodeStyle = source.getEpisodeStyle();
            target.color = source.getColor();
            target.background = source.getBackground();
            target.sid = source.getSid();
            target.linkType = source.getLinkType();
            target.linkValue = source.getLinkValue();
            target.trailerType = source.getTrailerType();
            target.duration = source.getDuration();
            target.selectionOperationFlag = source.getSelectionOperationFlag();
            target.selectionOperationCode = source.getSelectionOperationCode();
            target.strategyId = source.getStrategyId();
            target.watchTime = source.getWatchTime();
            target.watchValue = source.getWatchValue();
            target.watchType = source.getWatchType();
            target.programInfo = source.getProgramInfo();
            // Same list object in both beans, so a change made through one bean's definition list
            // is seen by the other.
            target.definitionList = source.getDefinitionList();
            target.designThemeRes = source.getDesignThemeRes();
            return target;
        }

        public String getEpisodeStyle() {
            return getTargetEpisodeStyle(episodeStyle);
        }

        public void setEpisodeStyle(String episodeStyle) {
            this.episodeStyle = episodeStyle;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getBackground() {
            return background;
        }

        public void setBackground(int background) {
            this.background = background;
        }


        public boolean isMediaOriginalChannel() {
            // Only the exact string "1" counts. null, "0" or any other text gives false.
            return "1".equals(originalChannel);
        }


        public String getSourceSite() {
            return sourceSite;
        }

        public void setSourceSite(String sourceSite) {
            this.sourceSite = sourceSite;
        }

        public String getSourceVideoId() {
            return sourceVideoId;
        }

        public void setSourceVideoId(String sourceVideoId) {
            this.sourceVideoId = sourceVideoId;
        }

        public String getOriginalChannel() {
            return originalChannel;
        }

        public void setOriginalChannel(String originalChannel) {
            this.originalChannel = originalChannel;
        }

        public String getSourceAlbumId() {
            return sourceAlbumId;
        }

        public String setSourceAlbumId(String sourceAlbumId) {
            // Unlike the other setters, it returns the value it was given, so it can be used
            // inside an expression.
            this.sourceAlbumId = sourceAlbumId;
            return sourceAlbumId;
        }

        public int getRelateStart() {
            return relateStart;
        }

        public void setRelateStart(int relateStart) {
            this.relateStart = relateStart;
        }

        public int getRelateEnd() {
            return relateEnd;
        }

        public void setRelateEnd(int relateEnd) {
            this.relateEnd = relateEnd;
        }

        public TransAdInfo getTransAdInfo() {
            return transAdInfo;
        }

        public void setTransAdInfo(TransAdInfo transAd) {
            this.transAdInfo = transAd;
        }

        public long getUnlockExpireTime() {
            return unlockExpireTime;
        }

        public void setUnlockExpireTime(long unlockExpireTime) {
            this.unlockExpireTime = unlockExpireTime;
        }

        public int getTrailerType() {
            return trailerType;
        }

        public void setTrailerType(int trailerType) {
            this.trailerType = trailerType;
        }

        public String getSelectionOperationTitle() {
            return selectionOperationTitle;
        }

        public void setSelectionOperationTitle(String selectionOperationTitle) {
            this.selectionOperationTitle = selectionOperationTitle;
        }

        public String getSelectionOperationCode() {
            return selectionOperationCode;
        }

        public void setSelectionOperationCode(String selectionOperationCode) {
            this.selectionOperationCode = selectionOperationCode;
        }

        public String getStrategyId() {
            return strategyId;
        }

        public void setStrategyId(String strategyId) {
            this.strategyId = strategyId;
        }

        public String getTrailerOperationCode() {
            return trailerOperationCode;
        }

        public void setTrailerOperationCode(String trailerOperationCode) {
            this.trailerOperationCode = trailerOperationCode;
        }

        @Nullable
        private Integer adPos;

        @Nullable
        public Integer getAdPos() {
            return adPos;
        }

        public String getFirstHistory() {
            return firstHistory;
        }

        public void setFirstHistory(String firstHistory) {
            this.firstHistory = firstHistory;
        }

        /**
         * -1 marks an unset episode number until setEpisode is called.
         */
        private int episode = -1;

        public void setEpisode(int episode) {
            this.episode = episode;
        }

        public boolean isEpisodeOperate() {
            // Only a selectionOperationFlag of exactly 1 returns true. The int default 0 reads as
            // false.
            return selectionOperationFlag == 1;
        }

        public int getEpisode() {
            return episode;
        }

        public boolean isFeatureVideo() {
            // Same feature-type test that getReportCommonData uses to choose eid over linkValue
            // for partVideoID.
            return getFeatureType() == 1;
        }

        public boolean isAdDataType() {
            // The literal sits on the left, so a null dataType returns false.
            return "ad".equals(dataType);
        }

        /**
         * Starts as (false, false). setEpisodeEdgeState replaces the pair rather than changing it,
         * so both flags are always set together and callers pass both each time.
         */
        private Pair<Boolean, Boolean> edgeState = new Pair<>(false, false);

        public void setEpisodeEdgeState(boolean isFirst, boolean isLast) {
            edgeState = new Pair<>(isFirst, isLast);
        }

        public boolean isFirstEpisode() {
            // Unboxes the Boolean. It is never null, because both assignments box primitive
            // values.
            return edgeState.first;
        }

        public boolean isLastEpisode() {
            return edgeState.second;
        }

        /**
         * Read only by isAdDataType and getDataType. copy does not carry it over, so a copied ad
         * item no longer reports as an ad.
         */
        private String dataType;

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        /**
         * Separate from MetadataBean.preRollAdControlInfo. Nothing here falls back from one to the
         * other.
         */
        private AdControlInfo preRollAdControlInfo;

        public AdControlInfo getPreRollAdControlInfo() {
            return preRollAdControlInfo;
        }

        public void setPreRollAdControlInfo(AdControlInfo preRollAdControlInfo) {
            this.preRollAdControlInfo = preRollAdControlInfo;
        }


        /**
         * Cached flag kept per bean and not carried over by copy.
         */
        private boolean isCached;

        public boolean isCached() {
            return isCached;
        }

        public void setCached(boolean cached) {
            isCached = cached;
        }

        @Override
        public int getViewType() {
            // The view type for DataItem lists is the feature type itself, so each featureType
            // value doubles as a view type.
            return featureType;
        }

        @NonNull
        @Override
        public String getItemID() {
            // Returns eid as the list item id. The constructors do not assign it, so it must be
            // set before the bean reaches list code that relies on the @NonNull contract.
            return eid;
        }

        public String getDataType() {
            return dataType;
        }

        @Override
        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * Declared after its accessors, and not carried over by copy.
         */
        private String source;

    }

    /**
     * Wrapper around a single episode list. setProgramInfo stores the list that episodes()
     * returns.
     */
    public static class Episodes extends BaseEntity {
        private ArrayList<EpisodesBean> episodes;

        public ArrayList<EpisodesBean> episodes() {
            return episodes;
        }

        public void setProgramInfo(ArrayList<EpisodesBean> episodes) {
            this.episodes = episodes;
        }

        public Episodes() {
        }

        public Episodes(Parcel in) {
            super(in);
        }
    }

    /**
     * A person linked to the album, with name, id, role name, int role type, and two image fields:
     * headImg and squareImg.
     */
    public static class PersonsBean extends BaseEntity {
        private String headImg;
        private String personName;
        private String personSid;
        private String roleName;
        private int roleType;

        public String getSquareImg() {
            return squareImg;
        }

        public void setSquareImg(String squareImg) {
            this.squareImg = squareImg;
        }

        private String squareImg;

        public PersonsBean() {
        }

        public PersonsBean(Parcel in) {
            super(in);
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getPersonSid() {
            return personSid;
        }

        public void setPersonSid(String personSid) {
            this.personSid = personSid;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }
    }

    public static class AdvertCopyBean extends BaseEntity {

        private String advertTip;

        public String getAdvertTip() {
            return advertTip;
        }

        public void setAdvertTip(String advertTip) {
            this.advertTip = advertTip;
        }
    }


    /**
     * A titled group of trailers. EpisodeBean keeps these in trailerModules, apart from the flat
     * trailers list.
     */
    public static class TrailerModules extends BaseEntity {

        public TrailerModules(Parcel in) {
            super(in);
        }

        public TrailerModules() {

        }

        public String title;
        public ArrayList<EpisodesBean> trailers;
        public int strategyId;
        public String originalChannel;
        public String trailerOperationCode;
    }


    private static String getTargetEpisodeStyle(String episodeStyle) {
        // Worked cases: "thumbnailSimple" and "thumbnail_text" give THUMBNAIL's name. null or an
        // unknown string gives NUMBER's name, because each equals is called on a constant and so
        // never fails on null.
        if (ListItemType.THUMBNAIL.getName().equals(episodeStyle) || THUMBNAIL_TEXT.equals(episodeStyle) || THUMBNAIL_SIMPLE.equals(episodeStyle)) {
            return ListItemType.THUMBNAIL.getName();
        } else {
            return ListItemType.NUMBER.getName();
        }
    }

    /**
     * Marks the playing trailer by comparing videoId with each trailer's linkValue. Every non-null
     * entry is written, so an earlier selection is cleared, and several entries end up checked if
     * they share the same linkValue.
     */
    public static void selectedTrailers(EpisodeBean detailBean, String videoId) {
        // Returns early when ListUtils reports the trailer list empty, before any entry is
        // touched. detailBean itself is dereferenced, so it must be non-null.
        if (ListUtils.isEmpty(detailBean.getTrailers())) {
            return;
        }
        for (int i = 0; i < detailBean.getTrailers().size(); i++) {
            EpisodesBean e = detailBean.getTrailers().get(i);
            // Null entries are skipped and keep whatever check flag they had.
            if (e != null) {
                // TextUtils.equals treats two nulls as equal, so a null videoId checks every
                // trailer whose linkValue is also null.
                boolean isPlaying = TextUtils.equals(videoId, e.getLinkValue());
                e.setCheck(isPlaying);
            }

        }
    }

    /**
     * Builds the shared reporting fields for one episode. When item is null, sidName,
     * contentProvider and classID are "", sid falls back to data.getParentSid(), and clipFrom is
     * left out. When item is given, its metadata must be set, since it is read without a check.
     */
    public static HashMap<String, String> getReportCommonData(EpisodeBean item, EpisodeBean.EpisodesBean data) {
        HashMap<String, String> hashMap = new HashMap<>();

        boolean isFeature = data.getFeatureType() == 1;
        // Example: featureType 1 with eid "e1" gives partVideoID "e1". featureType 2 with
        // linkValue "v9" gives "v9", while docID is "e1" in both cases.
        hashMap.put("partVideoID", isFeature ? data.getEid() : data.getLinkValue());
        hashMap.put("sid", item != null ? item.getMetadata().getSid() : data.getParentSid());
        hashMap.put("sidName", item != null ? item.getMetadata().getTitle() : "");
        hashMap.put("docID", data.getEid());
        hashMap.put("title", data.getTitle());
        hashMap.put("contentProvider", item != null ? item.getMetadata().getSource() : "");
        hashMap.put("classID", item != null ? item.getMetadata().getContentType() : "");
        if (item != null) {
            // clipFrom is the metadata featureType passed through ChannelCodeMapper.mapCode. It is
            // added only when item is present.
            hashMap.put("clipFrom", ChannelCodeMapper.mapCode(item.getMetadata().getFeatureType()));
        }
        return hashMap;
    }

    public static boolean isMovie(@NonNull EpisodeBean item) {
        // Requires item's metadata to be set. Because equals is called on the constant's type
        // string, a null contentType gives false.
        MetadataBean bean = item.getMetadata();
        return ContentType.MOVIE.getType().equals(bean.getContentType());
    }

    @Nullable
    public static String getVirtualSid(@NonNull EpisodeBean item) {
        List<EpisodeBean.SourceInfoBean> sourceInfoBeans = item.getMultipleSourceInfoList();
        // Takes the first entry's virtualSid regardless of priority. It returns null when
        // ListUtils reports the list empty, and also when that entry's virtualSid is unset.
        return ListUtils.isNotEmpty(sourceInfoBeans) ? sourceInfoBeans.get(0).virtualSid : null;
    }

    public int getCommentCount() {
        // Returns 0 when metadata is absent, so a missing metadata block and zero comments look
        // the same to callers.
        if (metadata != null) {
            return metadata.commentCount;
        }
        return 0;
    }

    public String getSourceAllSidString() {
        // A null or empty list gives "" without calling StringUtils.join.
        if (multipleSourceInfoList == null || multipleSourceInfoList.isEmpty()) {
            return "";
        }
        ArrayList<String> sidList = new ArrayList<>();
        for (int i = 0; i < multipleSourceInfoList.size(); i++) {
            SourceInfoBean sourceInfoBean = multipleSourceInfoList.get(i);
            // Each entry's sid is added in list order, null sids included. Entries must be
            // non-null, since sid is read from each without a check.
            sidList.add(sourceInfoBean.sid);
        }
        // The collected sids are passed to StringUtils.join with "," as the separator, in list
        // order.
        return StringUtils.join(sidList, ",");
    }

    public String getCpSourceAllString() {
        if (multipleSourceInfoList == null || multipleSourceInfoList.isEmpty()) {
            return "";
        }
        ArrayList<String> sourceList = new ArrayList<>();
        for (int i = 0; i < multipleSourceInfoList.size(); i++) {
            SourceInfoBean sourceInfoBean = multipleSourceInfoList.get(i);
            // Same walk as getSourceAllSidString but collecting brandCode, so both strings follow
            // the same entry order and can be matched position by position.
            sourceList.add(sourceInfoBean.brandCode);
        }
        return StringUtils.join(sourceList, ",");
    }
}
