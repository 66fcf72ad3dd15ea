/*
 * Static configuration shared across the SDK: version strings, platform and channel ids, partner
 * and API keys, and mutable switches for logging, test URLs, P2P and ad skipping.
 */
package com.sohu.sohuvideo.sdk.config;

import android.text.TextUtils;

public class Constants {

	private static final String TAG = "Constants";

	public static final String VERSION_NAME = "1.0.0.383";
	
	public static final String VERSION = "6.0.8";
	
	public static final String VERSION_CODE = "10000383";
	
	public static final String PLAT = "6"; // 6代表Android
	
	public static String CHANNELID = "1000120088";// 可以根据不同渠道更改
	
	public static boolean showLog = false;  //是否打印log

	public static boolean useTestUrl = false; //是否使用测试地址

	public static String externalSecuritiesFilePath = "";

	public static long startId = 0;
	
	public static final String POID = "16";
	
	/**
	 * 私有key, 合作商用这个
	 */
	public static final String PARTNER = "YOUR_PARTNER_ID";
	
	/**
	 * 测试KEY 只供测试
	 */
	public static final String OPEN_KEY = "YOUR_OPEN_KEY";
	
	/**
	 * 获取私有key, 为空时返回空字符串
	 * @return
	 */
	public static String getSwitchPartner() {
		// TextUtils.isEmpty treats null and empty alike, so this method never returns null.
		return TextUtils.isEmpty(PARTNER) ? "" : PARTNER;
	}


	public final static String API_KEY = "YOUR_API_KEY";

	public static boolean USE_P2P = false;

	public static boolean jumpAd = true;

    public static final String NO_SUCESS = "0201";
    public static final String SOHU_CODE = "-000000";

	static{
		// The static block runs once, when the class loads. startId is still 0 at that point, so
		// it becomes the load time in milliseconds.
		if (startId == 0) {
			startId = System.currentTimeMillis();
		}
	}

}
