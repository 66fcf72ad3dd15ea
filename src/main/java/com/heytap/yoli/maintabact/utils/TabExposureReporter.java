/*
 * Reports each tab's exposure once, after a debounce of delayMillis (3000 ms) from the latest tab
 * update. updateTabs replaces the pending list, cancels a timer still inside its window, and
 * starts a new one. When the timer fires, reportPendingTabs runs on a fresh thread. It reports
 * every pending tab not already in exposedTabs, then records it there.
 */
package com.heytap.yoli.maintabact.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.mid_kit.common.stat_impl.MainTabModelStatUtils;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TabExposureReporter {
    private static final String TAG = "ExposureButtonBar";

    /**
     * Tabs already reported, compared with TabInfo.equals; a tab in this list is skipped on every
     * later firing for the life of this reporter.
     */
    public List<TabInfo> exposedTabs = new ArrayList<>();
    public List<TabInfo> pendingTabs = new ArrayList<>();
    private Context context;
    private Disposable disposable;
    /**
     * Time the most recent timer was started; updateTabs compares against it to tell whether that
     * timer can still be pending.
     */
    private long lastShowTime = 0;
    private long delayMillis = 3000;

    public TabExposureReporter(Context context) {
        this.context = context;
    }

    private void scheduleExposure() {
        lastShowTime = System.currentTimeMillis();

        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The handle is kept so cancelScheduled can drop this timer before it
                        // fires.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        reportPendingTabs();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void reportPendingTabs() {
        for (TabInfo tab : pendingTabs) {
            if (!exposedTabs.contains(tab)) {
                MainTabModelStatUtils.reportTabButtonBarShow(context, tab.getEntryName(), tab.getEntryValue(), tab.getRedDot() > 0, tab.getRedDot());
                exposedTabs.add(tab);
            }
        }
    }

    public void cancelScheduled() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void updateTabs(List<TabInfo> tabs) {
        if (tabs.isEmpty()) {
            return;
        }
        pendingTabs = tabs;

        // Example: updates at t=0 and t=1000 give a gap of 1000 < 3000, so the first timer is
        // cancelled and only the second fires, at t=4000, with the newer list.
        if (System.currentTimeMillis() - lastShowTime < delayMillis) {
            cancelScheduled();
        }
        scheduleExposure();
    }
}
