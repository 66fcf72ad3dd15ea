/*
 * Builds one JSON object string by hand from a log event. It writes an optional Time field, a
 * one-letter Method field, and an optional Thread field taken from the event's tag. Tag comes from
 * the event's name and Message from its payload.
 */
package app.logformat;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.LogEvent;

import util.TimeFormatter;

import log.bridge.LogConfig2;

public final class JsonFormatter extends LogFormatter {

	/**
	 * Returns null instead of throwing when the text is not valid JSON, and prints the stack trace
	 * only in debug mode.
	 */
	private static JSONObject parseJsonObject(String str) {
		try {
			return new JSONObject(str);
		} catch (JSONException e) {
			if (LogConfig2.isDebugEnabled()) {
				e.printStackTrace();
			}
			return null;
		}
	}

	@Override
	public final String format(LogEvent logEvent) {
		
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		if (logEvent.timestamp > 0) {
			sb.append("\"Time\":\"").append(TimeFormatter.format(logEvent.timestamp)).append(
				"\",");
		}
		sb.append("\"Method\":\"");
		switch (logEvent.level) {
			case 1: {
				sb.append("V");
				break;
			}
			case 2: { 
				sb.append("D");
				break;
			}
			case 3: {
				sb.append("I");
				break;
			}
			case 4: { 
				sb.append("W");
				break;
			}
			default: {
				sb.append("E");
				break;
			}
		}
		sb.append("\",");
		String tag = logEvent.tag;
		if (!TextUtils.isEmpty(tag)) {
			sb.append("\"Thread\":\"").append(tag).append("\",");
		}
		sb.append("\"Tag\":\"").append(logEvent.name).append("\",");
		sb.append("\"Message\":\"").append(logEvent.payload).append("\"}");
		return sb.toString();
	}
}
