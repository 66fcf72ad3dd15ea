/*
 * Saves Bitmap payloads as PNG files in a directory and returns a log line pointing at the file.
 * format rejects any other payload and deletes the oldest file once the directory holds
 * maxSnapshots entries. It then saves through saveSnapshot. It wraps the extras plus "url:" and
 * the path in a new event, which PlainTextFormatter renders.
 */
package app.logformat;

import android.graphics.Bitmap;

import app.util.FileUtils2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.LogEvent;

import log.bridge.LogConfig2;

public final class SnapshotFormatter extends LogFormatter {

	private static String buildUrlLine(LogEvent logEvent, String str) {
		if (str == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(buildExtras(logEvent));
		sb.append("url:").append(str);
		return sb.toString();
	}

	private static File[] listSnapshots(String str) {
		File dir = FileUtils2.getDir(str);
		if (dir == null) {
			return null;
		}
		return dir.listFiles();
	}

	private String directory;
	private int maxSnapshots;

	private SnapshotFormatter(String str, int i) {
		directory = str;
		maxSnapshots = i;
	}
	private String saveSnapshot(LogEvent logEvent) {
		Bitmap bitmap;
		bitmap = (Bitmap) logEvent.payload;
		// The path is the directory, then "opluslog_", then the event time down to the second,
		// with no extension added.
		String sb = directory +
			File.separator +
			"opluslog_" +
			new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date(logEvent.timestamp));
		BufferedOutputStream bo = null;
		try {
			File file = FileUtils2.createFile(sb);
			bo = new BufferedOutputStream(new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.PNG, 80, bo);
			bo.flush();
			bo.close();
			bitmap.recycle();
		} catch (Throwable e) {
			if (bo != null) {
				try {
					bo.close();
				} catch (Throwable ignored) {
				}
			}
			if (LogConfig2.isDebugEnabled()) {
				e.printStackTrace();
			}
			// On failure the text "snapshot save failed!" comes back instead of a path, so format
			// still emits a "url:" line with that text; the bitmap is not recycled on this path.
			return "snapshot save failed!";
		}
		return sb;
	} 

	@Override
	public final String format(LogEvent logEvent) {
		Object obj = logEvent.payload;
		if (obj == null) {
			return null;
		}
		if (!(obj instanceof Bitmap)) {
			return null;
		}
		File[] listSnapshots = listSnapshots(directory);
		// File.listFiles gives null when the path is not a readable directory, and in that case
		// nothing is saved.
		if (listSnapshots == null) {
			return null;
		}
		// When the limit is reached, delete the oldest snapshot
		File file = null;
		// Only one file is removed per call. With a limit of 3 and 5 files present, the oldest
		// goes and the new one is added, so 5 remain; among equal times the strict comparison
		// keeps the earliest-listed file.
		if (listSnapshots.length >= maxSnapshots) {
			File file2 = null;
			long j = 0;
			for (int i = 0; i < listSnapshots.length; i++) {
				if (i == 0) {
					j = listSnapshots[0].lastModified();
					file2 = listSnapshots[0];
				} else if (listSnapshots[i].lastModified() < j) {
					j = listSnapshots[i].lastModified();
					file2 = listSnapshots[i];
				}
			}
			file = file2;
		}
		if (file != null) {
			file.delete();
		}
		String buildUrlLine = saveSnapshot(logEvent);
		if (buildUrlLine == null) {
			return null;
		} else {
			buildUrlLine = buildUrlLine(logEvent, buildUrlLine);
		}
		
		if (buildUrlLine == null) {
			return null;
		}
		LogEvent logEvent2 = new LogEvent(logEvent.name, buildUrlLine, logEvent.level, Thread.currentThread().getName(),
										 null);
		PlainTextFormatter plainTextFormatter = new PlainTextFormatter();
		return plainTextFormatter.format(logEvent2);
	}
}
