package net.ixrino;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.heytap.browser.tools.util.NetworkUtils;
import com.heytap.browser.yoli.log.Log;

/**
 * 网络观察者 - 监听网络连接状态变化
 * 
 * 设置监听器后自动注册广播接收器，移除监听器后自动注销；
 * 网络类型发生变化时回调 {@link NetworkChangeListener}。
 * 
 * 网络类型常量说明：
 * - TYPE_UNINITIALIZED (-99): 未初始化状态
 * - TYPE_DISCONNECTED (-1): 网络断开
 * - 其他值: ConnectivityManager.TYPE_WIFI, TYPE_MOBILE 等
 */
public class NetworkObserver2 {
    /**
     * The log tag keeps the name NetworkObserver, not the class name.
     */
    private static final String TAG = "NetworkObserver";

    /** 上下文 */
    private final Context appContext;
    
    /** 网络状态变化监听器 */
    private NetworkChangeListener listener;
    
    /** 网络管理器 */
    private final ConnectivityManager connectivityManager;
    
    /** 广播接收器的过滤器 */
    private final IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    
    /** 是否已注册广播接收器 */
    private boolean receiverRegistered = false;
    
    /** 网络类型：未初始化 */
    public static final int TYPE_UNINITIALIZED = -99;
    
    /** 网络类型：网络断开 */
    public static final int TYPE_DISCONNECTED = -1;
    
    /**
     * STATE_IDLE and STATE_ACTIVE are not read by this class.
     */
    public static final int STATE_IDLE = 0;
    
    public static final int STATE_ACTIVE = 1;
    
    /** 上一次的网络类型 */
    private int lastNetworkType = TYPE_UNINITIALIZED;
    
    /** 网络变化广播接收器 */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        // This runs on the main thread for each connectivity broadcast, including the sticky one
        // delivered at registration. That first delivery moves lastNetworkType away from
        // TYPE_UNINITIALIZED.
        @Override
        public void onReceive(Context context, Intent intent) {
            onConnectivityChanged(NetworkObserver2.this);
        }
    };
    
    /**
     * 构造方法
     * 
     * @param context 上下文
     */
    public NetworkObserver2(Context context) {
        // Holding the application context lets the receiver outlive the caller's Activity without
        // keeping it alive.
        this.appContext = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 设置监听器
     * 
     * @param networkChangeListener 网络状态变化监听器
     */
    public void setListener(final NetworkChangeListener networkChangeListener) {
        // Registration follows the listener: setting null unregisters, and setting a non-null
        // listener registers once. A new listener replaces the old one without any notice to it.
        this.listener = networkChangeListener;
        updateRegistration();
    }


    /**
     * 处理网络状态变化
     * 
     * 由广播接收器调用，获取当前网络状态并通知监听器
     */
    private void handleNetworkChanged() {
        // The type is captured before overwriting so the change can be reported as an old and new
        // pair.
        int lastType = this.lastNetworkType;
        NetworkInfo networkInfo =
                NetworkUtils.getActiveNetworkInfo(this.connectivityManager);
        
        // When there is no active network info, the network is recorded as TYPE_DISCONNECTED and
        // a type change is reported like any other.
        if (null == networkInfo) {
            this.lastNetworkType = TYPE_DISCONNECTED;
            if (lastType != this.lastNetworkType) {
                notifyListener(lastType, this.lastNetworkType);
            }
            return;
        }
        
        // A network that is present but not connected is recorded as TYPE_DISCONNECTED. For
        // example, a Wi-Fi network moving to connecting reports lastType=1 and currentType=-1.
        if (networkInfo.isConnected()) {
            this.lastNetworkType = networkInfo.getType();
        } else {
            this.lastNetworkType = TYPE_DISCONNECTED;
        }
        
        Log.i(TAG, "handleNetworkChanged lastType:%d, currentType:%d. NetworkInfo:%s",
                lastType,
                this.lastNetworkType,
                networkInfo.toString());
        
        // Only type changes are forwarded. Repeated broadcasts with the same type, such as Wi-Fi
        // to Wi-Fi after a reconnect, are dropped.
        if (lastType != this.lastNetworkType) {
            // 网络类型发生变化，通知监听器
            notifyListener(lastType, this.lastNetworkType);
        }
    }

    /**
     * 通知监听器网络状态已变化
     * 
     * @param lastType 上一次的网络类型
     * @param currentType 当前的网络类型
     */
    private void notifyListener(int lastType, int currentType) {
        // This drops events that arrive after unregisterReceiver but were already queued.
        // lastNetworkType has still been updated by then.
        if (!this.receiverRegistered) {
            // 只有注册了广播接收器才通知
            return;
        }
        
        // Any type other than -1 counts as available, including -99, although -99 cannot be
        // currentType here.
        boolean networkAvailable = TYPE_DISCONNECTED != currentType;
        if (this.listener != null) {
            // typeChanged is always true because this is only called after a type difference.
            this.listener.onNetworkChanged(
                    networkAvailable,
                    lastType,
                    currentType,
                    true);
        }
    }

    /**
     * 移除网络变化监听器
     *
     * @param networkChangeListener 需要移除的监听者
     */
    public void removeListener(NetworkChangeListener networkChangeListener) {
        if (this.listener == networkChangeListener) {
            this.listener = null;
            updateRegistration();
        }
    }

    /**
     * 更新广播接收器的注册状态
     * 如果有监听器则注册，没有则注销
     */
    private void updateRegistration() {
        if (null != this.listener) {
            registerReceiver();
        } else {
            unregisterReceiver();
        }
    }

    /**
     * 注册广播接收器
     * 
     * 注册后会开始监听网络状态变化
     */
    public void registerReceiver() {
        // The flag is set before the system call, so a failing register still leaves the flag
        // true.
        if (!receiverRegistered) {
            receiverRegistered = true;
            appContext.registerReceiver(connectivityReceiver, networkFilter);
        }
    }

    /**
     * 注销广播接收器
     * 
     * 注销后不再监听网络状态变化
     */
    public void unregisterReceiver() {
        // The guard avoids IllegalArgumentException from unregistering a receiver that is not
        // registered.
        if (receiverRegistered) {
            receiverRegistered = false;
            appContext.unregisterReceiver(connectivityReceiver);
        }
    }

    /**
     * 网络变化广播接收到后的处理
     * 
     * @param networkObserver2 网络观察者
     */
    public static void onConnectivityChanged(NetworkObserver2 networkObserver2) {
        // A static entry point called by the receiver. The argument must be non-null.
        networkObserver2.handleNetworkChanged();
    }
}
