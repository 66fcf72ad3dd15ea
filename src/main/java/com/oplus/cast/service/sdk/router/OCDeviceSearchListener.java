/*
 * Converts device search results from the cast service into CastSessionInfo objects with
 * ConvertUtil. It hands the converted list to each registered DeviceSearchListener, with the int
 * code passed through unchanged. registerListener and unregisterListener maintain that list, and
 * getListenerCount reports its size.
 */
package com.oplus.cast.service.sdk.router;

import android.os.RemoteException;

import com.oplus.cast.service.sdk.DeviceInfo;
import com.oplus.cast.service.sdk.IDeviceSearchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cast2.DeviceSearchListener;

import app.cast4.CastSessionInfo;

import app.cast.util.ConvertUtil;

/**
 * Binder stub that receives device search results from the cast service and forwards them to every
 * registered DeviceSearchListener. Dispatch iterates a snapshot of the list, so registration may
 * run on another thread at the same time.
 */
public class OCDeviceSearchListener extends IDeviceSearchListener.Stub {
    public static final String TAG = "OCDeviceSearchListener";
    /**
     * Never reassigned after construction; registerListener keeps each listener in it at most
     * once, as judged by equals.
     */
    private List<DeviceSearchListener> mDeviceSearchListener = new CopyOnWriteArrayList<>();

    @Override
    public void onDeviceSearched(int i, List<DeviceInfo> list) throws RemoteException {
        StringBuilder sb = new StringBuilder();
        sb.append("onDeviceSearched ");
        sb.append(this.mDeviceSearchListener);
        sb.append("/");
        sb.append(this);
        // A null or empty result list, or having no listeners, means no callback is made at all,
        // so listeners never receive an empty result.
        if (list != null && list.size() != 0 && this.mDeviceSearchListener != null && this.mDeviceSearchListener.size() != 0) {
            // Null entries are skipped, so the converted list can be shorter than the input: three
            // DeviceInfo entries with one null yield two CastSessionInfo items. The same list
            // instance goes to every listener.
            List<CastSessionInfo> arrayList = new ArrayList<>();
            for (DeviceInfo deviceInfo : list) {
                if (deviceInfo != null) {
                    arrayList.add(ConvertUtil.toDeviceData(deviceInfo));
                }
            }
            for (DeviceSearchListener onDeviceSearched : this.mDeviceSearchListener) {
                onDeviceSearched.onDeviceSearched(i, arrayList);
            }
        }
    }

    public void registerListener(DeviceSearchListener deviceSearchListener) {
        StringBuilder sb = new StringBuilder();
        sb.append("registerListener ");
        sb.append(deviceSearchListener);
        if (this.mDeviceSearchListener.contains(deviceSearchListener)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("DeviceSearchListener: ");
            sb2.append(deviceSearchListener.toString());
            sb2.append(" is already register.");
            return;
        }
        this.mDeviceSearchListener.add(deviceSearchListener);
    }

    public void unregisterListener(DeviceSearchListener deviceSearchListener) {
        StringBuilder sb = new StringBuilder();
        sb.append("unregisterListener ");
        sb.append(deviceSearchListener);
        // Removing a listener that was never registered leaves the list unchanged.
        this.mDeviceSearchListener.remove(deviceSearchListener);
    }

    public int getListenerCount() {
        return this.mDeviceSearchListener.size();
    }
}
