package com.cyvenor.thirdsdk.playcore.breakpoint;

public class BreakPoint {
    private String uid;
    private String url;
    private int videoId;
    private int position;
    private long date;
    private int duration;
    
    public int getDuration() {
		return duration;
	}
    
    public void setDuration(int duration) {
		this.duration = duration;
	}

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getDate() {
        return date != 0 ? date : System.currentTimeMillis();
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getUid() {
        return uid;
    }

    public int getPosition() {
        return position;
    }
}
