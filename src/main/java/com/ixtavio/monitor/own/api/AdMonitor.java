package com.ixtavio.monitor.own.api;

import android.content.Context;

import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.monitor.own.apiimpl.AdMonitorImpl;
import com.ixtavio.monitor.own.apiimpl.IAdMonitor;

import java.util.List;

/**
 * 监测功能的主接口
 */
public class AdMonitor implements IAdMonitor {
    /**
     * Volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile AdMonitor sAdMonitor;
    private IAdMonitor mIAdMonitor;;

    private AdMonitor() {
        // The single AdMonitorImpl is fixed at construction; every interface call is forwarded to
        // it as is.
        mIAdMonitor = new AdMonitorImpl();
    }

    /**
     * 获取AdMonitor实例
     */
    public static AdMonitor getInstance() {
        // Checked twice so the lock is only taken while the instance is still null, and only one
        // instance is ever created.
        if (sAdMonitor == null) {
            synchronized (AdMonitor.class) {
                if (sAdMonitor == null) {
                    sAdMonitor = new AdMonitor();
                }
            }
        }
        return sAdMonitor;
    }

    /**
     * 初始化MonitorManager，重复调用会重复初始化
     *
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
        mIAdMonitor.init(context);
    }

    @Override
    public void setLogBuriedPointSwitch(boolean logBuriedPointSwitch) {
        mIAdMonitor.setLogBuriedPointSwitch(logBuriedPointSwitch);
    }

    /**
     * 对链接进行宏替换，返回结果链接
     *
     * @param context 上下文
     * @param url     链接
     * @return String 结果链接
     */
    @Override
    public String macroReplaceUrl(Context context, String url) {
        return mIAdMonitor.macroReplaceUrl(context, url);
    }

    /**
     * 上报链接
     *
     * @param context 上下文
     * @param url     链接
     */
    @Override
    public void reportMonitor(Context context, String url) {
        mIAdMonitor.reportMonitor(context, url);
    }

    /**
     * 对链接进行宏替换，返回结果链接
     *
     * @param context     上下文
     * @param url         链接
     * @param monitorType 监测所处流程类型{@link MonitorEvent}
     * @return String 结果链接
     */
    @Override
    public String macroReplaceUrl(Context context, String url, MonitorEvent monitorType) {
        return mIAdMonitor.macroReplaceUrl(context, url, monitorType);
    }


    /**
     * 上报链接
     *
     * @param context 上下文
     * @param urls    链接
     */
    @Override
    public void reportMonitor(Context context, List<String> urls) {
        mIAdMonitor.reportMonitor(context, urls);
    }

    /**
     * 上报链接
     *
     * @param context     上下文
     * @param url         链接
     * @param monitorType 监测所处流程类型{@link MonitorEvent}
     */
    @Override
    public void reportMonitor(Context context, String url, MonitorEvent monitorType) {
        mIAdMonitor.reportMonitor(context, url, monitorType);

    }

    //------------------------------- debug 日志相关 --------------------------------

    /**
     * 开启debug log
     */
    @Override
    public void openDebugLog() {
        mIAdMonitor.openDebugLog();
    }

    /**
     * 补发监测
     */
    @Override
    public void resendCacheMonitorIfneed() {
        mIAdMonitor.resendCacheMonitorIfneed();
    }
}
