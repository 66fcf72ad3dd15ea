/*
 * Holds one process-wide application Context; the first non-null context given to initContext is
 * kept, and later calls are ignored.
 */
package proxy;

import android.content.Context;

/**
 * 保存全局的 ApplicationContext
 */
public class ContextHolder {

    private static volatile Context appContext;

    public static void initContext(Context context) {
        if (appContext != null) {
            return;
        }
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

}
