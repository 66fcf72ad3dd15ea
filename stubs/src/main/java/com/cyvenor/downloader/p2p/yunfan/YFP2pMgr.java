// Stands in for com.cyvenor.downloader.p2p.yunfan.YFP2pMgr, the IP2pMgr over the Yunfan P2P
// SDK's native engine, which this build does not have. P2P is unavailable: init and every task
// call answer "not initialised" (ImgoP2pMgr.E_NET_NO_INIT), hasInit is false, there is no proxy
// url, port, task info or data, and nothing is downloaded, uploaded or logged.
package com.cyvenor.downloader.p2p.yunfan;

import android.content.Context;

import com.cyvenor.downloader.p2p.IP2pMgr;
import com.cyvenor.downloader.p2p.ImgoP2pMgr;
import com.cyvenor.downloader.p2p.ImgoP2pTask;

public class YFP2pMgr implements IP2pMgr {

    private static final YFP2pMgr INSTANCE = new YFP2pMgr();

    public static YFP2pMgr getInstance() {
        return INSTANCE;
    }

    private YFP2pMgr() {
    }

    @Override
    public void setPlaySpeed(int speed) {
    }

    @Override
    public void CleanCache() {
    }

    @Override
    public int init(Config config, Context context) {
        return ImgoP2pMgr.E_NET_NO_INIT;
    }

    @Override
    public void unInit() {
    }

    @Override
    public boolean hasInit() {
        return false;
    }

    @Override
    public ImgoTaskInfo getTaskInfo(ImgoP2pTask task) {
        return null;
    }

    @Override
    public int isTaskExist(ImgoP2pTask task) {
        return ImgoP2pMgr.E_NET_NO_INIT;
    }

    @Override
    public int runTask(ImgoP2pTask task) {
        return ImgoP2pMgr.E_NET_NO_INIT;
    }

    @Override
    public int createTask(ImgoP2pTask task) {
        return ImgoP2pMgr.E_NET_NO_INIT;
    }

    @Override
    public String getProxyUrl(ImgoP2pTask task) {
        return null;
    }

    @Override
    public void SetVideoDuration(ImgoP2pTask task, int duration) {
    }

    @Override
    public void setNotifyListener(OnNotifyMsgListener listener) {
    }

    @Override
    public void addNotifyListener(OnNotifyMsgListener listener) {
    }

    @Override
    public void removeNotifyListener(OnNotifyMsgListener listener) {
    }

    @Override
    public int setApkType(int apkType) {
        return ImgoP2pMgr.E_NET_NO_INIT;
    }

    @Override
    public void setPlayingTimepoint(ImgoP2pTask task, int timepoint, boolean playing) {
    }

    @Override
    public void enableP2pDownload(boolean enable) {
    }

    @Override
    public long readData(ImgoP2pTask task, String hash, byte[] buffer, long length, long expectTime, long[] retFileSize, int[] reused) {
        return ImgoP2pMgr.E_NET_NO_INIT;
    }

    @Override
    public void enableP2pUpload(boolean enable) {
    }

    @Override
    public int startLog() {
        return ImgoP2pMgr.E_NET_NO_INIT;
    }

    @Override
    public int stopLog() {
        return ImgoP2pMgr.E_NET_NO_INIT;
    }

    @Override
    public int getHttpport() {
        return 0;
    }

    @Override
    public void setTaskPlayingStatus(ImgoP2pTask task, boolean playing) {
    }

    @Override
    public void deleteTask(ImgoP2pTask task) {
    }
}
