/*
 * Shows a special card with a cover, a title, a subtitle and a nested three-column grid of further
 * cards. Each bind wires root click and long-click handlers, loads the cover and sets the texts.
 * It then rebuilds the nested list: setupListView installs a new grid layout manager and a new
 * FilmListAdapter, and bindInnerList fills the adapter and swaps in a SpanOffsetDecoration. The
 * decoration reads the spacing fields through the enclosing ViewHolder instance, so its column
 * math must stay in step with the grid's span count of 3.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedAdapter;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.ConvertUtils;
import com.heytap.longvideo.framework.utils.ViewUtils;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.video.unified.biz.entity.UnifiedSpecialCardEntity;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.utils.CoverImageSizeFactor;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListSpecialCardGroupBinding;
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter;
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils;
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper;
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils;
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter;

import java.util.List;

import adapteritem.InflatedView;

import ui.image.ImageLoader2;
import ui.image.ImageUrls;

public class SpecialCardHolderBuilder extends FeedAdapter<UnifiedSpecialCardEntity, SpecialCardHolderBuilder.ViewHolder> {
    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        FilmHomeListSpecialCardGroupBinding binding = FilmHomeListSpecialCardGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InflatedView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(getInfo(position));
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        holder.onViewRecycled();
    }

    public static class ViewHolder extends AbsHomeStaggeredViewHolder {

        /**
         * Spacing in pixels, converted from 16dp for the grid's outer edges and 8dp between
         * columns; computed once per holder when it is constructed.
         */
        private final int outerSpacing = ConvertUtils.dp2px(16F);

        private final int innerSpacing = ConvertUtils.dp2px(8F);

        private final ConstraintLayout rootLayout;

        private final DrawableView coverView;

        private final TextView titleView;

        private final TextView subTitleView;

        private final RecyclerView listView;

        public ViewHolder(InflatedView inflatedView, AbsMultiItemTypeAdapter<UnifiedSpecialCardEntity, ViewHolder> adapter) {
            super(inflatedView, adapter);

            rootLayout = itemView.findViewById(R.id.root_layout);
            coverView = itemView.findViewById(R.id.cover_view);
            titleView = itemView.findViewById(androidx.media.R.id.title);
            subTitleView = itemView.findViewById(R.id.sub_title_view);
            listView = itemView.findViewById(R.id.film_home_list_view);
        }

        /**
         * Runs on every bind, so each bind replaces the layout manager and the adapter; the
         * adapter gets a clone of this holder's item context. Without a list view nothing is set
         * up, and bindInnerList returns early as well.
         */
        private void setupListView() {
            if (listView != null) {
                // Three spans with every item taking one span gives three items per row;
                // SpanOffsetDecoration hard-codes the same count.
                listView.setLayoutManager(RecyclerViewLayoutManagers.gridFactoryWithLookup(3, createSpanSizeLookup()).create(listView));
                FilmListAdapter filmListAdapter = new FilmListAdapter(getItemContext().clone());
                listView.setAdapter(filmListAdapter);
            }
        }

        /**
         * The tap does nothing unless the content, its report context and a non-empty linkValue
         * all exist. Unlike the other holders, it uses the entity's existing report context as is.
         */
        private void onItemClick(UnifiedSpecialCardEntity info, View view) {
            SignContentEntity contentEntity = info.getContent();
            if (contentEntity != null && contentEntity.getReportContext() != null && !TextUtils.isEmpty(contentEntity.linkValue)) {
                FilmChannelReportContext reportContext = contentEntity.getReportContext();
                ContentClickUtils.handleClick(getItemContext().context, contentEntity,
                        reportContext.getSourcePageInfoEntity(), true);
            }
        }

        /**
         * setupListView has just installed a new adapter, so an empty or null inner list leaves
         * the nested grid with no items rather than the previous card's items.
         */
        private void bindInnerList(List<UnifiedSpecialCardEntity> list) {
            if (listView == null || listView.getAdapter() == null) {
                return;
            }
            if (ListUtils.isEmpty(list)) {
                return;
            }
            //noinspection unchecked
            AbsMultiItemTypeAdapter adapter = (FilmListAdapter) listView.getAdapter();
            // The decoration is replaced instead of added, so offsets from earlier binds do not
            // stack on the same list view.
            RecyclerViewUtils.replaceItemDecoration(listView, new SpanOffsetDecoration(list));
            adapter.setDataList(list);
        }

        /**
         * Disables the root's scale effect when the card has a layout image link value. The click
         * listener is always set; long press depends on SourceFilter accepting the layout image
         * link type and the content source, with an empty source when content is null.
         */
        private void bindRootClick(UnifiedSpecialCardEntity item) {
            if (rootLayout != null) {
                if (!TextUtils.isEmpty(item.getLayoutImageLinkValue())) {
                    ViewUtils.disableScale(rootLayout);
                }
                rootLayout.setOnClickListener(createClickListener(item));
                SignContentEntity content = item.getContent();
                final boolean isAllowedSource = SourceFilter.isAllowedSource(item.getLayoutImageLinkType(), content != null ? content.source : "");
                if (isAllowedSource) {
                    rootLayout.setOnLongClickListener(createLongClickListener(item));
                } else {
                    rootLayout.setOnLongClickListener(null);
                }
            }
        }

        /**
         * A null item returns before any view is touched, so the views keep the previous card's
         * data. Otherwise the root handlers are bound first, then the cover URL is built from the
         * image switch, the constant 8 and the size factor, then the texts and the nested list are
         * set.
         */
        public void bindData(UnifiedSpecialCardEntity item) {
            if (item == null) {
                return;
            }
            bindRootClick(item);
            CoverImageSizeFactor coverImageSizeFactor = CoverImageSizeHelper.INSTANCE.getCoverSizeFactor(item.getItemType());
            String url = ImageUrls.appendResizeParams(item.getImageSwitch(), 8, item.getLayoutImgUrl(), coverImageSizeFactor);
            ImageLoader2.loadImageNoStatic(coverView, url);
            titleView.setText(item.getLayoutTitle());
            subTitleView.setText(item.getLayoutSubTitle());
            setupListView();
            bindInnerList(item.getInnerList());
        }

        public static int getOuterSpacing(ViewHolder viewHolder) {
            return viewHolder.outerSpacing;
        }

        public static int getInnerSpacing(ViewHolder viewHolder) {
            return viewHolder.innerSpacing;
        }

        private GridLayoutManager.SpanSizeLookup createSpanSizeLookup() {
            return new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            };
        }

        /**
         * Only reports whether content exists; a true result consumes the long press and takes no
         * further action.
         */
        private static boolean canLongClick(UnifiedSpecialCardEntity item, View view) {
            return item.getContent() != null;
        }

        private View.OnClickListener createClickListener(UnifiedSpecialCardEntity item) {
            return view -> onItemClick(item, view);
        }

        private View.OnLongClickListener createLongClickListener(UnifiedSpecialCardEntity item) {
            return view -> canLongClick(item, view);
        }

        public void onViewRecycled() {
            ImageManager.clearView(coverView);
        }

        /**
         * An inner, non-static class so it can read the enclosing holder's spacing through
         * ViewHolder.this; it keeps the list only to bounds-check adapter positions.
         */
        public class SpanOffsetDecoration extends RecyclerView.ItemDecoration {
            public final List<UnifiedSpecialCardEntity> items;

            public SpanOffsetDecoration(List<UnifiedSpecialCardEntity> items) {
                this.items = items;
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Example: position 4 gives spanIndex 1, a middle column, so 8dp goes on both
                // sides; position 3 gives spanIndex 0, so 16dp goes only on the left. Positions
                // outside the list, including the -1 returned for a view with no adapter position,
                // leave outRect as it was passed in.
                int pos = parent.getChildAdapterPosition(view);
                if (pos >= 0 && pos < items.size()) {
                    int spanCount = 3;
                    int spanIndex = pos % spanCount;
                    if (spanIndex == 0) {
                        outRect.set(getOuterSpacing(ViewHolder.this), 0, 0, 0);
                    } else if (spanIndex == 1) {
                        outRect.set(getInnerSpacing(ViewHolder.this), 0, getInnerSpacing(ViewHolder.this), 0);
                    } else {
                        outRect.set(0, 0, getOuterSpacing(ViewHolder.this), 0);
                    }
                }
            }
        }
    }
}
