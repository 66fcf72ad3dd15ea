package com.letv.pp.listener;

/**
 * Told when the CDE service that serves the videos connects or goes away.
 */
public interface OnServiceConnectionListener {

    void onServiceConnected();

    void onServiceDisconnected();
}
