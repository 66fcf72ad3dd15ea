package com.valsaro.media.core;

/**
 * 视频流类型：直播、点播
 */
public enum VideoStreamType {
	/**
	 * Live stream; UNICAST below is on-demand playback.
	 */
	LIVE_BRODCAST, // 直播流
	UNICAST // 点播流
}
