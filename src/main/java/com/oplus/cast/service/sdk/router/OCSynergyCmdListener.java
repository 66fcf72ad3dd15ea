package com.oplus.cast.service.sdk.router;

import android.os.RemoteException;

import com.oplus.cast.service.sdk.ISynergyCmdListener;

import java.util.ArrayList;
import java.util.List;

import app.cast2.SynergyCommandSender;

/**
 * Binder stub that forwards each synergy command to every registered SynergyCommandSender.
 */
public class OCSynergyCmdListener extends ISynergyCmdListener.Stub {
    private static final String TAG = "OCSynergyCmdListener";

    private List<SynergyCommandSender> mSynergyCmdListener = new ArrayList<>();

    @Override
    public void sendSynergyCmd(String command, String param) throws RemoteException {
        // Dispatch, register and unregister hold the monitor, so the list is not changed by
        // another thread while a command is dispatched; getListenerCount reads without it.
        synchronized (this) {
            if (mSynergyCmdListener == null) {
                return;
            }

            for (SynergyCommandSender listener : mSynergyCmdListener) {
                listener.sendSynergyCmd(command, param);
            }
        }
    }

    public int getListenerCount() {
        return mSynergyCmdListener.size();
    }
    /**
     * Skips listeners already present by equals, so each sender receives a command once.
     */
    public synchronized void registerListener(SynergyCommandSender listener) {
        // debug message is built but never logged
        new StringBuilder().append("registerListener ").append(listener);
        if (mSynergyCmdListener.contains(listener)) {
            new StringBuilder().append("DeviceSearchListener: ").append(listener.toString()).append(" is already register.");
        } else {
            mSynergyCmdListener.add(listener);
        }
    }

    public synchronized void unregisterListener(SynergyCommandSender listener) {
        new StringBuilder().append("unregisterListener ").append(listener);
        // Removes the first equal entry; an unknown listener leaves the list unchanged.
        mSynergyCmdListener.remove(listener);
    }
}
