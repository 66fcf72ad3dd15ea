package film.special;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.AppContextHolder;
import app.log4.YoliLog;
import app.statreport.FilmEventReportUtil;
import special.AdLoadCallback;

/**
 * The exposure reporter behind com.heytap.longvideo.home.report.RvShowTimeScrollListener. It keeps
 * when each reportable item (an {@link AdLoadCallback}) of a list came into the visible range;
 * when the item leaves the range, the list is paused or its exposure is stopped, the item's
 * exposure is reported with that time as its show time (as the other film lists report it).
 * <p>
 * A linked list (a nested list driven by its parent's listener) starts with its exposure off,
 * until the parent calls {@link #startExposure()}. The constructor with a FragmentManager follows
 * the fragment whose hashCode is the given position: the list pauses while that fragment is
 * paused and resumes with it.
 */
public class CastClientDelegate {

    private static final String TAG = "CastClientDelegate";

    private List items;
    private final String pageTag;
    /** Items in view, by identity, with the time they came into view. */
    private final Map<Object, Long> shownSince = new IdentityHashMap<>();
    private boolean exposureOn;
    private boolean paused;
    private int firstVisible = -1;
    private int lastVisible = -1;

    public CastClientDelegate(List items, String pageTag) {
        this.items = items;
        this.pageTag = pageTag;
        this.exposureOn = true;
    }

    public CastClientDelegate(FragmentManager fragmentManager, final int fragmentHash, List items, String pageTag) {
        this(items, pageTag);
        if (fragmentManager != null) {
            fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    if (f.hashCode() == fragmentHash) {
                        setResumed(true);
                    }
                }

                @Override
                public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    if (f.hashCode() == fragmentHash) {
                        setPaused(true);
                    }
                }

                @Override
                public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    if (f.hashCode() == fragmentHash) {
                        setPaused(true);
                        fm.unregisterFragmentLifecycleCallbacks(this);
                    }
                }
            }, false);
        }
    }

    /** A linked list of the page at pageIndex: its exposure is off until the parent starts it. */
    public CastClientDelegate(int pageIndex, List items, String pageTag) {
        this(items, true, pageTag + "#" + pageIndex);
    }

    /** A linked list's exposure is off until the parent starts it. */
    public CastClientDelegate(List items, boolean linked, String pageTag) {
        this.items = items;
        this.pageTag = pageTag;
        this.exposureOn = !linked;
    }

    /** The list changed: what is in view is reported, and the new items are timed from now. */
    public void updateItems(List newItems) {
        reportAll();
        this.items = newItems;
        startVisible();
    }

    /** A true paused reports what is in view and stops timing until resumed. */
    public void setPaused(boolean paused) {
        if (paused) {
            reportAll();
            this.paused = true;
        } else {
            setResumed(true);
        }
    }

    /** A true resumed starts timing what is in view again. */
    public void setResumed(boolean resumed) {
        if (!resumed) {
            setPaused(true);
            return;
        }
        if (paused) {
            paused = false;
            startVisible();
        }
    }

    /** Turns a linked list's exposure on: what is in view is timed from now. */
    public void startExposure() {
        if (!exposureOn) {
            exposureOn = true;
            startVisible();
        }
    }

    /** Turns a linked list's exposure off: what is in view is reported. */
    public void stopExposure() {
        if (exposureOn) {
            reportAll();
            exposureOn = false;
        }
    }

    /**
     * The list shows the adapter positions first..last (inclusive): items that left are reported,
     * items that came in are timed from now.
     */
    public void onVisibleRangeChanged(int first, int last) {
        firstVisible = first;
        lastVisible = last;
        if (!exposureOn || paused || items == null) {
            return;
        }
        List<Object> visible = visibleItems();
        for (Object shown : new ArrayList<>(shownSince.keySet())) {
            if (!containsSame(visible, shown)) {
                report(shown, shownSince.remove(shown));
            }
        }
        long now = System.currentTimeMillis();
        for (Object item : visible) {
            if (!shownSince.containsKey(item)) {
                shownSince.put(item, now);
            }
        }
    }

    private void startVisible() {
        if (firstVisible >= 0) {
            onVisibleRangeChanged(firstVisible, lastVisible);
        }
    }

    private List<Object> visibleItems() {
        List<Object> visible = new ArrayList<>();
        if (items == null || firstVisible < 0) {
            return visible;
        }
        int end = Math.min(lastVisible, items.size() - 1);
        for (int i = Math.max(firstVisible, 0); i <= end; i++) {
            Object item = items.get(i);
            if (item instanceof AdLoadCallback) {
                visible.add(item);
            }
        }
        return visible;
    }

    private static boolean containsSame(List<Object> list, Object item) {
        for (Object o : list) {
            if (o == item) {
                return true;
            }
        }
        return false;
    }

    private void reportAll() {
        for (Map.Entry<Object, Long> entry : shownSince.entrySet()) {
            report(entry.getKey(), entry.getValue());
        }
        shownSince.clear();
    }

    private void report(Object item, Long showTime) {
        if (!(item instanceof AdLoadCallback) || showTime == null) {
            return;
        }
        AdLoadCallback reportItem = (AdLoadCallback) item;
        Map<String, String> commonData = reportItem.getCommonData();
        SourcePageInfoEntity sourcePageInfo = reportItem.getSourcePageInfo();
        if (commonData == null || sourcePageInfo == null) {
            return;
        }
        YoliLog.debug(TAG, pageTag + " exposure " + reportItem.getModuleType() + "/" + reportItem.getModuleId());
        Context context = AppContextHolder.getInstance().getContext();
        FilmEventReportUtil.reportContentExposureWithTimeOnly(context, showTime, sourcePageInfo, new HashMap<>(commonData));
    }
}
