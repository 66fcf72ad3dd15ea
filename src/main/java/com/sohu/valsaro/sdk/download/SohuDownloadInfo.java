/*
 * Mutable record of one download task, holding video identifiers, save location, size counters,
 * progress and state. DownloadTable fills it from a row in getData and writes it back through
 * getContentValues. taskId mirrors the table's _id, and progressSpeed is the one field that table
 * never stores. The STATE_FOR_ constants are the values for downloadState, but its setter accepts
 * and logs any int.
 */
package com.sohu.valsaro.sdk.download;

import com.sohu.valsaro.sdk.util.LogManager;

/**
 * download class attributes entity
 *
 */
public class SohuDownloadInfo {
	private static final String TAG = "SohuDownloadInfo";

	/**
	 * States run from 1 to 6, so the field's default of 0 matches none of them until a state is
	 * set.
	 */
	public static final int STATE_FOR_WAITTING = 1;
	public static final int STATE_FOR_RUNNING = 2;
	public static final int STATE_FOR_STOPPED = 3;
	public static final int STATE_FOR_SUCCESSED = 4;
	public static final int STATE_FOR_FAILED = 5;
	public static final int STATE_FOR_EXCEPTION = 6;

	/**
	 * Copied from the table's _id by getData; it stays 0 for a new entity, because
	 * DownloadTable.add returns the id without setting it here.
	 */
	private long taskId;
	private long vid;
	private int site;
	private long aid;
	private String videoName;
	private int definition;
	private String saveDir;
	private int priority;
	private int type;
	// 状态等相关
	private int downloadState;
	/**
	 * Sizes are plain longs: nothing here keeps doneSize at or below total_size or derives
	 * progress from them.
	 */
	private long doneSize;
	private long total_size;

	/**
	 * Set on its own by callers; the class never computes it from the sizes.
	 */
	private float progress = 0;
	// 限速
	private long limitSpeed;
	// 下载速度
	private float progressSpeed;

	private String downloadUrl;
	private int tv_id;
	private String cate_code;
	private long area_id;
	private long cid;
	/**
	 * Key that DownloadTable uses to find, update and remove the task's row.
	 */
	private String content_id;
	private double total_duration;
	private String extra;

	public SohuDownloadInfo() {
	}

	public void setDownloadState(int downloadState) {
		// Logs every state change at info level before storing it, with no check against the
		// STATE_FOR_ values.
		LogManager.i(TAG, "setDownloadState downloadState ? " + downloadState);
		this.downloadState = downloadState;
	}

	/**
	 * Sets only vid and site; every other field keeps its default of 0, 0.0 or null.
	 */
	public SohuDownloadInfo(long vid, int site) {
		super();
		this.vid = vid;
		this.site = site;
	}

	public long getAid() {
		return aid;
	}

	public long getArea_id() {
		return area_id;
	}

	public String getCate_code() {
		return cate_code;
	}

	public long getCid() {
		return cid;
	}

	public String getContent_id() {
		return content_id;
	}

	public int getDefinition() {
		return definition;
	}

	public long getDoneSize() {
		return doneSize;
	}

	public int getDownloadState() {
		return downloadState;
	}


	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getExtra() {
		return extra;
	}

	public long getLimitSpeed() {
		return limitSpeed;
	}

	public int getPriority() {
		return priority;
	}

	public float getProgress() {
		return progress;
	}

	public float getProgressSpeed() {
		return progressSpeed;
	}

	public String getSaveDir() {
		return saveDir;
	}

	public int getSite() {
		return site;
	}

	public long getTaskId() {
		return taskId;
	}

	public double getTotal_duration() {
		return total_duration;
	}

	public long getTotal_size() {
		return total_size;
	}

	public int getTv_id() {
		return tv_id;
	}

	public int getType() {
		return type;
	}

	public long getVid() {
		return vid;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setAid(long aid) {
		this.aid = aid;
	}

	public void setArea_id(long area_id) {
		this.area_id = area_id;
	}

	public void setCate_code(String cate_code) {
		this.cate_code = cate_code;
	}

	public void setCid(long cid) {
		this.cid = cid;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public void setDefinition(int definition) {
		this.definition = definition;
	}

	public void setDoneSize(long doneSize) {
		this.doneSize = doneSize;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setLimitSpeed(long limitSpeed) {
		this.limitSpeed = limitSpeed;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public void setProgressSpeed(float progressSpeed) {
		this.progressSpeed = progressSpeed;
	}

	public void setSaveDir(String saveDir) {
		this.saveDir = saveDir;
	}

	public void setSite(int site) {
		this.site = site;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public void setTotal_duration(double total_duration) {
		this.total_duration = total_duration;
	}

	public void setTotal_size(long total_size) {
		this.total_size = total_size;
	}

	public void setTv_id(int tv_id) {
		this.tv_id = tv_id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVid(long vid) {
		this.vid = vid;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	@Override
	public String toString() {
		// Prints only the identifying fields, the state and the progress; sizes, paths and URLs
		// are left out.
		StringBuffer sb = new StringBuffer();
		sb.append("SohuDownloadInfo{");
		sb.append("contentId=").append(content_id);
		sb.append(", downloadState=").append(downloadState);
		sb.append(", taskId=").append(taskId);
		sb.append(", vid=").append(vid);
		sb.append(", site=").append(site);
		sb.append(", aid=").append(aid);
		sb.append(", progress=").append(progress);


		sb.append("}");
		return sb.toString();
	}
}
