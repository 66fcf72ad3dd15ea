/*
 * Definition levels used by preview, switchResolution and the resolution properties; higher values
 * mean higher quality, and 0 means automatic selection.
 */
package com.sh.playersdk.play;

public interface SHPlayerResolution {
	/**
	 * 自动档
	 */
	public static final int RES_AUTO = 0;
	/**
	 * 流畅档
	 */
	public static final int RES_SMOOTH = 1;
	/**
	 * 标清档
	 */
	public static final int RES_SD = 2;
	/**
	 * 高清档
	 */
	public static final int RES_HD = 3;
	/**
	 * 蓝光档
	 */
	public static final int RES_BLUE_RAY = 4;
	/**
	 * 2K档
	 */
	public static final int RES_2K = 5;
	/**
	 * 4K档
	 */
	public static final int RES_4K = 6;
}
