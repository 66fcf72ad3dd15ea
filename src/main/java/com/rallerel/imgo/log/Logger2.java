package com.rallerel.imgo.log;

import android.util.Log;

public class Logger2 {
	
	public static boolean loggable = true;
	
	private static LogAppender appender;
	
	public static void verbose(String tag, Object msg, boolean debug){
		if(appender != null){
			appender.verbose(tag, msg, debug);
		}else{
			String message = (String)msg;
		}
	}
	
	public static void debug(String tag, Object msg, boolean debug){
		if(appender != null){
			appender.debug(tag, msg, debug);
		}else{
			String message = (String)msg;
		}
	}
	
	public static void info(String tag, Object msg, boolean debug){
		if(appender != null){
			appender.info(tag, msg, debug);
		}else{
			String message = (String)msg;
		}
	}
	
	public static void warn(String tag, Object msg, boolean debug){
		if(appender != null){
			appender.warn(tag, msg, debug);
		}else{
			Log.w(tag, (String)msg);
		}
	}
	
	public static void error(String tag, Object msg, boolean debug){
		if(appender != null){
			appender.error(tag, msg, debug);
		}else{
			Log.e(tag, (String)msg);
		}
	}
	
	public static void logThrowable(String tag, Object msg, Throwable tr, boolean debug){
		if(appender != null){
			appender.logThrowable(tag, msg, tr, debug);
		}else{
			Log.e(tag, (String)msg);
		}
	}
}
