/*
 * Wraps a PlayDetial so its info hash is also kept in the public fInfoHash field. The copy
 * constructor fills the new object through the setters, so the overridden setInfohash writes the
 * hash to both fields.
 */
package com.obrilor.video.mobile.entity;

import com.obrilor.video.entity.FSBaseEntity;

/**
 * 拓展原播放细节数据结构，添加额外的属性
 */
public class FSBaseEntityPlayDetialDecortor extends FSBaseEntity.PlayDetial {
	public String fInfoHash;

	public FSBaseEntityPlayDetialDecortor() {
	}
    
	/**
	 * 设置InfoHash，同时记录到fInfoHash
	 */
	@Override
	public void setInfohash(String infohash) {
		this.infohash = infohash;
		this.fInfoHash = infohash;
	}

	public FSBaseEntityPlayDetialDecortor(FSBaseEntity.PlayDetial detial) {
		this();
		// If detial is null or a getter throws, the exception is printed and the object keeps
		// whatever fields were set before the failure.
		try {
			setCodec(detial.getCodec());
			setFilename(detial.getFilename());
			setFilesize(detial.getFilesize());
			setInfohash(detial.getInfohash());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getfInfoHash() {
		return fInfoHash;
	}
}
