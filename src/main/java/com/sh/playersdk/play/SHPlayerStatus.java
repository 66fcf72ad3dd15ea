package com.sh.playersdk.play;

/**
 * 播放器状态静态定义
 */
public interface SHPlayerStatus {
	/**
	 * 空闲状态
	 */
	public static final int IDLE = 0X00;
	/**
	 * 鉴权中
	 */
	public static final int AUTHORIZING = 0X01;
	/**
	 * 广告播放中开始缓冲
	 */
	public static final int AD_BUFFERING = 0X02;
	/**
	 * 广告播放中 正式开始播放广告
	 */
	public static final int AD_PLAYING = 0X03;
	/**
	 * 广告暂停
	 */
	public static final int AD_PAUSED = 0X04;
	/**
	 * 处于准备状态，播放影片即将进入prepare状态，无法获取时长 宽高时
	 */
	public static final int PREPARING = 0X05;
	/**
	 * 正式播放影片时 第一帧会有一个加载状态
	 */
	public static final int FIRST_FRAME_BUFFERING = 0X06;
	/**
	 * 影片缓冲状态
	 */
	public static final int VIDEO_BUFFERING = 0X07;
	/**
	 * 影片播放中状态
	 */
	public static final int VIDEO_PLAYING = 0X08;
	/**
	 * 影片暂停状态
	 */
	public static final int VIDEO_PAUSED = 0X09;

	/**
	 * 未初始化
	 */
	public static final int UN_INIT_SDK = 0X63;
	/**
	 * 播放完成
	 */
	public static final int COMPLETE = 0X0B;
	/**
	 * 因权限不够而被挂起
	 */
	public static final int SUSPENDED  = 0X0A;

	/**
	 * 播放器释放
	 */
	public static final int RELEASED  = 0X0C;



}
