/*
 * Manages a detail page's bottom-sheet panels and anchored popup lists through two slots: one
 * bottom-sheet fragment, shared by the summary, episode, category, rank and slide panels, and one
 * popup list window, shared by the source and language lists. Apart from an early return on a null
 * summary episode, each panel method first dismisses what is open and builds a new sheet around
 * its content fragment. It shows the sheet only while the fragment manager has not saved state
 * and, when the dialog exists, posts a main-thread task that masks the area outside the sheet.
 * Source rows are built off the main thread, including blocking icon loads, and handed back to the
 * main thread before the list shows; language rows are built inline. With a network, a row tap
 * moves the check mark, closes the list, turns the arrow back and notifies the listener only for a
 * row other than the one checked at build time; the source list also drops rapid repeat taps after
 * moving the mark.
 */
package com.heytap.longvideo.detail.widget.dialog;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.fragment.app.FragmentManager;

import app.log4.YoliLog;
import com.heytap.yoli.component.utils.ListUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment;
import com.garberex.appcompat.panel.COUIPanelMultiWindowUtils;
import com.garberex.appcompat.poplist.COUIPopupListWindow;
import com.garberex.appcompat.poplist.PopupListItem;
import com.garberex.component.responsiveui.ResponsiveUIModel;
import com.garberex.component.responsiveui.window.WindowWidthSizeClass;
import com.heytap.common.utils.ConvertUtils;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.longvideo.detail.ui.fragment.FilmDetailTagFragment;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.ThreadUtils;
import com.heytap.longvideo.framework.utils.ClickThrottle;
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.TagInfoBean;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.extendskt.CouiViewsKt;
import com.heytap.yoli.component.stat.ModuleExposureStat;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.view.panel.CustomBottomSheetDialogFragment;
import com.heytap.yoli.longvideo.datalist.ui.fragment.SlideMultipleTabsFragment;
import com.support.appcompat.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 详情页弹窗及弹出列表管理
 */
public class DetailPopManager {
    private static final String TAG = "DetailPopDialog";

    /**
     * Holds whichever popup list was opened last, source or language; a source list sits here
     * while its rows are still loading, which lets the load detect that it was replaced.
     */
    private COUIPopupListWindow popListWindow; // 语言切换或者源切换
    /**
     * The one bottom sheet currently managed; each show method replaces it and dismissPanels
     * clears it, which is why the posted mask tasks check it for null.
     */
    public COUIBottomSheetDialogFragment bottomSheetFragment; // 弹窗，可能是简介
    /**
     * Held weakly so this manager does not keep the episode content fragment alive; dismissPanels
     * dismisses it on its own when it is still reachable and added.
     */
    private WeakReference<EpisodeNewPop> episodePopRef;

    /**
     * Receives the position of a tapped row, only when it differs from the row checked when the
     * list was built.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public static class DialogType {
        public static String SUMMARY_TYPE = "summary";
        public static String EPISODE_TYPE = "episode";
        public static String SOURCE_TYPE = "source";
    }

    public DetailPopManager() {
    }

    /**
     * Closes both slots: the current bottom sheet together with the episode pop, then the popup
     * list.
     */
    public void dismissAllPanels() {
        this.dismissPanels();
        this.dismissPopList();
    }

    /**
     * The episode pop is dismissed through its own reference before the sheet. The sheet field is
     * cleared even if it was never added, so the next show starts from an empty slot;
     * episodePopRef is kept until the next episode panel overwrites it.
     */
    public void dismissPanels() {
        // 关闭之前的弹窗
        if (episodePopRef != null) {
            // get() is read again on each use because the weak reference can clear once the
            // fragment is collected.
            if (episodePopRef.get() != null && episodePopRef.get().isAdded()) {
                episodePopRef.get().dismiss();
            }
        }
        if (bottomSheetFragment != null) {
            if (bottomSheetFragment.isAdded()) {
                bottomSheetFragment.dismiss();
            }
            bottomSheetFragment = null;
        }
    }

    /**
     * The field is cleared only when the window was showing; a window created but not yet shown,
     * such as a source list still loading, stays in the field, so its pending load still fills and
     * shows it.
     */
    public void dismissPopList() {
        if (popListWindow != null && popListWindow.isShowing()) {
            popListWindow.dismiss();
            popListWindow = null;
        }
    }

    /**
     * A null episode returns before anything is dismissed, leaving any open panel in place.
     * calculatePanelHeight must run after the new sheet is assigned because it also sets that
     * sheet's width; when it returns -1 the caller's panelMaxHeight is used instead.
     */
    public void showSummaryPanel(FragmentManager fm, EpisodeBean episodeBean, int panelMaxHeight,
                                 DesignThemeRes designThemeRes, ResponsiveUIModel responsiveUIModel, Context activityContext) {
        if (episodeBean == null) {
            return;
        }
        dismissPanels();
        bottomSheetFragment = new CustomBottomSheetDialogFragment();

        int windowHeight = calculatePanelHeight(responsiveUIModel, activityContext);
        if (windowHeight == -1) {
            windowHeight = panelMaxHeight;
        }
        SummaryPop summaryPop = SummaryPop.newInstance(episodeBean, windowHeight, designThemeRes);
        bottomSheetFragment.setMainPanelFragment(summaryPop);

        // Showing is skipped once the fragment manager has saved its state, since a fragment
        // transaction committed after that point throws; the new sheet still sits in the field and
        // the log line below still runs.
        if (!fm.isStateSaved()) {
            bottomSheetFragment.show(fm, "SummaryPop");
            if (bottomSheetFragment.getBottomSheetDialog() != null) {
                // The mask task reads the field when it runs, so if another panel replaced the
                // sheet in between, the newer sheet's dialog is the one masked.
                ThreadUtils.postToMainThread(this::onSummaryPanelShown);
            }
        }
        YoliLog.info(TAG, "showSummaryPop " + this);
    }

    /**
     * Runs from the posted task; the null check covers a dismissPanels call made between the post
     * and this run.
     */
    private void onSummaryPanelShown() {
        if (bottomSheetFragment != null) {
            CouiViewsKt.applyOutsideMask(bottomSheetFragment.getBottomSheetDialog());
        }
    }

    /**
     * Unlike the summary panel, only the Medium width class gets a fixed size here, 488dp wide and
     * maxHeight tall; other classes keep the sheet's default size. The report context passes
     * through copySourcePageInfo before it reaches the new episode pop.
     */
    public void showEpisodePanel(FragmentManager fm, int maxHeight, UnifiedTrailerEntity unifiedTrailerEntity,
                                 int bottom, ResponsiveUIModel responsiveUIModel) {
        dismissPanels();
        bottomSheetFragment = new CustomBottomSheetDialogFragment();
        if (responsiveUIModel.windowSizeClass().getWindowWidthSizeClass() == WindowWidthSizeClass.Medium) {
            bottomSheetFragment.setWidth(DimenExtendsKt.getDp(488));
            bottomSheetFragment.setHeight(maxHeight);
        }
        EpisodeNewPop episodeNewPop = EpisodeNewPop.Companion.createInstance(maxHeight, unifiedTrailerEntity, bottom,
                FilmChannelReportContext.copySourcePageInfo(unifiedTrailerEntity.getReportContext()));
        episodePopRef = new WeakReference<>(episodeNewPop);

        // get() cannot be null here because the local episodeNewPop still holds the fragment
        // strongly.
        bottomSheetFragment.setMainPanelFragment(episodePopRef.get());
        if (!fm.isStateSaved()) {
            bottomSheetFragment.show(fm, "EpisodePop");
            if (bottomSheetFragment.getBottomSheetDialog() != null) {
                ThreadUtils.postToMainThread(this::onEpisodePanelShown);
            }
        }
    }

    private void onEpisodePanelShown() {
        if (bottomSheetFragment != null) {
            CouiViewsKt.applyOutsideMask(bottomSheetFragment.getBottomSheetDialog());
        }
    }

    /**
     * 源切换面板
     */
    @SuppressLint("CheckResult")
    public void showSourcePopup(Context context, final FragmentManager fm, final View anchorView, final View dragArrow,
                                final String selectedSourceId, List<EpisodeBean.SourceInfoBean> sources,
                                OnItemSelectedListener onItemSelectedListener) {
        // The window is created before the async load, so showPopList later fills this field. If
        // another popup replaces popListWindow before the load finishes, the result is dropped.
        final COUIPopupListWindow sourceWindow = new COUIPopupListWindow(context);
        popListWindow = sourceWindow;
        // The build runs on an io thread and delivers on the main thread, so onSuccess can touch
        // views directly.
        Single<Pair<ArrayList<PopupListItem>, Integer>> single = loadSourceItems(context, selectedSourceId, sources);
        // onSubscribe ignores the Disposable, so the load is not cancelled from here; the identity
        // check in onSuccess is what drops results for a replaced window.
        single.subscribe(new SingleObserver<Pair<ArrayList<PopupListItem>, Integer>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Pair<ArrayList<PopupListItem>, Integer> listPair) {
                if (popListWindow != sourceWindow) {
                    return;
                }
                // listPair.second is the checked index, -1 when nothing matched, and
                // listPair.first holds the built rows.
                dispatchShowPopList(DetailPopManager.this, anchorView, dragArrow, onItemSelectedListener,
                        listPair.second, listPair.first, fm);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed build only logs; the empty window stays in popListWindow without being
                // shown.
                YoliLog.debug(TAG, "onError: " + throwable.getMessage());
            }
        });
    }

    // 根据窗口宽度类型和方向，决定面板的宽度和高度，非 Medium/Expanded 返回 -1
    private int calculatePanelHeight(ResponsiveUIModel uiModel, Context context) {
        // Also sets the width on bottomSheetFragment, so callers must assign the new sheet first;
        // compact classes return -1 without touching the width. Example: a portrait Medium window
        // gets width getDp(486) and height min(panel max, getDp(587)); if the panel max is 1500px
        // and getDp(587) is 1761px, the result is 1500px.
        WindowWidthSizeClass widthSizeClass = uiModel.windowSizeClass().getWindowWidthSizeClass();
        int orientation = context.getResources().getConfiguration().orientation;
        if (widthSizeClass == WindowWidthSizeClass.Medium
                || widthSizeClass == WindowWidthSizeClass.Expanded) {
            int popHeight;
            int dp1;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                dp1 = DimenExtendsKt.getDp(486);
                popHeight = DimenExtendsKt.getDp(587);
            } else {
                dp1 = DimenExtendsKt.getDp(526);
                popHeight = DimenExtendsKt.getDp(571);
            }
            bottomSheetFragment.setWidth(dp1);

            // Taking the smaller value keeps the returned height at or below the panel maximum for
            // this context.
            int maxPanelRootHeight = COUIPanelMultiWindowUtils.getPanelMaxHeight(context, null);
            YoliLog.error(TAG, "maxPanelRootHeight = " + maxPanelRootHeight + ", popHeight = " + popHeight);
            return Math.min(maxPanelRootHeight, popHeight);
        }
        return -1;
    }

    /**
     * Wraps the blocking build in a Single: create runs buildSourceItems at subscription on an io
     * thread, and results arrive on the main thread. An exception thrown by the build is routed by
     * Single.create to the observer's onError.
     */
    private Single<Pair<ArrayList<PopupListItem>, Integer>> loadSourceItems(Context context,
                                                                            String sourceId,
                                                                            List<EpisodeBean.SourceInfoBean> sources) {
        return Single.<Pair<ArrayList<PopupListItem>, Integer>>create(emitter -> buildSourceItems(sources, sourceId, context, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Static entry that forwards to the private showPopList of the given manager; the anonymous
     * observer calls it with the outer instance.
     */
    public static void dispatchShowPopList(DetailPopManager detailPopManager,
                                           View anchorView, View dragArrow,
                                           OnItemSelectedListener onItemSelectedListener,
                                           int index, ArrayList<PopupListItem> popItems, FragmentManager fm) {
        detailPopManager.showPopList(anchorView, dragArrow, onItemSelectedListener, index, popItems, fm);
    }

    /**
     * Expects popListWindow to be non-null and to be the window the caller just checked. The click
     * handler captures index as the row that was checked at build time, which decides whether a
     * tap notifies.
     */
    private void showPopList(View anchorView, View dragArrow,
                             OnItemSelectedListener onItemSelectedListener, int index,
                             ArrayList<PopupListItem> popItems, FragmentManager fm) {
        popListWindow.setItemList(popItems);
        popListWindow.setOnItemClickListener((parent, view, position, id) -> {
            onSourceItemClick(popItems, dragArrow, onItemSelectedListener, index, parent, view, position, id);
        });
        // A touch outside closes the window, and the dismiss listener below then turns the arrow
        // back.
        popListWindow.setDismissTouchOutside(true);
        popListWindow.setOnDismissListener(() -> onPopListDismissed(dragArrow));

        if (!fm.isStateSaved()) {
            popListWindow.show(anchorView);
            // The arrow rotates to 180 degrees only when the window is shown, since its dismiss
            // rotates it back.
            rotateArrow(dragArrow, true);
        }
    }

    // 在后台线程中同步加载各个源的图标，生成列表项及当前选中的位置
    private static void buildSourceItems(List<EpisodeBean.SourceInfoBean> sources,
                                         String sourceId,
                                         Context context,
                                         SingleEmitter<Pair<ArrayList<PopupListItem>, Integer>> emitter) throws Exception {
        // -1 stands for no selected source and travels back to showPopList in the Pair.
        int index = -1;
        ArrayList<PopupListItem> popItems = new ArrayList<>();
        // One builder serves every row; each pass calls reset() before setting this row's fields
        // and build() after.
        PopupListItem.Builder builder = new PopupListItem.Builder();
        Drawable icon;
        for (int i = 0; i < sources.size(); i++) {
            // Only the last source whose sid matches sourceId sets the index; with no match the
            // index stays -1 and no item is checked. A null sourceId throws here before the null
            // check below, and that error reaches onError, which only logs it.
            if (sourceId.equals(sources.get(i).sid)) {
                index = i;
            }
            builder.reset();
            builder.setTitle(sources.get(i).brandCodeName);

            builder.setIsChecked(sourceId.equals(sources.get(i).sid));
            builder.setForceTint(0);
            builder.setTitleColorList(context.getColorStateList(R.color.coui_popup_list_window_item_tint_selector));

            // A row with no logo URL gets the default thumbnail without any network load.
            if ((sources.get(i) == null) || TextUtils.isEmpty(sources.get(i).logoUrl)) {
                YoliLog.warn(TAG, "sourceInfoBean is null");
                icon = ResourceUtils.Companion.getDrawableById(R.drawable.base_home_thumb_primary_default);
            } else {
                int iconSize = ConvertUtils.dp2px(24);
                RequestManager requestManager = Glide.with(context);
                String logoUrl = sources.get(i).logoUrl;
                RequestBuilder<Drawable> drawableRequestBuilder = requestManager.load(logoUrl);
                // The get() call blocks until Glide finishes the 24dp load, which is why the whole
                // build runs on Schedulers.io(). A failed load falls back to the default thumbnail.
                try {
                    icon = drawableRequestBuilder.submit(iconSize, iconSize).get();
                } catch (Exception e) {
                    YoliLog.warn(TAG, "load logo failed: " + e.getMessage());
                    icon = ResourceUtils.Companion.getDrawableById(R.drawable.base_home_thumb_primary_default);
                }
            }
            builder.setIcon(icon);
            PopupListItem build = builder.build();
            popItems.add(build);
        }
        // Emits once, after every source has a row, so the list shows only when each icon has
        // loaded or fallen back.
        emitter.onSuccess(new Pair<>(popItems, index));
    }

    /**
     * Without a network it shows a toast and leaves the list open and unchanged. Example: with the
     * list built at index 1, tapping row 1 closes it without a callback, while tapping row 3
     * closes it and calls onItemSelected(3).
     */
    private void onSourceItemClick(ArrayList<PopupListItem> popItems, View dragArrow,
                                   OnItemSelectedListener onItemSelectedListener, int selectIndex,
                                   AdapterView<?> parent, View view, int position, long id) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.home_error_tips_no_network);
            return;
        }
        // The marks move before the throttle check, so a rapid repeat tap still moves the mark but
        // neither closes the list nor notifies.
        updateCheckedState(popItems, position);
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        popListWindow.dismiss();
        rotateArrow(dragArrow, false);
        if (onItemSelectedListener != null && selectIndex != position) {
            onItemSelectedListener.onItemSelected(position);
        }
    }

    /**
     * Dismiss listener for the source list; turns the arrow from 180 back to 0 degrees.
     */
    private void onPopListDismissed(View dragArrow) {
        rotateArrow(dragArrow, false);
    }

    /**
     * Builds a one-off exposure record with eventId and type as module info and the current epoch
     * milliseconds, as text, in the detail info, then reports it once with false as the flag.
     */
    public static void reportEvent(String eventId, String type) {
        ModuleExposureStat moduleExposureStat = new ModuleExposureStat();
        moduleExposureStat.setModuleInfo(eventId, null, null, type);
        moduleExposureStat.setDetailInfo(null, null, String.valueOf(System.currentTimeMillis()), null, null);
        moduleExposureStat.reportModuleOnce(false);
    }

    /**
     * Unlike the source list, rows carry titles only, with no icons, and are built, filled and
     * shown in the same call. Assigning the new window to popListWindow makes any pending source
     * load drop its result when it finishes.
     */
    public void showLanguagePopList(Context context, FragmentManager fm,
                                    View anchorView, View dragArrow, String selectedSid,
                                    ArrayList<EpisodeBean.LanguageBean> episodeLanguageList,
                                    OnItemSelectedListener onItemSelectedListener) {
        popListWindow = new COUIPopupListWindow(context);

        ArrayList<PopupListItem> popItems = new ArrayList<>();

        int index = -1;
        PopupListItem.Builder builder = new PopupListItem.Builder();
        for (int i = 0; i < episodeLanguageList.size(); i++) {
            builder.reset()
                    .setTitle(episodeLanguageList.get(i).language);
            // Only rows whose sid equals selectedSid are marked checked; with no match the index
            // stays -1 while no row shows as checked.
            if (selectedSid.equals(episodeLanguageList.get(i).sid)) {
                index = i;
                builder.setIsChecked(true);
            }
            popItems.add(builder.build());
        }

        popListWindow.setItemList(popItems);
        // Copied into an effectively final local so the click lambda can capture it.
        int selectIndex = index;
        popListWindow.setOnItemClickListener((parent, view, position, id) -> {
            onLanguageItemClick(popItems, dragArrow, onItemSelectedListener, selectIndex, parent, view, position, id);
        });
        popListWindow.setDismissTouchOutside(true);
        popListWindow.setOnDismissListener(() -> onLanguagePopDismissed(dragArrow));

        if (!fm.isStateSaved()) {
            popListWindow.show(anchorView);
        }

        rotateArrow(dragArrow, true);
    }

    /**
     * Same flow as the source click but without the rapid-click throttle: with a network, the mark
     * moves, the list closes, the arrow turns back and the listener fires only for a row other
     * than selectIndex.
     */
    private void onLanguageItemClick(ArrayList<PopupListItem> popItems, View dragArrow,
                                     DetailPopManager.OnItemSelectedListener onItemSelectedListener,
                                     int selectIndex, AdapterView<?> parent, View view, int position, long id) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.home_error_tips_no_network);
            return;
        }
        updateCheckedState(popItems, position);
        if (popListWindow != null) {
            popListWindow.dismiss();
        }
        rotateArrow(dragArrow, false);
        if (onItemSelectedListener != null && selectIndex != position) {
            onItemSelectedListener.onItemSelected(position);
        }
    }

    /**
     * Leaves at most one row checked, the one at index; an index outside the list, such as -1,
     * unchecks every row.
     */
    private void updateCheckedState(ArrayList<PopupListItem> popItems, int index) {
        if (ListUtils.isEmpty(popItems)) {
            return;
        }
        for (int i = 0; i < popItems.size(); i++) {
            PopupListItem item = popItems.get(i);
            item.setChecked(index == i);
        }
    }

    private void onLanguagePopDismissed(View dragArrow) {
        rotateArrow(dragArrow, false);
    }

    /**
     * Same flow as the summary panel with a CATEGORY_TYPE tag fragment as content; the height from
     * calculatePanelHeight, or maxHeight when it returns -1, goes to the fragment.
     */
    public void showCategoryPanel(TagInfoBean tagInfoBean, FragmentManager fm, int maxHeight,
                                  ResponsiveUIModel responsiveUIModel, Context containerContext) {
        dismissPanels();
        bottomSheetFragment = new CustomBottomSheetDialogFragment();

        int windowHeight = calculatePanelHeight(responsiveUIModel, containerContext);
        if (windowHeight == -1) {
            windowHeight = maxHeight;
        }
        FilmDetailTagFragment filmDetailTagFragment = FilmDetailTagFragment.Companion.create(
                FilmDetailTagFragment.PanelType.CATEGORY_TYPE, tagInfoBean, windowHeight);
        bottomSheetFragment.setMainPanelFragment(filmDetailTagFragment);

        if (!fm.isStateSaved()) {
            bottomSheetFragment.show(fm, "category_panel");
            if (bottomSheetFragment.getBottomSheetDialog() != null) {
                ThreadUtils.postToMainThread(this::onCategoryPanelShown);
            }
        }
    }

    private void onCategoryPanelShown() {
        if (bottomSheetFragment != null) {
            CouiViewsKt.applyOutsideMask(bottomSheetFragment.getBottomSheetDialog());
        }
    }

    /**
     * Differs from showCategoryPanel only in the RANKING_TYPE content and the rank_panel tag.
     */
    public void showRankPanel(TagInfoBean tagInfoBean, FragmentManager fm, int maxHeight,
                              ResponsiveUIModel responsiveUIModel, Context containerContext) {
        dismissPanels();
        bottomSheetFragment = new CustomBottomSheetDialogFragment();

        int windowHeight = calculatePanelHeight(responsiveUIModel, containerContext);
        if (windowHeight == -1) {
            windowHeight = maxHeight;
        }
        FilmDetailTagFragment filmDetailTagFragment = FilmDetailTagFragment.Companion.create(
                FilmDetailTagFragment.PanelType.RANKING_TYPE, tagInfoBean, windowHeight);
        bottomSheetFragment.setMainPanelFragment(filmDetailTagFragment);

        if (!fm.isStateSaved()) {
            bottomSheetFragment.show(fm, "rank_panel");
            if (bottomSheetFragment.getBottomSheetDialog() != null) {
                ThreadUtils.postToMainThread(this::onRankPanelShown);
            }
        }
    }

    private void onRankPanelShown() {
        if (bottomSheetFragment != null) {
            CouiViewsKt.applyOutsideMask(bottomSheetFragment.getBottomSheetDialog());
        }
    }

    /**
     * Skips calculatePanelHeight, so the sheet keeps its default width on every window size and
     * heightInDp goes straight to the slide fragment.
     */
    public void showSlidePanel(FragmentManager fragmentManager, int heightInDp, DesignThemeRes designThemeRes) {
        dismissPanels();

        bottomSheetFragment = new CustomBottomSheetDialogFragment();
        bottomSheetFragment.setMainPanelFragment(SlideMultipleTabsFragment.getInstance(heightInDp, designThemeRes));
        if (!fragmentManager.isStateSaved()) {
            bottomSheetFragment.show(fragmentManager, "slide_multiple");
            if (bottomSheetFragment.getBottomSheetDialog() != null) {
                ThreadUtils.postToMainThread(this::onSlidePanelShown);
            }
        }
    }

    private void onSlidePanelShown() {
        if (bottomSheetFragment != null) {
            CouiViewsKt.applyOutsideMask(bottomSheetFragment.getBottomSheetDialog());
        }
    }

    /**
     * Animates rotation over 200ms with a cubic Bezier easing through (0.33, 0) and (0.67, 1).
     * Each call starts from a fixed angle, 0 to 180 when opening and 180 to 0 when closing, rather
     * than from the arrow's current angle.
     */
    private void rotateArrow(View dragArrow, boolean open) {
        ObjectAnimator objectAnimator;
        if (open) {
            objectAnimator = ObjectAnimator.ofFloat(dragArrow, "rotation", 0f, 180f);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(dragArrow, "rotation", 180f, 0f);
        }
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(PathInterpolatorCompat.create(0.33f, 0f, 0.67f, 1f));
        objectAnimator.start();
    }
}
