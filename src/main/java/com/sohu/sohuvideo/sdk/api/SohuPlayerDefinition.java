/*
 * Integer codes for playback definitions. Apart from the undefined 0, each one is a distinct
 * single bit (0x01 to 0x10), so several can share one int mask.
 */
package com.sohu.sohuvideo.sdk.api;

public class SohuPlayerDefinition {
	/**
	 * 默认码率，视具体情况而定
	 */
	public static final int PE_DEFINITION_UNDEFINED = 0;
	/**
	 * 流畅清晰度
	 */
	public static final int PE_DEFINITION_FLUENCY   = 0x01;
	/**
	 * 高清清晰度
	 */
	public static final int PE_DEFINITION_HIGH      = 0x02;
	/**
	 * 超清清晰度
	 */
	public static final int PE_DEFINITION_SUPER     = 0x04;
    /**
     * 原画清晰度
     */
    public static final int PE_DEFINITION_ORIGINAL  = 0x08;
	/**
	 * 4k 超清清晰度
	 */
	public static final int PE_DEFINITION_4K  		= 0x10;
	
}
