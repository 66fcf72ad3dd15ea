/*
 * Same shape as FSMediaPlayEntity, but the entry list holds PlayV6 items in a field named
 * playlist. Its getter and setter are named getPlayList and setPlayList.
 */
package com.obrilor.video.mobile.entity;

import com.obrilor.video.entity.FSBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class FSMediaPlayEntityV6 extends FSBaseEntity {
	public static final long serialVersionUID = 7632566046631709672L;
	public String episode;
    public int isVip;
	/**
	 * Starts empty. setPlayList swaps in the caller's list by reference, null included.
	 */
	public List<FSBaseEntity.PlayV6> playlist = new ArrayList<FSBaseEntity.PlayV6>();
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
    /**
     * The accessor pair spells the name PlayList while the field is playlist.
     */
    public List<PlayV6> getPlayList() {
		return playlist;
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
    public void setPlayList(List<PlayV6> playlist) {
		this.playlist = playlist;
	}
    public void setSelected(String selected) {
		this.selected = selected;
	}
}
