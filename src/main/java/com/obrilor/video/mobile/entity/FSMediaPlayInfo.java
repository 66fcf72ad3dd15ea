/*
 * Data model for an episode's play options. It holds episode metadata and two PlayList groups:
 * highlight_plays and play_list. Each PlayList splits FSPlayDetail entries into three lists keyed
 * by container and codec. Nothing here fills, checks or links these parts, so any field may be
 * null.
 */
package com.obrilor.video.mobile.entity;

import java.util.List;

public class FSMediaPlayInfo {
	public EpisodeInfo episode;
	/**
	 * Same PlayList type as play_list. Nothing in this class ties the two groups together.
	 */
	public PlayList highlight_plays;
	public PlayList play_list;

	public EpisodeInfo getEpisode() {
		return episode;
	}

	public PlayList getHighlight_plays() {
		return highlight_plays;
	}

	public PlayList getPlay_list() {
		return play_list;
	}

	public void setEpisode(EpisodeInfo episode) {
		this.episode = episode;
	}

	public void setHighlight_plays(PlayList highlight_plays) {
		this.highlight_plays = highlight_plays;
	}

	public void setPlay_list(PlayList play_list) {
		this.play_list = play_list;
	}

	/**
	 * Three separate lists: mp4 with H.264, mp4 with H.265, and TS/HLS with H.265. None is
	 * initialised, so a list that was never set reads as null rather than empty.
	 */
	public static class PlayList {

		public List<FSPlayDetail> mp4_h264;
		public List<FSPlayDetail> mp4_h265;
		public List<FSPlayDetail> ts_hls_h265;

		public List<FSPlayDetail> getMp4_h264() {
			return mp4_h264;
		}

		public List<FSPlayDetail> getMp4_h265() {
			return mp4_h265;
		}

		public List<FSPlayDetail> getTs_hls_h265() {
			return ts_hls_h265;
		}

		public void setMp4_h264(List<FSPlayDetail> mp4_h264) {
			this.mp4_h264 = mp4_h264;
		}

		public void setMp4_h265(List<FSPlayDetail> mp4_h265) {
			this.mp4_h265 = mp4_h265;
		}

		public void setTs_hls_h265(List<FSPlayDetail> ts_hls_h265) {
			this.ts_hls_h265 = ts_hls_h265;
		}
	}

	/**
	 * Episode metadata kept as raw values. Durations and numbers stay strings, and no parsing or
	 * checking happens here.
	 */
	public static class EpisodeInfo {
		/**
		 * Task has fields of the same names, ce_code and cm_code, and its comments call them the
		 * season code and the episode code.
		 */
		public String ce_code;
		public String ce_id;
		/**
		 * Both duration fields are strings, so callers must parse them before doing arithmetic.
		 */
		public String clip_duration;
		public String cm_code;
		public String cm_id;
		public String duration;
		public String episode_id;
		/**
		 * Both flags are ints with no range check. Their meaning is left to whoever reads them.
		 */
		public int is_project;
		public int isvip;
		public String name;
		public String num;

		public String getCe_code() {
			return ce_code;
		}

		public String getCe_id() {
			return ce_id;
		}

		public String getClip_duration() {
			return clip_duration;
		}

		public String getCm_code() {
			return cm_code;
		}

		public String getCm_id() {
			return cm_id;
		}

		public String getDuration() {
			return duration;
		}

		public String getEpisode_id() {
			return episode_id;
		}

		public int getIs_project() {
			return is_project;
		}

		public int getIsvip() {
			return isvip;
		}

		public String getName() {
			return name;
		}

		public String getNum() {
			return num;
		}

		public void setCe_code(String ce_code) {
			this.ce_code = ce_code;
		}

		public void setCe_id(String ce_id) {
			this.ce_id = ce_id;
		}

		public void setClip_duration(String clip_duration) {
			this.clip_duration = clip_duration;
		}

		public void setCm_code(String cm_code) {
			this.cm_code = cm_code;
		}

		public void setCm_id(String cm_id) {
			this.cm_id = cm_id;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setEpisode_id(String episode_id) {
			this.episode_id = episode_id;
		}

		public void setIs_project(int is_project) {
			this.is_project = is_project;
		}

		public void setIsvip(int isvip) {
			this.isvip = isvip;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setNum(String num) {
			this.num = num;
		}
	}

	/**
	 * One playable file variant: codec, definition, size, download flag and info hash.
	 */
	public static class FSPlayDetail {
		/**
		 * Stays "mp4" unless setCodec changes it, so a detail built without a codec still reports
		 * mp4.
		 */
		public String codec = "mp4";
		public String definition;
		public String definition_code;
		public int downloadable;
		public String filename;
		/**
		 * A long, so sizes above 2 GB fit.
		 */
		public long filesize;
		public String infohash;

		public String getCodec() {
			return codec;
		}

		public String getDefinition() {
			return definition;
		}

		public String getDefinition_code() {
			return definition_code;
		}

		public int getDownloadable() {
			return downloadable;
		}

		public String getFilename() {
			return filename;
		}

		public long getFilesize() {
			return filesize;
		}

		public String getInfohash() {
			return infohash;
		}

		public void setCodec(String codec) {
			this.codec = codec;
		}

		public void setDefinition(String definition) {
			this.definition = definition;
		}

		public void setDefinition_code(String definition_code) {
			this.definition_code = definition_code;
		}

		public void setDownloadable(int downloadable) {
			this.downloadable = downloadable;
		}

		public void setFilename(String filename) {
			this.filename = filename;
		}

		public void setFilesize(long filesize) {
			this.filesize = filesize;
		}

		/**
		 * Stored as given. Unlike Task.setHashid, this setter does not lower-case the value.
		 */
		public void setInfohash(String infohash) {
			this.infohash = infohash;
		}
	}
}
