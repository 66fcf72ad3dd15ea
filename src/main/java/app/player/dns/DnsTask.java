/*
 * Base for a runnable host lookup: subclasses supply resolveAddresses and a timeout value, and run
 * drives the lookup and reports through the optional TaskCallback. A run calls onStart, then
 * either onSuccess or onFail, each followed by onFinish. Once cancelled is set, none of these
 * callbacks is delivered. Errors are folded into one numeric code by recordError.
 */
package app.player.dns;

import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.utils.StringUtil;

public abstract class DnsTask implements Runnable {
    public String hostName;
    public boolean useHttpDns;
    public interface TaskCallback {
        void onStart();
        void onSuccess(String[] address);
        void onFail();
        void onFinish();
    }

    /** 网络类型 */
    public int netType   = 0;

    /** 错误码 */
    public int errorCode = 0;

    /** 错误原因 */
    public String errorMessage;

    /** 运行状态 */
    public volatile boolean cancelled = false;

    /** 任务回调 */
    public TaskCallback callback;

    public int getErrorCode() {
        return errorCode;
    }
    public int getNetType() {
        return netType;
    }

    public abstract String[] resolveAddresses(String hostName);
    public abstract int getTimeout();

    public String getTaskName() {
        return getClass().getSimpleName();
    }

    public void cancel() {
        cancelled   = true;
    }

    public DnsTask setHostName(String mHostName) {
        this.hostName = mHostName;
        return this;
    }
    public DnsTask setCallback(TaskCallback callback) {
        this.callback = callback;
        return this;
    }
    public DnsTask setUseHttpDns(boolean isUse){
        this.useHttpDns = isUse;
        return this;
    }
    public void setNetType(int type) {
        this.netType    = type;
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    /**
     * Only the first error is kept. The stored code adds the raw code, the net type times 10000
     * and getTimeout(); for a task with timeout 200000 on net type 1, code 105 becomes 200000 +
     * 10000 + 105 = 210105.
     */
    public void recordError(int errorCode) {
        if (this.errorCode == 0) {
            this.errorCode  = errorCode + getNetType() * 10000 + getTimeout();
        }
    }

    public final void notifyStart() {
        if (callback != null && !cancelled)
            callback.onStart();
    }
    /**
     * Success and failure both end with onFinish, so a listener waiting for onFinish is woken
     * either way, unless the task was cancelled.
     */
    public final void notifySuccess(String[] address) {
        if (callback != null && !cancelled) {
            callback.onSuccess(address);
            callback.onFinish();
        }
    }
    public final void notifyFailure() {
        if (callback != null && !cancelled) {
            DebugLog.i(getTaskName(), " callGetAddressFailed code:" + getErrorCode());
            callback.onFail();
            callback.onFinish();
        }
    }

    @Override
    public void run() {
        notifyStart();
        // A null host is reported as failure and ends the run.
        if (hostName == null) {
            // With net type 0 and a timeout of 200000, this stores 200103.
            recordError(103);
            notifyFailure();
            return;
        }
        // Without a callback no lookup is done at all, since nothing could receive the result.
        if (callback != null) {
            DebugLog.i(getTaskName(), " run IN mHostName:" + hostName);
            String[] mAddress;
            mAddress = resolveAddresses(hostName);

            DebugLog.i(getTaskName(), " run OUT getAddress:" + StringUtil.formatArrayString(mAddress));

            // A null or empty result counts as failure; SystemDnsTask records its error code
            // inside resolveAddresses before returning null.
            if(null != mAddress && mAddress.length > 0) {
                notifySuccess(mAddress);
            }else{
                notifyFailure();
            }
            if (cancelled) {//已经被释放了，必须释放自己的指针
                callback = null;
            }
        }
    }
}
