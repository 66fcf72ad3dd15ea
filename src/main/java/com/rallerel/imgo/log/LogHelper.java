package com.rallerel.imgo.log;

import android.text.TextUtils;

import com.rallerel.imgo.log.client.LogClient;
import com.rallerel.imgo.log.entity.CmdRequest;
import com.rallerel.imgo.log.entity.LogData;
import com.rallerel.imgo.log.logger.LogEntry;
import com.rallerel.imgo.util.LogUtil2;

public class LogHelper {
	
	public static boolean logEnabled;

	public static String defaultTag;

	public static boolean consoleEnabled;
	
	public static boolean fileEnabled = false;

	private static boolean isAnyOutputEnabled() {
		return fileEnabled || consoleEnabled;
	}

	private static CmdRequest toEntry(LogEntry entry) {
		LogData data = new LogData(entry);
		return new CmdRequest(data.getCommand(),data.getContent());
	}
	
	public static void logRecord(LogEntry entry) {
		
		//加上日志
		LogUtil2.logEntry(entry.getTag(), entry.toString());

		if (!logEnabled || !isAnyOutputEnabled()) {
			return;
		}
		CmdRequest cmd = toEntry(entry);
		LogClient.getInstance().enqueue(cmd);
	}
	
	public static void logTagged(String type, String tag, String msg){
		if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
			return;
		}
				
		//加上日志
		LogUtil2.logMessage(formatTag(type, tag), msg);

		if (!logEnabled || !isAnyOutputEnabled()) {
			return;
		}
		CmdRequest cmd = buildEntry((byte) 3, type, tag, msg);
		LogClient.getInstance().enqueue(cmd);
	}
	
	private static String formatTag(String type, String tag){
		return new StringBuilder().append("(").append(type).append(")").append(tag).toString();
	}

	private static CmdRequest buildEntry(byte module, String type, String tag, String msg) {
		String tmp = "[(" + type + ")/" + tag + "]";
		LogData data = new LogData(module, tmp, msg);
		return new CmdRequest(data.getCommand(),data.getContent());
	}

}
