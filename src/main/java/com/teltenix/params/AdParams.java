/*
 * Mutable set of parameters for one ad request, read back through getters. Several fields start at
 * non-zero defaults: position, sequence and offset at -1, timeout and delay at -999, port 4580,
 * videoType "vod" and repeatCount 1. Most strings start as "" rather than null. Some setters
 * return this so calls can be chained, while others return void, so a chain must end at the first
 * void setter.
 */
package com.teltenix.params;

public class AdParams {
	
	/**
	 * Public, so it can be set directly as well as through setCode.
	 */
	public int code;
	private int priority;
	private int rank;
	private int level;
	private int maxCount;
	private int maxSize;
	private String adTitle = "";
	/**
	 * Unlike the other strings, clickUrl, label and errorMsg have no initializer and start as
	 * null.
	 */
	private String clickUrl;
	private int sequence = -1;
	private int position =-1;
	private int flag;
	private String videoType = "vod";
	private int width;
	private int height;
	private int timeout = -999;
    private String label;
    private int type;
    private long startTime;
	private long endTime;
	private boolean live = false;
	// 重试次数
	private int retryTimes = 0;
	private int bitrate;
	private String token = "";
	private String errorMsg;
	
	private int repeatCount=1;

    private String extra = "";
    private String note = "";
    private String source = "";
    private boolean skippable =false;
	private int port = 4580;
	private String url ="";
    private String name ="";
	private String desc="";
	private int offset = -1;
	private int delay = -999;
	private int count;
	private int total;
	
	
	public int getPriority() {
		return priority;
	}



	public int getPosition() {
		return position;
	}



	public String getAdTitle() {
		return adTitle;
	}



	public int getMaxCount() {
		return maxCount;
	}



	public int getRepeatCount() {
		return repeatCount;
	}



	public String getUrl() {
		return url;
	}



	public String getName() {
		return name;
	}



	public int getWidth() {
		return width;
	}



	public boolean isSkippable() {
		return skippable;
	}



	public long getEndTime() {
		return endTime;
	}



	public long getStartTime() {
		return startTime;
	}



	public int getHeight() {
		return height;
	}



	public int getBitrate() {
		return bitrate;
	}



	public String getToken() {
		return token;
	}



	public int getMaxSize() {
		return maxSize;
	}



	public String getErrorMsg() {
		return errorMsg;
	}



	public int getType() {
		return type;
	}



	public int getLevel() {
		return level;
	}



	public String getClickUrl() {
		return clickUrl;
	}



	public int getRetryTimes() {
		return retryTimes;
	}



	public String getVideoType() {
		return videoType;
	}



	public String getExtra() {
		return extra;
	}



	public String getSource() {
		return source;
	}



	public int getPort() {
		return port;
	}



	public int getOffset() {
		return offset;
	}



	public int getDelay() {
		return delay;
	}



	public int getTimeout() {
		return timeout;
	}



	public String getNote() {
		return note;
	}



	public int getCode() {
		return code;
	}


	public String getDesc() {
		return desc;
	}

	public int getRank() {
		return rank;
	}


	public String getLabel() {
		return label;
	}

	public int getCount() {
		return count;
	}



	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Sets only url and name; every other field keeps its default. A null argument replaces the ""
	 * default with null.
	 */
	public AdParams (String url, String name) {
		this.url = url;
		this.name = name;
	}
	
	/**
	 * Leaves every field at its declared default.
	 */
	public AdParams() {
	
	}



	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}



	/**
	 * Chainable, e.g. new AdParams().setWidth(640).setHeight(360).setBitrate(800) sets all three
	 * on one object.
	 */
	public AdParams setWidth(int width) {
		this.width = width;
		return this;
	}

	
	
	public AdParams setHeight(int height) {
		this.height = height;
		return this;
	}



	public AdParams setBitrate(int bitrate) {
		this.bitrate = bitrate;
		return this;
	}



	/**
	 * Any non-zero input is stored as 1: setFlag(0) keeps 0, while setFlag(5) and setFlag(-3) both
	 * store 1, so flag only ever holds 0 or 1.
	 */
	public AdParams setFlag(int flag) {
		if(flag ==0){
			this.flag = flag;
		}else {
			this.flag = 1;
		}
		return this;
	}



	/**
	 * Returns void, unlike setWidth, so it cannot sit in the middle of a chain.
	 */
	public void setType(int type) {
		this.type = type;
	}
	
	public AdParams setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
		return this;
	}



	public AdParams setPort(int port) {
		this.port = port;
		return this;
	}


	
	public AdParams setOffset(int offset) {
		this.offset = offset;
		return this;
	}



	public void setCode(int code) {
		this.code = code;
	}



	public void setTotal(int total) {
		this.total = total;
	}



	public void setPriority(int priority) {
		this.priority = priority;
	}



	public void setRank(int rank) {
		this.rank = rank;
	}



	public void setLevel(int level) {
		this.level = level;
	}



	public void setCount(int count) {
		this.count = count;
	}

	/** The number of ads a request asks for (sent as the request's ad limit, see getMaxCount). */
	public void setAdCount(int adCount) {
		this.maxCount = adCount;
	}

	/** The request timeout (-999 leaves it unset). */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}



	public void setUrl(String url) {
		this.url = url;
	}



	/**
	 * Chainable; a null argument is stored as given and replaces the "vod" default.
	 */
	public AdParams setVideoType(String videoType) {
		this.videoType = videoType;
		return this;
	}



	public void setDesc(String desc) {
		this.desc = desc;
	}



	public void setLabel(String label) {
		this.label = label;
	}



	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}



	public AdParams setStartTime(long startTime) {
		this.startTime = startTime;
		return this;
	}

}
