/*
 * Turns a finished download, found by its content id, into a local playable path. loadInfo asks
 * the download manager for the task, checks its state and that the expected file exists, then
 * copies the task's metadata into the inherited PlayItem fields. loadPath reads localPath and
 * downloadType from those fields to build a list with at most one entry. loadInfo must run first,
 * and the two getters read only the first entry.
 */
package com.sohu.sohuvideo.sdk.playmanager.datasource;

import com.sohu.valsaro.sdk.playmanager.datasource.PlayItem;
import android.text.TextUtils;

import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.config.DeviceConstants;
import com.sohu.valsaro.sdk.download.SohuDownloadInfo;
import com.sohu.sohuvideo.sdk.download.SohuDownloadManager;
import com.sohu.valsaro.sdk.playmanager.datasource.path.PathItem;
import com.sohu.valsaro.sdk.playmanager.datasource.path.PathList;
import com.sohu.valsaro.sdk.util.LogManager;

import java.io.File;
import java.util.ArrayList;

public class DownloadPlayItem extends PlayItem {
	private static final String TAG = "DownloadPlayItem";

	/**
	 * Type 2 here versus 1 in the online item; contentId is the key loadInfo uses to find the
	 * task.
	 */
	public DownloadPlayItem(String downloadUid) {

		this.type = 2;
		this.contentId = downloadUid;
	}

	/**
	 * The requested definition is only logged: the first entry is returned whatever is asked for,
	 * or null before loadPath has added one.
	 */
	@Override
	public PathItem getPathItem(int definition) {
		LogManager.i(TAG, "getPathItem(), preferDefinition=" + definition);

		if (mPathList != null && mPathList.size() > 0) {
			return mPathList.get(0);
		}
		return null;
	}

	/**
	 * Null rather than an empty list when there is no path; otherwise a one-element list such as
	 * [2].
	 */
	@Override
	public ArrayList<Integer> getSupportDefinitions() {
		if (mPathList != null && mPathList.size() > 0) {
			ArrayList<Integer> supportDefList = new ArrayList<Integer>();
			supportDefList.add(mPathList.get(0).getDefinition());
			return supportDefList;
		}
		return null;
	}

	/**
	 * Returns 4012 for an empty contentId and 4013 when the task is missing, not in state 4, or
	 * its file is absent. The file name is vid_site plus an extension: .m3u8 for type 1 and .mp4
	 * for every other type, so vid 123 and site 1 give 123_1.mp4 under the save directory.
	 */
	@Override
	public int loadInfo() {
		if (!TextUtils.isEmpty(contentId)) {
			SohuDownloadInfo downloadInfo = SohuDownloadManager.getInstance(ContextManager.getPluginContext(), DeviceConstants.getsDuid()).getTaskByContentId(contentId);
			if (downloadInfo == null) {
				return 4013;
			} else {
				int state = downloadInfo.getDownloadState();
				// only finished downloads can be played
				if (state != 4) {
					return 4013;
				} else {
					File localFile;
					if (downloadInfo.getType() == 1) {
						localFile = new File(downloadInfo.getSaveDir(), downloadInfo.getVid() + "_" + downloadInfo.getSite() + ".m3u8");
						if (localFile.exists()) {
							localPath = localFile.getAbsolutePath();
							definition = downloadInfo.getDefinition();
							downloadType = downloadInfo.getType();
							vid = downloadInfo.getVid();
							aid = downloadInfo.getAid();
							site = downloadInfo.getSite();
							total_duration = downloadInfo.getTotal_duration();
							tv_id = downloadInfo.getTv_id();
							cate_code = downloadInfo.getCate_code();
							area_id = downloadInfo.getArea_id();
						} else {
							LogManager.w(TAG, "loadInfo(), not find m3u8 file, file=" + localFile.getAbsolutePath());
						}
					} else {
						localFile = new File(downloadInfo.getSaveDir(), downloadInfo.getVid() + "_" + downloadInfo.getSite() + ".mp4");
						if (localFile.exists()) {
							localPath = localFile.getAbsolutePath();
							definition = downloadInfo.getDefinition();
							downloadType = downloadInfo.getType();
							vid = downloadInfo.getVid();
							aid = downloadInfo.getAid();
							site = downloadInfo.getSite();
							total_duration = downloadInfo.getTotal_duration();
							tv_id = downloadInfo.getTv_id();
							cate_code = downloadInfo.getCate_code();
							area_id = downloadInfo.getArea_id();
							cid = downloadInfo.getCid();
						} else {
							LogManager.w(TAG, "loadInfo(), not find mp4 file, file=" + localFile.getAbsolutePath());
						}
					}

					// localPath is assigned only when the file exists, so this check decides the
					// result for both file types.
					if (TextUtils.isEmpty(localPath)) {
						return 4013;
					} else {
						return 4001;
					}
				}
			}
		} else {
			return 4012;
		}
	}

	/**
	 * Clears the list first so a repeated call never leaves an old entry. downloadType 1 maps to
	 * H264 m3u8 and 2 to MP4; any other type, or an empty localPath, leaves the list empty, and
	 * both getters then return null.
	 */
	@Override
	public void loadPath() {
		LogManager.i(TAG, "loadPath()");
		if (mPathList != null) {
			mPathList.clear();
		} else {
			mPathList = new PathList<PathItem>();
		}

		if (localPath != null && !TextUtils.isEmpty(localPath)) {

			PathItem.PathType pathType = null;

			if (downloadType == 1) {
				pathType = PathItem.PathType.M3U8_H264;
			} else if (downloadType == 2) {
				pathType = PathItem.PathType.MP4;
			}
			if (pathType != null) {
				mPathList.addUrl(localPath, definition, pathType, PathItem.VideoType.DOWNLOAD, 0L);
			}
		}
	}
}
