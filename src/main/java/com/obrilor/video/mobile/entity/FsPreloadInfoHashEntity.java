/*
 * Groups what is kept for one preloaded info hash: the original request, play info for either the
 * video or the media form, the media type, the chosen play detail, the hash and the play URL. The
 * class only stores these values. No method derives one from another or checks that they agree.
 */
package com.obrilor.video.mobile.entity;

import com.milavia.xm.FSVideoReqData;
import com.milavia.xm.MediaType;

/**
 * @description 预加载infohash储存数据结构
 */
public class FsPreloadInfoHashEntity {
	public FSVideoReqData requestData;
	/**
	 * Both play-info forms have fields. Nothing here requires either one to be set, so callers
	 * must null-check.
	 */
	public FSVideoPlayInfo videoPlayInfo;
	public FSMediaPlayInfo mediaPlayInfo;
    public MediaType mediaType;
    /**
     * Kept separately from playDetail.infohash. Setting one never updates the other.
     */
    public String infoHash;
    public FSMediaPlayInfo.FSPlayDetail playDetail;
    /**
     * Stored as given. It is not built from the other fields here.
     */
    public String playUrl;
    public String getInfoHash() {
		return infoHash;
	}
	public FSMediaPlayInfo getMediaPlayInfo() {
		return mediaPlayInfo;
	}
	public MediaType getMediaType() {
		return mediaType;
	}
	public FSMediaPlayInfo.FSPlayDetail getPlayDetail() {
		return playDetail;
	}
	public String getPlayUrl() {
		return playUrl;
	}
	public FSVideoReqData getRequestData() {
		return requestData;
	}
	public FSVideoPlayInfo getVideoPlayInfo() {
		return videoPlayInfo;
	}
	public void setInfoHash(String infoHash) {
		this.infoHash = infoHash;
	}
	public void setMediaPlayInfo(FSMediaPlayInfo mediaPlayInfo) {
		this.mediaPlayInfo = mediaPlayInfo;
	}
	public void setMediaType(MediaType mediaType) {
		this.mediaType = mediaType;
	}
	public void setPlayDetail(FSMediaPlayInfo.FSPlayDetail playDetail) {
		this.playDetail = playDetail;
	}
	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
	public void setRequestData(FSVideoReqData requestData) {
		this.requestData = requestData;
	}
	public void setVideoPlayInfo(FSVideoPlayInfo videoPlayInfo) {
		this.videoPlayInfo = videoPlayInfo;
	}
}
