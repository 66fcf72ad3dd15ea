/*
 * Holds the state of one download task as plain public fields with matching accessors, which
 * DownloaderManager fills from a DownloadRecord and hands to DownloadEventListener callbacks or
 * returns from task queries. The status field uses outward codes: 0 means downloading and 3 means
 * completed, as the two status helpers test, and 1 is the default until a value is set.
 */
package com.cyvenor.ssp.downloadsdk;

/**
 * 下载任务信息
 */
public final class DownloadTaskInfo {

	public String videoid; //媒资id

	public String contentId;
	
	public String image;
	
	public String title;

	public String nname;
	
	/**
	 * DownloaderManager fills only this long value from the record's complete size, so doneSizeStr
	 * and totalSizeStr stay null on objects it builds.
	 */
	public long doneSize; //已经下载的大小
	
	public String doneSizeStr; //已经下载的大小，string为了保持精度

	public String totalSizeStr; //文件总大小，string为了保持精度
	
	/**
	 * Starts at 1, so a fresh object counts as neither downloading nor completed;
	 * DownloaderManager overwrites it with a mapped code from 0 to 4.
	 */
	public int status = 1; //任务状态
	
	public int resolution; //视频文件分辨率
	
	public long totalSize; //视频文件总大小
	
	public long speed;

	public long accelerateSpeed; //加速下载速度

	public String extra;
	
	public int priority;

	public boolean isSelected;

	public String collectionName; //专辑名
	public String collectionImage; //专辑图片

	/**
	 * Boxed, so it may hold null.
	 */
	public Integer mediaType; //媒资类别

	public String filePath; //文件路径

	/**
	 * Copies every field from info except nname and isSelected, which keep this object's own
	 * values. info must not be null, or the first read throws NullPointerException.
	 */
	public void copyArgs( DownloadTaskInfo info ) {
		this.videoid = info.videoid;
		this.contentId = info.contentId;
		this.image = info.image;
		this.title = info.title;
		this.doneSize = info.doneSize;
		this.doneSizeStr = info.doneSizeStr;
		this.status = info.status;
		this.resolution = info.resolution;
		this.totalSize = info.totalSize;
		this.totalSizeStr = info.totalSizeStr;
		this.speed = info.speed;
		this.accelerateSpeed = info.accelerateSpeed;
		this.extra = info.extra;
		this.priority = info.priority;
		this.collectionName = info.collectionName;
		this.collectionImage = info.collectionImage;
		this.mediaType = info.mediaType;
		this.filePath = info.filePath;

	}

	public long getAccelerateSpeed() {
		return accelerateSpeed;
	}

	public String getContentId() {
		return contentId;
	}

	public long getDoneSize() {
		return doneSize;
	}

	public String getDoneSizeStr() {
		return doneSizeStr;
	}

	public String getExtra() {
		return extra;
	}

	public String getImage() {
		return image;
	}

	public int getPriority() {
		return priority;
	}

	public int getResolution() {
		return resolution;
	}

	public long getSpeed() {
		return speed;
	}



	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public String getTotalSizeStr() {
		return totalSizeStr;
	}

	public String getVideoid() {
		return videoid;
	}


    /**
     * True only for status 3, which DownloaderManager produces from raw record status 4.
     */
    public boolean isCompleted() {
        return status == 3;
    }
    
    /**
     * True only for status 0, which DownloaderManager produces from raw record status 1.
     */
    public boolean isDownloading() {
       return status == 0;
    }

	public void setAccelerateSpeed(long accelerateSpeed) {
		this.accelerateSpeed = accelerateSpeed;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setDoneSize(long doneSize) {
		this.doneSize = doneSize;
	}

	public void setDoneSizeStr(String doneSizeStr) {
		this.doneSizeStr = doneSizeStr;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setResolution(int resolution) {
		this.resolution = resolution;
	}

	public void setSpeed(long speed) {
		this.speed = speed;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public void setTotalSizeStr(String totalSizeStr) {
		this.totalSizeStr = totalSizeStr;
	}

	public void setVideoid(String videoid) {
		this.videoid = videoid;
	}
}
