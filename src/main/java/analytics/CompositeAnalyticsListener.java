/*
 * Fans out each lifecycle callback it overrides to a list of registered LifecycleListener
 * instances, so one listener slot can feed several consumers. Each callback loops over mListeners
 * in insertion order and passes the same arguments on unchanged. addListener, removeListener and
 * clearListeners are the only ways the list changes. No callback is filtered or transformed, and
 * the list is the composite's only state.
 */
package analytics;

import androidx.annotation.NonNull;

import app.player2.LifecycleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 复合监听器，将回调分发给内部包含的多个监听器
 */
public class CompositeAnalyticsListener implements LifecycleListener {

    /**
     * Registered listeners in the order they were added. Because addListener does no checks, the
     * list can hold the same listener more than once, and it can hold null entries, which make the
     * next dispatch throw a NullPointerException.
     */
    @NonNull
    private final List<LifecycleListener> mListeners = new ArrayList<>();

    @Override
    public void onPrepare(String sId, Object data) {
        // Dispatch runs synchronously on the caller's thread. If one listener throws, the loop
        // stops and later listeners miss the event. Adding or removing a listener from inside a
        // callback changes the ArrayList mid-iteration, and its iterator then throws
        // ConcurrentModificationException.
        for (LifecycleListener listener : mListeners) {
            listener.onPrepare(sId, data);
        }
    }

    @Override
    public void onStart(String sId, Object data) {
        for (LifecycleListener listener : mListeners) {
            listener.onStart(sId, data);
        }
    }

    @Override
    public void onStop(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onStop(sId);
        }
    }

    @Override
    public void onPause(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onPause(sId);
        }
    }

    @Override
    public void onResume(String sId, Object data) {
        for (LifecycleListener item : mListeners) {
            item.onResume(sId, data);
        }
    }

    @Override
    public void onError(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onError(sId);
        }
    }

    @Override
    public void onComplete(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onComplete(sId);
        }
    }

    @Override
    public void onBuffering(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onBuffering(sId);
        }
    }

    @Override
    public void onProgress(String sId, Object data) {
        for (LifecycleListener item : mListeners) {
            item.onProgress(sId, data);
        }
    }

    /**
     * init is forwarded like the other callbacks, so a listener added after it ran never receives
     * it and must be registered before init is called.
     */
    @Override
    public void init() {
        for (LifecycleListener listener : mListeners) {
            listener.init();
        }
    }

    @Override
    public void onSeek(String sId, Object data) {
        for (LifecycleListener listener : mListeners) {
            listener.onSeek(sId, data);
        }
    }

    @Override
    public void onSpeedChange(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onSpeedChange(sId);
        }
    }

    @Override
    public void onVolumeChange(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onVolumeChange(sId);
        }
    }

    @Override
    public void onBrightnessChange(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onBrightnessChange(sId);
        }
    }

    @Override
    public void onLock(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onLock(sId);
        }
    }

    @Override
    public void onUnlock(String sId, Object data) {
        for (LifecycleListener listener : mListeners) {
            listener.onUnlock(sId, data);
        }
    }

    @Override
    public void onRetry(String sId, Object data) {
        for (LifecycleListener listener : mListeners) {
            listener.onRetry(sId, data);
        }
    }

    @Override
    public void onReady(String sId, Object data) {
        for (LifecycleListener listener : mListeners) {
            listener.onReady(sId, data);
        }
    }

    @Override
    public void onClose(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onClose(sId);
        }
    }

    @Override
    public void onFullscreen(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onFullscreen(sId);
        }
    }

    @Override
    public void onExit(String sId, Object data) {
        for (LifecycleListener listener : mListeners) {
            listener.onExit(sId, data);
        }
    }

    @Override
    public void onMute(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onMute(sId);
        }
    }

    @Override
    public void onUnmute(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onUnmute(sId);
        }
    }

    @Override
    public void onShow(String sId, Object data) {
        for (LifecycleListener listener : mListeners) {
            listener.onShow(sId, data);
        }
    }

    @Override
    public void onHide(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onHide(sId);
        }
    }

    @Override
    public void onDestroy(String sId) {
        for (LifecycleListener listener : mListeners) {
            listener.onDestroy(sId);
        }
    }

    /**
     * Drops every listener, so later callbacks do nothing until addListener is called again.
     */
    public void clearListeners() {
        mListeners.clear();
    }

    /**
     * Removes only the first entry equal to the argument, so a listener added twice still gets
     * each event once after one call. Removing a listener that isn't in the list does nothing.
     */
    public void removeListener(LifecycleListener listener) {
        mListeners.remove(listener);

    }

    /**
     * Appends without a duplicate check: adding A twice makes every event reach A twice, at both
     * of its positions in the order.
     */
    public void addListener(LifecycleListener listener) {
        mListeners.add(listener);
    }
}
