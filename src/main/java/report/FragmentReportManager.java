package report;

import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.stat.RefreshStat;

import app.log4.YoliLog;

/**
 * Page stay reporting of one fragment: once initPageStay has been called, the time the fragment is
 * shown (resumed and not hidden) is measured, and each stretch is reported as a page stay with the
 * page id of the source page info and the page title. report() closes the current stretch (for
 * instance when the page loads other content) and starts the next one.
 */
public class FragmentReportManager {
    private static final String TAG = "FragmentReportManager";
    private static final String PARAM_TITLE = "pageTitle";
    private static final String PARAM_IMMERSIVE = "immersive";

    private Fragment fragment;
    private final RefreshStat stat = new RefreshStat();
    private SourcePageInfoEntity sourcePageInfo;
    private String pageTitle = "";
    private boolean pageStayEnabled;
    private boolean immersive;
    /** Start of the current stretch (elapsed realtime), 0 when the page is not being timed. */
    private long stayStart;

    public FragmentReportManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPageTitle(String title) {
        pageTitle = title == null ? "" : title;
    }

    public void setSourcePageInfo(SourcePageInfoEntity sourcePageInfoEntity) {
        sourcePageInfo = sourcePageInfoEntity;
    }

    /** Starts page stay reporting; the page is timed from now if it is shown. */
    public void initPageStay(boolean needImmersive) {
        immersive = needImmersive;
        pageStayEnabled = true;
        fillPageParams();
        stat.onPageEnter();
        stat.reportRefreshOne();
        if (isShown()) {
            startStay();
        }
    }

    public void onResume() {
        if (pageStayEnabled && isShown()) {
            startStay();
        }
    }

    /** Reports the stretch shown so far; onResume starts the next one. */
    public void onPause() {
        if (pageStayEnabled) {
            reportStay();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (!pageStayEnabled) {
            return;
        }
        if (hidden) {
            reportStay();
        } else {
            startStay();
        }
    }

    /** Reports the stretch shown so far and starts a new one. */
    public void report() {
        if (!pageStayEnabled) {
            return;
        }
        reportStay();
        if (isShown()) {
            startStay();
        }
    }

    /** Reports the last stretch and lets go of the fragment. */
    public void release() {
        if (pageStayEnabled) {
            reportStay();
        }
        pageStayEnabled = false;
        fragment = null;
    }

    private boolean isShown() {
        return fragment != null && fragment.isResumed() && !fragment.isHidden();
    }

    private void startStay() {
        if (stayStart == 0L) {
            stayStart = SystemClock.elapsedRealtime();
        }
    }

    private void reportStay() {
        if (stayStart == 0L) {
            return;
        }
        long stay = SystemClock.elapsedRealtime() - stayStart;
        stayStart = 0L;
        fillPageParams();
        stat.setTimeLength(stay);
        YoliLog.debug(TAG, "page stay %s: %dms", pageTitle, stay);
        stat.reportRefreshTwo();
    }

    private void fillPageParams() {
        stat.setPageInfo(sourcePageInfo != null ? sourcePageInfo.getPageId() : null);
        stat.addParam(PARAM_TITLE, pageTitle);
        stat.addParam(PARAM_IMMERSIVE, immersive ? "1" : "0");
    }
}
