/*
 * Listens for package-installed broadcasts. When the installed package equals
 * SohuAppUtil.PACKAGE_NAME, it calls the listener and unregisters itself. register() starts a
 * five-minute timer that also unregisters, so listening ends on the first match or on timeout,
 * whichever comes first. unregister() cancels the timer and tolerates a receiver that is already
 * unregistered.
 */
package com.sohu.valsaro.sdk.sohuvideoapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sohu.valsaro.sdk.util.LogManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 检查sohuvideo app的安装状态
 */
public class PackageAddedReceiver extends BroadcastReceiver {
	private static final String TAG = "PackageAddedReceiver";
	private Context mContext;
	private OnReceiverListener mOnReceiverListener;
	private Timer mTimer;
	/**
	 * 5 * 60 * 1000 = 300000 milliseconds.
	 */
	private static final int UNREGISTER_TIMEOUT = 5 * 60 * 1000;

	
	public PackageAddedReceiver(Context context, OnReceiverListener onSDReceiveListener) {
		mContext = context;
		mOnReceiverListener = onSDReceiveListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {		
		// ACTION_PACKAGE_ADDED carries a "package:" URI whose scheme-specific part is the
		// installed package name.
		String packageName = intent.getData().getSchemeSpecificPart();
		LogManager.i(TAG,"PackageAddedReceiver onReceive PN: "+  (packageName == null ? " null ": packageName));
		if (SohuAppUtil.PACKAGE_NAME.equals(packageName)) {
			mOnReceiverListener.onReceive();
			// Unregistering on the first match means the listener fires at most once per
			// register() call.
			unregister();
		}
	}
	/**
	 * 注册广播
	 */
	public void register() {
		LogManager.i(TAG, "register PackageAddedReceiver " + this);
		IntentFilter itFilter = new IntentFilter();
		itFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
		itFilter.addDataScheme("package");
		
		try {
			// Unregistering first stops repeated register() calls from stacking registrations; the
			// exception thrown when the receiver was not registered is ignored.
			mContext.unregisterReceiver(this);
		} catch (Exception e) {
			
		}
		
		mContext.registerReceiver(this, itFilter);
		// Cancelling the old timer makes each register() restart the full five-minute window.
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				// Runs on the Timer's own thread, not on the thread that called register().
				unregister();
			}
		}, UNREGISTER_TIMEOUT);// 5分钟后自动取消注册
		
	}
	/**
	 * 取消注册
	 */
	public void unregister() {
		LogManager.i(TAG, "unregister PackageAddedReceiver " + this);
		// Reading mTimer once into a local keeps the null check and cancel on the same object,
		// even if the field changes meanwhile.
		Timer timer = mTimer;
		if (timer != null) {
			timer.cancel();
			mTimer = null;
		}
		try {
			mContext.unregisterReceiver(this);
		} catch (Exception e) {
			LogManager.i(TAG, "PackageAddedReceiver is not registered or is already unregistered");
		}
	}
	public interface OnReceiverListener{
		void onReceive();
	}
}
