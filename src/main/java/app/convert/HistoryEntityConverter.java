/*
 * Turns a VideoDetailBean plus the current and total playback positions into a HistoryDataEntity
 * watch-history record. apply first picks a history key: the parent sid, replaced by a non-empty
 * virtual sid taken from the detail metadata when offline or from the episode bean otherwise. It
 * then copies ids, titles, source fields and positions from the detail metadata, the first video
 * and the episode bean. It returns null when the key is empty or the detail metadata is missing,
 * and it stamps the record with the current system time.
 */
package app.convert;

import android.text.TextUtils;

import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.detail.viewmodel.bean.HistoryConverterContext;
import com.heytap.longvideo.protocols.convert.ConvertExec;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

import converter.Converter2;
import logging.AppLog;
import com.heytap.yoli.component.utils.ListUtils;

import java.util.List;

/**
 * Stateless; each call builds a new entity or returns null.
 */
public class HistoryEntityConverter implements Converter2<HistoryConverterContext, HistoryDataEntity> {

  private static final String TAG = "HistoryDataEntityConverter";

  @ConvertExec
  @Override
  public HistoryDataEntity apply(HistoryConverterContext context) {

    HistoryDataEntity historyDataEntity = new HistoryDataEntity();

    VideoDetailBean videoDetailBean = context.getVideoDetailBean();

    boolean offlineViewType = context.isOfflineViewType();

    EpisodeBean episodeBean = context.getDetailEpisodeBean();
    // A missing episode bean forces the offline path, so the later online branches that read
    // episodeBean without a check run only when it is present.
    if (episodeBean == null) {
      offlineViewType = true;
    }

    // The key stays "" when the detail metadata is null, unless the episode's virtual sid fills it
    // below.
    String keyStart = "";
    if (videoDetailBean.getMetadata() != null) {
      keyStart = videoDetailBean.getMetadata().getParentSid();
    }

    // An empty virtual sid leaves the parent sid as the key; the else branch also runs offline
    // when the detail metadata is null.
    if (offlineViewType && videoDetailBean.getMetadata() != null) {
      String historyKeyStart = videoDetailBean.getMetadata().getVirtualSid();
      if (!TextUtils.isEmpty(historyKeyStart)) {
        keyStart = historyKeyStart;
      }
    } else {
      if (episodeBean != null) {
        String historyKeyStart = EpisodeBean.getVirtualSid(episodeBean);
        if (!TextUtils.isEmpty(historyKeyStart)) {
          keyStart = historyKeyStart;
        }
      }
    }

    AppLog.info(TAG, "saveVideoHistoryInfo getHistoryInfo: mHistoryKeyStart " + keyStart);

    // An empty key produces no record, so callers must handle a null result.
    if (TextUtils.isEmpty(keyStart)) {
      AppLog.error(TAG, "saveVideoHistoryInfo getHistoryInfo: mHistoryKeyStart is null");
      return null;
    }

    historyDataEntity.setKeyStart(keyStart);

    if (videoDetailBean.getMetadata() != null) {
      if (offlineViewType) {
        // 离线时使用自身的sid
        historyDataEntity.sid = videoDetailBean.getMetadata().getSid();
      } else {
        // Online, the record's sid is the parent sid, the same value as the default key.
        historyDataEntity.sid = videoDetailBean.getMetadata().getParentSid();
      }
      historyDataEntity.eid = videoDetailBean.getMetadata().getEid();
      historyDataEntity.episode = videoDetailBean.getMetadata().getEpisode();
      historyDataEntity.contentType = videoDetailBean.getMetadata().getContentType();
      historyDataEntity.episodeTitle = videoDetailBean.getMetadata().getEpisodeTitle();
    }

    // Positions are in milliseconds and are cut to whole seconds further down.
    long currentPosition = context.getCurPos();
    long totalPosition = context.getTotal();

    List<VideoDetailBean.VideosBean> videosBeans = videoDetailBean.getVideos();
    if (!ListUtils.isEmpty(videosBeans)) {
      // Only the first video entry feeds the record.
      VideoDetailBean.VideosBean videosBean = videosBeans.get(0);
      VideoDetailBean.VideosBean.MetadataBeanX metadataBeanX = videosBean.getMetadata();
      if (metadataBeanX != null) {
        historyDataEntity.vid = metadataBeanX.getVid();
        historyDataEntity.payStatus = metadataBeanX.getPayStatus();
        historyDataEntity.supply = metadataBeanX.getSupply();
        historyDataEntity.horizontalIcon = metadataBeanX.getHorizontalIcon();
        historyDataEntity.cpSource = metadataBeanX.getSource();
        // For feature type 1 with an episode bean, this list is overwritten below with the
        // episode's cp sources.
        historyDataEntity.setCpSourceList(metadataBeanX.getSource());
        // The video's content type is used only when the detail metadata gave none.
        if (TextUtils.isEmpty(historyDataEntity.contentType)) {
          historyDataEntity.contentType = metadataBeanX.getContentType();
        }
      }
      VideoDetailBean.VideosBean.MediaFileBean mediaFileBean = videosBean.getMediaFile();
      if (mediaFileBean != null) {
        historyDataEntity.sourceAlbumId = mediaFileBean.getSourceAlbumId();
        historyDataEntity.sourceVideoId = mediaFileBean.getSourceVideoId();
        historyDataEntity.sourceSite = mediaFileBean.getSourceSite();
        // A total of 0 or less falls back to the media duration in seconds times 1000; for
        // example, a duration of 1500 gives 1500000 ms.
        if (totalPosition <= 0) {
          AppLog.info(TAG, "saveVideoHistoryInfo getHistoryInfo: totalPosition <= 0, totalPosition: " + totalPosition + " , currentPosition : " + currentPosition);
          totalPosition = mediaFileBean.getDuration() * 1000L;
        }
      }
    }

    // The reads below need the detail metadata, so a detail without it gives no record.
    if (videoDetailBean.getMetadata() == null) {
      AppLog.error(TAG, "saveVideoHistoryInfo getHistoryInfo: metadata is null");
      return null;
    }
    // Feature type 1 with an episode bean takes the source-sid and cp-source lists and the icon
    // from the episode bean; otherwise the source-sid list is the parent sid.
    int featureType = videoDetailBean.getMetadata().getFeatureType();
    historyDataEntity.featureType = featureType;

    if (episodeBean != null && featureType == 1) {
      historyDataEntity.setSourceSidList(episodeBean.getSourceAllSidString());
      historyDataEntity.setCpSourceList(episodeBean.getCpSourceAllString());

      if (episodeBean.getMetadata() != null) {
        historyDataEntity.horizontalIcon = episodeBean.getMetadata().getHorizontalIcon();
      }
    } else {
      historyDataEntity.setSourceSidList(videoDetailBean.getMetadata().getParentSid());
    }

    // Integer division truncates; for example, 65999 ms is stored as 65 seconds.
    historyDataEntity.second = (int) (currentPosition / 1000);
    historyDataEntity.duration = (int) (totalPosition / 1000);

    // For feature types other than 1, the detail title replaces the episode title set earlier and
    // program info is cleared.
    if (videoDetailBean.getMetadata().getFeatureType() != 1) {
      historyDataEntity.episodeTitle = videoDetailBean.getMetadata().getTitle();
      if (episodeBean != null && episodeBean.getMetadata() != null) {
        historyDataEntity.title = episodeBean.getMetadata().getTitle();
      }
      historyDataEntity.programInfo = "";
    } else {
      if (offlineViewType) {
        // Offline with feature type 1, the title and program info come from the detail's
        // attachment bean.
        historyDataEntity.title = videoDetailBean.getAttachmentBean().getSidTitle();
        historyDataEntity.programInfo = videoDetailBean.getAttachmentBean().getProgramInfo();
      } else {
        if (episodeBean.getMetadata() != null) {
          historyDataEntity.title = episodeBean.getMetadata().getTitle();
          historyDataEntity.programInfo = episodeBean.getMetadata().getProgramInfo();
        }
      }
    }

    // An empty or null source site is stored as "0".
    if (TextUtils.isEmpty(historyDataEntity.sourceSite)) {
      historyDataEntity.sourceSite = "0";
    }

    if (episodeBean != null && episodeBean.getMetadata() != null) {
      historyDataEntity.markCode = episodeBean.getMetadata().getMarkCode();
    }

    // The record time is the moment of conversion, not a playback time.
    historyDataEntity.historyTime = System.currentTimeMillis();

    AppLog.info(TAG, "saveVideoHistoryInfo getHistoryInfo: currentPosition: " + currentPosition + " ,totalPosition : "
        + totalPosition + "  , episode : " + videoDetailBean.getMetadata().getEpisode());

    return historyDataEntity;
  }
}
