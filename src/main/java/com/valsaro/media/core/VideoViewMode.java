package com.valsaro.media.core;

/**
 * 用于设置视频图像的显示模式
 */
public enum VideoViewMode {
	/** 默认显示模式 */
	DEFAULT,
	/** 全屏显示模式 */
	FULL_SCREEN,
	/** 拉伸显示模式，画面全屏显示，如果视频画面和容器的比例有差别的话，画面会被拉伸 */
	STRETCH,
	/** 裁剪显示模式，会根据指定容器的大小等比例裁剪 */
	CENTER_CROP
}
