// Stands in for the Lelink (hpplay) cast SDK, served by no registry and not in the tree.
// Without the SDK there is no cast: binding reports failure, a search finds no device, no device
// is ever connected, and the playback commands have no device to act on (they do nothing).
package com.hpplay.sdk.source.api;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private IBrowseListener browseListener;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        if (listener != null) {
            listener.onBindCallback(false);
        }
    }

    public void unBindSdk() {
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setNewPlayListener(INewPlayerListener listener) {
    }

    public void setPlayListener(INewPlayerListener listener) {
    }

    public void setConnectListener(IConnectListener listener) {
    }

    public void startBrowse() {
    }

    public void stopBrowse() {
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>();
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
    }

    public void seekTo(int position) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stopPlay() {
    }

    public void addVolume() {
    }

    public void subVolume() {
    }
}
