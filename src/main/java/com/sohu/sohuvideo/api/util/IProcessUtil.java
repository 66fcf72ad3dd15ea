/*
 * Launches a separate mini-app activity through an implicit intent aimed at a fixed package, and
 * later tells it to close by broadcast. A static flag links the two calls. startProcessActivity
 * sets the flag, and sendFinishBroadcast broadcasts only while the flag is set, then clears it, so
 * the two calls are expected to alternate. Both rely on ContextManager having been initialised,
 * because that is where they get the app context.
 */
package com.sohu.sohuvideo.api.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.sohuvideo.sdk.statistic.StatisticHelper;
import com.sohu.valsaro.sdk.util.LogManager;

public class IProcessUtil {
	
	private static final String TAG = "IProcessUtil";
	
	/**
	 * True from a start attempt until the next successful finish broadcast; repeated start calls
	 * in between do nothing.
	 */
	private static boolean isMiniAppOnstart = false;
	
	/**
     * 检测目标intent是否有可以响应它的activity
     * @param intent
     * @return 
     */
    private static boolean resolveActivity(final Intent intent) {
    	boolean mRet = false;
        PackageManager packageMgr;
        try {
        	packageMgr = ContextManager.getAppContext().getPackageManager();
        	// A null app context makes this line throw, and the catch turns that into a false
        	// result.
        	if(packageMgr.resolveActivity(intent, 0) != null) {
        		mRet = true;
        	}
		} catch (Exception e) {
			LogManager.e(TAG, "resolveActivity --"+e);
		}
        return mRet;
    }
    
	public static void sendFinishBroadcast() {
		LogManager.i(TAG, "sendFinishBroadcast isMiniAppOnstart ? "+isMiniAppOnstart);
		if(isMiniAppOnstart) {
			try {
				LogManager.i(TAG, "sendFinishBroadcast runnable");
	    		Intent intent = new Intent();
	    		intent.setAction("com.sohu.miniapp.cmd.finishreceiver");
	    		ContextManager.getAppContext().sendBroadcast(intent);
	    		// Cleared only after the broadcast call returns, so a send that throws leaves the
	    		// flag set.
	    		isMiniAppOnstart = false;
			} catch (Exception e) {
				LogManager.i(TAG, "e ? "+e);
			}
		}
	}
    
	public static void startProcessActivity() {
		LogManager.i(TAG, "startProcessActivity isMiniAppOnstart ? "+isMiniAppOnstart);
		if(!isMiniAppOnstart) {
	        try {
	        	String mPrefix = String.format(("sohuminimobile://"));
	        	
	            Uri mUri = Uri.parse(mPrefix);
	            Intent mIntent = new Intent("com.sohu.miniapp.cmd.oppoaction", mUri);
	    		mIntent.setPackage("com.sohu.sohuvideo.oppoplayer");
	            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            boolean resolveActivity = resolveActivity(mIntent);
	            LogManager.i(TAG, "startProcessActivity resolveActivity result ? "+resolveActivity);
	            if(resolveActivity) {
	            	ContextManager.getAppContext().startActivity(mIntent);
	            	StatisticHelper.sendUserActionLog(19084, "", "", "");
	            }
	            // Set even when no activity resolved, so later start calls are skipped until
	            // sendFinishBroadcast runs.
	            isMiniAppOnstart = true;
			} catch (Exception e) {
				LogManager.e(TAG, "ContextManager.getAppContext().startActivity --"+e);
			}
		}
	}

	
}
