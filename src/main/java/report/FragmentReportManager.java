package report;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.log4.YoliLog;

/**
 * Page-stay reporting of one film fragment: the visible period starts when the page stay is
 * initialised (and again on each resume or show) and is reported, with the page title and the
 * source page info, when the fragment is hidden, when {@link #report()} is called, or on release.
 */
public class FragmentReportManager {
    private static final String TAG = "FragmentReportManager";
    private static final String EVENT_GROUP = "1000";
    private static final String EVENT_PAGE_STAY = "page_stay";

    private final WeakReference<Fragment> fragmentRef;
    private String pageTitle = "";
    private SourcePageInfoEntity sourcePageInfo;
    private boolean pageStayInited;
    private boolean needImmersive;
    /** Start of the open visible period; 0 when none is open. */
    private long startShowTime;

    public FragmentReportManager(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    public void setPageTitle(String title) {
        pageTitle = title == null ? "" : title;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setSourcePageInfo(SourcePageInfoEntity sourcePageInfoEntity) {
        sourcePageInfo = sourcePageInfoEntity;
    }

    public SourcePageInfoEntity getSourcePageInfo() {
        return sourcePageInfo;
    }

    /**
     * Starts page-stay timing; until this is called nothing is reported.
     */
    public void initPageStay(boolean needImmersive) {
        this.needImmersive = needImmersive;
        pageStayInited = true;
        startShowTime = System.currentTimeMillis();
    }

    public void onResume() {
        Fragment fragment = fragmentRef.get();
        if (pageStayInited && startShowTime == 0L && fragment != null && !fragment.isHidden()) {
            startShowTime = System.currentTimeMillis();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (!pageStayInited) {
            return;
        }
        if (hidden) {
            reportPageStay();
        } else if (startShowTime == 0L) {
            startShowTime = System.currentTimeMillis();
        }
    }

    /**
     * Reports the stay of the open period now and starts a new one.
     */
    public void report() {
        if (!pageStayInited) {
            return;
        }
        reportPageStay();
        startShowTime = System.currentTimeMillis();
    }

    public void release() {
        if (pageStayInited) {
            reportPageStay();
        }
        pageStayInited = false;
        fragmentRef.clear();
    }

    private void reportPageStay() {
        if (startShowTime <= 0L) {
            return;
        }
        long stay = System.currentTimeMillis() - startShowTime;
        startShowTime = 0L;
        Fragment fragment = fragmentRef.get();
        Context context = fragment == null ? null : fragment.getContext();
        if (context == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(pageTitle)) {
            params.put("pageTitle", pageTitle);
        }
        params.put("duration", String.valueOf(stay));
        params.put("immersive", needImmersive ? "1" : "0");
        params = SourcePageInfoEntity.addPageInfoCommonParam(sourcePageInfo, params);
        YoliLog.debug(TAG, "reportPageStay " + params);
        ModelStat.createWithGroup(context, EVENT_GROUP).setEventId(EVENT_PAGE_STAY).putAll(params).report();
    }
}
