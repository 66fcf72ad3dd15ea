/*
 * Shows an exit-retention dialog that pages through recommended videos in a ViewPager,
 * auto-advancing every five seconds and looping without end. showRetainDialog is the entry point:
 * it stores the stat context and close callback, then loads the list from RetainStrategyManager.
 * If the list is empty it returns without showing anything; otherwise it reports an exposure and
 * shows the fragment. The inner adapter pads the list with a copy of the last item at the front
 * and the first item at the end. Both the page listener and the auto-scroll task jump between
 * those copies and the real pages without animation. Closing by cross, back key or ok reports a
 * statistic, then dismisses, which records the show time and stops the timer.
 */
package com.heytap.longvideo.detail.widget.dialog;

import com.heytap.longvideo.detail.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.route.PageNavigationUtils;

import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.ConvertUtils;
import com.heytap.longvideo.detail.viewmodel.selector.RetainStrategyManager;
import com.heytap.longvideo.framework.view.Action2;
import com.heytap.yoli.commoninterface.longvideo.bean.RetainDialogVideoBean;
import com.heytap.yoli.component.stat.ContentStatBuilder;
import com.heytap.yoli.component.stat.ModuleExposureStat;
import com.heytap.yoli.component.stat.StatReporterModuleKtKt;

import app.log4.YoliLog;
import com.heytap.yoli.component.utils.ListUtils;
import app.statistics3.StatisticsReporter;
import ui.image.ImageLoader2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 退出挽留弹窗，轮播展示推荐视频
 */
public class FilmRetainDialog extends DialogFragment {

    private static final String TAG = "FilmRetainDialog";

    private ViewPager viewPager;
    private COUIPageIndicator pageIndicator;
    private ImageView backgroundImage;

    /**
     * Holds the padded list, so ViewPager positions are offset by one from the real item index;
     * the indicator always gets position - 1.
     */
    private final BannerAdapter2 bannerAdapter = new BannerAdapter2();
    /**
     * True when exactly one item was set; that item is then shown without padding and the
     * indicator is hidden.
     */
    private boolean singleBanner = true;
    private WeakReference<FragmentActivity> activityRef;
    private View rootView;
    private ContentStatBuilder statManager;
    private String sourceId;
    private String pageId;
    private Action2 closeCallback;

    /**
     * Five seconds, used as the delay between auto-advance steps.
     */
    private final long autoScrollDelay = TimeUnit.SECONDS.toMillis(5);
    private boolean autoScrolling = false;
    private AutoScrollTask autoScrollTask;

    /**
     * Runs the auto-scroll task on the main thread, where ViewPager must be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int pageMargin = ConvertUtils.dp2px(6.0F);

    private RetainDialogVideoBean getCurrentVideo() {
        int viewPagerCurrent = viewPager.getCurrentItem();
        return bannerAdapter.getItem(viewPagerCurrent);
    }

    private void initBanner() {
        YoliLog.d(TAG, "initBanner " + bannerAdapter.getCount());
        viewPager.setAdapter(bannerAdapter);
        // Page 1 is the first real item; page 0 is the padding copy of the last item.
        viewPager.setCurrentItem(1);
        viewPager.setPageMargin(pageMargin);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                YoliLog.d(TAG, "onPageScrollStateChanged state" + state);

                pageIndicator.onPageScrollStateChanged(state);
                // A drag stops the timer and a return to idle restarts it. During an animated auto
                // step, autoScrolling is still true, so startAutoScroll returns at once and no
                // second post is queued.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopAutoScroll();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startAutoScroll();
                }
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    return;
                }
                // Example with items A,B,C: the pages are C,A,B,C,A and getRealCount is 3.
                // Settling on page 0 jumps to page 3 (real C, indicator 2). Settling on page 4
                // jumps to page 1 (real A, indicator 0). The jump is not animated, so the loop
                // looks seamless.
                int viewPagerCurrent = viewPager.getCurrentItem();
                if (viewPagerCurrent == 0) {
                    // 滚动到头部。直接切换到尾部
                    YoliLog.d(TAG, "onPageScrollStateChanged 滚动0，自动滚动到尾部");
                    viewPager.setCurrentItem(bannerAdapter.getRealCount(), false);
                    pageIndicator.setCurrentPosition(bannerAdapter.getRealCount() - 1);
                } else if (viewPagerCurrent > bannerAdapter.getRealCount()) {
                    // 滚动到尾部。直接切换到头
                    YoliLog.d(TAG, "onPageScrollStateChanged 滚动尾部，自动滚动到1");
                    viewPager.setCurrentItem(1, false);
                    pageIndicator.setCurrentPosition(0);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 头尾都跳过
                if (isEdgePage(position)) {
                    // On a padding page the indicator has no matching dot, so its trace animation
                    // is stopped instead of being fed a position.
                    pageIndicator.stopTraceAnimator();
                } else {
                    pageIndicator.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
                }
            }

            private boolean isEdgePage(int position) {
                return position == 0 || position > bannerAdapter.getRealCount();
            }

            @Override
            public void onPageSelected(int position) {
                pageIndicator.onPageSelected(position - 1);
            }
        });
    }

    private void setupDialogWindow(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        // Taps outside do nothing; the dialog closes only through the cross, the back key or the
        // ok button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener(this::onDialogKey);
    }

    private void updateIndicator() {
        // For a padded list the dot count is the adapter count minus the two copies, for example 5
        // pages give 3 dots.
        if (singleBanner) {
            pageIndicator.setVisibility(View.GONE);
            pageIndicator.setDotsCount(1);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setDotsCount(bannerAdapter.getCount() - 2);
        }
    }

    private boolean onDialogKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Returns true so the back key is consumed and does not also reach the activity.
        if (KeyEvent.KEYCODE_BACK == i) {
            reportClose("back");
            dismiss();
            return true;
        }
        return false;
    }

    private void onCloseClick(View v) {
        onCloseClicked();
    }

    private void onCloseClicked() {
        YoliLog.d(TAG, "[Retain]onClickClose ");
        if (closeCallback != null) {
            closeCallback.invoke();
        }
        reportClose("cross");
        dismiss();
    }

    private void onOkClicked() {
        reportClick();
        RetainDialogVideoBean currentVideo = getCurrentVideo();
        YoliLog.d(TAG, "[Retain]onClickOk deeplink:" + currentVideo.deepLink);
        // The activity is held weakly; if it has been collected, no navigation happens but the
        // dialog still dismisses.
        if (activityRef.get() != null) {
            Context context = activityRef.get();
            String deeplink = currentVideo.deepLink;
            // Keeps only the text after the last slash, for example a/b/c gives c; with no slash,
            // lastIndexOf returns -1 and the whole string is kept.
            deeplink = deeplink.substring(deeplink.lastIndexOf("/") + 1);
            PageNavigationUtils.openDeepLink(context, deeplink);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every close path goes through here, so the show time is saved and the auto-scroll
        // callbacks are removed however the dialog ends.
        RetainStrategyManager.getInstance().saveRetainDialogShowTime();
        stopAutoScroll();
        YoliLog.d(TAG, "[Retain]dismiss ");
    }

    /**
     * 有挽留数据时展示弹窗
     */
    public void showRetainDialog(FragmentActivity activity, ContentStatBuilder statBuilder, String sourceId, String pageId, Action2 close) {
        YoliLog.d(TAG, "show ");
        this.closeCallback = close;
        this.statManager = statBuilder;
        this.sourceId = sourceId;
        this.pageId = pageId;

        List<RetainDialogVideoBean> items = RetainStrategyManager.getInstance().getRetainDialogList();
        // The close callback and stat fields are stored above even when this early return leaves
        // the dialog unshown.
        if (ListUtils.isEmpty(items)) {
            // 没有挽留数据
            return;
        }

        // The list must be set before show, because the views and adapter binding are built from
        // it once the fragment starts.
        setList(items);
        reportShow();
        activityRef = new WeakReference<>(activity);
        show(activity.getSupportFragmentManager(), "FilmRetainDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        YoliLog.d(TAG, "onCreateView ");
        rootView = inflater.inflate(R.layout.dialog_film_retain, container, false);
        // getDialog() can still be null here, which setupDialogWindow checks.
        setupDialogWindow(getDialog());
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YoliLog.d(TAG, "onViewCreated ");
        ImageLoader2.loadImageDirect(backgroundImage, RetainStrategyManager.getInstance().getPicUrl());
        initBanner();
        updateIndicator();
        // The timer starts only after the adapter is attached and the first page is selected.
        startAutoScroll();
    }

    private void reportShow() {
        ModuleExposureStat moduleStat;
        if (statManager != null) {
            // Copies the caller's stat builder so page info set below does not change it; without
            // one, a fresh builder is used.
            moduleStat = statManager.copyAs(ModuleExposureStat.class);
        } else {
            moduleStat = new ModuleExposureStat();
        }
        moduleStat.setPageInfo("detail_popup", null, null, RetainStrategyManager.getInstance().getTitle());
        // The current wall-clock time in milliseconds goes in as text.
        moduleStat.setDetailInfo(null, null, String.valueOf(System.currentTimeMillis()), null, null);
        moduleStat.reportModuleOnce(false);

        StatisticsReporter.reportPlayEventBasic(
                null,
                sourceId,
                pageId,
                null,
                null,
                null,
                RetainStrategyManager.getInstance().getPicUrl(),
                null,
                "video_retention",
                null);
    }

    private void reportClick() {
        ContentStatBuilder clickStat;
        if (statManager != null) {
            clickStat = statManager.copyAs(ContentStatBuilder.class);
        } else {
            clickStat = new ContentStatBuilder();
        }
        StatReporterModuleKtKt.setPageInfo(clickStat, "detail_popup", null, null, RetainStrategyManager.getInstance().getTitle());
        RetainDialogVideoBean currentVideo = getCurrentVideo();
        // The deep link is added only when a current item exists.
        if (currentVideo != null) {
            clickStat.putParam("deepUrl", currentVideo.deepLink);
        }
        clickStat.reportClick(true);

        StatisticsReporter.reportClickEventBasic(
                null,
                pageId,
                null,
                null,
                RetainStrategyManager.getInstance().getPicUrl(),
                currentVideo.deepLink,
                "video_retention",
                null
        );
    }

    private void reportClose(String closeBey) {
        StatisticsReporter.reportViewEventBasic(
                null,
                pageId,
                null,
                RetainStrategyManager.getInstance().getPicUrl(),
                closeBey,
                null,
                "video_retention",
                null);
    }

    private void initView() {
        YoliLog.d(TAG, "initView ");
        viewPager = rootView.findViewById(R.id.view_pager);
        pageIndicator = rootView.findViewById(R.id.page_indicator);
        backgroundImage = rootView.findViewById(R.id.dialog_background);

        View close = rootView.findViewById(R.id.close);
        close.setOnClickListener(this::onCloseClick);

        View ok = rootView.findViewById(R.id.ok_button);
        ok.setOnClickListener(v -> {
            onOkClicked();
        });
    }

    private void autoScrollNext() {
        if (autoScrolling) {
            // The target is the next page. For A,B,C on page 3 (real C), the target is 4, which is
            // above getRealCount 3, so the pager jumps to page 1 without animation and the
            // indicator goes to 0. Otherwise the move to the next page is animated.
            int viewPagerCurrent = viewPager.getCurrentItem() + 1;
            if (viewPagerCurrent == 0) {
                // 滚动到头部。直接切换到尾部
                YoliLog.d(TAG, "onPageScrollStateChanged 滚动0，自动滚动到尾部");
                viewPager.setCurrentItem(bannerAdapter.getRealCount(), false);
                pageIndicator.setCurrentPosition(bannerAdapter.getRealCount() - 1);
            } else if (viewPagerCurrent > bannerAdapter.getRealCount()) {
                // 滚动到尾部。直接切换到头
                YoliLog.d(TAG, "onPageScrollStateChanged 滚动尾部，自动滚动到1");
                viewPager.setCurrentItem(1, false);
                pageIndicator.setCurrentPosition(0);
            } else {
                YoliLog.d(TAG, "onPageScrollStateChanged 其他，滚动到下一页");
                viewPager.setCurrentItem(viewPagerCurrent);
                pageIndicator.setCurrentPosition(viewPagerCurrent - 1);
            }
        }
    }

    private void setList(List<RetainDialogVideoBean> items) {
        // The adapter's setItems computes the same flag from the same list.
        singleBanner = ListUtils.getSize(items) == 1;
        bannerAdapter.setItems(items);
        YoliLog.d(TAG, "setList isSingleBanner:" + singleBanner);
    }

    private void startAutoScroll() {
        // The flag prevents a second chain of delayed posts; the task object is created once and
        // reused.
        if (autoScrolling) {
            return;
        }

        autoScrolling = true;
        if (autoScrollTask == null) {
            autoScrollTask = new AutoScrollTask(this);
        }

        scheduleAutoScroll();
    }

    private void scheduleAutoScroll() {
        if (autoScrolling) {
            // Each run reposts itself through this method, so stopping only needs to clear the
            // flag and remove pending callbacks.
            handler.postDelayed(autoScrollTask, autoScrollDelay);
        }
    }

    private void stopAutoScroll() {
        if (autoScrolling) {
            autoScrolling = false;
            if (autoScrollTask != null) {
                handler.removeCallbacks(autoScrollTask);
            }
        }
    }

    /**
     * Holds the dialog through a weak reference, so a pending post does not keep the fragment
     * reachable after it is gone.
     */
    private static class AutoScrollTask implements Runnable {
        private final WeakReference<FilmRetainDialog> dialogRef;

        AutoScrollTask(FilmRetainDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void run() {
            FilmRetainDialog dialog = dialogRef.get();
            // Checks the flag again, because a post already queued can run after stopAutoScroll.
            if (dialog != null && dialog.autoScrolling) {
                dialog.autoScrollNext();
                dialog.scheduleAutoScroll();
            }
        }
    }

    private class BannerAdapter2 extends PagerAdapter {

        /**
         * Holds the padded copy, built by setItems; with more than one item its size is always the
         * real count plus two.
         */
        private final List<RetainDialogVideoBean> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        /**
         * Example: A,B,C becomes C,A,B,C,A. A single item is kept as is, and an empty or null list
         * leaves the adapter empty, because the padding branch needs items present.
         */
        public void setItems(List<RetainDialogVideoBean> items) {
            singleBanner = ListUtils.getSize(items) == 1;
            this.items.clear();
            if (singleBanner) {
                this.items.addAll(items);
            } else {
                this.items.add(items.get(items.size() - 1));
                this.items.addAll(items);
                this.items.add(items.get(0));
            }
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            YoliLog.d(TAG, "destroyItem " + position);
            // The object is the item view itself, as returned by instantiateItem and matched by
            // identity in isViewFromObject.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            YoliLog.d(TAG, "instantiateItem " + position);
            View rootView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_retain_dialog_view, container, false);
            RetainDialogVideoBean item = items.get(position);
            // The view is added to the container only for a non-null item, but the inflated view
            // is returned either way.
            if (item != null) {
                TextView info = rootView.findViewById(R.id.program_info);
                info.setText(item.programInfo);
                if (!TextUtils.isEmpty(item.programInfoColor)) {
                    // 文字颜色
                    info.setTextColor(Color.parseColor(item.programInfoColor));
                }
                DrawableView gifImage = rootView.findViewById(R.id.gif_image);
                ImageLoader2.setRoundedCorners(gifImage, 8);
                // Corners are rounded to 8 before the animated image loads.
                ImageLoader2.loadImageNoStatic(gifImage, items.get(position).gifUrl);
                container.addView(rootView);
            }
            return rootView;
        }

        public RetainDialogVideoBean getItem(int position) {
            return items.get(position);
        }

        // 去掉首尾两个循环用的页面后的真实数量
        int getRealCount() {
            // Lists of zero or one item have no padding, so their size is returned unchanged.
            int count = ListUtils.getSize(items);
            if (count <= 1) {
                return count;
            }
            return count - 2;
        }
    }
}
