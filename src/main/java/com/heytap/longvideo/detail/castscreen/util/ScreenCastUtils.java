/*
 * Helpers for casting from the detail page. They open NFC help or settings, store and broadcast
 * the one-touch cast ability, and query a local ability provider. They also build the FilmCastBean
 * and VideoCastDataBean used for casting, and resolve episode ids and the next playable episode.
 * buildCastData stores the EpisodeBean containing the current video, and getNextEpisode walks one
 * such EpisodeBean's episodes followed by its trailers. The eid and sid getters choose between two
 * fields based on feature type or emptiness.
 */
package com.heytap.longvideo.detail.castscreen.util;

import android.content.Context;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.database.cast.entity.CpAbilityEntity;
import com.heytap.longvideo.framework.player.bean.VideoCastDataBean;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.protocols.database.IDataBaseService;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ListUtils;

import film.cast.FilmCastBean;
import com.heytap.yoli.component.utils.CollectionUtils;
import app.common3.BuildFlags;
import app.log4.YoliLog;
import player.api.MediaPlayer2;
import app.service.ServiceRouter;
import app.task3.NamedTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ScreenCastUtils {
    private static final String TAG = "ScreenCastUtils";
    /**
     * Content URI notified after the one-touch ability row is stored, so observers registered on
     * it learn of the change; getCpUri exposes the same Uri.
     */
    private final static Uri CP_URI = Uri.parse("content://com.heytap.tvcast.provider/cpability");

    public static void openNfcHelp(Context context) {
        // Does nothing when getDefaultAdapter returns null, which happens on devices without NFC.
        // With NFC enabled, it opens the help page through JumpHelper, with the page address
        // URL-encoded into the url query parameter; otherwise it opens the NFC settings.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (nfcAdapter != null) {
            if (nfcAdapter.isEnabled()) {
                try {
                    JumpHelper.jump("yoli://yoli.com/yoli/h5?url=" + URLEncoder.encode(
                            "https://help.example/userfiles/uploads/jslib/video_screen_help_nfc.html",
                            "utf-8"), context);
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported by the platform, so this catch exists only to
                    // satisfy the checked exception of URLEncoder.encode.
                    e.printStackTrace();
                }
            } else {
                NetworkUtils.openNfcSettings();
            }
        }
    }

    public static void updateOneTouch(Context context, boolean enable) {
        YoliLog.info(TAG, "enableOneTouch: " + enable);
        // The ability is stored only on Android 10 (Q) or later and when BuildFlags.isBrandBuild
        // is set; every other case only logs.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && BuildFlags.isBrandBuild) {
            // The insert and notify run on the disk IO executor, not on the calling thread.
            AppExecutors.runOnDiskIO(new NamedTask("enableOneTouch") {
                @Override
                public void execute() {
                    int ability = enable ? ONET_CAPABILITY_IS_ONE_TOUCH : ONET_CAPABILITY_CLOSE_ONE_TOUCH;
                    CpAbilityEntity item = new CpAbilityEntity();
                    // Every call writes a row with id 0, with ability 1 when enabling and 0 when
                    // disabling.
                    item.id = 0;
                    item.ability = ability;
                    ((IDataBaseService) ARouter.getInstance().
                            build("/database/service/database").navigation()).
                            getCastDao().insert(item);
                    // A failing notifyChange is logged and swallowed so the IO task does not
                    // crash; the row has already been inserted by then.
                    try {
                        YoliLog.info(TAG, "execute: notify CP_URI");
                        context.getContentResolver().notifyChange(CP_URI, null);
                    } catch (Throwable t) {
                        YoliLog.info(TAG, "notifyChange uri = " + CP_URI + " is fail, msg = " + t.getMessage());
                    }
                }
            });
        } else {
            YoliLog.info(TAG, "<Q || !CommonBuildConfig.IS_HEYTAP return");
        }
    }
    
    /**
     * Values written to CpAbilityEntity.ability: 1 turns one-touch on and 0 turns it off.
     */
    private static final int ONET_CAPABILITY_IS_ONE_TOUCH = 1;
    private static final int ONET_CAPABILITY_CLOSE_ONE_TOUCH = 0;
    
    /**
     * 查询（能力）ONet是否可用
     */
    public static boolean isOneNetAbilityAvailable(Context context) {
        // Any exception, such as an absent provider or a null Bundle from call, is caught and
        // leaves the result false. A missing key reads as 0 and also gives false.
        boolean result = false;
        int capability;
        try {
            Uri uri = Uri.parse("content://com.oplus.onet.provider.LocalAbilityProvider");
            capability = context.getContentResolver().call(uri, "getLocalTotalAbility", null, null).getInt("onet_ability_total_ability");
            // Only bit 0 of the total ability mask is tested; for example, 5 (binary 101) gives
            // true and 4 (binary 100) gives false.
            result = (capability & 0x1) == 1;
            YoliLog.info(TAG, "getAbility: " + result);
        } catch (Exception e) {
            YoliLog.error(TAG, "getAbility failed, no install onenet: " + e.getMessage());
        }
        return result;
    }

    /**
     * 构建 FilmCastBean 投屏参数：播放器、视频详情信息 videoDetail、当前选中的剧集 index。
     */
    public static FilmCastBean buildCastParams(MediaPlayer2 mVideoView, VideoDetailBean videoDetailBean, Integer index) {
        // videoDetailBean and its source type must be non-null, because a switch on a null String
        // throws NullPointerException. Metadata is optional, and vipType is only copied when
        // metadata is present.
        FilmCastBean castParams = new FilmCastBean();
        castParams.setPlayer(mVideoView);
        String sourceType = videoDetailBean.getSourceType();
        castParams.setSourceType(sourceType);
        castParams.setIndex(index);
        if (videoDetailBean.getMetadata() != null) {
            castParams.setVipType(videoDetailBean.getMetadata().getVipType());
        }
        switch (sourceType) {
            case "sohu":
                // An empty source video id becomes 0L, while a non-numeric one throws
                // NumberFormatException. The source site is parsed as a float and truncated, so
                // "3.0" gives 3.
                castParams.setNumericVideoId(TextUtils.isEmpty(videoDetailBean.getSourceVideoId()) ? 0L : Long.parseLong(videoDetailBean.getSourceVideoId()));
                castParams.setSourceSite((int) Float.parseFloat(videoDetailBean.getSourceSite()));
                break;
            case "letv":
                //直接取videoId
                castParams.setPlaySource(videoDetailBean.getSourceVideoId());
                break;
            case "obrilor_lv":
            case "huashi":
            case "senyu":
            case "weidiou":
                // These source types take the login uid, using the literal "empty" when it is null
                // or empty. Album and video ids are read from the first video's media file, so
                // getVideos must hold at least one entry.
                String uid = ServiceRouter.getService(IUniformLoginService.class).getUid();
                castParams.setUid(TextUtils.isEmpty(uid) ? "empty" : uid);
                castParams.setSourceAlbumId(videoDetailBean.getVideos().get(0).getMediaFile().getSourceAlbumId());
                castParams.setSourceVideoId(videoDetailBean.getVideos().get(0).getMediaFile().getSourceVideoId());
                break;
            case "mgmobile":
                //直接url
                castParams.setPlaySource(videoDetailBean.getPlayUrl());
            default:
                break;
        }
        return castParams;
    }

    /**
     * Returns 211 when vid is among the episodes and 212 when it is only among the trailers. It
     * returns -1 when castEpisodeData is null or neither list matches. Episodes are searched
     * first, so a vid present in both lists gives 211.
     */
    public static int getChannelViewItemType(EpisodeBean castEpisodeData, String vid) {
        if (castEpisodeData == null) {
            YoliLog.info(TAG, "getCastChannelViewItemType episodeBean == null");
            return -1;
        }
        List<EpisodeBean.EpisodesBean> episodesBeans = castEpisodeData.getEpisodes();

        if (!ListUtils.isEmpty(episodesBeans)) {
            for (EpisodeBean.EpisodesBean episodesBean : episodesBeans) {
                if (TextUtils.equals(episodesBean.getVid(), vid)) {
                    YoliLog.info(TAG, "getCastChannelViewItemType POSITIVE vid:" + vid);
                    return 211;
                }
            }
        }
        List<EpisodeBean.EpisodesBean> trailerBeans = castEpisodeData.getTrailers();
        if (!ListUtils.isEmpty(trailerBeans)) {
            for (EpisodeBean.EpisodesBean episodesBean : trailerBeans) {
                if (TextUtils.equals(episodesBean.getVid(), vid)) {
                    YoliLog.info(TAG, "getCastChannelViewItemType POSITIVE_FLOWERS vid:" + vid);
                    return 212;
                }
            }
        }
        YoliLog.info(TAG, "getCastChannelViewItemType not found " + -1);
        return -1;
    }

    /**
     * Feature type 1 returns eid and any other type returns linkValue, even if the chosen field is
     * empty; null input returns null.
     */
    public static String getEpisodeEid(EpisodeBean.EpisodesBean episodesBean) {
        if (episodesBean == null) {
            YoliLog.info(TAG, "getCastEid episodesBean == null");
            return null;
        }
        //featureType 1：正片
        return episodesBean.getFeatureType() == 1 ? episodesBean.getEid() : episodesBean.getLinkValue();
    }

    public static String getMetadataEid(VideoDetailBean videoDetailBean) {
        if (videoDetailBean == null || videoDetailBean.getMetadata() == null) {
            YoliLog.info(TAG, "getCastEid videoDetailBean == null");
            return null;
        }
        // Unlike getEpisodeEid, eid is tried for every feature type. linkValue replaces it only
        // when the type is not 1 and eid is empty, so a type-1 entry with an empty eid returns
        // that empty eid.
        boolean isVideo = videoDetailBean.getMetadata().getFeatureType() != 1;
        String eid = videoDetailBean.getMetadata().getEid();
        if (isVideo && TextUtils.isEmpty(eid)) {
            eid = videoDetailBean.getMetadata().getLinkValue();
        }
        return eid;
    }

    /**
     * 查看视频 vid 属于哪一个 EpisodeBean。
     */
    private static EpisodeBean findEpisodeByVid(String vid, List<EpisodeBean> episodeBeans) {
        // Returns the first EpisodeBean, in list order, whose episodes or trailers contain vid, or
        // null when none does; episodeBeans itself must not be null.
        for (EpisodeBean e : episodeBeans) {
            if (!CollectionUtils.isEmpty(e.getEpisodes())) {
                for (EpisodeBean.EpisodesBean ep : e.getEpisodes()) {
                    if (TextUtils.equals(vid, ep.getVid())) {
                        return e;
                    }
                }
            }
            if (!CollectionUtils.isEmpty(e.getTrailers())) {
                for (EpisodeBean.EpisodesBean ep : e.getTrailers()) {
                    if (TextUtils.equals(vid, ep.getVid())) {
                        return e;
                    }
                }
            }
        }
        return null;
    }

    public static String getEpisodeSid(EpisodeBean.EpisodesBean episodesBean) {
        if (episodesBean == null) {
            YoliLog.info(TAG, "getCastSid episodesBean == null");
            return null;
        }
        YoliLog.debug(TAG, "getCastSid episodesBean parentSid:" + episodesBean.getParentSid() + " sid:" + episodesBean.getSid());
        // sid is preferred, and parentSid is used when sid is null or empty.
        String sid = episodesBean.getSid();
        if (TextUtils.isEmpty(sid)) {
            sid = episodesBean.getParentSid();
        }
        return sid;
    }

    public static String getMetadataSid(VideoDetailBean videoDetailBean) {
        if (videoDetailBean == null || videoDetailBean.getMetadata() == null) {
            YoliLog.info(TAG, "getCastSid videoDetailBean == null");
            return null;
        }

        String sid = videoDetailBean.getMetadata().getSid();

        YoliLog.debug(TAG, "getCastSid videoDetailBean parentSid:" + videoDetailBean.getMetadata().getParentSid() + " sid:"
                + videoDetailBean.getMetadata().getSid() + " featureType:" + videoDetailBean.getMetadata().getFeatureType());

        // Same sid-then-parentSid fallback as getEpisodeSid, applied to the detail metadata.
        if (TextUtils.isEmpty(sid)) {
            sid = videoDetailBean.getMetadata().getParentSid();
        }
        return sid;
    }

    /**
     * 找到下一集，跳过广告和运营位。
     */
    public static EpisodeBean.EpisodesBean getNextEpisode(String vid, VideoCastDataBean videoCastDataBean, EpisodeBean castEpisodeData) {
        if (videoCastDataBean == null) {
            YoliLog.info(TAG, "getNextEpisodes: videoCastDataBean == null");
            return null;
        }

        if (castEpisodeData == null) {
            YoliLog.info(TAG, "getNextEpisodes: castEpisodeData == null");
            return null;
        }
        // Episodes and trailers are joined into one list, episodes first, so the search can run
        // past the last episode into the trailers.
        List<EpisodeBean.EpisodesBean> episodesBeans = new ArrayList<>();

        if (!CollectionUtils.isEmpty(castEpisodeData.getEpisodes())) {
            episodesBeans.addAll(castEpisodeData.getEpisodes());
        }

        if (!CollectionUtils.isEmpty(castEpisodeData.getTrailers())) {
            episodesBeans.addAll(castEpisodeData.getTrailers());
        }

        int startIndex = -1;

        // Finds the first entry matching vid and starts the search just after it. The comparison
        // uses eid for feature type 1 and linkValue otherwise, and the startIndex condition stops
        // the loop at the first match.
        for (int i = 0, size = episodesBeans.size(); i < size && startIndex == -1; i++) {
            if (episodesBeans.get(i).getFeatureType() == 1 && TextUtils.equals(episodesBeans.get(i).getEid(), vid)) {
                startIndex = i + 1;
            } else if (episodesBeans.get(i).getFeatureType() != 1 &&
                    TextUtils.equals(episodesBeans.get(i).getLinkValue(), vid)) {
                startIndex = i + 1;
            }
        }

        //搜索当前视频剧集的下一集
        if (startIndex >= 0 && startIndex < episodesBeans.size()) {
            // startIndex stays -1 when nothing matched and equals the size when the match is the
            // last entry; both cases fall through to the range-invalid return. For example, with 5
            // entries and a match at index 2, the scan starts at 3 and returns the first of
            // indices 3 and 4 that is neither an ad nor an operation slot.
            for (int i = startIndex, size = episodesBeans.size(); i < size; i++) {
                EpisodeBean.EpisodesBean episodesBean = episodesBeans.get(i);
                if (episodesBean.isAdDataType() || episodesBean.isEpisodeOperate()) {
                    continue;
                }
                YoliLog.debug(TAG, "getNextEpisodes: " + episodesBeans.get(i).getEpisodeTitle());
                return episodesBeans.get(i);
            }

            YoliLog.info(TAG, "getNextEpisodes: not find nextEpisode == null");
            return null;
        }

        YoliLog.info(TAG, "getNextEpisodes: startIndex range invalid");
        return null;
    }

    /**
     * 构建投屏视频数据，存入 VideoCastDataBean 中。
     */
    public static VideoCastDataBean buildCastData(List<EpisodeBean> episodeBeans, VideoDetailBean videoDetailBean) {
        // castEpisodeData is null when no EpisodeBean contains the detail's vid, and
        // getNextEpisode returns null if that value is passed to it.
        VideoCastDataBean videoCastDataBean = new VideoCastDataBean();
        // The outer list is copied, so later changes to the caller's list do not change the stored
        // one, but the EpisodeBean objects themselves are shared.
        videoCastDataBean.setEpisodeBeans(new ArrayList<>(episodeBeans));
        //从 episodeBeans 中，查出 videoDetailBean 对应的
        videoCastDataBean.setCastEpisodeData(findEpisodeByVid(videoDetailBean.getVid(), episodeBeans));
        return videoCastDataBean;
    }

    public static Uri getCpUri() {
        return CP_URI;
    }

}
