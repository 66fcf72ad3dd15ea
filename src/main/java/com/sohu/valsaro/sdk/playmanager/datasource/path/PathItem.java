/*
 * Value holder for one playable address. It records the URL, the definition code, the stream
 * format (whole MP4 or an M3U8 playlist in H.264 or H.265), whether the source is online or
 * downloaded, and the file size.
 */
package com.sohu.valsaro.sdk.playmanager.datasource.path;

/**
 * @see PlayItem中使用
 */
public class PathItem {

	/**
	 * 在线或者下载播放
	 */
	public enum VideoType {
		ONLINE, DOWNLOAD
	}

	/**
	 * ts流还是完整的mp4
	 */
	public enum PathType {
		MP4, M3U8_H264, M3U8_H265
	}

	private String url;
	private int definition;
	private PathType pathType;
	private VideoType videoType;
	/**
	 * Set only by the constructor; unlike the other fields it has no setter.
	 */
	private long fileSize;

	public PathItem(String url, int definition, PathType pathType, VideoType videoType, long fileSize) {
		this.url = url;
		this.definition =  definition;
		this.pathType =  pathType;
		this.videoType =  videoType;
		this.fileSize = fileSize;

	}

	public int getDefinition() {
		return definition;
	}

	public long getFileSize() {
		return fileSize;
	}

	public PathType getPathType() {
		return pathType;
	}

	public String getUrl() {
		return url;
	}

	public VideoType getVideoType() {
		return videoType;
	}

	public void setDefinition(int definition) {
		this.definition = definition;
	}

	public void setPathType(PathType pathType) {
		this.pathType = pathType;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVideoType(VideoType videoType) {
		this.videoType = videoType;
	}

	@Override
	public String toString() {
		// super.toString adds the class name and identity hash, so items with equal fields can
		// still be told apart in logs; fileSize is not printed.
		return "PathItem[" + super.toString() + "]-->url=" + url + ", definition=" + definition + ", pathType="
				+ pathType + ", videoType=" + videoType;
	}
}
