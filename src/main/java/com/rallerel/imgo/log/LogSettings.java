package com.rallerel.imgo.log;

/**
 * general record settings
 */
public class LogSettings {

	public static LogConfig config;

	/**
	 * 默认日志时间间隔
	 */
	private static long defaultInterval = 30L;
	
	private static int defaultMaxCount = 3;
	
	public static String reportUrl = null;

	public static final String[] hosts = new String[]{ "mobile.api.service.example", "baidu.com", "" };

	/**
	 * the maximum data size of a single record file, default 1Mb
	 */
	public static long getMaxSize() {
		if (config == null) {
			return 1 * 1024 * 1024;
		}
		return config.getMaxSize();
	}

	/**
	 * the batch size of a post request, always 10
	 */
	public static long getBatchSize() {
		return 10L;
	}

	/**
	 * the maximum file count of logs, default 3
	 */
	public static long getMaxCount() {
		if (config == null) {
			return defaultMaxCount;
		}
		return config.getMaxCount();
	}
	
	/**
	 * <p>
	 * 日志时间间隔，默认30
	 * </p>
	 */
	public static long getInterval() {
		if (config == null) {
			return defaultInterval;
		}
		return config.getInterval();
	}

}
