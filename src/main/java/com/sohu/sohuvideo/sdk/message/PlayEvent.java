/*
 * Defines the integer codes that the player passes to the UI, together with the listener interface
 * that receives them. The codes fall into separate ranges: message kinds (1xxxxx to 3xxxxx), error
 * codes near 0x61A80, player states (8800xx) and frame or seek events (8000xx). A notification
 * pairs one of these codes, sent as what, with two int arguments.
 */
package com.sohu.sohuvideo.sdk.message;

public class PlayEvent {

	public static final int MSG_DATE_LOAD_START = 100100;			// 播放数据初始化开始
	public static final int MSG_DATE_LOAD_FAILED = 100200;			// 播放数据初始化失败
	/**
	 * The three error-type values are MSG_PLAY_ERROR plus 1, 2 and 3, so a new error type placed
	 * after them must skip past 0x61A83.
	 */
	public static final int ARG1_PLAY_NET_ERROR = 0x61A81;			// 播放失败类型：网络错误
	public static final int ARG1_PLAY_CODEC_ERROR = 0x61A82;		// 播放失败类型：解码错误
	public static final int ARG1_PLAY_OFFLINE_CODEC_ERROR = 0x61A83;// 播放失败类型：离线播放解码错误
	

	public static final int MSG_DATE_LOAD_SUCCESS = 100300;		// 播放数据初始化成功
	// 随 MSG_DATE_LOAD_SUCCESS 一起传给UI的 arg1，表示广告的情况
	public static final int ARG1_DATE_LOAD_SUCCESS_NO_AD = 100301;
	public static final int ARG1_DATE_LOAD_SUCCESS_AD_SUCCESS = 100302;
	public static final int ARG1_DATE_LOAD_SUCCESS_AD_FAILED = 100303;


	/** OAD相关的消息 */
	public static final int MSG_OAD_START_PLAYING = 200100;	// OAD开始播放消息
	public static final int MSG_OAD_COUNT_DOWN = 200200;		// OAD 倒计时消息
	public static final int MSG_OAD_BUFFERING = 200300;		// OAD 正在缓冲消息
	public static final int MSG_OAD_ALL_COMPLETE = 200400;		// OAD 全部播完之后的通知事件
	
	/** 播放主资源相关message */
	public static final int MSG_VIDEO_START_PLAYING = 300100;		// 已开始播放
	public static final int MSG_VIDEO_BUFFERING = 300300;	// 正在缓冲消息
	public static final int MSG_VIDEO_RESOLUTION_CHANGING = 300400;	// 在切换分辨率时，开始等待画面
	public static final int MSG_VIDEO_RESOLUTION_CHANGED = 300500;// 在切换分辨率时，已经获取到画面
	public static final int MSG_VIDEO_COMPLETE = 300600;			// 播放完成消息

	/** 播放报错的message */
	public static final int MSG_PLAY_ERROR = 0x61A80;		// 报错都用此message通知UI

	/**
	 * State codes run consecutively from 880000 to 880006 and stay clear of every message range
	 * above.
	 */
	public static final int PE_STATE_PREPARING = 880000; 			// 正在获取播放资源
	public static final int PE_STATE_PREPARED = 880001; 			// 获取播放资源完成
	public static final int PE_STATE_PLAYING = 880002; 			// 正在播放
	public static final int PE_STATE_PAUSED = 880003; 				// 暂停状态
	public static final int PE_STATE_STOPED = 880004; 				// 停止状态
	public static final int PE_STATE_BUFFERING = 880005; 			// 正在缓冲
	public static final int PE_STATE_PLAYING_AD = 880006; 		    // 正在播放广告
	
	/**
	 * These two event codes sit in their own 8000xx range, apart from both the message codes and
	 * the state codes.
	 */
	public static final int PE_MSG_FIRSTFRAME = 800025; 		// 首帧消息
	public static final int PE_MSG_SEEK_REAL_COMPLETE = 800026; 			// seek 完成消息
	

	/** 
	 * 播放事件与广告点击的回调
	 */
	public interface OnPlayEventListener {
		/**
		 * Receives one code from this class as what, plus two int arguments;
		 * PlayerMessageCenter.onNotify forwards its three values here unchanged and in the same
		 * order.
		 */
		public void onNotify(int what, int arg1, int arg2);
		
		/**
		 * PlayerMessageCenter.onAdClicked passes its adAction argument into this adTitle
		 * parameter.
		 */
		public void onAdClicked(int adType, String adTitle);
	}
}
