package com.obrilor.video.mobile.manage;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

/**
 * 
 * 下载/播放的URL的构建类，可以根据自己的需要选择相应的构建方法
 * 
 */
public class DownloadUrl implements Serializable{
	public static final long serialVersionUID = 8138615163473763551L;

	/**
	 * Values are stored as Objects, so longs stay numbers until toUrl turns them into text.
	 */
	public HashMap<String,Object> params = new HashMap<String,Object>();
	// 视频的hashId
	public String hashid;
	public final String PARAMS_FHASH = "fhash";
	public final String PARAMS_VT = "vt";
	public final String PARAMS_H = "h";
	public final String PARAMS_M = "m";
	public final String PARAMS_TS = "ts";
	public final String PARAMS_MN = "mn";
	public final String PARAMS_FN = "fn";
	public final String PARAMS_SZ = "sz";
	public final String PARAMS_TD = "td";
	public final String PARAMS_IDX = "idx";
	public final String PARAMS_JV = "jv";
	public final String PARAMS_JM = "jm";
	public final String PARAMS_TORRENT = "torrent";

	public DownloadUrl(){
		// These two defaults are in every URL unless addParam overwrites them.
		params.put("auto", 4);
		params.put("crt", 0);
	}
	
	public void setHashid (String hashid){
		this.hashid = hashid;
	}
	
	public void addParam(String name, Object value){
		params.put(name, value);
	}
	
	/***
	 * VT == 0
	 * @description 这种情况是torrent文件的下载/播放链接
	 */
	public DownloadUrl withTorrentParams(String hashid,String mediaType,
			long ts,long sz,long td,String torrent,String mn){

		// Each builder sets hashid first. Without it, toUrl returns an empty string whatever
		// params hold.
		this.setHashid(hashid);
		this.addParam(PARAMS_VT, "0");
		this.addParam(PARAMS_M, mediaType);
		this.addParam(PARAMS_TS,ts);
		this.addParam(PARAMS_SZ,sz);
		this.addParam(PARAMS_TD,td);
		this.addParam(PARAMS_TORRENT, torrent);
		this.addParam(PARAMS_MN, mn);
		return this;
	}
	
	
	/****
	 * VT == 101
	 * @description 这种情况是单个文件的下载/播放的链接。
	 * @param fhash		: 单个文件的hash
	 */
	public DownloadUrl withFhashParams(String hashid,String fhash,
			long ts,long sz,long td,String mn){
		this.setHashid(hashid);
		this.addParam(PARAMS_VT, "101");
		this.addParam(PARAMS_FHASH, fhash);
		this.addParam(PARAMS_TS,ts);
		this.addParam(PARAMS_SZ,sz);
		this.addParam(PARAMS_TD,td);
		this.addParam(PARAMS_MN, mn);
		return this;
	}
	
	/***
	 * VT == 2
	 * @description 这种情况是普通视频类型。
	 */
	public DownloadUrl withPlainParams(String hashid,long ts,long sz,long td,String mn){
		
		this.setHashid(hashid);
		this.addParam(PARAMS_VT, "2");
		this.addParam(PARAMS_TS,ts);
		this.addParam(PARAMS_SZ,sz);
		this.addParam(PARAMS_TD,td);
		this.addParam(PARAMS_MN, mn);
		
		return this;
	}
	
	/**
	 * 构建 fsp:// 链接，hashid 为空时返回空串
	 */
	public String toUrl(){
		// Both null and "" count as empty here.
		if (TextUtils.isEmpty(hashid)) return "";
		StringBuffer sb = new StringBuffer("fsp://");
		sb.append(hashid);
		Set<String> keySet = params.keySet();
		for (String key : keySet) {
			sb.append('|');
			sb.append(key);
			sb.append('=');
			// Values are appended without escaping. A null value prints as the text "null".
			sb.append(params.get(key));
		}
		return sb.toString();
	}


}
