/*
 * Holds one playable long-video item for the player: detail metadata, a list of video entries of
 * which this class reads only the first, ad and overlay control objects, and start, resolution,
 * trial and cached flags. The Playable methods derive their results from the first entry's media
 * file and metadata, so setVideos, directly or through init, must run before getPlayUrl, getId,
 * getSourceSite or the time accessors give anything but defaults. getPlayUrl picks a form by the
 * first entry's source: a JSON string built from ids, the source video id itself, the url field
 * set by setUrl, or the media file's own url. The cached flag written by setLocalPlay switches
 * both getContentId and that JSON between offline and online forms.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.heytap.browser.player.core.impl.mutiplayer.playerpool.IdGenerator;
import com.heytap.longvideo.protocols.detail.IDetailService;

import java.util.ArrayList;
import java.util.List;

import app.common3.BuildFlags;
import player.api.Playable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频详情实体类
 *
 */
public class VideoDetailBean implements Playable {
    /**
     * Generated once in the constructor and never reassigned, so each bean keeps a single player
     * id for its whole life.
     */
    private final String playerId;
    private MetadataBean metadata;
    private List<VideosBean> videos;
    private String contentId;
    /**
     * Ad control settings; may stay null, which getAdControl's Nullable mark reflects.
     */
    private AdControlInfo adControl;
    private EpisodeBean.BuoyRollControlInfo buoyRollControlInfo;
    private EpisodeBean.BraviVioControlInfo braviVioControlInfo;
    private EpisodeBean.AfterAdControlInfo afterAdControlInfo;
    /**
     * Set to an empty string by the constructor rather than left null, as is pursuitType, until a
     * setter replaces it.
     */
    private String jumpText;
    private String highLightVideoId;
    private String pursuitType;
    /**
     * Returned by getPlayUrl only for the six source types grouped in its switch; it is null until
     * setUrl is called.
     */
    private String url;
    // 起播时间
    private long startPosition = -1;
    // 分辨率
    private int resolution = -1;
    //开窗时长
    private int windowWatchTime;
    //是否试片
    private boolean isTrySee = false;
    //是否本地缓存过
    private boolean isCached;
    //是否是试片播放时长
    private int clipDuration;
    //目标时间点（默认没有设置时间，为0）
    private int targetPos;

    private boolean isReplay = false;

    /**
     * Created once in the constructor and final; callers change its contents through
     * getAttachmentBean instead of replacing it.
     */
    private final FilmAttachmentBean attachmentBean;

    /**
     * Assigns the two final fields and gives jumpText and pursuitType empty defaults; every other
     * field keeps its Java default or its initializer, such as -1 for startPosition and
     * resolution.
     */
    public VideoDetailBean() {
        jumpText = "";
        pursuitType = "";
        playerId = IdGenerator.Companion.generateId();
        attachmentBean = new FilmAttachmentBean();
    }

    /**
     * Builds a JSON object string for the player. A cached item carries the content id from
     * getContentId and type offline; otherwise it carries vid, site and type online, for example
     * {"vid":"123","site":"0","type":"online"}. org.json drops a key put with a null value, so a
     * null vid or content id is simply absent. A JSONException is only printed, and the string of
     * whatever was put before it is still returned.
     */
    private String initSohuMediaUrl() {
        JSONObject json = new JSONObject();
        try {
            if (isCached) {
                json.put("contentId", getContentId());
                json.put("type", "offline");
            } else {
                // getSourceSite never returns null, turning an empty site into "0", so the online
                // form keeps its site key whenever videos is set.
                String vid = getSourceVideoId();
                String site = getSourceSite();
                json.put("vid", vid);
                json.put("site", site);
                json.put("type", "online");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public String getContentId() {
        // Returns the stored contentId only for a cached item; an uncached item always gets the
        // fixed id from BuildFlags, so setContentId has no visible effect until
        // setLocalPlay(true).
        return isCached ? contentId : BuildFlags.mangoContentId;
    }

    public int getHeadTime() {
        // Every accessor that reads from videos uses only the first entry. They guard against null
        // but not against a null media file or metadata; only getSourceType, getTotalTime and
        // getVid also treat an empty list as no videos.
        return videos != null ? videos.get(0).getMediaFile().getHeadTime() : 0;
    }

    @Override
    public String getId() {
        // The id seen through Playable is the first entry's source video id, or null when no video
        // list is set.
        return getSourceVideoId();
    }

    /**
     * @return 获取播放url
     */
    @Override
    public String getPlayUrl() {
        // Null videos yields null before the source type is read. An empty list is not guarded:
        // getSourceType then returns null and the switch below throws.
        if (null == videos) {
            return null;
        }

        // Strings are compared with equals, so case matters and any unlisted source, including an
        // empty string, falls through to the default branch.
        switch (getSourceType()) {
            case "sohu":
                // This JSON form also changes with the cached flag; see initSohuMediaUrl.
                return initSohuMediaUrl();
            case "mgmobile":
                return getSourceVideoId();
            case "weidiou":
            case "letv":
            case "obrilor_lv":
            case "yst":
            case "huashi":
            case "senyu":
                // These six sources all use the url field from setUrl rather than the media file's
                // url, so for them a url set on the media file is ignored.
                return url;
            default:
                // Every other source plays the first entry's media file url, which init never
                // sets, so a bean built only by init returns null here.
                return videos.get(0).getMediaFile().getUrl();
        }
    }

    /**
     * @return 视频来源
     */
    @Override
    public String getSourceSite() {
        // Three outcomes: "-1" with no video list, "0" when the first media file's site is null or
        // empty, otherwise the site itself, so the result is never null.
        if (videos != null) {
            String sourceSite = videos.get(0).getMediaFile().getSourceSite();
            return TextUtils.isEmpty(sourceSite) ? "0" : sourceSite;
        }
        return "-1";
    }

    public String getSourceType() {
        // The first entry's metadata source is the single value that picks getPlayUrl's branch and
        // that the source check in isMGTVSource compares.
        return videos != null && !videos.isEmpty() ? videos.get(0).getMetadata().getSource() : null;
    }

    /**
     * @return 视频source id
     */
    public String getSourceVideoId() {
        return videos != null ? videos.get(0).getMediaFile().getSourceVideoId() : null;
    }

    public int getTailTime() {
        return videos != null ? videos.get(0).getMediaFile().getTailTime() : 0;
    }

    public long getTotalTime() {
        // Widens the media file's int duration to long; for example a duration of 1500 is returned
        // as 1500L, and 0 when there is no entry.
        return videos != null && !videos.isEmpty() ? videos.get(0).getMediaFile().getDuration() : 0;
    }

    /**
     * @return video localID(vid)
     */
    public String getVid() {
        return videos != null && !videos.isEmpty() ? videos.get(0).getMetadata().getVid() : null;
    }

    /**
     * initialize VideoBean via DetailInfo
     *
     * @param detailInfo DetailInfo
     * @return whether valid videoBean
     */
    @SuppressWarnings("SpellCheckingInspection")
    public boolean init(IDetailService.DetailInfo detailInfo) {
        // Rejects the input when it is null or any of coverUrl, videoId or sid is null, and then
        // leaves this bean unchanged; the other copied fields are not checked and may be null or
        // zero.
        if (detailInfo == null || detailInfo.coverUrl == null || detailInfo.videoId == null || detailInfo.sid == null) {
            return false;
        }
        // Builds one entry by copying detailInfo across: title becomes the source site, sid the
        // source video id, videoId the album id and page the duration. Head time, tail time, media
        // url and vid stay at their defaults, so getHeadTime and getTailTime then return 0.
        VideoDetailBean.VideosBean videosBean = new VideoDetailBean.VideosBean();

        VideosBean.MediaFileBean mediaFileBean = new VideosBean.MediaFileBean();
        mediaFileBean.setSourceSite(detailInfo.title);
        mediaFileBean.setSourceVideoId(detailInfo.sid);
        mediaFileBean.setSourceAlbumId(detailInfo.videoId);
        mediaFileBean.setDuration(detailInfo.page);
        videosBean.setMediaFile(mediaFileBean);

        VideosBean.MetadataBeanX metadataBeanX = new VideosBean.MetadataBeanX();
        // Since coverUrl is stored as the metadata source, it is what getSourceType returns and
        // what decides getPlayUrl's branch for a bean built here; url goes to the content type.
        metadataBeanX.setSource(detailInfo.coverUrl);
        metadataBeanX.setContentType(detailInfo.url);
        videosBean.setMetadata(metadataBeanX);

        // Replaces any existing list with a new one-element list, written as an anonymous
        // ArrayList subclass that adds the entry in its initializer.
        setVideos(new ArrayList<VideosBean>() {{
            add(videosBean);
        }});

        // Also replaces any existing metadata: type goes to feature type and status to VIP type,
        // while every other metadata field stays null or zero.
        VideoDetailBean.MetadataBean metadataBean = new VideoDetailBean.MetadataBean();
        metadataBean.setFeatureType(detailInfo.type);
        metadataBean.setVipType(detailInfo.status);
        setMetadata(metadataBean);

        return true;
    }

    /**
     * Puts the constant first, so a null source type, as with no videos, gives false instead of
     * throwing.
     */
    public boolean isMGTVSource() {
        return "mgmobile".equals(getSourceType());
    }

    @Nullable
    public MetadataBean getMetadata() {
        return metadata;
    }

    public void setMetadata(MetadataBean metadata) {
        this.metadata = metadata;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * through every accessor here.
     */
    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    @Nullable
    public AdControlInfo getAdControl() {
        return adControl;
    }

    public void setAdControl(AdControlInfo adControl) {
        this.adControl = adControl;
    }

    public EpisodeBean.BuoyRollControlInfo getBuoyRollControlInfo() {
        return buoyRollControlInfo;
    }

    public void setBuoyRollControlInfo(EpisodeBean.BuoyRollControlInfo buoyRollControlInfo) {
        this.buoyRollControlInfo = buoyRollControlInfo;
    }

    public EpisodeBean.BraviVioControlInfo getBraviVioControlInfo() {
        return braviVioControlInfo;
    }

    public void setBraviVioControlInfo(EpisodeBean.BraviVioControlInfo braviVioControlInfo) {
        this.braviVioControlInfo = braviVioControlInfo;
    }

    public EpisodeBean.AfterAdControlInfo getAfterAdControlInfo() {
        return afterAdControlInfo;
    }

    public void setAfterAdControlInfo(EpisodeBean.AfterAdControlInfo afterAdControlInfo) {
        this.afterAdControlInfo = afterAdControlInfo;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public boolean isTrySee() {
        return isTrySee;
    }

    public void setTrySee(boolean trySee) {
        isTrySee = trySee;
    }

    public int getWindowWatchTime() {
        return windowWatchTime;
    }

    public void setWindowWatchTime(int windowWatchTime) {
        this.windowWatchTime = windowWatchTime;
    }

    public String getHighLightVideoId() {
        return highLightVideoId;
    }

    public void setHighLightVideoId(String highLightVideoId) {
        this.highLightVideoId = highLightVideoId;
    }

    public String getJumpText() {
        return jumpText;
    }

    public void setJumpText(String jumpText) {
        this.jumpText = jumpText;
    }

    public FilmAttachmentBean getAttachmentBean() {
        return attachmentBean;
    }

    public String getPursuitType() {
        return pursuitType;
    }

    public void setPursuitType(String pursuitType) {
        this.pursuitType = pursuitType;
    }

    /**
     * Reports the same flag that setLocalPlay writes and that switches getContentId and the JSON
     * url to their offline forms.
     */
    @Override
    public boolean localPlay() {
        return isCached;
    }

    public void setLocalPlay(boolean play) {
        this.isCached = play;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public String getType() {
        // Always an empty string for this bean, whatever its fields hold.
        return "";
    }

    public boolean isReplay() {
        return isReplay;
    }

    public void setReplay(boolean replay) {
        isReplay = replay;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    public int getClipDuration() {
        return clipDuration;
    }

    public void setClipDuration(int clipDuration) {
        this.clipDuration = clipDuration;
    }

    public int getTargetPos() {
        return targetPos;
    }

    public void setTargetPos(int targetPos) {
        this.targetPos = targetPos;
    }

    /**
     * Read only by getPlayUrl, and only for the grouped source types.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * One video entry pairing a media file, with ids, times and url, and metadata, with source and
     * vid. Either part may be null, and the outer accessors read them without a check.
     */
    public static class VideosBean {

        private MediaFileBean mediaFile;
        private MetadataBeanX metadata;
        public MediaFileBean getMediaFile() {
            return mediaFile;
        }

        public void setMediaFile(MediaFileBean mediaFile) {
            this.mediaFile = mediaFile;
        }

        public MetadataBeanX getMetadata() {
            return metadata;
        }

        public void setMetadata(MetadataBeanX metadata) {
            this.metadata = metadata;
        }

        /**
         * Times are held as ints; getTotalTime widens duration to long, while head and tail times
         * are returned unchanged. This url is the one getPlayUrl's default branch returns.
         */
        public static class MediaFileBean {
            private int duration;
            private long episodeCreateTime;
            private int headTime;
            private String sourceAlbumId;
            private String sourceSite;
            private String sourceVideoId;
            private int tailTime;
            private String url;

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public long getEpisodeCreateTime() {
                return episodeCreateTime;
            }

            public void setEpisodeCreateTime(long episodeCreateTime) {
                this.episodeCreateTime = episodeCreateTime;
            }

            public int getHeadTime() {
                return headTime;
            }

            public void setHeadTime(int headTime) {
                this.headTime = headTime;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSourceAlbumId() {
                return sourceAlbumId;
            }

            public void setSourceAlbumId(String sourceAlbumId) {
                this.sourceAlbumId = sourceAlbumId;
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

            public int getTailTime() {
                return tailTime;
            }

            public void setTailTime(int tailTime) {
                this.tailTime = tailTime;
            }

        }

        /**
         * The source here selects getPlayUrl's branch, and the outer getVid returns this vid.
         */
        public static class MetadataBeanX {
            private String source;
            /**
             * 视频显示标题
             */
            private String title;
            /**
             * 视频类型
             */
            private String contentType;
            /**
             * 版权码
             */
            private String copyrightCode;
            private int payStatus;
            /**
             * 横屏图
             */
            private String horizontalIcon;
            /**
             * 供应商id
             */
            private String supply;
            /**
             * 视频本地id vid
             */
            private String vid;

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCopyrightCode() {
                return copyrightCode;
            }

            public void setCopyrightCode(String copyrightCode) {
                this.copyrightCode = copyrightCode;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public String getHorizontalIcon() {
                return horizontalIcon;
            }

            public void setHorizontalIcon(String horizontalIcon) {
                this.horizontalIcon = horizontalIcon;
            }

            public String getSupply() {
                return supply;
            }

            public void setSupply(String supply) {
                this.supply = supply;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }
        }
    }

    /**
     * Always present on the outer bean, so callers can set program info and title on it without a
     * null check.
     */
    public static class FilmAttachmentBean {
        private String programInfo;
        private String sidTitle;

        public String getProgramInfo() {
            return programInfo;
        }

        public void setProgramInfo(String programInfo) {
            this.programInfo = programInfo;
        }

        public String getSidTitle() {
            return sidTitle;
        }

        public void setSidTitle(String sidTitle) {
            this.sidTitle = sidTitle;
        }
    }

    /**
     * Plain holder of ad flags, counts and durations; every field starts false, zero or null until
     * its setter runs.
     */
    public static class AdControlInfo extends BaseEntity {
        private String playType;
        private boolean isNewMember;
        private boolean showAd;
        private int adCount;
        private int freeDays;
        private long trialDuration;
        //过滤原因
        private int filterReason;

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public boolean isNewMember() {
            return isNewMember;
        }

        public void setNewMember(boolean newMember) {
            isNewMember = newMember;
        }

        public boolean getShowAd() {
            return showAd;
        }

        public void setShowAd(boolean showAd) {
            this.showAd = showAd;
        }

        public int getAdCount() {
            return adCount;
        }

        public void setAdCount(int adCount) {
            this.adCount = adCount;
        }

        public int getFreeDays() {
            return freeDays;
        }

        public void setFreeDays(int freeDays) {
            this.freeDays = freeDays;
        }

        public long getTrialDuration() {
            return trialDuration;
        }

        public void setTrialDuration(long trialDuration) {
            this.trialDuration = trialDuration;
        }

        public int getFilterReason() {
            return filterReason;
        }

        public void setFilterReason(int filterReason) {
            this.filterReason = filterReason;
        }
    }

    /**
     * Detail metadata for the item; init fills only featureType and vipType, leaving the rest null
     * or zero.
     */
    public static class MetadataBean {
        private String title;
        private String horizontalIcon;
        private String contentType;
        private int status;
        private int featureType;
        private String linkValue;
        private int vipType;
        private String eid;
        private String sid;
        private String virtualSid;
        private String playListCode;
        private String parentTitle;
        private String parentSid;
        private int episodeIndex;
        private int episode;
        private String episodeTitle;
        private int validEpisode;
        private int unlockStatus;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHorizontalIcon() {
            return horizontalIcon;
        }

        public void setHorizontalIcon(String horizontalIcon) {
            this.horizontalIcon = horizontalIcon;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFeatureType() {
            return featureType;
        }

        public void setFeatureType(int featureType) {
            this.featureType = featureType;
        }

        public String getLinkValue() {
            return linkValue;
        }

        public void setLinkValue(String linkValue) {
            this.linkValue = linkValue;
        }

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getVirtualSid() {
            return virtualSid;
        }

        public void setVirtualSid(String virtualSid) {
            this.virtualSid = virtualSid;
        }

        public String getPlayListCode() {
            return playListCode;
        }

        public void setPlayListCode(String playListCode) {
            this.playListCode = playListCode;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public void setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
        }

        public String getParentSid() {
            return parentSid;
        }

        public void setParentSid(String parentSid) {
            this.parentSid = parentSid;
        }

        public int getEpisodeIndex() {
            return episodeIndex;
        }

        public void setEpisodeIndex(int episodeIndex) {
            this.episodeIndex = episodeIndex;
        }

        public int getEpisode() {
            return episode;
        }

        public void setEpisode(int episode) {
            this.episode = episode;
        }

        public String getEpisodeTitle() {
            return episodeTitle;
        }

        public void setEpisodeTitle(String episodeTitle) {
            this.episodeTitle = episodeTitle;
        }

        public int getValidEpisode() {
            return validEpisode;
        }

        public void setValidEpisode(int validEpisode) {
            this.validEpisode = validEpisode;
        }

        public int getUnlockStatus() {
            return unlockStatus;
        }

        public void setUnlockStatus(int unlockStatus) {
            this.unlockStatus = unlockStatus;
        }
    }
}
