/*
 * Inflates and binds the membership feed cards, one holder class serving four view types. inflate
 * picks a layout by view type, and the ViewHolder finds whichever child views that layout has and
 * gives its nested RecyclerView a FilmListAdapter once. Each bind goes through bindWithPayloads
 * into bindByViewType, which dispatches on the view type. Status cards show either the first inner
 * entry or all of them, and keep the expanded flag on the entity itself so it survives recycling.
 * The sign card opens a pay guide on click and deletes itself on close.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import com.heytap.yoli.longvideo.datalist.R;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppContextHolder;
import app.feed.FeedAdapter;
import app.route.PageNavigationUtils;
import app.service.ServiceRouter;
import com.heytap.yoli.component.utils.ListUtils;

import adapteritem.InflatedView;

import com.heytap.common.utils.ConvertUtils;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.video.unified.biz.entity.UnifiedVipEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.LongVipStatusBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.TouchUtils;
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter;
import com.heytap.yoli.longvideo.datalist.utils.ExposureReporter;
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员列表Holder构建器
 *
 */
public class VipHolderBuilder extends FeedAdapter<UnifiedVipEntity, VipHolderBuilder.ViewHolder> {

    /**
     * The item is fetched by position from the base adapter, and payload handling is left to the
     * holder, which treats an empty payload list as a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<?> payloads) {
        holder.bindWithPayloads(getInfo(position), payloads);
    }

    /**
     * The base adapter creates holders of this class for all four view types handled here.
     */
    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return VipHolderBuilder.ViewHolder.class;
    }

    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup viewGroup, int viewType) {
        // View types 5 and 23 share one layout. Any other view type throws, so adding a new view
        // type needs a case here.
        int layoutId;
        View v;
        switch (viewType) {
            case 7:
                layoutId = R.layout.long_video_holder_list_vip_sign_top;
                break;
            case 6:
                layoutId = R.layout.long_video_holder_item_grid_vip_list;
                break;
            case 5:
            case 23:
                layoutId = R.layout.long_video_holder_item_grid_vip_status_list;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        v = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        // findViewById returns null when the inflated layout lacks the id, so the touch listener
        // is attached only when the view is present.
        if (viewType == 7) {
            View signTopOperation = v.findViewById(R.id.sign_top_operation);
            if (null != signTopOperation) {
                signTopOperation.setOnTouchListener(TouchUtils.createTouchListener());
            }
        }
        return new InflatedView(v);
    }

    /**
     * Views missing from the inflated layout stay null. Each bind path therefore touches only the
     * views its own layout has.
     */
    public static class ViewHolder extends AbsHomeStaggeredViewHolder {

        /**
         * The spacings are in pixels, converted once per holder. The outer columns take 5.3dp on
         * their inner side and the middle column takes 2.7dp on each side. Both gaps then come to
         * 5.3 + 2.7 = 8.0dp, so the three columns stay evenly spaced.
         */
        private final int columnSpacing = ConvertUtils.dp2px(5.3f);
        private final int halfColumnSpacing = ConvertUtils.dp2px(2.7f);
        private final int rowSpacing = ConvertUtils.dp2px(8f);

        public RecyclerView recyclerView;
        public ImageView expandIcon;
        public ViewGroup signContainer;
        public TextView titleView;
        public ImageView closeIcon;
        private DesignThemeRes designTheme;

        public ViewHolder(@NonNull InflatedView inflatedView, @NonNull AbsMultiItemTypeAdapter<UnifiedVipEntity, ViewHolder> adapter) {
            super(inflatedView, adapter);
            this.recyclerView = itemView.findViewById(R.id.vip_recycler_list);
            this.expandIcon = itemView.findViewById(R.id.expand_icon);
            this.signContainer = itemView.findViewById(R.id.sign_top_operation);
            this.titleView = itemView.findViewById(R.id.title_view);
            this.closeIcon = itemView.findViewById(R.id.close_icon);

            // The nested adapter is created once here. Later binds only swap its data list and
            // never replace the adapter.
            setupRecyclerView();
        }

        private void setupRecyclerView() {
            if (null == recyclerView) {
                return;
            }
            FilmListAdapter filmListAdapter = new FilmListAdapter(getItemContext().clone());
            // A null item animator disables item animations, so data swaps in the nested list
            // redraw without animating.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(filmListAdapter);
        }

        /**
         * A null entity leaves the holder as it was. designTheme is refreshed before the view-type
         * dispatch.
         */
        private void bindByViewType(@Nullable UnifiedVipEntity unifiedVipEntity) {
            if (null == unifiedVipEntity) {
                return;
            }
            designTheme = unifiedVipEntity.getDesignThemeRes();
            switch (getItemViewType()) {
                case 5:
                case 23:
                    List<UnifiedVipEntity> innerList = unifiedVipEntity.getInnerList();
                    // The holder may be recycled from another entity, so an empty inner list
                    // clears the nested adapter and the toggle instead of leaving stale rows.
                    if (ListUtils.isEmpty(innerList)) {
                        expandIcon.setVisibility(View.GONE);
                        expandIcon.setOnClickListener(null);
                        if (null != recyclerView.getAdapter()) {
                            ((FilmListAdapter) recyclerView.getAdapter()).setDataList(new ArrayList<>());
                        }
                        return;
                    }

                    int selectedColor = 5 == getItemViewType() ? 2131102615 : 2131101860;
                    recyclerView.getBackground().setTint(ResourceUtils.Companion.getColor(selectedColor));
                    // The collapsed state shows only the first entry. The toggle is therefore
                    // shown only when there is more than one entry to reveal.
                    expandIcon.setVisibility(innerList.size() > 1 ? View.VISIBLE : View.GONE);
                    expandIcon.setOnClickListener(view -> onToggleClicked(unifiedVipEntity, innerList, view));

                    // For three inner entries this builds a one-item list when collapsed and a
                    // three-item list when expanded.
                    List<UnifiedVipEntity> dataList = buildVisibleList(innerList, unifiedVipEntity);
                    updateExpandIcon(unifiedVipEntity);
                    bindInnerList(unifiedVipEntity, dataList);
                    break;
                case 6:
                    // View type 6 shows its whole inner list, with no collapse step.
                    bindInnerList(unifiedVipEntity, unifiedVipEntity.getInnerList());
                    break;
                case 7:
                    // The cast assumes the sign container's parent gives it margin layout params.
                    // The bottom margin is set to 12 (converted by getPx) on every bind.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) signContainer.getLayoutParams();
                    marginLayoutParams.setMargins(0, 0, 0, DimenExtendsKt.getPx(12f));
                    SignContentEntity signContent = unifiedVipEntity.getContent();
                    // With no content, the title and listeners set by an earlier bind stay in
                    // place.
                    if (null != signContent) {
                        bindSignContent(signContent, unifiedVipEntity);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * 构建显示的列表
         *
         * @param innerList        内部列表
         * @param unifiedVipEntity 会员实体
         * @return 构建后的列表
         */
        @NonNull
        private List<UnifiedVipEntity> buildVisibleList(@NonNull List<UnifiedVipEntity> innerList, @NonNull UnifiedVipEntity unifiedVipEntity) {
            // A new list is returned on every call. In the collapsed case innerList must be
            // non-empty, because its first element is read.
            List<UnifiedVipEntity> dataList = new ArrayList<>();
            if (unifiedVipEntity.isOpenStatusList()) {
                dataList.addAll(innerList);
            } else {
                dataList.add(innerList.get(0));
            }
            return dataList;
        }

        /**
         * 切换展开状态
         *
         * @param unifiedVipEntity 会员实体
         * @param innerList        内部列表
         * @param view             视图
         */
        private void onToggleClicked(UnifiedVipEntity unifiedVipEntity, List innerList, View view) {
            // The open flag lives on the entity, so a later full bind of the same entity rebuilds
            // the same visible list. Only the nested adapter's data is replaced here; the outer
            // item is not rebound.
            unifiedVipEntity.setOpenStatusList(!unifiedVipEntity.isOpenStatusList());
            final List<UnifiedVipEntity> dataList = buildVisibleList(innerList, unifiedVipEntity);
            updateExpandIcon(unifiedVipEntity);
            if (null != recyclerView && null != recyclerView.getAdapter()) {
                ((FilmListAdapter) recyclerView.getAdapter()).setDataList(dataList);
            }

        }

        /**
         * 点击签到文案
         *
         * @param signContent      签到内容
         * @param unifiedVipEntity 会员实体
         * @param v                视图
         */
        private void onSignClicked(@Nullable SignContentEntity signContent, UnifiedVipEntity unifiedVipEntity, View v) {
            // The click is reported before the pay guide opens. The guide is called with view type
            // 6 and the sign content's link value.
            if (null == signContent) {
                return;
            }
            reportSignClick(unifiedVipEntity);
            ServiceRouter.getService(IFilmVipService.class).showPayGuide(null, 6,
                    null, signContent.linkValue, null, null);
        }

        /**
         * The sign content gets a report context built by FilmChannelReportContext.copy from the
         * entity's context, plus common data from the entity. The exposure report uses the link
         * value after stripPageCaretSuffix as its page URL.
         */
        private void reportSignClick(UnifiedVipEntity unifiedVipEntity) {
            SignContentEntity signContent = unifiedVipEntity.getContent();
            if (null == signContent) {
                return;
            }
            FilmChannelReportContext reportContext = FilmChannelReportContext.copy(unifiedVipEntity.getReportContext());
            signContent.setReportContext(reportContext);

            signContent.contentCommonData = UnifiedCommonHelper.INSTANCE.buildCommonReportData(unifiedVipEntity);
            String pageUrl = PageNavigationUtils.stripCaretSuffix(signContent.linkValue);
            ExposureReporter.reportContentExposure(signContent, StatUtils2.copyWithModuleInfo(reportContext.getSourcePageInfoEntity(), reportContext.getModulePosition(),
                    reportContext.getModuleType(), reportContext.getModuleId(), reportContext.getPosition(), reportContext.getModuleTitle(), reportContext.getPageEntity()), pageUrl);
        }


        /**
         * New listeners are made on every bind, so each click acts on the content and entity of
         * the latest bind.
         */
        private void bindSignContent(@NonNull SignContentEntity signContent, UnifiedVipEntity unifiedVipEntity) {
            signContainer.setOnClickListener(createSignClickListener(signContent, unifiedVipEntity));
            titleView.setText(signContent.title);
            closeIcon.setOnClickListener(createDeleteListener());
        }

        /**
         * An empty data list returns before anything changes, leaving the previous layout manager
         * and data in the nested list.
         */
        private void bindInnerList(@NonNull UnifiedVipEntity unifiedVipEntity, @Nullable List<UnifiedVipEntity> dataList) {
            if (recyclerView == null || null == recyclerView.getAdapter()) {
                return;
            }
            if (ListUtils.isEmpty(dataList)) {
                return;
            }
            FilmListAdapter adapter = (FilmListAdapter) recyclerView.getAdapter();
            // A new 360-span grid layout manager is set on each bind. Special module types also
            // swap in a fresh decoration holding the new list, so its position lookups index the
            // data that is shown.
            if (UnifiedCommonHelper.INSTANCE.isSpecialModuleType(unifiedVipEntity.getItemType())) {
                recyclerView.setLayoutManager(RecyclerViewLayoutManagers.gridFactoryWithLookup(360, createSpanSizeLookup(unifiedVipEntity)).create(recyclerView));
                RecyclerViewUtils.replaceItemDecoration(recyclerView, new VipListItemDecoration(dataList));
            } else {
                recyclerView.setLayoutManager(RecyclerViewLayoutManagers.gridFactoryWithLookup(360, createSpanSizeLookup(unifiedVipEntity)).create(recyclerView));
            }
            // The data is set after the layout manager, so the first layout pass uses the new span
            // sizes.
            adapter.setDataList(dataList);
        }

        /**
         * 会员列表条目按三列设置间距.
         */
        public class VipListItemDecoration extends RecyclerView.ItemDecoration {
            public final List<UnifiedVipEntity> items;

            public VipListItemDecoration(List<UnifiedVipEntity> items) {
                this.items = items;
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getChildAdapterPosition returns -1 for a view with no adapter position. Such
                // views, and positions beyond the captured list, get no offsets.
                int position = parent.getChildAdapterPosition(view);
                if (position < 0 || position >= items.size()) {
                    return;
                }
                // Only items whose module type is vip_list get offsets; all others keep a zero
                // rect.
                String moduleType = items.get(position).getReportContext().getModuleType();
                boolean itemVipList = "vip_list".equals(moduleType);
                if (!itemVipList) {
                    return;
                }
                // The column is position % 3, matching the 120-of-360 span given to vip_list
                // items. For example, position 4 gives 4 % 3 = 1, the middle column, which gets
                // half spacing on both sides. Every row gets the same top spacing.
                if (0 == position % 3) {
                    outRect.set(0, getRowSpacing(ViewHolder.this), getColumnSpacing(ViewHolder.this), 0);
                } else if (1 == position % 3) {
                    outRect.set(getHalfColumnSpacing(ViewHolder.this), getRowSpacing(ViewHolder.this), getHalfColumnSpacing(ViewHolder.this), 0);
                } else {
                    outRect.set(getColumnSpacing(ViewHolder.this), getRowSpacing(ViewHolder.this), 0, 0);
                }
            }
        }

        /**
         * The icon shows the action a tap would take: the collapse icon while expanded and the
         * open icon while collapsed. Immersive entities pick a dark transparent pair chosen by
         * getListIconColor. All others use the night pair.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        private void updateExpandIcon(UnifiedVipEntity unifiedVipEntity) {
            if (recyclerView == null) {
                return;
            }
            if (unifiedVipEntity.getImmerseColorEntity() != null && unifiedVipEntity.getImmerseColorEntity().isListImmerseView()) {
                if (unifiedVipEntity.getImmerseColorEntity().getListIconColor()) {
                    expandIcon.setImageDrawable(unifiedVipEntity.isOpenStatusList() ? AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.long_video_collaps_icon_dark_transparent) : AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.long_video_open_icon_dark_transparent));
                } else {
                    expandIcon.setImageDrawable(unifiedVipEntity.isOpenStatusList() ? AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.long_video_hua_collaps_icon_dark_transparent) : AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.long_video_hua_open_icon_dark_transparent));
                }
            } else {
                expandIcon.setImageDrawable(unifiedVipEntity.isOpenStatusList() ? AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.long_video_hua_collaps_icon_night) : AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.long_video_hua_open_icon_night));
            }
        }

        /**
         * Only the first payload is inspected. Payloads that are not a UnifiedVipEntity are
         * ignored, and the holder is left unchanged.
         */
        public void bindWithPayloads(UnifiedVipEntity unifiedVipEntity, @NonNull List<?> payloads) {
            if (ListUtils.isEmpty(payloads)) {
                bindByViewType(unifiedVipEntity);
                return;
            }
            Object item = payloads.get(0);
            boolean isPayloadsForDataChanged = item instanceof UnifiedVipEntity;
            if (!isPayloadsForDataChanged) {
                return;
            }
            UnifiedVipEntity tmEntity = (UnifiedVipEntity) item;
            List<UnifiedVipEntity> innerList = tmEntity.getInnerList();
            boolean specialModuleType = UnifiedCommonHelper.INSTANCE.isSpecialModuleType(tmEntity.getItemType());
            // The refresh applies only to special module types with a non-empty inner list,
            // because the first inner entry is replaced next.
            if (!specialModuleType || innerList == null || innerList.isEmpty()) {
                return;
            }
            // View type 23 passes 20 and any other view type passes 19 to buildVipStatusEntity.
            int nop = 23 == tmEntity.getViewType() ? 20 : 19;
            LongVipStatusBean vipStatusBean = tmEntity.getPageElementEntity().vipChannelInfo;
            UnifiedVipEntity newUnifiedVipEntity = UnifiedCommonHelper.INSTANCE.buildVipStatusEntity(tmEntity, UnifiedCommonHelper.INSTANCE.buildSourcePageInfo(tmEntity, 0), vipStatusBean, nop);
            // The rebuilt status entity replaces the first entry of the payload entity's own inner
            // list in place, and the sign content is rebuilt after it.
            innerList.set(0, newUnifiedVipEntity);
            tmEntity.setContent(UnifiedCommonHelper.INSTANCE.buildVipSignContent(tmEntity));
            // The rebind uses the payload entity, not the item the adapter holds at this position.
            bindByViewType(tmEntity);
        }

        /**
         * Static accessors that take the holder explicitly. The decoration passes ViewHolder.this
         * to them.
         */
        public static int getRowSpacing(ViewHolder holder) {
            return holder.rowSpacing;
        }

        public static int getColumnSpacing(ViewHolder holder) {
            return holder.columnSpacing;
        }

        public static int getHalfColumnSpacing(ViewHolder holder) {
            return holder.halfColumnSpacing;
        }

        /**
         * The module type is read from the captured entity on every call. Out of 360 spans,
         * vip_status gives position 0 the full row and 90 to the rest, so four share a row.
         * vip_list gives 120, three to a row. Any other module type takes the full row.
         */
        private GridLayoutManager.SpanSizeLookup createSpanSizeLookup(UnifiedVipEntity vipEntity) {
            return new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int pos) {
                    String moduleType = vipEntity.getReportContext().getModuleType();
                    boolean itemVipStatusList = "vip_status".equals(moduleType);
                    if (itemVipStatusList) {
                        return pos == 0 ? 360 : 90;
                    }
                    boolean itemVipList = "vip_list".equals(moduleType);
                    if (itemVipList) {
                        return 120;
                    }
                    return 360;
                }
            };
        }

        /**
         * The position is read at click time rather than at bind time, so it reflects items
         * deleted before this one.
         */
        private void onDeleteClicked(View view) {
            getAdapter().deleteItem(getBindingAdapterPosition());
        }

        @NonNull
        private View.OnClickListener createDeleteListener() {
            return this::onDeleteClicked;
        }

        @NonNull
        private View.OnClickListener createSignClickListener(@Nullable SignContentEntity signContent, @Nullable UnifiedVipEntity unifiedVipEntity) {
            // The lambda captures the content and entity passed in at bind time.
            return v -> onSignClicked(signContent, unifiedVipEntity, v);
        }
    }
}
