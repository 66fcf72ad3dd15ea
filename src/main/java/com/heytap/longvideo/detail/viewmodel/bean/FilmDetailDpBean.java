/*
 * Holds the parameters the film detail page is launched with. parseIntent reads them from Intent
 * extras, fills in defaults, parses some numbers at once and keeps the rest as strings, then fills
 * a new bean through its setters. The bean can be written to a Parcel and rebuilt from one.
 * writeToParcel and the Parcel constructor handle the fields by position, so both must keep the
 * same order. A few getters derive values on read: numeric strings are parsed at that point, and
 * the offline page type combines the deep-link offline flag with the networkOffline flag captured
 * when parseIntent ran.
 */
package com.heytap.longvideo.detail.viewmodel.bean;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.heytap.common.utils.StringUtils;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import app.log4.YoliLog;

/**
 * Some values stay as raw extra strings and are parsed only by their getters. A malformed value
 * therefore passes parseIntent and throws later, when getPlaySpeed, getTargetPosSec or
 * getWindowWatchTimeSec is called.
 */
public class FilmDetailDpBean implements Parcelable {
    private String linkValue;//dp uri
    private String title;
    private String adSty;
    private String dataWarning;

    private String targetEid;//目标视频id
    private String targetVideoId;//目标视频id

    private String highLightVideoId;

    private String channelPlayVid;

    /**
     * Seconds as a string; parseIntent stores "-1" when the extra is absent, which getTargetPosSec
     * returns as -1.
     */
    private String targetPos;
    /**
     * Also a string; the "-1" default from parseIntent makes getWindowWatchTimeSec return -1,
     * while only an empty or null value gives 0.
     */
    private String windowWatchTime;

    /**
     * Speed as a string; getPlaySpeed falls back to 1f only when it is null or empty, so the "-1"
     * default from parseIntent reads back as -1.0f.
     */
    private String playSpeed;

    /**
     * 0 when the extra is absent or not accepted as a number by StringUtils.isNumStr.
     */
    private int watchType;

    private String pursuitType;
    private String cover;//VideoCover
    /**
     * Taken from the SourcePageInfoEntity extra and null when that extra is absent; it is
     * parcelled as a nested Parcelable.
     */
    private SourcePageInfoEntity preSourcePageInfoEntity;
    private String showBrand;
    private String moduleType;//模块类型
    private String playlistCode;
    private String issuedReason;
    private String algTransparent;

    /**
     * Both episode fields are -1 when the extra is absent or Integer.parseInt fails.
     */
    private int episodeNum;
    private int episodeCount;//剧集总数
    private boolean isPlaySelectedFilm;
    private boolean isLimitFree;

    /**
     * Raw strings; parseIntent defaults fromCastType and fromCastAndIsFlowers to "0" and
     * fromCastPaySource to "-2".
     */
    private String fromCastType;
    private boolean fromCastLastVideo;
    private String fromCastAndIsFlowers;
    private String fromCastPaySource;

    /**
     * 1 only when the extra equals "1"; any other value, including an absent one, gives 0.
     */
    private int addToDesktop;
    private String openFrom;
    private String source;//来源

    /**
     * -1 when the extra is absent or non-numeric; isFullScreen is true only for 1, so both -1 and
     * 0 read as false.
     */
    private int fullScreen;
    /**
     * Comes from the "offline" extra and is 0 when that extra is absent or non-numeric;
     * getDetailPageType needs it to be 1.
     */
    private int deepLinkOffline;
    /**
     * 1 when NetworkUtils.j() returned false during parseIntent, else 0. It is a snapshot and is
     * not refreshed when the bean is read later.
     */
    private int networkOffline;
    /**
     * Read as a mode: 3 makes isFromMyDownload true, and removeFromMyDownloadMark overwrites it
     * with 1.
     */
    private int localHistoryType;

    /**
     * Public and assigned directly by parseIntent, with no getter or setter; null when the extra
     * is absent.
     */
    public String miniPlayer;

    private boolean fromSeriesEpisode;// 是否从系列进入

    private boolean fromEpisodeSource;// 是否从集合-单集的来源进入

    private String fromPkg;
    /**
     * 1 only when the extra equals "1", otherwise 0.
     */
    private int firstHistory;

    public FilmDetailDpBean() {
    }

    /**
     * Requires a non-null intent, since its extras are read directly. Extras read through
     * getIntentString are never null. Those read with getStringExtra directly, such as openFrom,
     * playSource, pursuitType, miniPlayer and fromPkg, stay null when absent.
     */
    public static FilmDetailDpBean parseIntent(Intent intent) {
        String linkValue = getIntentString(intent, "linkValue", "");
        String title = getIntentString(intent, "title", "");
        String adSty = getIntentString(intent, "adstyle", "");
        String dataWarning = getIntentString(intent, "datawarning", "");
        String videoEid = getIntentString(intent, "videoEid", "");
        String videoId = getIntentString(intent, "videoId", "");
        // The "-1" string default is passed on unparsed; getTargetPosSec later reads it as -1.
        String playTime = getIntentString(intent, "videoPlayTime", "-1");
        String windowWatchTime = getIntentString(intent, "windowWatchTime", "-1");
        String sourceVideoId = getIntentString(intent, "sourceVideoId", "");
        String channelPlayVid = getIntentString(intent, "channelPlayVid", "");
        String playSpeed = getIntentString(intent, "videoPlaySpeed", "-1");
        String watchTypeStr = getIntentString(intent, "watchType", "0");
        // Integer.parseInt runs only on strings StringUtils.isNumStr accepts; for example "2"
        // gives 2, while "abc" or the "0" default give 0.
        int watchType = StringUtils.isNumStr(watchTypeStr) ? Integer.parseInt(watchTypeStr) : 0;
        String videoCover = getIntentString(intent, "videoCover", "");
        // May be null when the extra is missing; it is stored and parcelled as is.
        SourcePageInfoEntity preSourcePageInfoEntity = intent.getParcelableExtra("SourcePageInfoEntity");

        String fromCast = getIntentString(intent, "fromCast", "0");
        String lastVideoStr = intent.getStringExtra("lastVideo");
        // Boolean.parseBoolean accepts null. It gives true only for "true" in any letter case, and
        // false for null or any other text such as "1".
        boolean lastVideo = Boolean.parseBoolean(lastVideoStr);
        String isFlowers = getIntentString(intent, "isFlowers", "0");
        String fromCastPaySource = getIntentString(intent, "fromCastPaySource", "-2");
        String addToDesktopStr = intent.getStringExtra("addToDesktop");
        // 1 only for the exact text "1"; "true" or "2" give 0.
        int addToDesktop = "1".equals(addToDesktopStr) ? 1 : 0;
        String openFrom = intent.getStringExtra("openFrom");
        String playSource = intent.getStringExtra("playSource");
        String pursuitType = intent.getStringExtra("pursuitType");

        String fullScreenStr = intent.getStringExtra("isFullScreen");
        // Gives -1, not 0, when the extra is absent or non-numeric, so a missing flag can be told
        // apart from an explicit "0".
        int isFullScreen = StringUtils.isNumStr(fullScreenStr) ? Integer.parseInt(fullScreenStr) : -1;
        // deeplink 是否从离线入口进入
        String deepLinkOfflineStr = intent.getStringExtra("offline");
        int deepLinkOffline = StringUtils.isNumStr(deepLinkOfflineStr) ? Integer.parseInt(deepLinkOfflineStr) : 0;
        // Calling equals on the literal keeps these checks null-safe; only the exact text "1"
        // yields true.
        boolean isFromSeriesEpisode = "1".equals(intent.getStringExtra("fromSeriesEpisode"));
        boolean isFromEpisodeSource = "1".equals(intent.getStringExtra("episode_resource"));
        String episodeNumStr = getIntentString(intent, "episodeNum", "-1");
        String episodeCountStr = getIntentString(intent, "episodeCount", "-1");
        String miniPlayer = intent.getStringExtra("miniPlayer");

        String firstHistoryValue = intent.getStringExtra("firstHistory");
        int firstHistory = "1".equals(firstHistoryValue) ? 1 : 0;

        // These defaults survive when parsing below fails; for example episodeNumStr "abc" leaves
        // -1, while "12" gives 12.
        int episodeNum = -1;
        int episodeCount = -1;
        // Each value is parsed in its own try block, so if episodeNum fails, a valid episodeCount
        // is still kept.
        try {
            // The catch covers the NumberFormatException that Integer.parseInt throws for text
            // such as "abc" or a number beyond int range like "99999999999".
            episodeNum = Integer.parseInt(episodeNumStr);
        } catch (Exception e) {
        }
        try {
            episodeCount = Integer.parseInt(episodeCountStr);
        } catch (Exception e) {
        }

        // 当前网络是否离线
        int networkOffline = (!NetworkUtils.j()) ? 1 : 0;

        // Only a null or empty extra keeps 0. Any other value goes to Integer.parseInt without a
        // guard, so a non-integer such as "x" throws NumberFormatException out of parseIntent.
        String localHistoryTypeStr = intent.getStringExtra("local_dest_type");
        int localHistoryType = 0;
        if (!(TextUtils.isEmpty(localHistoryTypeStr))) {
            localHistoryType = Integer.parseInt(localHistoryTypeStr);
        }
        // These two are read as boolean extras, not strings, so a string "true" stored under the
        // same key yields the default false.
        boolean isPlaySelectedFilm = intent.getBooleanExtra("playSelectedFilm", false);
        boolean isLimitFree = intent.getBooleanExtra("playLimitFree", false);
        // The extra key is "buttonreturn", not "fromPkg".
        String fromPkg = intent.getStringExtra("buttonreturn");
        String showBrand = intent.getStringExtra("showBrand");
        String issuedReason = intent.getStringExtra("issuedReason");
        String algTransparent = intent.getStringExtra("algTransparent");
        String playlistCode = intent.getStringExtra("playlistCode");
        String moduleType = intent.getStringExtra("moduleType");

        // Every parsed value is copied into the new bean through its setters, except miniPlayer,
        // which is a public field.
        FilmDetailDpBean dataBean = new FilmDetailDpBean();
        dataBean.setLinkValue(linkValue);
        dataBean.setTitle(title);
        dataBean.setAdSty(adSty);
        dataBean.setDataWarning(dataWarning);
        dataBean.setTargetEid(videoEid);
        dataBean.setTargetVideoId(videoId);
        dataBean.setHighLightVideoId(sourceVideoId);
        dataBean.setChannelPlayVid(channelPlayVid);
        dataBean.setTargetPos(playTime);
        dataBean.setWindowWatchTime(windowWatchTime);
        dataBean.setPlaySpeed(playSpeed);
        dataBean.setWatchType(watchType);
        dataBean.setCover(videoCover);
        dataBean.setPreSourcePageInfoEntity(preSourcePageInfoEntity);
        dataBean.setFromCastType(fromCast);
        dataBean.setFromCastLastVideo(lastVideo);
        dataBean.setFromCastAndIsFlowers(isFlowers);
        dataBean.setFromCastPaySource(fromCastPaySource);
        dataBean.setAddToDesktop(addToDesktop);
        dataBean.setOpenFrom(openFrom);
        dataBean.setSource(playSource);
        dataBean.setPursuitType(pursuitType);
        dataBean.setFullScreen(isFullScreen);
        dataBean.setDeepLinkOffline(deepLinkOffline);
        dataBean.setNetworkOffline(networkOffline);
        dataBean.setLocalHistoryType(localHistoryType);
        dataBean.setFromSeriesEpisode(isFromSeriesEpisode);
        dataBean.setFromEpisodeSource(isFromEpisodeSource);
        dataBean.setEpisodeNum(episodeNum);
        dataBean.setEpisodeCount(episodeCount);
        dataBean.miniPlayer = miniPlayer;
        dataBean.setFromPkg(fromPkg);
        dataBean.setShowBrand(showBrand);
        dataBean.setIssuedReason(issuedReason);
        dataBean.setPlaylistCode(playlistCode);
        dataBean.setAlgTransparent(algTransparent);
        dataBean.setModuleType(moduleType);
        dataBean.setPlaySelectedFilm(isPlaySelectedFilm);
        dataBean.setLimitFree(isLimitFree);
        dataBean.setFirstHistory(firstHistory);
        // Logs the toString form, which leaves out several fields, so the log does not show the
        // whole bean.
        YoliLog.debug("FilmDetailDpBean", dataBean + "");
        return dataBean;
    }

    /**
     * For example, null or "" gives 1f, "1.5" gives 1.5f and "-1" gives -1.0f; a non-numeric
     * string throws NumberFormatException.
     */
    public float getPlaySpeed() {
        if (TextUtils.isEmpty(playSpeed)) {
            return 1f;
        }
        return Float.parseFloat(playSpeed);
    }

    /**
     * Empty or null gives -1; otherwise the value goes to Integer.parseInt, so "-1" also gives -1
     * and "1.5" throws NumberFormatException.
     */
    public int getTargetPosSec() {
        if (TextUtils.isEmpty(targetPos)) {
            return -1;
        }
        return Integer.parseInt(targetPos);
    }

    /**
     * Unlike getTargetPosSec, an empty value gives 0, but the "-1" default stored by parseIntent
     * still parses to -1.
     */
    public int getWindowWatchTimeSec() {
        if (TextUtils.isEmpty(windowWatchTime)) {
            return 0;
        }

        return Integer.parseInt(windowWatchTime);
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one by one. Any field
     * added, removed or moved here must change there at the same position, or every later value
     * lands in the wrong field. Booleans are written as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.linkValue);
        dest.writeString(this.title);
        dest.writeString(this.adSty);
        dest.writeString(this.dataWarning);
        dest.writeString(this.targetEid);
        dest.writeString(this.targetVideoId);
        dest.writeString(this.highLightVideoId);
        dest.writeString(this.channelPlayVid);
        dest.writeString(this.targetPos);
        dest.writeString(this.windowWatchTime);
        dest.writeInt(this.watchType);
        dest.writeString(this.pursuitType);
        dest.writeString(this.cover);
        // The nested Parcelable is written with its class name, and a null entity comes back as
        // null.
        dest.writeParcelable(this.preSourcePageInfoEntity, flags);
        dest.writeString(this.playSpeed);
        dest.writeString(this.fromCastType);
        dest.writeByte(this.fromCastLastVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.fromCastAndIsFlowers);
        dest.writeString(this.fromCastPaySource);
        dest.writeInt(this.addToDesktop);
        dest.writeString(this.openFrom);
        dest.writeString(this.source);
        dest.writeInt(this.fullScreen);
        dest.writeInt(this.deepLinkOffline);
        dest.writeInt(this.networkOffline);
        dest.writeInt(this.localHistoryType);
        dest.writeByte(this.fromSeriesEpisode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fromEpisodeSource ? (byte) 1 : (byte) 0);
        dest.writeInt(this.episodeNum);
        dest.writeInt(this.episodeCount);
        dest.writeString(this.miniPlayer);
        dest.writeString(this.fromPkg);
        dest.writeString(this.showBrand);
        dest.writeString(this.issuedReason);
        dest.writeString(this.algTransparent);
        dest.writeString(this.playlistCode);
        dest.writeString(this.moduleType);
        dest.writeByte(this.isPlaySelectedFilm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLimitFree ? (byte) 1 : (byte) 0);
        dest.writeInt(this.firstHistory);
    }

    /**
     * Reads exactly the sequence writeToParcel wrote; a byte counts as true when it is nonzero.
     */
    public FilmDetailDpBean(Parcel in) {
        this.linkValue = in.readString();
        this.title = in.readString();
        this.adSty = in.readString();
        this.dataWarning = in.readString();
        this.targetEid = in.readString();
        this.targetVideoId = in.readString();
        this.highLightVideoId = in.readString();
        this.channelPlayVid = in.readString();
        this.targetPos = in.readString();
        this.windowWatchTime = in.readString();
        this.watchType = in.readInt();
        this.pursuitType = in.readString();
        this.cover = in.readString();
        // Uses SourcePageInfoEntity's class loader so the nested object's class can be resolved
        // when it is unparcelled.
        this.preSourcePageInfoEntity = in.readParcelable(SourcePageInfoEntity.class.getClassLoader());
        this.playSpeed = in.readString();
        this.fromCastType = in.readString();
        this.fromCastLastVideo = in.readByte() != 0;
        this.fromCastAndIsFlowers = in.readString();
        this.fromCastPaySource = in.readString();
        this.addToDesktop = in.readInt();
        this.openFrom = in.readString();
        this.source = in.readString();
        this.fullScreen = in.readInt();
        this.deepLinkOffline = in.readInt();
        this.networkOffline = in.readInt();
        this.localHistoryType = in.readInt();
        this.fromSeriesEpisode = in.readByte() != 0;
        this.fromEpisodeSource = in.readByte() != 0;
        this.episodeNum = in.readInt();
        this.episodeCount = in.readInt();
        this.miniPlayer = in.readString();
        this.fromPkg = in.readString();
        this.showBrand = in.readString();
        this.issuedReason = in.readString();
        this.algTransparent = in.readString();
        this.playlistCode = in.readString();
        this.moduleType = in.readString();
        this.isPlaySelectedFilm = in.readByte() != 0;
        this.isLimitFree = in.readByte() != 0;
        this.firstHistory = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild beans from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<FilmDetailDpBean> CREATOR = new Creator<FilmDetailDpBean>() {
        @Override
        public FilmDetailDpBean createFromParcel(Parcel source) {
            return new FilmDetailDpBean(source);
        }

        @Override
        public FilmDetailDpBean[] newArray(int size) {
            return new FilmDetailDpBean[size];
        }
    };

    /**
     * Returns def only when the extra is missing or null; an empty string is returned as is, not
     * replaced.
     */
    private static String getIntentString(Intent intent, String key, String def) {
        String value = intent.getStringExtra(key);
        if (value == null) {
            value = def;
        }

        return value;
    }

    /**
     * 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdSty() {
        return adSty;
    }

    public int getAddToDesktop() {
        return addToDesktop;
    }

    public String getAlgTransparent() {
        return algTransparent;
    }

    public String getChannelPlayVid() {
        return channelPlayVid;
    }

    public String getCover() {
        return cover;
    }

    public String getDataWarning() {
        return dataWarning;
    }

    public int getDeepLinkOffline() {
        return deepLinkOffline;
    }

    /**
     * Returns 1 only when both flags are 1. deepLinkOffline 1 with networkOffline 0 gives 0, as
     * does every other combination.
     */
    public int getDetailPageType() {
        if (getDeepLinkOffline() == 1 && getNetworkOffline() == 1) {
            // 离线入口进入且当前网络离线：离线页面类型
            return 1;
        }
        return 0;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public int getFirstHistory() {
        return firstHistory;
    }

    public String getFromCastAndIsFlowers() {
        return fromCastAndIsFlowers;
    }

    public String getFromCastPaySource() {
        return fromCastPaySource;
    }

    public String getFromCastType() {
        return fromCastType;
    }

    public String getFromPkg() {
        return fromPkg;
    }

    public int getFullScreen() {
        return fullScreen;
    }

    public String getHighLightVideoId() {
        return highLightVideoId;
    }

    public String getIssuedReason() {
        return issuedReason;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public int getLocalHistoryType() {
        return localHistoryType;
    }

    public String getModuleType() {
        return moduleType;
    }

    public int getNetworkOffline() {
        return networkOffline;
    }

    public String getOpenFrom() {
        return openFrom;
    }

    public String getPlaylistCode() {
        return playlistCode;
    }

    public SourcePageInfoEntity getPreSourcePageInfoEntity() {
        return preSourcePageInfoEntity;
    }

    public String getPursuitType() {
        return pursuitType;
    }

    public String getShowBrand() {
        return showBrand;
    }

    public String getSource() {
        return source;
    }

    public String getTargetEid() {
        return targetEid;
    }

    public String getTargetPos() {
        return targetPos;
    }

    public String getTargetVideoId() {
        return targetVideoId;
    }

    public String getTitle() {
        return title;
    }

    public int getWatchType() {
        return watchType;
    }

    public String getWindowWatchTime() {
        return windowWatchTime;
    }

    public boolean isFromCastLastVideo() {
        return fromCastLastVideo;
    }

    public boolean isFromEpisodeSource() {
        return fromEpisodeSource;
    }

    /**
     * True only when localHistoryType is 3; the local_dest_type extra sets that value and
     * removeFromMyDownloadMark clears it.
     */
    public boolean isFromMyDownload() {
        return (localHistoryType == 3);
    }

    public boolean isFromSeriesEpisode() {
        return fromSeriesEpisode;
    }

    public boolean isFullScreen() {
        return (fullScreen == 1);
    }

    public boolean isLimitFree() {
        return isLimitFree;
    }

    /**
     * True exactly when getDetailPageType returns 1.
     */
    public boolean isOfflineViewType() {
        return getDetailPageType() == 1;
    }

    public boolean isPlaySelectedFilm() {
        return isPlaySelectedFilm;
    }

    /**
     * Sets 1, not 0, so isFromMyDownload turns false; beans already written to a Parcel keep the
     * old value.
     */
    public void removeFromMyDownloadMark() {
        localHistoryType = 1;
    }

    public void setAdSty(String adSty) {
        this.adSty = adSty;
    }

    public void setAddToDesktop(int addToDesktop) {
        this.addToDesktop = addToDesktop;
    }

    public void setAlgTransparent(String algTransparent) {
        this.algTransparent = algTransparent;
    }

    public void setChannelPlayVid(String channelPlayVid) {
        this.channelPlayVid = channelPlayVid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDataWarning(String dataWarning) {
        this.dataWarning = dataWarning;
    }

    public void setDeepLinkOffline(int deepLinkOffline) {
        this.deepLinkOffline = deepLinkOffline;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setEpisodeNum(int episodeNum) {
        this.episodeNum = episodeNum;
    }

    public void setFirstHistory(int firstHistory) {
        this.firstHistory = firstHistory;
    }

    public void setFromCastAndIsFlowers(String fromCastAndIsFlowers) {
        this.fromCastAndIsFlowers = fromCastAndIsFlowers;
    }

    public void setFromCastLastVideo(boolean fromCastLastVideo) {
        this.fromCastLastVideo = fromCastLastVideo;
    }

    public void setFromCastPaySource(String fromCastPaySource) {
        this.fromCastPaySource = fromCastPaySource;
    }

    public void setFromCastType(String fromCastType) {
        this.fromCastType = fromCastType;
    }

    public void setFromEpisodeSource(boolean fromEpisodeSource) {
        this.fromEpisodeSource = fromEpisodeSource;
    }

    public void setFromPkg(String fromPkg) {
        this.fromPkg = fromPkg;
    }

    public void setFromSeriesEpisode(boolean fromSeriesEpisode) {
        this.fromSeriesEpisode = fromSeriesEpisode;
    }

    public void setFullScreen(int fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setHighLightVideoId(String highLightVideoId) {
        this.highLightVideoId = highLightVideoId;
    }

    public void setIssuedReason(String issuedReason) {
        this.issuedReason = issuedReason;
    }

    public void setLimitFree(boolean limitFree) {
        isLimitFree = limitFree;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setLocalHistoryType(int localHistoryType) {
        this.localHistoryType = localHistoryType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setNetworkOffline(int networkOffline) {
        this.networkOffline = networkOffline;
    }

    public void setOpenFrom(String openFrom) {
        this.openFrom = openFrom;
    }

    public void setPlaySelectedFilm(boolean playSelectedFilm) {
        isPlaySelectedFilm = playSelectedFilm;
    }

    public void setPlaySpeed(String playSpeed) {
        this.playSpeed = playSpeed;
    }

    public void setPlaylistCode(String playlistCode) {
        this.playlistCode = playlistCode;
    }

    public void setPreSourcePageInfoEntity(SourcePageInfoEntity preSourcePageInfoEntity) {
        this.preSourcePageInfoEntity = preSourcePageInfoEntity;
    }

    public void setPursuitType(String pursuitType) {
        this.pursuitType = pursuitType;
    }

    public void setShowBrand(String showBrand) {
        this.showBrand = showBrand;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTargetEid(String targetEid) {
        this.targetEid = targetEid;
    }

    public void setTargetPos(String targetPos) {
        this.targetPos = targetPos;
    }

    public void setTargetVideoId(String targetVideoId) {
        this.targetVideoId = targetVideoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    public void setWindowWatchTime(String windowWatchTime) {
        this.windowWatchTime = windowWatchTime;
    }

    /**
     * Prints only part of the fields. highLightVideoId, channelPlayVid, windowWatchTime,
     * pursuitType, miniPlayer, fromPkg, showBrand, issuedReason, algTransparent, playlistCode,
     * moduleType, isPlaySelectedFilm, isLimitFree and firstHistory are not shown.
     */
    @Override
    public String toString() {
        return "FilmDetailDpBean{" +
                "linkValue='" + linkValue + '\'' +
                ", title='" + title + '\'' +
                ", adSty='" + adSty + '\'' +
                ", dataWarning='" + dataWarning + '\'' +
                ", targetEid='" + targetEid + '\'' +
                ", targetVideoId='" + targetVideoId + '\'' +
                ", targetPos='" + targetPos + '\'' +
                ", watchType=" + watchType +
                ", cover='" + cover + '\'' +
                ", preSourcePageInfoEntity=" + preSourcePageInfoEntity +
                ", playSpeed='" + playSpeed + '\'' +
                ", fromCastType='" + fromCastType + '\'' +
                ", fromCastLastVideo=" + fromCastLastVideo +
                ", fromCastAndIsFlowers='" + fromCastAndIsFlowers + '\'' +
                ", fromCastPaySource='" + fromCastPaySource + '\'' +
                ", addToDesktop=" + addToDesktop +
                ", openFrom='" + openFrom + '\'' +
                ", source='" + source + '\'' +
                ", fullScreen=" + fullScreen +
                ", deepLinkOffline=" + deepLinkOffline +
                ", networkOffline=" + networkOffline +
                ", localHistoryType=" + localHistoryType +
                ", fromSeriesEpisode=" + fromSeriesEpisode +
                ", fromEpisodeSource=" + fromEpisodeSource +
                ", episodeNum=" + episodeNum +
                ", episodeCount=" + episodeCount +
                '}';
    }
}
