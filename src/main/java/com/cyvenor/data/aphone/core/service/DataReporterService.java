/*
 * An Android service that, while it exists, keeps a NetworkStatusReceiver registered for
 * connectivity-change broadcasts. onCreate registers the receiver and onDestroy unregisters it,
 * and the single receiver field is shared between the two steps.
 */
package com.cyvenor.data.aphone.core.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.cyvenor.data.aphone.core.receiver.NetworkStatusReceiver;
import com.cyvenor.data.aphone.core.util.Logger2;

public class DataReporterService extends Service {

    private static final String TAG = DataReporterService.class.getSimpleName();
    private NetworkStatusReceiver receiver;

    /**
     * Returns null, so clients cannot bind; the service can only be started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.info("big_data_sdk", " DataReporterService  onCreate()");
        registerNetworkReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // 被系统杀死后不自动重启
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.warn("big_data_sdk", "############## DataReporterService onDestroy() ");
        unregisterNetworkReceiver();
    }

    /**
     * 监听网络
     */
    private void registerNetworkReceiver() {
        Logger2.info("big_data_sdk", "注册监听器 regeisterReceiver() 方法 ");
        // Unregistering first means a repeated call replaces the earlier receiver instead of
        // leaving two registered.
        unregisterNetworkReceiver();

        receiver = new NetworkStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        //注册监听广播
        registerReceiver(receiver, filter);
    }

    private void unregisterNetworkReceiver() {
        Logger2.info("big_data_sdk", "反注册 unregeisterReceiver() 方法体 " + receiver);
        // The null check makes this a no-op when nothing is registered, as on the first
        // registration. Clearing the field afterwards keeps a second call from unregistering the
        // same receiver twice.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }

    }


}
