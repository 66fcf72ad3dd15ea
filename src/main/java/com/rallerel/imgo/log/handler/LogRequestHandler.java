/*
 * Stores log records that clients send over the local socket and builds network diagnosis reports,
 * each in files under directories derived from LogSettings.reportUrl. handleRequest parses the
 * request body into LogData, and writeBusinessLog appends it as a line to the current numbered
 * N_log.txt file. When that file grows past LogSettings.getMaxSize, checked once per batch of
 * writes, writing moves to a new numbered file, and addLogFile keeps only the two newest on disk.
 * writeDiagnosis gathers device, user and per-host DNS, TCP, ping and traceroute results into one
 * text and writes it to a freshly recreated net_diagno.log. zipLogs and reset close both streams
 * under the shared lock, and writes reopen the streams lazily afterwards.
 */
package com.rallerel.imgo.log.handler;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.log.LogHelper;
import com.rallerel.imgo.log.LogSettings;
import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.log.NetworkUtils2;
import com.rallerel.imgo.log.Ping;
import com.rallerel.imgo.log.TcpConnectionTest;
import com.rallerel.imgo.log.TraceRoute;
import com.rallerel.imgo.log.entity.CmdHeader;
import com.rallerel.imgo.log.entity.CmdRequest;
import com.rallerel.imgo.log.entity.CmdResponse;
import com.rallerel.imgo.log.entity.LogData;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.FileUtils2;
import com.rallerel.imgo.util.LogUtil2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogRequestHandler implements RequestHandler {
    private static final String tag = "LogRequestHandler";

    /**
     * Known log files, oldest first once init has sorted them; the last entry is the current write
     * target.
     */
    private ArrayList<File> logFiles;
    /**
     * Number given to the next file createLogFile makes; init raises it past the highest number
     * already on disk.
     */
    private int fileIndex = 1;
    /**
     * Append stream on the current log file; zipLogs and reset set it to null, which makes
     * writeBusinessLog reopen it on the next record.
     */
    private RandomAccessFile logStream;
    /**
     * Writes since the last size check; the file size is checked only once this passes the batch
     * size.
     */
    private int logWriteCount;

    private RandomAccessFile diagnoStream;
    private File diagnoFile;
    private int diagnoWriteCount;

    /**
     * Guards both streams, the write counters and logFiles across threads that write, zip or
     * reset.
     */
    private Object lock = new Object();

    private static volatile LogRequestHandler instance;

    private LogRequestHandler() {
        init();
    }

    private void init() {
        LogUtil2.debug(tag, "init");
        logFiles = new ArrayList<File>();

        String path = getLogDirPath();
        // With no reportUrl there is no directory: logFiles stays empty, no stream opens, and
        // later writes are dropped because createLogFile returns null.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        } else {
            // A plain file occupying the path is removed so the directory can be created in its
            // place.
            if (!directory.isDirectory()) {
                directory.delete();
                directory = new File(path);
                directory.mkdirs();
            }
        }

        File[] files = directory.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                // Only names ending in _log.txt count as log files; anything else in the directory
                // is ignored.
                if (!TextUtils.isEmpty(files[i].getName()) && files[i].getName().endsWith("_log.txt")) {
                    logFiles.add(files[i]);
                }
            }
        }

        if (logFiles.size() > 1) {
            // Orders files by the number before _log.txt, so 2_log.txt sorts before 10_log.txt,
            // unlike a name sort. Each comparison also raises fileIndex to one past the larger
            // number, so after sorting the next file continues the sequence. A name whose prefix
            // is not a number makes compare return 1.
            Collections.sort(logFiles, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    try {
                        File file1 = (File) o1;
                        File file2 = (File) o2;

                        int fileNumber1 = Integer.valueOf(file1.getName().substring(0, file1.getName().indexOf("_log.txt")));
                        int fileNumber2 = Integer.valueOf(file2.getName().substring(0, file2.getName().indexOf("_log.txt")));

                        LogUtil2.debug(tag, "initLogFile compare, fileNumber1 = " + fileNumber1 + ", fileNumber2 = " + fileNumber2);
                        if (fileNumber1 > fileNumber2) {
                            fileIndex = Math.max(fileIndex, fileNumber1 + 1);
                            return 1;
                        } else {
                            fileIndex = Math.max(fileIndex, fileNumber2 + 1);
                            return -1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }
                }
            });
        } else if (logFiles.size() == 1) {
            try {
                // A single file such as 7_log.txt sets fileIndex to 8.
                fileIndex = Integer.valueOf(logFiles.get(0).getName().substring(0, logFiles.get(0).getName().indexOf("_log.txt"))) + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reopens the newest file for appending, or starts a new one if it is already over the
        // size limit.
        openLogWriter();
        // Reached only when reportUrl is set, because the empty case returned above.
        File diagnoDir = new File(getDiagnoDirPath());
        if (!diagnoDir.exists()) {
            diagnoDir.mkdirs();
        }
    }

    public static LogRequestHandler getInstance() {
        LogUtil2.debug(tag, "getInstance");
        if (instance == null) {
            synchronized (LogRequestHandler.class) {
                LogUtil2.debug(tag, "getInstance11");
                if (instance == null) {
                    LogUtil2.debug(tag, "getInstance22");
                    instance = new LogRequestHandler();
                }
            }
        }
        return instance;
    }

    @Override
	public CmdResponse handleRequest(CmdRequest request) {
		try {
			LogUtil2.debug(tag, "handleRequest");
			if (request != null) {
				LogData data = LogData.parse(request.body);
				if (data != null) {
					writeBusinessLog(data);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		final byte[] data = "OK".getBytes();
		return new CmdResponse(new CmdHeader((byte) 20, data.length), data);
	}

    private boolean isOversized(File file) {
        // A null file counts as oversized, so openLogWriter creates a new file instead.
        return file == null || file.length() > LogSettings.getMaxSize();
    }

    /**
     * Keeps at most two files: with [3, 4] listed, adding 5 deletes 3 from disk and leaves [4, 5].
     */
    private void addLogFile(File file) {
        logFiles.add(file);
        LogUtil2.debug(tag, "add new file, " + file.getName());
        while (logFiles.size() > 2) {
            File oldFile = logFiles.remove(0);
            if (oldFile != null) {
                LogUtil2.debug(tag, "remove old file, old file = " + oldFile.getName());
                oldFile.delete();
            }
        }
    }

    private void openLogWriter() {
        File file;
        if (logFiles.size() > 0) {
            file = logFiles.get(logFiles.size() - 1);
            if (isOversized(file)) {
                file = createLogFile();
            }
        } else {
            file = createLogFile();
        }
        //检测文件的可写属性
        if (file != null && file.canWrite()) {
            try {
                logStream = new RandomAccessFile(file, "rw");
                // Seeking to the end makes later writes append instead of overwriting existing
                // content.
                logStream.seek(logStream.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call closes the previous stream and recreates net_diagno.log empty, so the file holds
     * only the latest diagnosis.
     */
    private void openDiagnoWriter() {
        try {
            if (diagnoStream != null) {
                diagnoStream.close();
            }
            diagnoFile = createDiagnoFile();
            diagnoStream = null;
            if (diagnoFile != null && diagnoFile.canWrite()) {
                diagnoStream = new RandomAccessFile(diagnoFile, "rw");
                diagnoStream.seek(diagnoStream.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an append stream positioned at the end, or null if the file is null, not writable or
     * fails to open.
     */
    private RandomAccessFile openWriter(File file) {
        RandomAccessFile randomAccessFile = null;
        if (file != null && file.canWrite()) {
            try {
                randomAccessFile = new RandomAccessFile(file, "rw");
                randomAccessFile.seek(randomAccessFile.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return randomAccessFile;
    }

    /**
     * A null stream or a failing length check counts as too large, which makes the caller move on
     * to a new file.
     */
    private boolean isStreamTooLarge(RandomAccessFile stream) {
        try {
            return stream == null || stream.length() > LogSettings.getMaxSize();
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
    }

    private String getLogDirPath() {
        // Returns null when reportUrl is empty; callers test for that before building file paths.
        String baseDir = LogSettings.reportUrl;
        String result = null;
        if (!TextUtils.isEmpty(baseDir)) {
            result = baseDir + "/logfile/";
        }

        Logger2.verbose(tag, "getLogFileDirPath:" + result, true);
        return result;
    }

    private String getDiagnoDirPath() {
        String baseDir = LogSettings.reportUrl;
        String result = null;
        if (!TextUtils.isEmpty(baseDir)) {
            result = baseDir + "/diagnofile/";
        }
        return result;
    }

    private String getZipDirPath() {
        String baseDir = LogSettings.reportUrl;
        String result = null;
        if (!TextUtils.isEmpty(baseDir)) {
            result = baseDir + "/zip/";
        }
        return result;
    }

    /**
     * The report is built before the lock is taken, so slow network tests do not hold up log
     * writes.
     */
    public void writeDiagnosis() {
        String diagnoData = buildDiagnosis();
        LogUtil2.debug(tag, "diagnoData = " + diagnoData);
        if (TextUtils.isEmpty(diagnoData)) {
            return;
        }
        synchronized (lock) {
            openDiagnoWriter();
            if (diagnoStream == null) {
                return;
            }
            try {
                // diagnoWriteCount keeps growing across calls; once it passes getBatchSize, the
                // size is checked and the counter resets to 0.
                if (diagnoWriteCount++ > LogSettings.getBatchSize()) {
                    LogUtil2.debug(tag, "start check Diagno file size");
                    if (isStreamTooLarge(diagnoStream)) {
                        LogUtil2.debug(tag, "diagno file full");
                        diagnoStream.close();
                        // createDiagnoFile reuses the same name, so moving on here truncates the
                        // diagnosis file rather than adding a second one.
                        diagnoStream = openWriter(createDiagnoFile());
                    }
                    diagnoWriteCount = 0;
                }
                if (diagnoStream != null) {
                    diagnoStream.write(diagnoData.getBytes());
                    diagnoStream.writeBytes("\r\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends fixed sections of device, user and local network data. Then, for each non-empty host
     * in LogSettings.hosts, it adds the DNS result, a TCP test, a ping and a traceroute, and the
     * test helpers write their output into the same buffer through callbacks.
     */
    private String buildDiagnosis() {
        StringBuffer stringBuffer = new StringBuffer();
        final Context context = BaseApplication.getContext();
        stringBuffer.append("设备信息:------").append("\r\n")
                .append("[")
                .append("设备型号--").append(AppInfo2.getDeviceModel()).append("\r\n")
                .append("CPU型号--").append(AppInfo2.getCpuModel()).append("\r\n")
                .append("内存--").append(AppInfo2.getMemorySize()).append("\r\n")
                .append("存储空间--").append(AppInfo2.getStorageSize()).append("\r\n")
                .append("设备类型--").append("android").append("\r\n")
                .append("客户端版本--").append(AppInfo2.getAppVersion()).append("\r\n")
                .append("手机系统版本--").append(AppInfo2.getOsVersion()).append("\r\n")
                .append("芯片厂商类型--").append(AppInfo2.getChipVendor()).append("\r\n")
                .append("MAC地址--").append(AppInfo2.getMacAddress()).append("]").append("\r\n")

                .append("用户信息:------").append("\r\n")
                .append("[")
                .append("Uuid--").append(AppInfo2.getUuid()).append("\r\n")
                .append("]").append("\r\n")

                .append("网络诊断开始:------").append("\r\n")
                .append("[")
                .append("本地网络信息--").append("\r\n")
                .append("网络连接状态--").append(NetworkUtils2.isNetworkAvailable(context)).append("\r\n")
                .append("网络类型--").append(NetworkUtils2.getNetworkType(context)).append("\r\n")
                .append("本地IP--").append(NetworkUtils2.getLocalIp(context)).append("\r\n")
                .append("Wifi网关--").append(NetworkUtils2.getWifiGateway(context)).append("\r\n");

        final String[] hosts = LogSettings.hosts;
        // With no configured hosts, the report ends after the local network section with a message
        // and lacks the closing marker.
        if (hosts == null || hosts.length == 0) {
            stringBuffer.append("无法获得当前域名！");
            return stringBuffer.toString();
        }

        // Final alias so the anonymous callbacks below can append to the buffer.
        final StringBuffer sb = stringBuffer;
        for (String host : hosts) {
            if (!TextUtils.isEmpty(host)) {
                Map<String, Object> resolveDomain = NetworkUtils2.resolveDomain(host);
                // Requires resolveDomain to return all four keys with these types; the casts and
                // unboxing depend on it.
                boolean parseDomainOk = (Boolean) resolveDomain.get("parseDomainOk");
                List<String> domainIpList = (List<String>) resolveDomain.get("domainIpList");
                long useTime = (Long) resolveDomain.get("useTime");
                InetAddress[] inetAddress = (InetAddress[]) resolveDomain.get("inetAddressList");

                sb.append("诊断域名--");
                sb.append("\r\n");
                sb.append(host);
                sb.append("...");
                sb.append("\r\n");
                sb.append("域名对应IP--");
                sb.append(NetworkUtils2.joinWithComma(domainIpList));
                sb.append("\r\n");
                sb.append("域名解析时间--");
                sb.append(useTime + "ms");
                sb.append("\r\n");
                sb.append("TCP连接测试--");
                sb.append("\r\n");
                // When offline, the loop ends here, so later hosts get no section and the report
                // closes after this one.
                if (!NetworkUtils2.isNetworkAvailable(context)) {
                    sb.append("当前主机未联网,请检查网络！");
                    break;
                }

                // The shared TcpConnectionTest receives this host's resolved addresses and a
                // callback that writes into this report before each run.
                TcpConnectionTest tcpConnectionTest = TcpConnectionTest.getInstance();
                tcpConnectionTest.inetAddressList = inetAddress;
                tcpConnectionTest.domainIpList = domainIpList;
                tcpConnectionTest.setCallback(new TcpConnectionTest.TcpCallback() {
                    @Override
                    public void onLineEnd(String line) {
                        sb.append("\r\n");
                    }

                    @Override
                    public void onText(String line) {
                        sb.append(line);
                    }
                });

                boolean success = tcpConnectionTest.runTest();
                sb.append("ping测试--");
                sb.append("\r\n");
                // Ping runs only when the TCP test reported success and DNS resolution succeeded;
                // otherwise the heading stands alone.
                if (success && parseDomainOk) {
                    new Ping(new Ping.PingCallback() {
                        @Override
                        public void onLine(String line) {
                            sb.append(line).append("\r\n");
                        }
                    }, 4).exec(host, false);
                }

                sb.append("TraceRoute诊断--");
                sb.append("\r\n");
                // TraceRoute is also a shared instance whose callback is replaced for each host,
                // so its output lands in this report.
                TraceRoute traceRoute = TraceRoute.getInstance();
                traceRoute.setCallback(new TraceRoute.TraceCallback() {
                    @Override
                    public void onText(String portion) {
                        sb.append(portion);
                    }

                    @Override
                    public void onLineEnd() {
                        sb.append("\r\n");
                    }
                });
                traceRoute.startTrace(host);
            }
        }

        return sb.append("网络诊断结束]").toString();
    }

    /**
     * Takes the next fileIndex, so 5 gives 5_log.txt and leaves fileIndex at 6. A leftover file
     * with that name is deleted so the new one starts empty, and a created file is registered
     * through addLogFile, which may delete the oldest.
     */
    private File createLogFile() {
        File file = null;
        String path = getLogDirPath();
        if (!TextUtils.isEmpty(path)) {
            file = new File(path + "/" + fileIndex++ + "_log.txt");
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                file = null;
                e.printStackTrace();
            }
            if (file != null) {
                addLogFile(file);
            }
        }
        return file;
    }

    /**
     * Always the same name in the diagnosis directory; an existing file is deleted so the caller
     * gets an empty one, and null is returned on failure.
     */
    private File createDiagnoFile() {
        File file = null;
        String path = getDiagnoDirPath();
        if (!TextUtils.isEmpty(path)) {
            file = new File(path + File.separator + "net_diagno.log");
            if (file.exists()) {
                file.delete();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                file = null;
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Makes sure the zip directory exists, then looks for an unused name made of the current time
     * to the second plus a number. That number is i plus a random value below 1000, giving 0 to
     * 1003.
     */
    private File createZipFile() {
        String path = getZipDirPath();
        if (!TextUtils.isEmpty(path)) {
            File directory = new File(path);
            if (directory.exists()) {
                if (!directory.isDirectory()) {
                    directory.delete();
                    directory.mkdirs();
                }
            } else {
                directory.mkdirs();
            }
        }

        File file = null;
        // Up to five names are tried; if all of them exist, null is returned and zipLogs does
        // nothing.
        for (int i = 0; i < 5; i++) {
            String fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-").format(new Date(System.currentTimeMillis()))
                    + String.valueOf((int) (i + Math.random() * 1000)) + ".zip";
            file = new File(path + "/" + fileName);
            if (!file.exists()) {
                break;
            }
            file = null;
        }
        return file;
    }

    /**
     * Closes both streams and deletes the log and diagnosis directories and the
     * LogHelper.defaultTag file, all under the lock so no write runs partway through. fileIndex
     * restarts at 0, so the next log file created is 0_log.txt.
     */
    public void reset() {
        synchronized (lock) {
            try {
                if (logStream != null) {
                    logStream.close();
                }
                if (diagnoStream != null) {
                    diagnoStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            logFiles.clear();
            fileIndex = 0;
            logStream = null;
            diagnoStream = null;
            FileUtils2.deletePath(LogRequestHandler.getInstance().getLogDirPath());
            FileUtils2.deletePath(LogRequestHandler.getInstance().getDiagnoDirPath());
            FileUtils2.deleteRecursively(LogHelper.defaultTag);
        }
    }

    /**
     * Returns the chosen zip file, or null when no free name was found. Failures while packing are
     * only logged, so the returned file may be incomplete.
     */
    public File zipLogs() {
        File file = createZipFile();
        if (file != null) {
            ZipOutputStream out = null;
            InputStream inputStream = null;
            try {
                out = new ZipOutputStream(new FileOutputStream(file));
                out.setComment(file.getName());

                // Holding the lock keeps writes out while files are copied; the streams are closed
                // here, and writeBusinessLog reopens the newest log file afterwards.
                synchronized (lock) {
                    if (logStream != null) {
                        logStream.close();
                        logStream = null;
                    }

                    if (diagnoStream != null) {
                        diagnoStream.close();
                        diagnoStream = null;
                    }

                    //压缩当前的两个文件
                    for (int i = logFiles.size() - 1; i >= 0 && i >= logFiles.size() - 2; i--) {
                        File logFile = logFiles.get(i);
                        if (logFile != null && logFile.length() != 0 && !TextUtils.isEmpty(logFile.getName())) {
                            inputStream = new FileInputStream(logFile);
                            out.putNextEntry(new ZipEntry(file.getName() + File.separator + logFile.getName()));
                            int b;
                            // Copies one byte at a time from the source file into the current zip
                            // entry.
                            while ((b = inputStream.read()) != -1) {
                                out.write(b);
                            }
                            inputStream.close();
                        }
                    }

                    // The diagnosis file is included only when PlaySession's diagnoseFlag is 1.
                    if (PlaySession.getInstance().diagnoseFlag == 1) {
                        if (diagnoFile != null && !TextUtils.isEmpty(diagnoFile.getName())) {
                            inputStream = new FileInputStream(diagnoFile);
                            out.putNextEntry(new ZipEntry(file.getName() + File.separator + diagnoFile.getName()));
                            int b;
                            while ((b = inputStream.read()) != -1) {
                                out.write(b);
                            }
                            inputStream.close();
                        }
                    }

                    // common file
                    inputStream = new FileInputStream(LogHelper.defaultTag);
                    out.putNextEntry(new ZipEntry(file.getName() + File.separator + "p2p.txt"));
                    int b;
                    while ((b = inputStream.read()) != -1) {
                        out.write(b);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closing out writes the zip's central directory. inputStream still refers to
                    // the last source opened, which the copy above leaves open, so it is closed
                    // here.
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /***************************************** business **************************************************/

    private void writeBusinessLog(LogData data) {
        // Any thread may call this; the lock serializes the write with rolling, zipping and reset.
        LogUtil2.debug(tag, "writeBusinessLog:" + lock);
        synchronized (lock) {
            // A stream left null by zipLogs or reset is reopened here, and the record is dropped
            // if that fails.
            if (logStream == null) {
                openLogWriter();
                if (logStream == null) {
                    return;
                }
            }

            try {
                // The old count is compared, so with a batch size of 100 the first size check runs
                // on the 102nd write. A file can therefore grow past the limit by roughly a batch
                // of records.
                if (logWriteCount++ > LogSettings.getBatchSize()) {
                    LogUtil2.debug(tag, "start check log file size");
                    if (isStreamTooLarge(logStream)) {
                        LogUtil2.debug(tag, "log file full");
                        logStream.close();
                        // createLogFile also registers the new file and may delete the oldest,
                        // keeping two files on disk.
                        logStream = openWriter(createLogFile());
                    }
                    logWriteCount = 0;
                }
                if (logStream != null) {
                    LogUtil2.debug(tag, "start write：" + data.toString());
                    // Each record is written as its toString text in the platform default charset,
                    // followed by CRLF.
                    logStream.write(data.toString().getBytes());
                    logStream.writeBytes("\r\n");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
