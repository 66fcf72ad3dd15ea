/*
 * Runs one host lookup on a new thread through a SystemDnsTask and exposes its state. isResolving
 * stays true from start until the task's finish callback, getIps holds the result capped at maxIps
 * entries, and getResultCode reads the task's error code. ResolveListener callbacks arrive on the
 * lookup thread. A later start replaces the task, and success, failure and finish callbacks from
 * an earlier task are ignored.
 */
package app.player.dns;

import java.util.Arrays;

/**
 * 单一URL地址域名解析
 */
public class HostResolver {
    public volatile boolean    resolving = false;
    public DnsTask task;
    public long    startTime = 0;
    public ResolveListener listener;
    public String[] resolvedIps;
    public volatile int resultCode = 0;
    public int netType = 0;
    public int maxIps = 20;
    public ResolveMode mode;

    public ResolveMode getMode() {
        return mode;
    }

    public void setListener(ResolveListener listener) {
        this.listener   = listener;
    }

    /**
     * resolving is set and resolvedIps cleared before the task starts, so a caller polling
     * isResolving never takes an earlier result as finished. Every mode, FREE_HTTP_DNS included,
     * falls to the default branch.
     */
    public void start(String host, ResolveMode mode, boolean useHttpDns) {
        startTime   = System.currentTimeMillis();
        resolving   = true;
        resolvedIps     = null;
        this.mode   = mode;
        switch (mode) {
            case NORMAL:
            default:
                resolveTask(host, useHttpDns);
                break;
        }
    }

    /**
     * Returns 0 before the first start; after that it measures from the latest start, even once
     * the lookup has finished.
     */
    public long getElapsed() {
        long timespan   = 0;
        if (startTime > 0)
            timespan    = System.currentTimeMillis() - startTime;
        return timespan;
    }

    /**
     * A task that already exists gets the new net type too, but only errors recorded after this
     * use it.
     */
    public void setNetType(int netType) {
        this.netType    = netType;
        if (task != null)
            task.setNetType(this.netType);
    }

    /**
     * Once a task exists, the cached resultCode is refreshed from it; before that it stays 0.
     */
    public int getResultCode() {
        if (task != null) {
            resultCode  = task.getErrorCode();
        }
        return resultCode;
    }

    public String[] getIps() {
        return resolvedIps;
    }

    public boolean isResolving() {
        return resolving;
    }

    /**
     * Cancelling suppresses all later callbacks, onFinish included, so isResolving keeps returning
     * true.
     */
    public void cancel() {
        if (task != null) {
            task.cancel();
        }
    }

    public enum ResolveMode {
        NORMAL,
        FREE_HTTP_DNS
    }

    private void resolveTask(String host, final boolean useHttpDns) {
        final DnsTask current = new SystemDnsTask();
        task    = current;
        task.setUseHttpDns(useHttpDns);
        task.setNetType(netType);
        task.setHostName(host)
                .setCallback(new DnsTask.TaskCallback() {
                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onDnsStart(HostResolver.this);
                        }
                    }
                    @Override
                    public void onSuccess(String[] address) {
                        // Stops a task replaced by a later start from writing its result over the
                        // newer one.
                        if (task != current) return;
                        try {
                            // With the default maxIps, a lookup that returns 25 addresses keeps
                            // the first 20.
                            if (null != address && address.length > maxIps){
                                resolvedIps = Arrays.copyOf(address,maxIps);
                            }else{
                                resolvedIps     = address;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (listener != null) {
                            listener.onDnsSuc(HostResolver.this, resolvedIps);
                        }
                    }
                    @Override
                    public void onFail() {
                        if (task != current) return;
                        resolvedIps     = null;
                        if (listener != null) {
                            listener.onDnsFail(HostResolver.this);
                        }
                    }
                    @Override
                    public void onFinish() {
                        if (task != current) return;
                        resolving   = false;
                        if (listener != null) {
                            listener.onDnsFinish(HostResolver.this);
                        }
                    }
                });
        // Each start spawns a new thread, and the task runs its whole lookup there.
        Thread thread   = new Thread(task);
        thread.setName("mgtvmp_jADns");
        thread.start();
    }

    /**
     * With the system task this gives 200000 + offset, for example 200000 + 3 = 200003; before any
     * task exists it uses 201000 + offset.
     */
    public int offsetErrorCode(int offset) {
        int errorCode;
        if (task != null) {
            errorCode = task.getTimeout() + offset;
        } else {
            errorCode = 201000 + offset;
        }
        return errorCode;
    }

    public interface ResolveListener {
        void onDnsStart(HostResolver resolver);
        void onDnsSuc(HostResolver resolver, String[] ips);
        void onDnsFail(HostResolver resolver);
        void onDnsFinish(HostResolver resolver);
    }
}
