/*
 * Holds four string values whose fields are public as well as exposed through getters and setters,
 * so code may write them directly and the setters add no checks.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

public class EntranceBean implements JsonBean, Serializable {
	
	public String from;
	public String lob;
	public String testTag;
	public String uid;
	
	public String getFrom() {
		return from;
	}
	public String getLob() {
		return lob;
	}
	public String getTestTag() {
		return testTag;
	}
	public String getUid() {
		return uid;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public void setLob(String lob) {
		this.lob = lob;
	}
	public void setTestTag(String testTag) {
		this.testTag = testTag;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
}
