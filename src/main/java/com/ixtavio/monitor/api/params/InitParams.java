package com.ixtavio.monitor.api.params;

/**
 * 监测初始化参数（暂无使用场景，预留）
 */
public class InitParams {
}
