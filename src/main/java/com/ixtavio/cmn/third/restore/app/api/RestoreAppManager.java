package com.ixtavio.cmn.third.restore.app.api;

import android.content.Context;

import com.ixtavio.cmn.third.restore.app.api.params.IRestoreAppListener;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfoListResult;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfoResult;
import com.ixtavio.cmn.third.restore.app.impl.RestoreAppManagerImpl;
import com.ixtavio.cmn.third.restore.app.impl.RestoreAppService;

/**
 * Entry to restoring removed system apps: one service per process, backed by
 * {@link RestoreAppManagerImpl}.
 */
public final class RestoreAppManager implements RestoreAppService {
    private static volatile RestoreAppManager sInstance;
    private final RestoreAppService service;

    private RestoreAppManager(Context context) {
        service = new RestoreAppManagerImpl(context);
    }

    public static RestoreAppManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RestoreAppManager.class) {
                if (sInstance == null) {
                    sInstance = new RestoreAppManager(context);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void restoreApp(String pkg, IRestoreAppListener listener) {
        service.restoreApp(pkg, listener);
    }

    @Override
    public RestoreAppInfoResult getRestoreAppInfo(String pkg) {
        return service.getRestoreAppInfo(pkg);
    }

    @Override
    public RestoreAppInfoListResult getAllRestoreAppInfo() {
        return service.getAllRestoreAppInfo();
    }
}
