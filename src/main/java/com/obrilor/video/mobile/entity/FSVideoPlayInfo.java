/*
 * Holds a video identifier string and a list of PlayV6 play entries on top of FSBaseEntity. The
 * list starts empty, and toString prints both fields.
 */
package com.obrilor.video.mobile.entity;

import com.obrilor.video.entity.FSBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class FSVideoPlayInfo extends FSBaseEntity {
	public static final long serialVersionUID = 7632566046631709672L;
	public String video;
    /**
     * setPlayList replaces this list by reference and may store null.
     */
    public List<FSBaseEntity.PlayV6> playlist = new ArrayList<FSBaseEntity.PlayV6>();
    public static long getSerialversionuid() {
		return serialVersionUID;
	}
    public List<PlayV6> getPlayList() {
		return playlist;
	}
	public String getVideo() {
		return video;
	}
	public void setPlayList(List<PlayV6> playlist) {
		this.playlist = playlist;
	}
    public void setVideo(String video) {
		this.video = video;
	}
	@Override
	public String toString() {
		// The printed label is the text FSVideoPlayEntityV6. The playlist part uses List.toString,
		// which calls each PlayV6's toString.
		return "FSVideoPlayEntityV6 [video=" + video + ", playlist="
				+ playlist + "]";
	}
}
