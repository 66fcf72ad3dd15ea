/*
 * Reports whether an ad SDK manager is present and registers a caller's plugin listener with it.
 * Both methods use the same AdSdkUtil device check to choose between two SDKs, so availability and
 * registration always ask the same SDK. Registration goes through a shared wrapper listener object
 * for each SDK: the caller's listener is stored in the wrapper, and the manager receives the
 * wrapper rather than the caller's listener. The single instance lives in the nested holder and is
 * created when that holder class is first initialized.
 */
package app.ads;

import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfSdk;
import com.bytedance.pangrowth.reward.ad.IPluginListener;
import com.bytedance.pangrowth.reward.ad.OpenPluginListener;
import com.bytedance.pangrowth.reward.ad.OppoPluginListener;
import com.bytedance.pangrowth.reward.utils.AdSdkUtil;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告sdk插件管理器
 */
public class AdPluginManager {
    /**
     * Class initialization of this holder runs once, so INSTANCE is built lazily on the first
     * getInstance call without explicit locking.
     */
    public static final class SingletonHolder {
        public static final AdPluginManager INSTANCE = new AdPluginManager();

        public static AdPluginManager getInstance() {
            return INSTANCE;
        }
    }

    private AdPluginManager() {

    }

    public static AdPluginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 判断广告sdk是否可用
     *
     * @return true：当前sdk可用
     */
    public static boolean isAdSdkAvailable() {
        boolean isApiAvailable = false;
        if (AdSdkUtil.isOppo()) {
            isApiAvailable = TTVfSdk.getVfManager() != null;
        } else {
            isApiAvailable = TTAdSdk.getAdManager() != null;
        }
        return isApiAvailable;
    }

    /**
     * 注册sdk插件监听
     */
    public boolean registerPlugin(IPluginListener listener) {
        boolean isApiAvailable = false;
        if (AdSdkUtil.isOppo()) {
            isApiAvailable = registerOppoPlugin(listener);
        } else {
            isApiAvailable = registerOpenPlugin(listener);
        }
        return isApiAvailable;
    }

    /**
     * oppo插件注册
     */
    private boolean registerOppoPlugin(IPluginListener listener) {
        boolean isApiAvailable = false;
        final TTVfManager adManager = TTVfSdk.getVfManager();
        if (adManager != null) {
            isApiAvailable = true;
            OppoPluginListener.INSTANCE.setPluginListener(listener);
            adManager.register(OppoPluginListener.INSTANCE);
        }
        return isApiAvailable;
    }

    /**
     * 开放插件注册
     */
    private boolean registerOpenPlugin(IPluginListener listener) {
        boolean isApiAvailable = false;
        final TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager != null) {
            isApiAvailable = true;
            OpenPluginListener.INSTANCE.setPluginListener(listener);
            adManager.register(OpenPluginListener.INSTANCE);
        }
        return isApiAvailable;
    }
}
