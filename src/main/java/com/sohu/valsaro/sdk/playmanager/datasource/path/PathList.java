/*
 * ArrayList of PathItem that builds entries from raw fields through addUrl. It skips any entry
 * whose URL is null or empty and logs a warning for it.
 */
package com.sohu.valsaro.sdk.playmanager.datasource.path;

import android.text.TextUtils;

import com.sohu.valsaro.sdk.util.LogManager;

import java.util.ArrayList;

/**
 * @see PlayItem中使用
 * @param <P> path
 */
public class PathList<P> extends ArrayList<PathItem> {

	private static final String TAG = "PathList";

	public void addUrl(String url, int definition, PathItem.PathType pathType, PathItem.VideoType videoType,
			long fileSize) {
		// Guarantees every item added through addUrl has a non-empty URL; calling add directly
		// bypasses this check.
		if (TextUtils.isEmpty(url)) {
			LogManager.w(TAG, "addUrl(), but url is null");
			return;
		}

		LogManager.i(TAG, "addUrl(), definition=" + definition + ", pathType=" + pathType + ", videoType=" + videoType
				+ ", url=" + url + ", fileSize=" + fileSize);

		this.add(new PathItem(url, definition, pathType, videoType, fileSize));
	}
}
