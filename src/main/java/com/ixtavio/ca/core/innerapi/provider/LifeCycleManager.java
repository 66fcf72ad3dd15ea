/*
 * Singleton that fans each lifecycle event out to listeners: first the callback taken from
 * FeedUiAdapterHelperImpl, when present, then every registered callback that has not been garbage
 * collected, in registration order. Registered callbacks are held weakly, so a caller must keep
 * its own strong reference or its callback silently stops receiving events. onInitBefore stores
 * the context that onInitAfter later hands to the adapter callback.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.apiimpl.FeedUiAdapterHelperImpl;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.params.InitConfigs;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifeCycleManager extends ILifeCycleCallback {
    private static final String TAG = "BrowserLifeCycleManager";
    private static volatile LifeCycleManager sLifeCycleManager;

    /**
     * Copy-on-write list: dispatch iterates a snapshot, so adding or removing a callback during an
     * event neither throws nor changes the current pass. Collected entries are skipped but never
     * removed from the list.
     */
    private final CopyOnWriteArrayList<WeakReference<ILifeCycleCallback>> mCallbacks = new CopyOnWriteArrayList<>();

    private Context mContext;

    private LifeCycleManager() {

    }

    /**
     * Shared dispatch loop used by every event method; callbacks whose referent has been collected
     * are skipped.
     */
    private void foreachLifeCycleCallback(@NonNull Callback callback) {
        for (WeakReference<ILifeCycleCallback> ref : mCallbacks) {
            ILifeCycleCallback itPhase = ref.get();
            if (itPhase != null) {
                callback.call(itPhase);
            }
        }
    }

    public static LifeCycleManager getInstance() {
        if (sLifeCycleManager == null) {
            synchronized (LifeCycleManager.class) {
                if (sLifeCycleManager == null) {
                    sLifeCycleManager = new LifeCycleManager();
                }
            }
        }
        return sLifeCycleManager;
    }

    /**
     * There is no duplicate check, so registering the same callback twice delivers each event to
     * it twice.
     */
    public void addLifeCycleCallback(ILifeCycleCallback phase) {
        if (phase == null) {
            return;
        }
        LogTool.i(TAG, "addLifeCycleCallback: callback = " + phase);

        mCallbacks.add(new WeakReference<>(phase));
    }

    @Override
    public void onInitAfter(Context context, InitConfigs initConfigs) {
        super.onInitAfter(context, initConfigs);

        // The adapter callback receives mContext, saved by onInitBefore, while registered
        // callbacks receive the context argument; if onInitBefore never ran, mContext is null
        // here.
        ILifeCycleCallback callback = FeedUiAdapterHelperImpl.getInstance().getLifeCycleCallback();
        if(callback != null) {
            callback.onInitAfter(mContext, initConfigs);
        }

        foreachLifeCycleCallback(new Callback() {
            @Override
            public void call(@NonNull ILifeCycleCallback callback) {
                callback.onInitAfter(context, initConfigs);
            }
        });
    }

    @Override
    public void onInitBefore(Context context, InitConfigs initConfigs) {
        // Saved before dispatch so onInitAfter can reuse it; unlike the other event methods, this
        // one does not call super.
        mContext = context;

        ILifeCycleCallback callback = FeedUiAdapterHelperImpl.getInstance().getLifeCycleCallback();
        if(callback != null) {
            callback.onInitBefore(mContext, initConfigs);
        }

        foreachLifeCycleCallback(new Callback() {
            @Override
            public void call(@NonNull ILifeCycleCallback callback) {
                callback.onInitBefore(context, initConfigs);
            }
        });
    }

    @Override
    public void onNetworkPermitInit() {
        super.onNetworkPermitInit();

        ILifeCycleCallback callback = FeedUiAdapterHelperImpl.getInstance().getLifeCycleCallback();
        if(callback != null) {
            callback.onNetworkPermitInit();
        }

        foreachLifeCycleCallback(new Callback() {
            @Override
            public void call(@NonNull ILifeCycleCallback callback) {
                callback.onNetworkPermitInit();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        ILifeCycleCallback callback = FeedUiAdapterHelperImpl.getInstance().getLifeCycleCallback();
        if(callback != null) {
            callback.onPause();
        }

        foreachLifeCycleCallback(new Callback() {
            @Override
            public void call(@NonNull ILifeCycleCallback callback) {
                callback.onPause();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        ILifeCycleCallback callback = FeedUiAdapterHelperImpl.getInstance().getLifeCycleCallback();
        if(callback != null) {
            callback.onResume();
        }

        foreachLifeCycleCallback(new Callback() {
            @Override
            public void call(@NonNull ILifeCycleCallback callback) {
                callback.onResume();
            }
        });
    }

    /**
     * Matches by identity and removes only the first matching entry, so a callback added twice
     * still receives events after one removal.
     */
    public void removeLifeCycleCallback(ILifeCycleCallback phase) {
        if (phase == null) {
            return;
        }

        WeakReference<ILifeCycleCallback> toRemove = null;
        for (WeakReference<ILifeCycleCallback> item : mCallbacks) {
            if (item.get() == phase) {
                toRemove = item;
                break;
            }
        }
        LogTool.i(TAG, "removeLifeCycleCallback: callback = " + phase + ", toRemove = " + toRemove);

        if (toRemove != null) {
            mCallbacks.remove(toRemove);
        }
    }

    /**
     * Single-method visitor that lets foreachLifeCycleCallback apply any event to each live
     * callback.
     */
    public interface Callback {
        void call(@NonNull ILifeCycleCallback phase);
    }
}
