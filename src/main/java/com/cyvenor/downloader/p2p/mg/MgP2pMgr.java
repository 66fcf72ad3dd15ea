package com.cyvenor.downloader.p2p.mg;

import android.content.Context;

import com.cyvenor.downloader.p2p.MGP2pLoader;

import java.util.Map;

/**
 * The HLS/P2P engine as the download manager uses it. The native engine (libmgtvp2p, reached
 * through DownloadFacade) is not part of this build, so the engine is absent: init and task calls
 * answer -1, texts "" and queries null, and nothing is downloaded through it.
 */
public class MgP2pMgr {

    private static MgP2pMgr instance;

    private MgP2pMgr() {
    }

    public static synchronized MgP2pMgr getInstance() {
        if (instance == null) {
            instance = new MgP2pMgr();
        }
        return instance;
    }

    /** Where an updated engine library is looked for. */
    public static void setUpdatePath(String path) {
        MGP2pLoader.setUpdatePath(path);
    }

    public int initHLS(Context context, String cfgDir, String logDir, String serverConfig, Map<String, Object> userData) {
        return -1;
    }

    public void deinitHLS() {
    }

    public int createTask(int mod, int type, String videoId, String definition, String fileId, String url, String path, int free, int validSize) {
        return -1;
    }

    public void setPlayTime(int taskId, int seekPos, int trialPlayTime) {
    }

    public int deleteOfflineCache(String fileId, String dir) {
        return -1;
    }

    public MGTaskInfo getTaskInfo(int taskId) {
        return null;
    }

    public String getOfflineM3U8Path(int taskId) {
        return "";
    }

    public String buildURL(int taskId) {
        return "";
    }

    public int pauseTask(int taskId) {
        return -1;
    }

    public int runTask(int taskId) {
        return -1;
    }

    public int stopTask(int taskId) {
        return -1;
    }

    public void pushEvent(int eventType) {
    }

    public void setUserData(Map<String, Object> userData) {
    }

    public void setServerConfig(String serverConfig) {
    }

    public void setDownloadListener(IP2PListener listener) {
    }

    public void setReportThreeListener(IReportThreeListener listener) {
    }
}
