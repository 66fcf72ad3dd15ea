/*
 * Renders the positive-episode block of the film detail list: a title row and a tab pager, where
 * each tab holds an episode list fragment built from the entity's media detail. The adapter routes
 * full binds to bindData and payload binds to bindPartialData. Selecting a tab asks the detail
 * view model for the next tab's episodes and caches them. The adapter keeps one attached entity
 * and its attach timestamp in shared fields, and it sends an exposure report when a holder
 * detaches.
 */
package com.heytap.longvideo.detail.ui.adapter.holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.FeedAdapter;

import com.garberex.appcompat.tablayout.COUITab;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.common.ad.cavideo.CaAdInteractionListener;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.FilmDetailListPositiveRecyleviewBinding;
import com.heytap.longvideo.detail.repository.FilmDetailRepository;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailActionListener;
import com.heytap.longvideo.detail.ui.fragment.CommonEpisodeFragment;
import com.heytap.longvideo.detail.ui.fragment.EpisodeFragment;
import com.heytap.longvideo.detail.utils.PositionUtil;
import com.heytap.longvideo.detail.utils.FilmDetailFragmentsKt;
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel;
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean;
import com.heytap.longvideo.framework.utils.DimenUtils;
import com.heytap.video.unified.biz.entity.UnifiedDetailEpisodeEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeResKt;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.longvideo.datalist.beans.EpisodeTabInfo;
import com.heytap.yoli.longvideo.datalist.beans.PositiveBean;
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.AbsHomeStaggeredViewHolder;

import app.statreport.FilmEventReportUtil;

import app.log4.YoliLog;

import com.heytap.yoli.component.utils.CollectionUtils;

import theme.ThemeDrawableUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;

import adapteritem.InflatedView;

public class PositiveHolderBuilder extends FeedAdapter<UnifiedDetailEpisodeEntity, PositiveHolderBuilder.ViewHolder> {

    /**
     * Set on attach and read on detach. All holders of this adapter share these fields, so the
     * latest attach overwrites the entity and timestamp from any earlier one.
     */
    private long attachTime;
    private UnifiedDetailEpisodeEntity attachedEntity;

    /**
     * Builds exposure params from a throwaway common entity that carries the item's report
     * context, then fills in values. showTime gets the passed value and moduleOpen is always "0".
     * category, sid and sidName are set only when the built params lack them, so values from
     * buildReportParams take precedence.
     */
    private void reportEpisodeExposure(UnifiedDetailEpisodeEntity entity, long exposureTime){
        FilmChannelReportContext reportContext = entity.getReportContext();

        UnifiedLongVideoCommonEntity commonEntity = new UnifiedLongVideoCommonEntity(new PageElementEntity(),entity.getFromId(),-1);
        commonEntity.setReportContext(entity.getReportContext());

        SourcePageInfoEntity sourcePageInfoEntity = FilmChannelReportContext.copySourcePageInfo(reportContext);
        Map<String, String> params = UnifiedCommonHelper.INSTANCE.buildReportParams(commonEntity, entity.getMediaDetail());

        params.put("showTime", String.valueOf(exposureTime));
        params.put("moduleOpen","0");
        if (params.get("category") == null) {
            params.put("category", "longVideo");
        }
        EpisodeBean mediaDetail = entity.getMediaDetail();
        // Without metadata, sid and sidName stay as buildReportParams produced them.
        if (mediaDetail.getMetadata() != null) {
            if (params.get("sid") == null) {
                params.put("sid", mediaDetail.getMetadata().getSid());
            }
            if (params.get("sidName") == null) {
                params.put("sidName", mediaDetail.getMetadata().getTitle());
            }
        }
        FilmEventReportUtil.reportContentExposure(sourcePageInfoEntity, params);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind. Any payload only refreshes the title, the
        // selected tab and the theme.
        if (ListUtils.isEmpty(payloads)) {
            holder.bindData(getInfo(position),position);
        } else {
            holder.bindPartialData(getInfo(position), position, payloads);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        holder.onViewRecycled();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        // attachedEntity is overwritten even when getInfo returns null, which makes the next
        // detach skip its report.
        attachedEntity = getInfo(holder.getAbsoluteAdapterPosition());
        if (attachedEntity == null) {
            return;
        }
        attachTime = System.currentTimeMillis();
    }

    @Override
    public void onViewDetachedToWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedToWindow(holder);

        if(attachedEntity != null){
            // The attach timestamp itself, not an elapsed duration, is what goes out as showTime.
            reportEpisodeExposure(attachedEntity, attachTime);
        }
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        // Inflated without attaching to the parent; the recycler attaches the root later.
        FilmDetailListPositiveRecyleviewBinding binding =
                FilmDetailListPositiveRecyleviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InflatedView(binding);
    }

    public static class ViewHolder extends AbsHomeStaggeredViewHolder {

        /**
         * Every use subtracts one from this value, so the fallback tab index is 0.
         */
        private final int defaultTabIndex = 1;
        /**
         * Title size is in sp and the base tab height is in dp. tabHeightDp also serves as the
         * line width when counting title lines.
         */
        private final float titleTextSize = 14;
        private final float tabHeightDp = 123;
        /**
         * Removed from the flower ad helper on recycle, but only when it has been set.
         */
        private CaAdInteractionListener adListener = null;
        private FilmDetailListPositiveRecyleviewBinding binding;
        private DesignThemeRes designTheme;
        private UnifiedDetailEpisodeEntity entity;

        private FilmDetailActionListener adapterCallback;

        public FilmDetailViewModel viewModel;

        /**
         * The view model is resolved from the hosting fragment once per holder. Click listeners
         * are wired here rather than in bind, so each holder registers the title click only once.
         */
        public ViewHolder(InflatedView view, AbsMultiItemTypeAdapter<UnifiedDetailEpisodeEntity, ViewHolder> adapter) {
            super(view, adapter);
            binding = (FilmDetailListPositiveRecyleviewBinding) getBinding();
            viewModel = FilmDetailFragmentsKt.getDetailViewModel(getItemContext().fragment);
            initClickListeners();
        }

        private void initClickListeners() {
            // The fragment becomes the action callback only if it implements the listener;
            // otherwise title clicks do nothing.
            if (getItemContext().fragment instanceof FilmDetailActionListener) {
                adapterCallback = (FilmDetailActionListener) getItemContext().fragment;
            } else {
                adapterCallback = null;
            }
            ViewExtendsKt.clickWithTrigger(binding.titleContainer, layout -> onTitleClicked(layout));
        }


        /**
         * 处理标题容器点击事件
         *
         * @param v 被点击的视图
         */
        private Unit onTitleClicked(ConstraintLayout v) {
            // Title clicks are ignored until bindData has stored a non-null entity.
            if (adapterCallback != null && entity != null) {
                // 获取当前选中的标签页
                int currentPos = 0;
                // Scans the tabs for the selected one. If none is selected, for example with zero
                // tabs, index 0 is passed to the dialog.
                int selectedPosition = binding.tab.tabLayout.getTabCount();
                for (int i = 0; i < selectedPosition; i++) {
                    if (binding.tab.tabLayout.getTabAt(i).isSelected()) {
                        currentPos = i;
                        break;
                    }
                }
                adapterCallback.showTrailerDialog(currentPos, entity, dialog -> {
                });
            }
            // Returns null as the Kotlin Unit that the click lambda expects.
            return null;
        }


        private void bindTabs(UnifiedDetailEpisodeEntity entity) {
            // 转换详情页数据为位置数据对象
            PositiveBean bean = PositiveBean.Companion.convertToPositiveBean(entity.getMediaDetail(), entity.getDesignThemeRes(), false, viewModel.isMovieDetailPage());
            // Returns when the media detail cannot be converted, leaving the tabs as they were
            // last bound.
            if (bean == null) return;

            // 确定当前选中的标签页索引
            int selectedIndex = selectedTabIndex(entity);

            // 准备标签页数据
            List<Triple<String, String, Map<String, Object>>> tabs = new ArrayList<>();
            // Each tab's data map holds its own episode list, the shared media detail, the episode
            // style, its sid, a copy of the source page info and the currently selected episode.
            // The map is handed with EpisodeFragment's class name to the pager.
            for (EpisodeTabInfo info : bean.getEpisodes()) {
                // 配置每个标签页的数据
                Map<String, Object> data = new HashMap<>();
                data.put("data", info.getEpisodes());
                data.put("episodeBean", entity.getMediaDetail());
                data.put("type", PositiveBean.getEpisodeStyle(bean.getEpisodeStyle(), 0));
                data.put("sid", info.getSid());
                data.put("sourcePageInfo", FilmChannelReportContext.copySourcePageInfo(entity.getReportContext()));
                data.put("selectItem", ((SelectEpisodeItemBean) viewModel.getPositiveData().first).getSelectItem());

                tabs.add(new Triple<>(info.getTitle(), EpisodeFragment.class.getName(), data));
            }

            // 设置ViewPager的布局参数
            ConstraintLayout.LayoutParams tabViewpagerLayoutParams = (ConstraintLayout.LayoutParams) binding.tab.tabViewpager.getLayoutParams();
            int tabPadding = (int) ResourceUtils.Companion.getDimensionFloat(R.dimen.detail_positive_title_margin);
            binding.tab.tabViewpager.setLayoutParams(tabViewpagerLayoutParams);
            // The height depends on the episode style; see applyTabHeight.
            applyTabHeight(bean);

            // 设置标签布局参数
            binding.tab.tabLayout.setTabMode(0);
            binding.tab.tabLayout.setTabMinMargin(tabPadding);
            binding.tab.tabLayout.setTabMinDivider(DimenUtils.dip2px(binding.getRoot().getContext(), 6.0F));
            binding.tab.tabViewpager.setNoShowTabWhenLessthenOne(true);

            // 初始化ViewPager
            binding.tab.tabViewpager.setFragment(getAdapter().getItemContext().fragment);
            binding.tab.tabViewpager.setData(
                    tabs,
                    R.layout.layout_common_tab,
                    R.id.title,
                    selectedIndex,
                    DesignThemeResKt.convertToViewDesignThemeRes(designTheme),
                    new COUITabLayout.OnTabSelectedListener() {

                        @Override
                        public void onTabSelected(COUITab tab) {
                            // 处理标签选中事件
                            if (viewModel == null) {
                                return;
                            }
                            // Requests the tab after the selected one. With 3 tabs, selecting tab
                            // 0 loads tab 1's sid, while selecting tab 2 loads nothing because 3 >
                            // 3 is false.
                            if (bean.getEpisodes().size() > tab.getPosition() + 1) {
                                loadEpisodes(bean.getEpisodes().get(tab.getPosition() + 1).getSid());
                            }
                            // 更新时间文本
                            CharSequence text = bean.getEpisodes().get(tab.getPosition()).getPeriod();
                            // An empty period falls back to the "no update" string.
                            binding.more.setText(TextUtils.isEmpty(text) ? binding.more.getResources().getText(R.string.yoli_detail_update_none) : text);

                        }

                        @Override
                        public void onTabUnselected(COUITab tab) {
                        }

                        @Override
                        public void onTabReselected(COUITab tab) {
                        }
                    });

            // 设置数据相同性检查监听器
            binding.tab.tabViewpager.setCheckSameListener((oldData, newData) -> {
                FilmDetailViewModel model = viewModel;
                if (model != null) {
                    boolean ready = model.isPositiveDataReady();

                    if (ready) {
                        viewModel.setPositiveDataReady(false);
                        return false;
                    }
                }
                return CommonEpisodeFragment.Companion.isSameTabData(oldData, newData);
            });
        }

        private void applyTabHeight(PositiveBean bean) {
            // 获取ViewPager的布局参数
            ViewGroup.LayoutParams params = binding.tab.viewpager.getLayoutParams();

            // Style 0 gets a fixed 68dp and style 3 gets a computed height. Any other style keeps
            // the height already in the layout params.
            int type = PositiveBean.getEpisodeStyle(bean.getEpisodeStyle(), 0);

            switch (type) {
                case 0:
                    params.height = DimenExtendsKt.getPx(68);
                    break;
                case 3:
                    params.height = DimenExtendsKt.getPx(computeTabHeight(bean));
                    break;
                default:
                    break;
            }
        }

        private void loadEpisodes(String sid) {
            // Nothing is requested when the sid is null or its episodes are already cached, so
            // selecting a tab again does not reload them.
            if (sid == null) return;
            if (PositionUtil.INSTANCE.findAlbumEpisodesBySid(sid, viewModel) != null) {
                return;
            }
            // 根据sid加载相应的剧集数据
            viewModel.loadEpisodes(sid, 1, FilmDetailRepository.LoadPageLocation.TAB.getValue())
                    .subscribe(result -> onEpisodesLoaded(sid, result), ViewHolder::onLoadError);
        }

        private static void onLoadError(Throwable throwable) throws Exception {
            // 加载剧集数据失败处理
        }

        /**
         * Shrinks the 123dp default only when there is exactly one tab, no ad episode, and the
         * longest title fits on one line. In that case one text line's height comes off; a 19dp
         * line gives 104. Zero or several tabs, an ad, a null title (0 lines) or a wrapping title
         * all keep 123. The value is in dp, and applyTabHeight converts it to px.
         */
        private int computeTabHeight(PositiveBean bean) {
            int defaultHeight = (int) tabHeightDp;
            // 获取最长标题用于计算宽度
            int count = bean.getEpisodes().size();
            if (count != 1 || hasAdEpisode(bean)) {
                return defaultHeight;
            }
            String longestTitle = findLongestEpisodeTitle(bean);
            int lines = computeLineCount(getItemContext().context, longestTitle, titleTextSize, tabHeightDp);
            if (lines != 1) {
                return defaultHeight;
            }
            return (int) (tabHeightDp - DimenExtendsKt.getPx2dp(measureTextHeight(getItemContext().context, titleTextSize)));
        }

        /**
         * Null episode lists are skipped, and the first ad item found ends the scan.
         */
        private Boolean hasAdEpisode(PositiveBean bean) {
            for (EpisodeTabInfo info : bean.getEpisodes()) {
                if (info.getEpisodes() == null) {
                    continue;
                }
                for (EpisodeBean.EpisodesBean episode : info.getEpisodes()) {
                    if (episode.isAdDataType()) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Picks the longest title by character count across all tabs. Ties keep the earlier title,
         * and null comes back when no episode has a title.
         */
        private String findLongestEpisodeTitle(PositiveBean bean) {
            String longestTitle = null;
            for (EpisodeTabInfo info : bean.getEpisodes()) {
                if (info.getEpisodes() != null) {
                    for (EpisodeBean.EpisodesBean episode : info.getEpisodes()) {
                        if (episode.getTitle() != null && (longestTitle == null || longestTitle.length() < episode.getTitle().length())) {
                            longestTitle = episode.getTitle();
                        }
                    }
                }
            }
            return longestTitle;
        }

        private int computeLineCount(Context context, String text, float textSizeSp, float maxWidthDp) {
            float textWidth = measureTextWidth(context, text, textSizeSp);
            // Divides the width in px by tabHeightDp converted to px and rounds up. For example,
            // 500px against 369px gives ceil(1.36) = 2 lines, and empty text gives 0.
            return (int) Math.ceil(textWidth / DimenExtendsKt.getPx(maxWidthDp));
        }

        /**
         * Measures the height of one line at the given size with the default typeface, in px;
         * computeTabHeight converts it back to dp.
         */
        private float measureTextHeight(Context context, float textSizeSp) {
            Paint paint = new Paint();
            paint.setTextSize(DimenExtendsKt.getPx(textSizeSp));
            paint.setTypeface(Typeface.DEFAULT);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            return metrics.descent - metrics.ascent;
        }

        private float measureTextWidth(Context context, String text, float textSizeSp) {
            Paint paint = new Paint();
            paint.setTextSize(DimenExtendsKt.getPx(textSizeSp));
            return TextUtils.isEmpty(text) ? 0 : paint.measureText(text);
        }

        // 剧集数据加载完成后的处理方法
        private void onEpisodesLoaded(String sid, ResultData<EpisodeBean.Episodes> result) throws Exception {
            // A null payload is only logged, so the sid stays uncached and a later tab selection
            // requests it again.
            if (result.getData() == null) {
                YoliLog.error("PositiveHolderBuilder", "EposideBean is null!");
            } else {
                // 将加载的剧集数据缓存到PositionUtil
                PositionUtil.INSTANCE.refreshCacheEpisodes(sid, result.getData().episodes(), viewModel);
            }
        }

        // 禁用嵌套滚动
        private void disableNestedScrolling(ViewGroup root) {
            // Recurses through the whole subtree, turning off nested scrolling on the root and on
            // every descendant.
            int childCount = root.getChildCount();
            root.setNestedScrollingEnabled(false);
            for (int i = 0; i < childCount; i++) {
                View child = root.getChildAt(i);
                if (child instanceof ViewGroup) {
                    disableNestedScrolling((ViewGroup) child);
                } else {
                    child.setNestedScrollingEnabled(false);
                }
            }
        }

        private int selectedTabIndex(UnifiedDetailEpisodeEntity entity) {
            // 获取当前选中的剧集
            EpisodeBean.EpisodesBean selectedEpisode = ((SelectEpisodeItemBean) viewModel.getPositiveData().first).getSelectItem();
            if (TextUtils.isEmpty(selectedEpisode.getSid())) {
                // 如果没有选中剧集，默认选中第一个标签页
                return defaultTabIndex - 1;
            }
            // 根据当前选中的剧集sid查找对应的标签页索引
            int index = PositionUtil.INSTANCE.getSeriesIndexBySid(selectedEpisode.getSid(), entity.getMediaDetail());
            // 如果没找到对应的标签页，默认选中第一个
            if (index == -1) {
                index = defaultTabIndex - 1;
            }
            return index;
        }

        private void applyTheme(FilmDetailListPositiveRecyleviewBinding binding) {

            // With no design theme, the colors and background set by the layout or by an earlier
            // bind stay as they are.
            if (designTheme == null) {
                // 设计主题为空时不处理
                return;
            }

            // 设置背景色透明
            binding.titleContainer.setBackgroundColor(Color.TRANSPARENT);

            // 设置标题颜色
            binding.positive.setTextColor(designTheme.getColor1());
            // 设置箭头图标颜色
            binding.more.setTextColor(designTheme.getColor2());
            ThemeDrawableUtils.setCompoundEndDrawableTint(binding.more, R.drawable.long_video_ic_order_arrow, designTheme.getColor2());
        }

        public void onViewRecycled() {
            // Acts only when a listener is stored, and clears it so a second recycle does nothing.
            if (adListener != null) {
                adapterCallback.getFlowerAdHelper().removeFlowerAdActionCallback(adListener);
                adListener = null;
            }
        }

        // 绑定数据到视图
        public void bindData(UnifiedDetailEpisodeEntity entity,int position) {
            // Stored before the null check, so a null entity also clears the entity used by title
            // clicks.
            this.entity = entity;
            if (entity == null) {
                return;
            }
            designTheme = entity.getDesignThemeRes();
            // 设置布局参数
            applyLayoutParams(binding.getRoot());

            // 设置标题文本
            binding.positive.setText(this.entity.getMediaDetail().getTitle());

            // 设置标题和更新时间的内边距
            int tabPadding = (int) ResourceUtils.Companion.getDimensionFloat(R.dimen.detail_positive_title_margin);
            // The same margin pads the title on the left and the update text on the right,
            // matching the tab strip's minimum margin.
            binding.positive.setPadding(tabPadding, 0, 0, 0);
            binding.more.setPadding(0, 0, tabPadding, 0);

            // 初始化标签页
            bindTabs(this.entity);
            applyTheme(binding);
            // 禁用ViewPager的嵌套滚动
            disableNestedScrolling(binding.tab.viewpager);
        }

        /**
         * A lighter rebind for payload updates: it refreshes the title, theme and tab selection
         * but keeps the existing pager and its fragments.
         */
        public void bindPartialData(UnifiedDetailEpisodeEntity entity,int position, List<?> payloads) {
            this.entity = entity;
            if (entity == null || CollectionUtils.isEmpty(payloads)) {
                return;
            }
            designTheme = this.entity.getDesignThemeRes();
            // 设置标题文本
            binding.positive.setText(this.entity.getMediaDetail().getTitle());

            // 更新标签选中
            int index = selectedTabIndex(this.entity);
            // An out-of-range index falls back to 0, for example index 2 with only 2 tabs. If
            // there is no tab at 0, nothing is selected.
            if (index < 0 || index >= binding.tab.tabLayout.getTabCount()) {
                // 如果索引无效，默认选中第一个标签页
                index = 0;
            }
            COUITab tab = binding.tab.tabLayout.getTabAt(index);
            if (tab != null) {
                tab.select();
            }

            applyTheme(binding);
        }

        @Override
        public boolean shouldApplyMargins() {
            return true;
        }
    }
}
