/*
 * Replaces the class loader that an Application's code is loaded through with a
 * DelegatingClassLoader that wraps the original. It walks from the base context to its
 * mPackageInfo field and then to that object's mClassLoader field by reflection. At the first null
 * it logs an error and returns false, so nothing is replaced unless all three are found. On
 * success the new loader also becomes the current thread's context class loader.
 */
package plugin;

import android.app.Application;
import android.content.Context;

import tbl.LogUtil2;
import tbl.ReflectUtil2;

public class ClassLoaderPatcher {

    /**
     * 将 LoadedApk 的 mClassLoader 替换为 DelegatingClassLoader
     */
    public static boolean patch(Application application) {
        // ContextWrapper 中的 mBase context
        Context mBase = application.getBaseContext();
        if(mBase == null) {
            LogUtil2.error("TBLSdk.PatchClassLoader", "patch base context null application:" + application.getClass());
            return false;
        }
        LogUtil2.debug("TBLSdk.PatchClassLoader", "In PatchClassLoaderUtils, application:" + application.getClass());

        // ContextImpl 中的 mPackageInfo, 类型：LoadedApk
        Object mPackageInfo = ReflectUtil2.getFieldValue(mBase, "mPackageInfo");
        if (mPackageInfo == null) {
            LogUtil2.error("TBLSdk.PatchClassLoader", "patch packageInfo is null");
            return false;
        }
        LogUtil2.info("TBLSdk.PatchClassLoader", "patch: mBase cl=" + mBase.getClass() + "; mPackageInfo cl=" + mPackageInfo.getClass());
        // LoadedApk 中的 mClassLoader
        ClassLoader classLoader = (ClassLoader) ReflectUtil2.getFieldValue(mPackageInfo, "mClassLoader");
        if (classLoader == null) {
            LogUtil2.error("TBLSdk.PatchClassLoader", "patch classLoader is null");
            return false;
        }
        // The wrapper takes the original loader's parent as its own parent and holds the original
        // loader as its delegate.
        DelegatingClassLoader delegatingLoader = new DelegatingClassLoader(classLoader.getParent(), classLoader);
        ReflectUtil2.setFieldValue(mPackageInfo, "mClassLoader", delegatingLoader);
        Thread.currentThread().setContextClassLoader(delegatingLoader);

        LogUtil2.info("TBLSdk.PatchClassLoader", "patch: patch mClassLoader ok");
        return true;
    }
}
