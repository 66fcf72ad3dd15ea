/*
 * Acts as a process-wide relay that holds at most one OnPlayEventListener and forwards play
 * notifications and ad clicks to it, silently dropping them when none is registered. A later
 * register replaces the earlier listener, and unRegister clears it only when given that same
 * instance.
 */
package com.sohu.sohuvideo.sdk.message;

public class PlayerMessageCenter {
	
	private static PlayerMessageCenter mInstance = null;
	
	private PlayEvent.OnPlayEventListener mListener;
	
	private PlayerMessageCenter() {
		
	}
	
	public static PlayerMessageCenter getInstance() {
		
		if(mInstance == null) {
			synchronized(PlayerMessageCenter.class) {
				if(mInstance == null)
					mInstance = new PlayerMessageCenter();
			}
		}
		
		return mInstance;
	}
	
	public void register(PlayEvent.OnPlayEventListener l) {
		
		if(l != null)
			mListener = l;
	}
	
	public void unRegister(PlayEvent.OnPlayEventListener l) {
		
		if(l != null && l == mListener)
			mListener = null;
	}
	
	public void onNotify(int what, int retryCount, int msg) {
		// Reading the field once into a local keeps a concurrent unRegister, between the null
		// check and the call, from causing a NullPointerException.
		PlayEvent.OnPlayEventListener listener = mListener;
		if(listener != null)
			listener.onNotify(what, retryCount, msg);
	}
	/**
	 * 外接点击广告
	 */
	public void  onAdClicked(int adType, String adAction){
		PlayEvent.OnPlayEventListener listener = mListener;
		if (listener != null) {
			listener.onAdClicked(adType,adAction);
		}
		
	}

}
