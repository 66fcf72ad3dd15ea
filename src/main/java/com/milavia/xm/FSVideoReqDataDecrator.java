/*
 * Wraps a request with the data gathered while resolving it: the play URL, the PlayV6 list and the
 * chosen entry, and the FSMediaPlayInfo response with its play detail and episode info. The
 * constructor copies the base fields, and the plain setters fill the rest. The code and hash
 * getters prefer playDetail or episodeInfo, then fall back to videoPlayInfo, and finally to an
 * empty string.
 */
package com.milavia.xm;

import android.text.TextUtils;

import com.obrilor.video.entity.FSBaseEntity;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo;
import com.obrilor.video.util.PlayUtil;

import java.util.List;

/**
 * 视频播放请求实体的修饰
 */
public class FSVideoReqDataDecrator extends FSVideoReqData {

  public String mPlayUrl;

  public List<FSBaseEntity.PlayV6> videoPlayInfoList;

  public FSBaseEntity.PlayV6 videoPlayInfo;

  public FSMediaPlayInfo fSMediaPlayInfo;

  public FSMediaPlayInfo.FSPlayDetail playDetail;

  public FSMediaPlayInfo.EpisodeInfo episodeInfo;

  /**
   * Copies the base fields from data, which must be non-null, but not mCmCode or isPlayOnline;
   * those keep their defaults here.
   */
  public FSVideoReqDataDecrator(FSVideoReqData data) {
    mIsShortVideo = data.mIsShortVideo;
    mSelectedDefinition = data.mSelectedDefinition;
    mUniqueID = data.mUniqueID;
    isRemotePlay = data.isRemotePlay;
    mUid = data.mUid;
    mCeCode = data.mCeCode;
    highLightVideoId = data.highLightVideoId;
  }

  /**
   * Ignores the inherited mCmCode and reads only episodeInfo, returning "" when episodeInfo is
   * null or its code is empty.
   */
  @Override
  public String getCmCode() {
    if (episodeInfo != null && !TextUtils.isEmpty(episodeInfo.getCm_code())) {
      return episodeInfo.getCm_code();
    }
    return "";
  }

  /**
   * An empty or missing playDetail code falls through to the chosen PlayV6's code, e.g. playDetail
   * code "" with a PlayV6 code "hd" gives "hd".
   */
  public String getDefinitionCode() {
    if (playDetail != null && !TextUtils.isEmpty(playDetail.getDefinition_code())) {
      return playDetail.getDefinition_code();
    }

    return getVideoDefinitionCode();
  }

  public String getInfoHash() {
    if (playDetail != null && !TextUtils.isEmpty(playDetail.getInfohash())) {
      return playDetail.getInfohash();
    }
    return getVideoInfoHash();
  }

  public String getVideoDefinitionCode() {
    // Returns whatever getCode gives, which this method does not check for null or empty.
    if (videoPlayInfo != null) {
      return videoPlayInfo.getCode();
    }
    return "";
  }

  /**
   * Calls PlayUtil.getH264Play up to three times to check for null, check for empty, then read the
   * hash; "" when any step finds nothing.
   */
  public String getVideoInfoHash() {
    if (videoPlayInfo != null && PlayUtil.getH264Play(videoPlayInfo) != null
        && !TextUtils.isEmpty(PlayUtil.getH264Play(videoPlayInfo).getInfohash())) {
      return PlayUtil.getH264Play(videoPlayInfo).getInfohash();
    }
    return "";
  }

  public FSMediaPlayInfo.EpisodeInfo getEpisodeInfo() {
    return episodeInfo;
  }

  public FSMediaPlayInfo getFSMediaPlayInfo() {
    return fSMediaPlayInfo;
  }

  public FSMediaPlayInfo.FSPlayDetail getPlayDetail() {
    return playDetail;
  }

  public String getPlayUrl() {
    return mPlayUrl;
  }

  public FSBaseEntity.PlayV6 getVideoPlayInfo() {
    return videoPlayInfo;
  }

  public List<FSBaseEntity.PlayV6> getVideoPlayInfoList() {
    return videoPlayInfoList;
  }

  public void setEpisodeInfo(FSMediaPlayInfo.EpisodeInfo episodeInfo) {
    this.episodeInfo = episodeInfo;
  }

  public void setFSMediaPlayInfo(FSMediaPlayInfo fSMediaPlayInfo) {
    this.fSMediaPlayInfo = fSMediaPlayInfo;
  }

  public void setPlayDetail(FSMediaPlayInfo.FSPlayDetail playDetail) {
    this.playDetail = playDetail;
  }

  public void setPlayUrl(String mPlayUrl) {
    this.mPlayUrl = mPlayUrl;
  }

  public void setVideoPlayInfo(FSBaseEntity.PlayV6 videoPlayInfo) {
    this.videoPlayInfo = videoPlayInfo;
  }

  public void setVideoPlayInfoList(List<FSBaseEntity.PlayV6> videoPlayInfoList) {
    this.videoPlayInfoList = videoPlayInfoList;
  }

  @Override
  public String toString() {
    // Lists only the inherited fields, not the URL or play data.
    return "FSVideoReqDataDecrator{" + "mUniqueID='" + mUniqueID + '\'' + ", mIsShortVideo="
        + mIsShortVideo + ", mSelectedDefinition=" + mSelectedDefinition + ", isRemotePlay="
        + isRemotePlay + ", mUid='" + mUid + '\'' + ", mCeCode='" + mCeCode + '\'' + '}';
  }
}
