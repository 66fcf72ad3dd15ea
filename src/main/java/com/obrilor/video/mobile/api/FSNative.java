package com.obrilor.video.mobile.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.proxy.FsProxyCommon;
import com.obrilor.proxy.FsProxyUtil;
import com.obrilor.proxy.FsTaskInfo;
import com.obrilor.proxy.FsTasksInfo;
import com.obrilor.video.mobile.manage.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Java side of the native P2P engine (libfsp2p). Every call goes through FsProxyUtil, the JNI
 * bridge: requests are JSON strings, answers are parsed into FsTasksInfo. The library is not part
 * of this tree, so initialisation fails with FsProxyUtil's load error, the engine never reports
 * ready, and a request answers with the "uninitialised" status, thrown as NativeException.
 */
public class FSNative {

    public static final int CMD_ADD_TASK = FsTasksInfo.RESPCODE_ADDTASK;
    public static final int CMD_MANAGE_TASK = FsTasksInfo.RESPCODE_MANAGETASK;
    public static final int CMD_SET_PARAM = FsTasksInfo.RESPCODE_SETGOBALPARAM;
    public static final int CMD_QUERY_LOAD_FINISHED = 4096;
    public static final int CMD_QUERY_ALL = 223;

    private static final FSNative INSTANCE = new FSNative();

    public static FSNative getInstance() {
        return INSTANCE;
    }

    /** A failed engine call: code is the engine's status (see FsTasksInfo.STATUS_*). */
    public static class NativeException extends RuntimeException {
        public int code;
        public String msg;

        public NativeException(int code, String msg) {
            super(msg + " (" + code + ")");
            this.code = code;
            this.msg = msg;
        }
    }

    /**
     * Starts the engine with the values InitializeCmd carries (the SDK puts its version in the
     * local-ip slot and the app type in the tag); answers 0 on success, else the bridge's error
     * (-2 when the library cannot be loaded).
     */
    public int a(Context context, String deviceId, String broadcastIp, String fileDir, String localIp,
                 int port, String dumpDir, String tag) {
        return FsProxyUtil.getInstance().initialProxyAndService(ObrilorConstants.APP_ID, "", tag,
                deviceId, "", localIp, fileDir, port, ObrilorConstants.PATH_P2P_SO, false);
    }

    /** 0 once the engine has loaded its stored tasks; -1 while it has not (or never started). */
    public int b() {
        if (!FsProxyUtil.m_bInitialized) {
            return -1;
        }
        FsTasksInfo info = send(new JSONObject(), CMD_QUERY_LOAD_FINISHED);
        return info.isLoad_task_finished() ? 0 : -1;
    }

    /** Sets the engine's download directory. */
    public void b(String directory) {
        JSONObject req = new JSONObject();
        req.put("directory", directory);
        send(req, CMD_SET_PARAM);
    }

    /** Sets one engine parameter. */
    public void a(int key, String value) {
        JSONObject req = new JSONObject();
        req.put("key", key);
        req.put("value", value);
        send(req, CMD_SET_PARAM);
    }

    /** Applies the manage operations (start, stop, delete, ...) to one task. */
    public void a(int[] types, String infoHash, String fileName) {
        JSONObject req = new JSONObject();
        req.put("types", types);
        req.put("infohash", infoHash);
        req.put("file_name", fileName);
        send(req, CMD_MANAGE_TASK);
    }

    /** Queries one task (or all, with null hash and name) under the given command code. */
    public FsTasksInfo a(int command, String infoHash, String fileName) {
        JSONObject req = new JSONObject();
        if (infoHash != null) {
            req.put("infohash", infoHash);
        }
        if (fileName != null) {
            req.put("file_name", fileName);
        }
        return send(req, command);
    }

    /** Queries the given tasks under the given command code. */
    public FsTasksInfo a(int command, List<FSNativeRequest.RequestQuery> queries) {
        return sendRequest(new FSNativeRequest(command, queries));
    }

    /** Adds a task (type 1 torrent, 2 media, 3 http) and answers the url the engine serves it at. */
    public FSNativeResponse.ResponseTask a(Task task, int type, String url, String name, String savePath,
                                           int noDownload, String storageRoot, boolean preload, boolean play) {
        JSONObject req = new JSONObject();
        req.put("type", type);
        req.put("infohash", task.getHashid());
        req.put("url", url);
        req.put("name", name);
        req.put("save_path", savePath);
        req.put("no_download", noDownload);
        req.put("storage_root", storageRoot);
        req.put("preload", preload);
        req.put("play", play);
        String resp = call(req, CMD_ADD_TASK);
        FSNativeResponse.ResponseTask result = JSON.parseObject(resp, FSNativeResponse.ResponseTask.class);
        if (result == null || result.status != FsTasksInfo.STATUS_SUCCESS) {
            throw new NativeException(result == null ? FsProxyCommon.responseInvalidCode : result.status,
                    "add task failed");
        }
        return result;
    }

    public FsTasksInfo sendRequest(FSNativeRequest request) {
        return parse(call(request.toJson()));
    }

    public void releaseProxy() {
        FsProxyUtil.getInstance().releaseProxyAndService();
    }

    public void setJniDebug(boolean debug) {
        FsProxyUtil.getInstance().setJniLog(debug);
        FsProxyUtil.getInstance().setPrintKernelLog(debug);
    }

    /** Position of the task in the engine's task list; -1 when it is not there or the engine is down. */
    public int getTaskIndex(String infoHash) {
        try {
            FsTasksInfo info = a(CMD_QUERY_ALL, (String) null, null);
            List<FsTaskInfo> list = info.getTaskinfo_list() == null ? new ArrayList<FsTaskInfo>() : info.getTaskinfo_list();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getInfohash(), infoHash)) {
                    return i;
                }
            }
        } catch (NativeException e) {
            return -1;
        }
        return -1;
    }

    /** The engine's url for playing the file on another device; empty when it has none. */
    public String getRemoteUrl(String infoHash, String fileName) {
        String url = FsProxyUtil.getInstance().getRemotePlayUrl(infoHash, fileName);
        return url == null || url.startsWith("ERROR-") ? "" : url;
    }

    private FsTasksInfo send(JSONObject req, int command) {
        return parse(call(req, command));
    }

    private String call(JSONObject req, int command) {
        req.put("command", command);
        return call(req.toJSONString());
    }

    private String call(String request) {
        String resp = FsProxyUtil.getInstance().syncSendRequest(request);
        return resp == null ? FsProxyCommon.responseInvalid : resp;
    }

    private FsTasksInfo parse(String resp) {
        FsTasksInfo info;
        try {
            info = JSON.parseObject(resp, FsTasksInfo.class);
        } catch (RuntimeException e) {
            info = null;
        }
        if (info == null) {
            throw new NativeException(FsProxyCommon.responseInvalidCode, "invalid response");
        }
        if (info.getStatus() != FsTasksInfo.STATUS_SUCCESS) {
            throw new NativeException(info.getStatus(), "request failed");
        }
        return info;
    }
}
