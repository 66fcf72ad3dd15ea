package net.ixrino;

/**
 * 网络状态变化监听器
 * 
 * 当网络类型发生改变时会收到回调通知。
 */
public interface NetworkChangeListener {
    /**
     * 网络状态改变回调
     * 
     * @param networkAvailable 当前网络是否可用
     * @param lastType 上一次的网络类型
     * @param currentType 当前的网络类型
     * @param typeChanged 网络类型是否发生改变
     */
    void onNetworkChanged(boolean networkAvailable, int lastType, int currentType, boolean typeChanged);
}
