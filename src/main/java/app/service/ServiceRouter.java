package app.service;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.yoli.component.app.service.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public class ServiceRouter {
    /**
     * Caches the annotation path per service class so reflection runs only once per class.
     */
    public static Map<Class<? extends IProvider>, String> pathCache = new ConcurrentHashMap<>();

    /** Short form of {@link #getService(Class)}. */
    @NotNull
    public static <T extends IProvider> T of(Class<T> service) {
        return getService(service);
    }

    @NotNull
    public static <T extends IProvider> T getService(Class<T> service) {
        String path = pathCache.get(service);
        if (TextUtils.isEmpty(path)) {
            // The path comes from the Service annotation on the interface.
            Service ann = service.getAnnotation(Service.class);
            path = ann.path();
            pathCache.put(service, path);
        }

        // If routing yields nothing, the first nested class declared in the service type is
        // instantiated as a fallback. If instantiating that class fails, this throws.
        T instance = navigatePath(path);
        if (instance == null) {
            Class<?>[] classes = service.getDeclaredClasses();
            if (classes.length > 0) {
                try {
                    instance = (T) classes[0].newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IllegalStateException("No provider for " + service.getName(), e);
                }
            }
        }

        return instance;
    }

    /** The provider that the route path names (the path a service's Route annotation gives). */
    @Nullable
    public static IProvider getService(String path) {
        return navigatePath(path);
    }

    @Nullable
    private static <T extends IProvider> T navigatePath(String path) {
        return (T) ARouter.getInstance().build(path).navigation();
    }
}
