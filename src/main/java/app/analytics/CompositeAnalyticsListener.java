/*
 * Fans out every AnalyticsListener callback to all listeners held in one static
 * CopyOnWriteArrayList, so every instance dispatches to the same set, and an add, remove or clear
 * on any instance changes it for all of them. Each callback walks the list in registration order
 * and passes its arguments on unchanged. The loop runs over the array the list held when it began,
 * so a listener added or removed during a dispatch only counts from the next event. A listener
 * that throws ends the loop, and the listeners after it miss that event.
 */
package app.analytics;

import java.util.concurrent.CopyOnWriteArrayList;

import app.tracking.AnalyticsListener;

public class CompositeAnalyticsListener implements AnalyticsListener {

    /**
     * The list is static and created once, so every instance shares the same registrations.
     */
    private static final CopyOnWriteArrayList<AnalyticsListener> listeners =
            new CopyOnWriteArrayList<>();

    /**
     * Holds no state of its own; a new instance is just another entry point to the shared
     * registrations.
     */
    public CompositeAnalyticsListener() {
    }

    @Override
    public void onMediaAuthorizeStart(String videoId, String businessType) {
        // Every callback below follows this pattern: with no listeners registered the loop does
        // nothing, and with A then B registered, A returns before B is called.
        for (AnalyticsListener l : listeners) {
            l.onMediaAuthorizeStart(videoId, businessType);
        }
    }

    @Override
    public void onRenderPageEnd(int code, String from, int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onRenderPageEnd(code, from, pageOffset);
        }
    }

    @Override
    public void onLoadPageDbEmpty(String from, int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onLoadPageDbEmpty(from, pageOffset);
        }
    }

    @Override
    public void onMainPreloadFail(int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onMainPreloadFail(pageOffset);
        }
    }

    @Override
    public void onMainPreloadSuccess(int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onMainPreloadSuccess(pageOffset);
        }
    }

    @Override
    public void onFindPlayItemStart() {
        for (AnalyticsListener l : listeners) {
            l.onFindPlayItemStart();
        }
    }

    @Override
    public void onMediaAuthorizeEnd(String videoId, String businessType) {
        for (AnalyticsListener l : listeners) {
            l.onMediaAuthorizeEnd(videoId, businessType);
        }
    }

    @Override
    public void onLoadPageDb(String from, int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onLoadPageDb(from, pageOffset);
        }
    }

    @Override
    public void onChannelPreloadSuccess(int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onChannelPreloadSuccess(pageOffset);
        }
    }

    @Override
    public void onLoadPageDbHasVip(String from, int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onLoadPageDbHasVip(from, pageOffset);
        }
    }

    @Override
    public void onProcessMainPreloadStart(String from) {
        for (AnalyticsListener l : listeners) {
            l.onProcessMainPreloadStart(from);
        }
    }

    @Override
    public void onFindPlayItemHasPlaying() {
        for (AnalyticsListener l : listeners) {
            l.onFindPlayItemHasPlaying();
        }
    }

    @Override
    public void onLoadPageEmpty(String from, int pageOffset, boolean mock) {
        for (AnalyticsListener l : listeners) {
            l.onLoadPageEmpty(from, pageOffset, mock);
        }
    }

    @Override
    public void onChannelPreloadError(int pageOffset, Throwable e) {
        // Only forwards the error; nothing here logs it, catches it or rethrows it.
        for (AnalyticsListener l : listeners) {
            l.onChannelPreloadError(pageOffset, e);
        }
    }

    @Override
    public void onChannelPreloadFail(int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onChannelPreloadFail(pageOffset);
        }
    }

    @Override
    public void onProcessPageEnd(int code, String from, int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onProcessPageEnd(code, from, pageOffset);
        }
    }

    @Override
    public void onMainPreloadError(int pageOffset, Throwable e) {
        for (AnalyticsListener l : listeners) {
            l.onMainPreloadError(pageOffset, e);
        }
    }

    @Override
    public void onFindPlayItemEnd(String videoId) {
        for (AnalyticsListener l : listeners) {
            l.onFindPlayItemEnd(videoId);
        }
    }

    @Override
    public void onChannelPageCreateEnd(int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onChannelPageCreateEnd(pageOffset);
        }
    }

    @Override
    public void onLoadPageError(String from, Throwable e, int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onLoadPageError(from, e, pageOffset);
        }
    }

    @Override
    public void onPlayerRenderFirstFrame(String videoId, String businessType) {
        for (AnalyticsListener l : listeners) {
            l.onPlayerRenderFirstFrame(videoId, businessType);
        }
    }

    @Override
    public void onLoadPage(String from, int pageOffset, boolean mock) {
        for (AnalyticsListener l : listeners) {
            l.onLoadPage(from, pageOffset, mock);
        }
    }

    @Override
    public void onLoadPageEnd(int code, String from, int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onLoadPageEnd(code, from, pageOffset);
        }
    }

    @Override
    public void onPlayerPreparedEnd(String videoId, String businessType) {
        for (AnalyticsListener l : listeners) {
            l.onPlayerPreparedEnd(videoId, businessType);
        }
    }

    @Override
    public void onFindPlayItemNo() {
        for (AnalyticsListener l : listeners) {
            l.onFindPlayItemNo();
        }
    }

    @Override
    public void onProcessPage(int code, String from, int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onProcessPage(code, from, pageOffset);
        }
    }

    @Override
    public void onPageRender(int code, String from, int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onPageRender(code, from, pageOffset);
        }
    }

    @Override
    public void onPageLoadDb(int code, String from, int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onPageLoadDb(code, from, pageOffset);
        }
    }

    @Override
    public void onChannelPreloadEnd(int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onChannelPreloadEnd(pageOffset);
        }
    }

    @Override
    public void onPlayerPreparedStart(String videoId, String businessType) {
        for (AnalyticsListener l : listeners) {
            l.onPlayerPreparedStart(videoId, businessType);
        }
    }

    @Override
    public void onMainPreloadEnd(int pageOffset) {
        for (AnalyticsListener l : listeners) {
            l.onMainPreloadEnd(pageOffset);
        }
    }

    /**
     * Appends without checking for duplicates, so a listener added twice gets each event twice
     * until it is removed twice. Callers must pass a non-null listener: the list stores null, and
     * every later dispatch would then throw NullPointerException when it reaches it.
     */
    public void addListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    public void clearListeners() {
        // Empties the static list, so every instance stops forwarding events until a listener is
        // added again.
        listeners.clear();
    }

    public void removeListener(AnalyticsListener listener) {
        // Removes only the first entry equal to the argument; a listener that was never registered
        // leaves the list unchanged.
        listeners.remove(listener);
    }

}
