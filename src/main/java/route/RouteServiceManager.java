/*
 * Looks up ARouter providers by path and caches each one in a single static map, falling back to
 * the caller's factory when ARouter returns nothing.
 */
package route;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import app.log4.YoliLog;

import java.util.HashMap;
import java.util.Map;

//根据不同component的路由，使用不同component来管理多个IProvider的实例，统一放在map中
//注意：如果IProvider数量太大，需要及时移除
public class RouteServiceManager {
    private static final String TAG = "RouteServiceManager";
    private static Map<String, IProvider> providers = new HashMap<>();

    //根据path请求IProvider
    public static <T extends IProvider> T getProvider(String componentPath, ProviderFactory<T> defaultProviderFactoy) {
        if (TextUtils.isEmpty(componentPath)) {
            YoliLog.debugIf(true, TAG, "path is empty");
            return null;
        }

        IProvider target = providers.get(componentPath);
        if (target != null) {
            // Unchecked cast: asking for the wrong T fails with ClassCastException at the caller.
            return (T) target;
        }

        try {
            target = (IProvider) ARouter.getInstance().build(componentPath).navigation();

            if (target == null && defaultProviderFactoy != null) {
                target = defaultProviderFactoy.create();
            }
            // A null result is stored too; get then returns null, so the next call for that path
            // tries ARouter again.
            providers.put(componentPath, target);
        } catch (Exception e) {
            // On an exception nothing is cached, and null is returned.
            YoliLog.debugIf(true, TAG, "provider error path" + componentPath + "   message=" + e.getStackTrace() + "   " + e.getMessage());
        }
        return (T) target;
    }

    public static <T extends IProvider> T getProvider(String modelDir) {
        return getProvider(modelDir, null);
    }

    public interface ProviderFactory<T extends IProvider> {
        T create();
    }
}
