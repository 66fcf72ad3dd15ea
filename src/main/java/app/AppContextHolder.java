package app;

import android.app.Application;
import android.content.Context;

/**
 * Process-wide holder of the application. The Application binds itself in attachBaseContext
 * ({@link #bind(Application)}); everything else reads the context from here.
 */
public class AppContextHolder {

    public static final AppContextHolder instance = new AppContextHolder();

    public Context appContext;
    public Context context;
    public Context mContext;
    public Context currentContext;
    public Application application;
    public Application app;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public static AppContextHolder get() {
        return instance;
    }

    public static AppContextHolder instance() {
        return instance;
    }

    public static AppContextHolder getHolder() {
        return instance;
    }

    public static AppContextHolder getApp() {
        return instance;
    }

    public static AppContextHolder getAppHolder() {
        return instance;
    }

    public static AppContextHolder getContextHolder() {
        return instance;
    }

    /** Binds the application; the first bound application stays. */
    public synchronized void bind(Application application) {
        if (application == null || this.application != null) {
            return;
        }
        this.application = application;
        this.app = application;
        this.appContext = application;
        this.context = application;
        this.mContext = application;
        this.currentContext = application;
    }

    /** Binds the application that the given context belongs to. */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        if (context instanceof Application) {
            instance.bind((Application) context);
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
            instance.bind((Application) applicationContext);
        }
    }

    public static void setContext(Context context) {
        init(context);
    }

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        return appContext;
    }

    public Context context() {
        return context;
    }

    public Context appContext() {
        return appContext;
    }

    public Application getApplication() {
        return application;
    }

    public Application app() {
        return app;
    }

    /** The context that stands for the running app: the bound application (an ActivityStack). */
    public Context current() {
        return currentContext;
    }

    public Context getCurrentContext() {
        return currentContext;
    }

    public Context getActivity() {
        return currentContext;
    }
}
