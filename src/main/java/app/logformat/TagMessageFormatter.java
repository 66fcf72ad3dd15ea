/*
 * Lays out a non-empty tag with "|", then the extras prefix, then the payload appended through
 * StringBuilder, so a null payload prints "null".
 */
package app.logformat;

import android.text.TextUtils;

import app.core.LogEvent;

public final class TagMessageFormatter extends LogFormatter {

	@Override
	public final String format(LogEvent logEvent) {
		StringBuilder sb = new StringBuilder();
		String tag = logEvent.tag;
		if (!TextUtils.isEmpty(tag)) {
			sb.append(tag).append("|");
		}
		sb.append(buildExtras(logEvent));
		sb.append(logEvent.payload);
		return sb.toString();
	}
}
