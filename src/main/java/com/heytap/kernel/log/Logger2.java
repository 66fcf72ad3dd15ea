/*
 * Logging contract that builds on LogApi. It adds level control, appender flush and close, functor
 * handles, current-file lookup and log export to per-level calls that take a module, app id,
 * instance pointer, time and message. AndroidLogger implements it, mostly with no-op methods.
 */
package com.heytap.kernel.log;

public interface Logger2 extends LogApi {
	void setLogLevel(int level);

	void captureConsoleLog(String cmd);

	void appenderFlush(boolean isSync);

	void appenderClose();

	long getLoggerWriteFunctor();

	long getLoggerSyncFlushFunctor();

	String getCurrLogFilePath();

	String exportDayLog(String outputDirPath, String outputFilePrefix, long outYyyyMMdd);

	String exportRecentLogs(String outputDirPath, String outFilePrefix, long recentNumber);

	void log(int appid, int level, String module, String msg);

	void logV(String module, int appid, long instancePtr, long timeMS, String msg);

	void logI(String module, int appid, long instancePtr, long timeMS, String msg);

	void logD(String module, int appid, long instancePtr, long timeMS, String msg);

	void logW(String module, int appid, long instancePtr, long timeMS, String msg);

	void logE(String module, int appid, long instancePtr, long timeMS, String msg);

	void logF(String module, int appid, long instancePtr, long timeMS, String msg);

}
