/*
 * Routes tip requests by business id string to the handler registered for that id in the
 * constructor. Each public method looks up the id in processors and forwards its arguments. For an
 * unregistered id it logs at debug level and does nothing, and createTipsView also returns null,
 * so callers must handle a missing view.
 */
package app.pelvetix;

import android.view.ViewGroup;

import app.log4.YoliLog;
import vip.tips.FsSourcePelveTixProcessor;
import vip.tips.MgSourcePelveTixProcessor;
import vip.tips.NoneSourcePelveTixProcessor;

import com.heytap.longvideo.detail.player.plugin.PopTipsPlugin;
import com.heytap.longvideo.detail.widget.VipPerceptionView;
import com.heytap.yoli.component.utils.ResourceUtils;

import java.util.HashMap;

/**
 * vip 订阅提示 统一处理器
 */

public class PelveTixManager {
    private static final String TAG = "[PelveTix]PelveTixManager";
    /**
     * Public and mutable, so entries can be added or replaced after construction; the keys are the
     * business ids that callers pass in.
     */
    public HashMap<String, PelveTixBusiness> processors = new HashMap<>();

    public PelveTixManager() {
        // The map is freshly created, so this clear has no effect at construction time.
        processors.clear();
        processors.put("bus_mg", new MgSourcePelveTixProcessor());
        processors.put("bus_fs", new FsSourcePelveTixProcessor());
        // bus_fs, bus_letv and bus_yst each get their own FsSourcePelveTixProcessor instance
        // rather than sharing one.
        processors.put("bus_letv", new FsSourcePelveTixProcessor());
        processors.put("bus_yst", new FsSourcePelveTixProcessor());
        processors.put("bus_sh", new NoneSourcePelveTixProcessor());
    }

    public VipPerceptionView createTipsView(String businessId, ViewGroup videoContainer, int index) {
        PelveTixBusiness currentProcess = processors.get(businessId);
        if (null == currentProcess) {
            YoliLog.debug(TAG, "businessId :" + businessId + ", createTipsView currentProcess is null");
            // Happens for any id not registered above, for example "bus_xx".
            return null;
        }
        return currentProcess.createTipsView(videoContainer, index);
    }

    public void destroy(String businessId) {
        PelveTixBusiness currentProcess = processors.get(businessId);
        if (null == currentProcess) {
            YoliLog.debug(TAG, "destroy currentProcess is null");
            return;
        }
        YoliLog.debug(TAG, "destroy");
        currentProcess.destroy();
    }

    public void showTipsView(PopTipsPlugin popTipsPlugin, String businessId, int type, boolean canWatch, String pelveTix, boolean cleanPlay, int showType) {
        PelveTixBusiness currentProcess = processors.get(businessId);
        if (null == currentProcess) {
            YoliLog.debug(TAG, "showTipsView currentProcess is null");
            return;
        }
        currentProcess.showTipsView(popTipsPlugin, type, canWatch, pelveTix, cleanPlay, showType);
    }

    /**
     * The id is ignored, so every id returns the same ResourceUtils string.
     */
    public String getTipsText(String id) {
        return ResourceUtils.INSTANCE.getString4(2131886897);
    }
}
