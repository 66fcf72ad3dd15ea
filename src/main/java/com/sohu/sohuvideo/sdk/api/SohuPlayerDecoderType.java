/*
 * Integer codes naming which decoder plays a stream: unknown (-1), software, system hardware, and
 * a VR-specific hardware path. BlackListManager assigns these values to its fields.
 */
package com.sohu.sohuvideo.sdk.api;

public class SohuPlayerDecoderType {
	/**
	 * 未知类型, 一般解码器没有初始化过, 会出现这个错误
	 */
	public static final int DECODER_TYPE_UNKNOWN    		= -1;
	/**
	 * 表示正常软解，不依赖于android系统解码器，但是cpu消耗更高
	 */
	public static final int DECODER_TYPE_NORMAL    			= 0;

	/**
	 * 使用系统硬解码器解码，cpu消耗较少
	 */
	public static final int DECODER_TYPE_HARDWARE    		= 1;

	/**
	 * 此为VR定制播放器使用的硬解码器，265 VR使用 不通用
	 */
	public static final int DECODER_TYPE_VR_265_HARDWARE    = 2;
}
