/*
 * Builds a playback VideoDetailBean from a context holding the selected episode item, the series
 * metadata and a film strategy result. apply copies per-episode fields from the selected item and
 * series-wide fields from the metadata bean into one VideosBean, the detail metadata and three
 * ad-control beans. It then applies the start position and local-play settings from the context.
 * The selected item, the metadata bean and the strategy result are read without null checks, so
 * each must be present.
 */
package app.convert;

import android.text.TextUtils;

import com.heytap.longvideo.detail.viewmodel.bean.FilmStrategyResultBean;
import com.heytap.longvideo.detail.viewmodel.bean.FilmVideoConverterContext;
import com.heytap.longvideo.protocols.convert.ConvertExec;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

import converter.Converter2;
import logging.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds no state besides the log tag, so apply builds new output beans on every call.
 */
public class FilmVideoConverter implements Converter2<FilmVideoConverterContext, VideoDetailBean> {

  /**
   * Log tag for the validEpisode debug line; it is public and not final, so any code can reassign
   * it.
   */
  public static String TAG = "FilmVideoConverter";

  @ConvertExec
  @Override
  public VideoDetailBean apply(FilmVideoConverterContext context) {
    // The selected item supplies per-episode values such as vid, title, times and ad controls; a
    // null selected item makes this line throw NullPointerException.
    EpisodeBean.EpisodesBean episodesBean = context.getSelectEpisodeItemBean().getSelectItem();
    // The metadata bean supplies series-wide values such as source, content type, parent sid and
    // parent title.
    EpisodeBean.MetadataBean metadataBean = context.getMetadataBean();

    VideoDetailBean.VideosBean videosBean = new VideoDetailBean.VideosBean();
    VideoDetailBean.VideosBean.MetadataBeanX metadataBeanX = new VideoDetailBean.VideosBean.MetadataBeanX();
    metadataBeanX.setSource(metadataBean.getSource());
    metadataBeanX.setVid(episodesBean.getVid());
    metadataBeanX.setContentType(metadataBean.getContentType());
    metadataBeanX.setSource(metadataBean.getSource());
    metadataBeanX.setCopyrightCode(metadataBean.getCopyrightCode());
    metadataBeanX.setHorizontalIcon(episodesBean.getHorizontalIcon());
    metadataBeanX.setPayStatus(episodesBean.getPayStatus());
    metadataBeanX.setSupply(metadataBean.getSupply());
    metadataBeanX.setTitle(episodesBean.getTitle());
    videosBean.setMetadata(metadataBeanX);

    VideoDetailBean.VideosBean.MediaFileBean mediaFileBean = new VideoDetailBean.VideosBean.MediaFileBean();
    mediaFileBean.setSourceSite(episodesBean.getSourceSite());
    mediaFileBean.setSourceVideoId(episodesBean.getSourceVideoId());

    // The album id falls back to the series value when the episode's id is null or empty; for
    // example, an episode id of "" with a series id of "A1" stores "A1".
    if (!TextUtils.isEmpty(episodesBean.getSourceAlbumId())) {
      mediaFileBean.setSourceAlbumId(episodesBean.getSourceAlbumId());
    } else {
      mediaFileBean.setSourceAlbumId(metadataBean.getSourceAlbumId());
    }

    mediaFileBean.setDuration(episodesBean.getDuration());
    mediaFileBean.setHeadTime(episodesBean.getHeadTime());
    mediaFileBean.setTailTime(episodesBean.getTailTime());
    mediaFileBean.setUrl(episodesBean.getUrl());
    mediaFileBean.setEpisodeCreateTime(episodesBean.getEpisodeCreateTime());
    videosBean.setMediaFile(mediaFileBean);

    VideoDetailBean videoDetailBean = new VideoDetailBean();
    // The detail holds a single-entry list with the selected episode's VideosBean.
    List<VideoDetailBean.VideosBean> videosBeans = new ArrayList<>();
    videosBeans.add(videosBean);
    videoDetailBean.setVideos(videosBeans);
    // Resolution is taken from the strategy result, not from the episode.
    videoDetailBean.setResolution(context.getFilmStrategyResultBean().getResolution());
    AppLog.debug("[Resolution]convert", "" + context.getFilmStrategyResultBean().getResolution());

    VideoDetailBean.MetadataBean detailMetadata = new VideoDetailBean.MetadataBean();
    detailMetadata.setFeatureType(episodesBean.getFeatureType());
    detailMetadata.setVipType(episodesBean.getVipType());
    detailMetadata.setContentType(metadataBean.getContentType());
    detailMetadata.setEid(episodesBean.getEid());
    detailMetadata.setLinkValue(episodesBean.getLinkValue());
    detailMetadata.setEpisode(episodesBean.getEpisode());
    detailMetadata.setEpisodeIndex(episodesBean.getEpisodeIndex());
    detailMetadata.setEpisodeTitle(episodesBean.getEpisodeTitle());
    detailMetadata.setHorizontalIcon(episodesBean.getHorizontalIcon());
    // Parent sid and title come from the series and sid and title from the episode, so the detail
    // keeps both levels.
    detailMetadata.setParentSid(metadataBean.getSid());
    detailMetadata.setParentTitle(metadataBean.getTitle());
    detailMetadata.setSid(episodesBean.getSid());
    detailMetadata.setTitle(episodesBean.getTitle());
    detailMetadata.setVirtualSid(metadataBean.getVirtualSid());
    detailMetadata.setStatus(metadataBean.getStatus());
    detailMetadata.setValidEpisode(metadataBean.getValidEpisode());
    detailMetadata.setPlayListCode(metadataBean.getPlayListCode());
    detailMetadata.setUnlockStatus(episodesBean.getUnlockStatus());
    AppLog.debug(TAG, "validEpisode = " + detailMetadata.getValidEpisode());
    videoDetailBean.setMetadata(detailMetadata);
    videoDetailBean.setClipDuration(episodesBean.getClipDuration());

    // The ad-control bean is attached even when the episode has none, and then it keeps its
    // default values.
    VideoDetailBean.AdControlInfo adControlInfo = new VideoDetailBean.AdControlInfo();
    EpisodeBean.AdControlInfo oldAdControlInfo = episodesBean.getPreRollAdControlInfo();
    if (oldAdControlInfo != null) {
      adControlInfo.setShowAd(oldAdControlInfo.getShowAd());
      adControlInfo.setFilterReason(oldAdControlInfo.getFilterReason());
      adControlInfo.setFreeDays(oldAdControlInfo.getFreeDays());
      adControlInfo.setPlayType(oldAdControlInfo.getPlayType());
      adControlInfo.setTrialDuration(oldAdControlInfo.getTrialDuration());
      // setNewMember is true only when the filter reason equals 60; for example, 60 gives true and
      // 59 gives false.
      int startType = 60;
      if (oldAdControlInfo.getFilterReason() == startType) {
        adControlInfo.setNewMember(true);
      } else {
        adControlInfo.setNewMember(false);
      }
      adControlInfo.setAdCount(oldAdControlInfo.getAdCount());
    }
    videoDetailBean.setAdControl(adControlInfo);

    // Same pattern as the pre-roll controls: a new bean is filled only when the episode carries
    // one, and it is attached either way.
    EpisodeBean.BraviVioControlInfo braviVioControlInfo = new EpisodeBean.BraviVioControlInfo();
    EpisodeBean.BraviVioControlInfo oldBraviVioControlInfo = episodesBean.getBraviVioAdControlInfo();
    if (oldBraviVioControlInfo != null) {
      braviVioControlInfo.setShowAd(oldBraviVioControlInfo.getShowAd());
      braviVioControlInfo.setTiming(oldBraviVioControlInfo.getTiming());
    }
    videoDetailBean.setBraviVioControlInfo(braviVioControlInfo);

    EpisodeBean.BuoyRollControlInfo buoyRollControlInfo = new EpisodeBean.BuoyRollControlInfo();
    EpisodeBean.BuoyRollControlInfo oldBuoyRollControlInfo = episodesBean.getBuoyRollControlInfo();
    if (oldBuoyRollControlInfo != null) {
      buoyRollControlInfo.setShowAd(oldBuoyRollControlInfo.getShowAd());
      buoyRollControlInfo.setTiming(oldBuoyRollControlInfo.getTiming());
    }
    videoDetailBean.setBuoyRollControlInfo(buoyRollControlInfo);

    // A negative start second leaves the start position unset, while 0 or more is stored in
    // milliseconds; for example, 90 becomes 90000.
    if (context.getSelectEpisodeItemBean().getStartPlaySecond() >= 0) {
      videoDetailBean.setStartPosition(TimeUnit.SECONDS.toMillis(context.getSelectEpisodeItemBean().getStartPlaySecond()));
    }
    FilmStrategyResultBean resultBean = context.getFilmStrategyResultBean();
    // Local play copies the flag and content id and swaps in a new list that holds the same
    // VideosBean.
    if (resultBean.isLocalPlay()) {
      videoDetailBean.setLocalPlay(resultBean.isLocalPlay());
      videoDetailBean.setContentId(resultBean.getContentId());
      ArrayList<VideoDetailBean.VideosBean> videoList = new ArrayList<>();
      videoList.add(videosBean);
      videoDetailBean.setVideos(videoList);
    }

    return videoDetailBean;
  }
}
