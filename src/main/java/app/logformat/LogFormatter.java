/*
 * Base class for the log formatters. Each subclass turns one event into a string, and buildExtras
 * gives them a shared "key:value, key:value|" prefix built from the event's extras.
 */
package app.logformat;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.core.LogEvent;

public abstract class LogFormatter {

	/**
	 * Text that cannot be parsed counts as 0. The number is divided by 1024 twice and printed with
	 * at most two decimals, so "1572864" gives "1.5" and "abc" gives "0".
	 */
	private static String formatSizeGb(String str) {
		long j = 0;
		try {
			j = Long.parseLong(str);
		} catch (Throwable th) {
		}
		DecimalFormat decimalFormat = new DecimalFormat("##.##");
		return decimalFormat.format(((float) j) / 1024.0f / 1024.0f);
	}

	public static String buildExtras(LogEvent logEvent) {
		StringBuilder sb = new StringBuilder();
		HashMap<String, String> hashMap = logEvent.extras;
		
		if (hashMap != null) {
			Iterator<Map.Entry<String, String>> it = hashMap.entrySet().iterator();
			
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				String str = null;
				String str2 = null;
				try {
					str = entry.getKey();
					str2 = entry.getValue();
				} catch (Throwable th) { }
				// An entry whose key or value is null or empty is skipped. The ", " separator goes
				// only between entries that are actually written.
				if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
					if ("RAMSize".equals(str)) {
						str2 = formatSizeGb(str2) + "GB";
					}
					if ("InternalFreeSpace".equals(str)) {
						str2 = formatSizeGb(str2) + "GB";
					}
					// extra级别的逗号
					if (sb.length() > 0) {
						sb.append(", ");
					}
					sb.append(str).append(":").append(str2);
				}
			} 
			// The closing "|" is added whenever the map exists, even if no entry qualified, which
			// gives "|" alone; a null map yields an empty string.
			sb.append("|");
		}
		return sb.toString();
	}
	private static String getMimeType() {
		return "text/plain";
	} 
	
	abstract public String format(LogEvent logEvent);
}
