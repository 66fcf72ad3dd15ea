/*
 * Holds a clip record, a long id and three strings, exposed both as public fields and through
 * plain getters and setters, and is marked with JsonBean and Serializable.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

public class ClipBean implements JsonBean, Serializable {
    public long clipId;
    public String clipName;
	public String imgurl2;
	public String yearShow;

	public long getClipId() {
		return clipId;
	}
	public String getClipName() {
		return clipName;
	}
	public String getImgurl2() {
		return imgurl2;
	}
	public String getYearShow() {
		return yearShow;
	}
	public void setClipId(long clipId) {
		this.clipId = clipId;
	}
	public void setClipName(String clipName) {
		this.clipName = clipName;
	}
	public void setImgurl2(String imgurl2) {
		this.imgurl2 = imgurl2;
	}
	public void setYearShow(String yearShow) {
		this.yearShow = yearShow;
	}
}
