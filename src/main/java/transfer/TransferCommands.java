/*
 * Builds native task requests and defines the commands that CmdService queues and runs on its
 * timer thread. Each command calls the native API inside execute, and native error codes go
 * through reportError together with the failing command. The add-task commands share the helpers
 * here: a download URL is built from the Task, resolveSavePath picks a target path, and the
 * non-silent ones pass the returned play URL to the task's callback. When the native call returns
 * null, those commands and AddDownloadTaskCmd put themselves back on their queue.
 */
package transfer;

import android.content.Context;
import android.text.TextUtils;

import com.obrilor.http.FSHttpParams;
import com.obrilor.proxy.FsTasksInfo;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.api.FSNative;
import com.obrilor.video.mobile.api.FSNativeRequest;
import com.obrilor.video.mobile.api.FSNativeResponse;
import com.obrilor.video.mobile.manage.DownloadUrl;
import com.obrilor.video.mobile.manage.Task;
import com.obrilor.video.mobile.manage.TransferConstants;

import java.util.List;

import stats.StatReporter2;
import util.DownloadUtils;

public class TransferCommands {
    public static int getCacheUsed(FSNative nativeApi) {
        // A null info result counts as zero cache used.
        FsTasksInfo fsTasksInfo = nativeApi.a(8192, null, null);
        return fsTasksInfo != null ? fsTasksInfo.getCacheUsed() : 0;
    }

    public static FSNativeResponse.ResponseTask addVirtualTask(FSNative nativeApi, Task task) {
        FSLogcat.d("[CmdImpl][addVirtualTask] hashid = " + task.hashid + ",preload = " + task.isPreload() + ",download = " + task.hasPlayDownloadBit());
        DownloadUrl urlBuilder = (new DownloadUrl()).withTorrentParams(task.getHashid(), task.getCeCode(), task.getFileSize(), task.getFileSize(), task.getTimes(), "null.fsp", task.getMedianame());
        String url = urlBuilder.toUrl();
        String savepath = resolveSavePath(task);
        // The sixth argument is 1 for preload tasks and for tasks with neither the play-download
        // bit nor enough free space in the download directory, and 0 otherwise.
        if (task.isPreload()) {
            return nativeApi.a(task, 1, url, task.getMedianame(), savepath, 1, DownloadUtils.getStorageRoot(), task.isPreload(), true);
        } else if (task.hasPlayDownloadBit() || DownloadUtils.hasEnoughSpace(Transfer.getInstance().getDownloadDir(), task.getFileSize())) {
            return nativeApi.a(task, 1, url, task.getMedianame(), savepath, 0, DownloadUtils.getStorageRoot(), task.isPreload(), true);
        } else {
            return nativeApi.a(task, 1, url, task.getMedianame(), savepath, 1, DownloadUtils.getStorageRoot(), task.isPreload(), true);
        }
    }

    public static FSNativeResponse.ResponseTask addHttpTask(FSNative nativeApi, Task task, String cookie) {
        FSLogcat.d("[CmdImpl][addHttpTask] hashid = " + task.hashid + ",preload = " + task.isPreload() + ",download = " + task.hasPlayDownloadBit());
        // The cookie goes into withFhashParams, and the type argument is 3 here, against 1 for
        // virtual tasks and 2 for AddDownloadTaskCmd.
        DownloadUrl urlBuilder = (new DownloadUrl()).withFhashParams(task.getHashid(), cookie, task.getFileSize(), task.getFileSize(), task.getTimes(), task.getTaskname());
        String url = urlBuilder.toUrl();
        String savepath = resolveSavePath(task);
        if (task.isPreload()) {
            return nativeApi.a(task, 3, url, task.getTaskname(), savepath, 1, DownloadUtils.getStorageRoot(), task.isPreload(), true);
        } else if (task.hasPlayDownloadBit() || DownloadUtils.hasEnoughSpace(Transfer.getInstance().getDownloadDir(), task.getFileSize())) {
            return nativeApi.a(task, 3, url, task.getTaskname(), savepath, 1, DownloadUtils.getStorageRoot(), task.isPreload(), true);
        } else {
            return nativeApi.a(task, 3, url, task.getTaskname(), savepath, 1, DownloadUtils.getStorageRoot(), task.isPreload(), true);
        }
    }

    public static String resolveSavePath(Task task) {
        // An explicit download path on the task wins over every derived path.
        if (!TextUtils.isEmpty(task.getDownloadPath())) {
            return task.getDownloadPath();
        }

        // Name and clarity are joined with no separator: download dir "/sdcard/dl", media name
        // "Show" and clarity "HD" give "/sdcard/dl/ShowHD".
        String savepath = Transfer.getInstance().getDownloadDir() + "/" + task.getMedianame() + task.getClarityName();
        if (DownloadUtils.fileExists(savepath)) {
            return savepath;
        }

        // If no existing directory is found, the first candidate is returned even though no file
        // exists there.
        String nameKey = DownloadUtils.findExistingDir(task.getMedianame());
        if (!TextUtils.isEmpty(nameKey)) {
            savepath = Transfer.getInstance().getDownloadDir() + "/" + nameKey + task.getClarityName();
        }
        return savepath;
    }

    public static void notifyPlayUrl(FSNative nativeApi, FSNativeResponse.ResponseTask task, Task taskDesc) {
        // Tasks without a play callback get no notification; the callback receives the task's hash
        // id and the play URL from the native response.
        if (taskDesc.getPlayCallback() != null) {
            taskDesc.getPlayCallback().onResult(taskDesc.getHashid(), task.getPlay_url());
        }
    }

    public static FSNativeResponse.ResponseTask addVirtualTaskEntry(FSNative nativeApi, Task taskDesc) {
        return addVirtualTask(nativeApi, taskDesc);
    }

    public static FSNativeResponse.ResponseTask addHttpTaskEntry(FSNative nativeApi, Task taskDesc, String cookie) {
        return addHttpTask(nativeApi, taskDesc, cookie);
    }

    public static String getSavePath(Task task) {
        return resolveSavePath(task);
    }

    public static void reportError(int errorCode, Command command) {
        // Receives every native error code in this file together with the command that raised it.
        onErrorCode(errorCode, command);
    }

    public static void notifyPlayUrlEntry(FSNative nativeApi, FSNativeResponse.ResponseTask task, Task taskDesc) {
        notifyPlayUrl(nativeApi, task, taskDesc);
    }

    public static void onErrorCode(int code, Command command) {
    }

    public static class QueryCacheUsedCmd extends Command {
        public QueryCacheUsedCmd() {
            // Id 110, priority 3, so it waits behind urgent and high commands in the normal queue.
            super(110, 3);
        }

        @Override
        public void execute(FSNative nativeApi) {
            try {
                int cacheUsed = TransferCommands.getCacheUsed(nativeApi);
                // The used-cache figure, zero when no info came back, is handed to Transfer to
                // trim against.
                Transfer.getInstance().trimCache(cacheUsed);
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
            }
        }
    }

    public static class RequestQueryCmd extends Command {
        /**
         * Must be set before submit; execute passes it to the native call unchanged.
         */
        public List<FSNativeRequest.RequestQuery> queries;

        public RequestQueryCmd() {
            super(111, 3);
        }

        @Override
        public void execute(FSNative nativeApi) {
            try {
                FsTasksInfo response = nativeApi.a(223, this.queries);
                // The native response, whatever it holds, is handed to Transfer to refresh its
                // tasks.
                Transfer.getInstance().updateTasks(response);
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
            }
        }
    }

    public static class SetDirectoryCmd extends Command {
        public String directory;

        public SetDirectoryCmd(String directory) {
            // Priority 2 places it in the high queue, ahead of the normal-priority commands.
            super(109, 2);
            this.directory = directory;
        }

        @Override
        public void execute(FSNative nativeApi) {
            try {
                nativeApi.b(this.directory);
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
            }

        }
    }

    public static class SetConfigCmd extends Command {
        public TransferConstants.ConfigKey configKey;
        public int configValue;

        public SetConfigCmd(TransferConstants.ConfigKey key, int value) {
            super(113, 3);
            this.configKey = key;
            this.configValue = value;
        }

        @Override
        public void execute(FSNative nativeApi) {
            try {
                // The native call takes the key's code and the value as decimal text, so 5 is sent
                // as "5".
                nativeApi.a(this.configKey.code, String.valueOf(this.configValue));
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
            }

        }
    }

    public static class ManageTaskCmd extends Command {
        public Task task;
        public TransferConstants.TaskManageKey[] manageKeys;

        /**
         * Options are varargs; with none given, an empty code array is sent.
         */
        public ManageTaskCmd(Task task, TransferConstants.TaskManageKey... options) {
            super(112, 2);
            this.task = task;
            this.manageKeys = options;
        }

        @Override
        public void execute(FSNative nativeApi) {
            TransferConstants.log("p2pManageTask.  infoHash:" + this.task.getHashid() + this.task.getMedianame());

            try {
                // Key codes keep the order in which the options were given.
                int[] types = new int[this.manageKeys.length];

                for(int i = 0; i < this.manageKeys.length; ++i) {
                    types[i] = this.manageKeys[i].code;
                }

                nativeApi.a(types, this.task.getHashid(), this.task.getMedianame());
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
            }

        }

        @Override
        public String toString() {
            return "ManageTaskCmd{task=" + this.task.getHashid() + ", type=" + this.manageKeys + '}';
        }
    }

    public static class AddDownloadTaskCmd extends Command {
        public Task task;

        public AddDownloadTaskCmd(Task task) {
            super(103, 2);
            this.task = task;
        }

        @Override
        public void execute(FSNative nativeApi) {
            DownloadUrl urlBuilder = new DownloadUrl().withPlainParams(task.getHashid(), task.getFileSize(), task.getFileSize(), task.getTimes(), task.getMedianame());
            String url = urlBuilder.toUrl();

            // Resolved outside the try, so a failure here is not routed through reportError.
            String savepath = getSavePath(task);

            try {
                FSNativeResponse.ResponseTask responseTask = nativeApi.a(task, 2, url, task.getMedianame(), savepath, 1, DownloadUtils.getStorageRoot(), false, true);
                if (responseTask == null) {
                    // Goes to the tail of the high queue; the ready loop keeps polling until the
                    // queues are empty, so it can run again in the same pass.
                    CmdService.getInstance().submit(this);
                    return;
                }
                notifyPlayUrlEntry(nativeApi, responseTask, task);
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
            }
        }
    }

    public static class AddHttpTaskCmd extends Command {
        public Task task;
        public String url;

        public AddHttpTaskCmd(Task task, String url) {
            super(107, 2);
            this.task = task;
            this.url = url;
        }

        @Override
        public void execute(FSNative nativeApi) {
            FSNativeResponse.ResponseTask responseTask;
            try {
                // The url field is passed on as addHttpTask's cookie parameter.
                responseTask = addHttpTaskEntry(nativeApi, task, url);
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
                // A native failure here is reported and the command is dropped, not resubmitted.
                return;
            }

            if (responseTask == null) {
                // A null response resubmits the command, so the callback fires only once a
                // response arrives.
                CmdService.getInstance().submit(this);
                return;
            }

            try {
                // In its own try, so a failure while notifying is reported without resubmitting
                // the command.
                notifyPlayUrlEntry(nativeApi, responseTask, task);
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
            }
        }
    }

    public static class AddHttpTaskSilentCmd extends Command {
        public Task task;
        public String url;

        public AddHttpTaskSilentCmd(Task task, String url) {
            super(106, 2);
            this.task = task;
            this.url = url;
        }

        @Override
        public void execute(FSNative nativeApi) {
            try {
                // Silent: the response is ignored, no callback fires, and a null result is not
                // retried.
                addHttpTaskEntry(nativeApi, task, url);
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
            }
        }
    }

    public static class AddVirtualTaskCmd extends Command {
        public Task task;

        public AddVirtualTaskCmd(Task task) {
            super(105, 2);
            this.task = task;
        }

        @Override
        public void execute(FSNative nativeApi) {
            FSNativeResponse.ResponseTask responseTask;
            try {
                // Same flow as AddHttpTaskCmd: failure drops the command, a null response
                // resubmits it, and success notifies the play callback.
                responseTask = addVirtualTaskEntry(nativeApi, task);
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
                return;
            }

            if (responseTask == null) {
                CmdService.getInstance().submit(this);
                return;
            }

            try {
                notifyPlayUrlEntry(nativeApi, responseTask, task);
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
            }
        }
    }

    public static class AddVirtualTaskSilentCmd extends Command {
        public Task task;

        public AddVirtualTaskSilentCmd(Task task) {
            super(104, 2);
            this.task = task;
        }

        @Override
        public void execute(FSNative nativeApi) {
            try {
                // Silent: the response is ignored, and a null result is neither retried nor
                // reported.
                addVirtualTaskEntry(nativeApi, task);
            } catch (FSNative.NativeException e) {
                reportError(e.code, this);
            }
        }
    }

    public static class InitializeCmd extends Command {
        public Context appContext;
        public String productKey;
        public String channel;
        public String deviceId;
        public String userId;
        public int platform;
        public String version;
        public String packageName;

        public InitializeCmd(Context app, String productKey, String channel, String deviceId, String userId, int platform, String version, String packageName) {
            // Priority 1 makes it the kind of command the timer runs while the native side is
            // still unready.
            super(101, 1);
            // Keeps the application context rather than the caller's, so a queued command does not
            // hold an Activity alive.
            this.appContext = app.getApplicationContext();
            this.productKey = productKey;
            this.channel = channel;
            this.deviceId = deviceId;
            this.userId = userId;
            this.platform = platform;
            this.version = version;
            this.packageName = packageName;
        }

        @Override
        public void execute(FSNative nativeApi) {
            FSLogcat.d("[CmdImpl][InitializeCmd] Run");
            try {
                int result = nativeApi.a(this.appContext, this.productKey, this.channel, this.deviceId, this.userId, this.platform, this.version, this.packageName);
                FSHttpParams params = new FSHttpParams();
                StringBuilder sb = new StringBuilder();
                // The reported value has the form "1|1|result|0", for example "1|1|0|0" when the
                // native call returns 0.
                sb.append(1).append("|").append(1).append("|");
                sb.append(result).append("|");
                sb.append(0);
                params.put("value", sb.toString());
                params.put("rprotocol", "1");
                StatReporter2.getInstance().enqueue(101, "http://stat.video.example/dts/proxy_communicate", params);
                FSLogcat.d(TransferImpl.TAG, " InitializeCmd result " + result);
            } catch (FSNative.NativeException e) {
                // Goes back to the urgent queue, which the unready loop keeps draining, so the
                // native call can be attempted again right away.
                CmdService.getInstance().submit(this);
            }
        }
    }
}
