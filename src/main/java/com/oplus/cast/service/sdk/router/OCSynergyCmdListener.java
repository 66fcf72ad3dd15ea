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
        // Only dispatch holds the monitor; register, unregister and getListenerCount do not, so
        // changing the list while a command is dispatched can make the iterator throw
        // ConcurrentModificationException.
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
    public void registerListener(SynergyCommandSender listener) {
        // debug message is built but never logged
        new StringBuilder().append("registerListener ").append(listener);
        if (mSynergyCmdListener.contains(listener)) {
            new StringBuilder().append("DeviceSearchListener: ").append(listener.toString()).append(" is already register.");
        } else {
            mSynergyCmdListener.add(listener);
        }
    }

    public void unregisterListener(SynergyCommandSender listener) {
        new StringBuilder().append("unregisterListener ").append(listener);
        // Removes the first equal entry; an unknown listener leaves the list unchanged.
        mSynergyCmdListener.remove(listener);
    }
}
