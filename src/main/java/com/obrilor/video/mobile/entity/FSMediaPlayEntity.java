/*
 * Holds one episode's play data on top of FSBaseEntity: the episode and selected strings, an int
 * VIP flag, and a list of Play entries named mp4. Every method is a plain getter or setter.
 */
package com.obrilor.video.mobile.entity;

import com.obrilor.video.entity.FSBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class FSMediaPlayEntity extends FSBaseEntity {
	/**
	 * This value is the same in FSMediaPlayEntityV6 and FSVideoPlayInfo.
	 */
	public static final long serialVersionUID = 7632566046631709672L;
	public String episode;
    public int isVip;
	/**
	 * Starts as an empty list, but setMp4 replaces it by reference and can store null.
	 */
	public List<FSBaseEntity.Play> mp4 = new ArrayList<Play>();
    public String selected;
    public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getEpisode() {
		return episode;
	}
    public int getIsVip() {
		return isVip;
	}
    public List<Play> getMp4() {
		return mp4;
	}
    public String getSelected() {
		return selected;
	}
	public void setEpisode(String episode) {
		this.episode = episode;
	}
    public void setIsVip(int isVip) {
		this.isVip = isVip;
	}
    public void setMp4(List<Play> mp4) {
		this.mp4 = mp4;
	}
    public void setSelected(String selected) {
		this.selected = selected;
	}
}
