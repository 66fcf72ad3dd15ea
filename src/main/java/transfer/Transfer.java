/*
 * Declares the transfer API the rest of the program uses: creating tasks, controlling downloads,
 * sending native configuration, and pausing or resuming the whole service. The static initializer
 * stores a TransferImpl in instance, and getInstance hands it out, so PauseCountdown,
 * ScheduleTimer and other callers share that one object. In TransferImpl, init must run first,
 * because it stores the Context that resume, reinit and reboot check before doing any work.
 */
package transfer;

import android.content.Context;

import com.obrilor.proxy.FsTasksInfo;
import com.obrilor.video.mobile.manage.TransferConstants;

public abstract class Transfer {

    /**
     * Start arguments for the native initialize command. reinit and reboot in TransferImpl build a
     * fresh StartParams and overwrite macAddress, localIp, tag and port, so broadcastIp always
     * keeps its default there.
     */
    public static class StartParams {
        public String broadcastIp;
        public String macAddress;
        public String localIp;
        public int port;
        public String tag;

        public StartParams() {
            broadcastIp = "255.255.255.255";
            macAddress = "111111111111";
            localIp = "0.0.0.0";
            port = 0;
            tag = "";
        }
    }

    public abstract void setUploadEnabled(boolean bEnable);

    public abstract void init(String p2pDir, String dumpDir,
                              int count, Context context, StartParams startParams);

    public abstract void setJniDebug(boolean debug);

    /**
     * TransferImpl submits the network type code first and then this address converted by ipToInt,
     * so it must be a dotted IPv4 string.
     */
    public abstract void setNetworkType(String route_gw,
                                        TransferConstants.NetWorkType netWorkType);

    public abstract String getDownloadDir();

    public abstract void downloadMedia(String hash, String cid, String cmcc,
                                       String vt, String title, long size, long times,
                                       String bitRate, String albumUrl, String downloadPath);

    public abstract void createMediaTask(String playId, String mediaType,
                                         String hash, String cmCode, String cpCode, String title, long size, long times,
                                         String bitRate, UrlCallback callback);

    public abstract void createPlayTask(String playId, String mediaType,
                                        String hash, String cmCode, String cpCode, String title, long size, long times,
                                        String bitRate, UrlCallback callback);

    public abstract void createPreloadTask(String playId, String mediaType,
                                           String hash, String cmCode, String cpCode, String title, long size,
                                           long times, String bitRate, UrlCallback callback);

    public abstract void startDownload(String infoHash, String mediaUrl, TransferConstants.TaskManageKey[] eventTypes);

    public abstract void deleteTask(String infoHash);

    public abstract String getRemoteUrl(String hash, String file_name);

    public abstract int getTaskIndex(String infoHash);

    public abstract void setDirectory(String p2pDir);

    /**
     * In TransferImpl, only a count above 16 * 1024 triggers a cache clear; smaller values do
     * nothing.
     */
    public abstract void trimCache(int count);

    public abstract void createVideoTask(String playId, String hash, String mediaUrl,
                                         String cpCode, String title, long size, long times, String bitRate,
                                         String fileName, UrlCallback callback);

    public abstract void createOfflinePlayTask(String playId, String mediaType,
                                               String hash, String cmCode, String cpCode, String title, long size, long times,
                                               String bitRate, String cp, UrlCallback callback);

    public abstract void pause();

    public abstract void resume();

    public abstract void playVideo(String playId, String infoHash, String videoUrl, String cpCode,
                                   String title, long size, long times, String bitRate, String fileName, UrlCallback callback);

    public abstract void updateTasks(FsTasksInfo fsTasksInfo);

    public abstract void stopTask(String infoHash);

    public abstract void onStop();

    public abstract void setDownloadCountMax(int count);

    public abstract void reinit();

    /**
     * ScheduleTimer's TickTask calls this every second with true, and resumeTimer calls it once
     * with false.
     */
    public abstract void scheduleTasks(boolean needQuery);

    public abstract Context getContext();

    public abstract void releaseProxy();


    /**
     * Not final, so getInstance returns whatever was last stored here.
     */
    public static Transfer instance;

    public static Transfer getInstance() {
        return instance;
    }

    static {
        instance = new TransferImpl();
    }
}
