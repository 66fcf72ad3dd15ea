package com.cyvenor.thirdsdk.playcore.network;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkMonitor {

	private int networkType = com.rallerel.imgo.net.NetworkMonitor.getCurrentNetworkType();
	private BroadcastReceiver connectivityReceiver;
	private IntentFilter filter;

	private boolean registered = false;
	private boolean pending = false;

	private NetStatusListener listener;

	private String localIp;

	private Handler handler;

	@SuppressLint("HandlerLeak")
	public NetworkMonitor() {
		localIp = resolveLocalIp();
		connectivityReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (registered) {
					handler.removeMessages(HANDLE_DELAY_CHECK);
					handler.sendEmptyMessageDelayed(HANDLE_DELAY_CHECK, 2000);
				}
			}
		};
		filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLE_DELAY_CHECK:
					dispatchCheck();
					break;
				}
			}
		};
	}

	private static final int HANDLE_DELAY_CHECK = 2;

	private void dispatchCheck() {
		notifyListener();
	}

	private static String resolveLocalIp() {
		System.setProperty("java.net.preferIPv6Addresses", "false");
		String v = null;
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						v = inetAddress.getHostAddress();
						if (!v.contains("::")) {
							return v;
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (v == null) {
			v = "127.0.0.1";
		}

		return v;
	}

	private void notifyListener() {
		if (pending)
			return;
		if (listener == null)
			return;
		listener.onNetStatusChanged(true, pending);

	}

	public synchronized void register(Context ctx) {
		if (registered)
			return;
		if (ctx == null)
			return;
		if (ctx.getApplicationContext() == null)
			return;
		registered = true;
		try {
			ctx.getApplicationContext().registerReceiver(connectivityReceiver, filter);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public synchronized void unregister(Context ctx) {
		if (!registered)
			return;
		if (ctx == null)
			return;
		if (ctx.getApplicationContext() == null)
			return;
		registered = false;
		handler.removeMessages(HANDLE_DELAY_CHECK);
		try {
			ctx.getApplicationContext().unregisterReceiver(connectivityReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearPending() {
		pending = false;
	}

	public void requestCheck() {
		pending = false;
		if (registered) {
			handler.sendEmptyMessage(HANDLE_DELAY_CHECK);
		}
	}

	public void setListener(NetStatusListener listener) {
		this.listener = listener;
	}
}
