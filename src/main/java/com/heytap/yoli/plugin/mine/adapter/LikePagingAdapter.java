/*
 * Shows the user's liked videos from a paged list, with an optional footer row reflecting the load
 * status. PagedListAdapter diffs incoming PagedLists with DIFF_CALLBACK, and each LikeMode is
 * converted to a UnifiedVideoArticleEntity both for binding and for content comparison.
 * setNetWorkState stores the LoadStatus, and whenever that status is non-null and not LOADED one
 * extra row follows the paged items, bound by FooterHolder. A tap on a row reports the item, the
 * current list and its position, while a tap on the footer calls onExtraClicked.
 */
package com.heytap.yoli.plugin.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Objects;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.browser.video.common.databinding.YoliVideocomItemRelativeVideoInfoBinding;
import com.heytap.mid_kit.common.network.operator.LikeModeOperator;
import com.heytap.mid_kit.common.utils.TextViewForAndroidPUtil;
import com.heytap.video.pb.pojo.shortvideo.LabelObjBean;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.LikeMode;
import com.heytap.yoli.component.utils.FormatUtils;
import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemLikeRecyclerFooterBinding;
import com.heytap.yoli.plugin.mine.mode.datasource.LoadStatus;

public class LikePagingAdapter extends PagedListAdapter<LikeMode, RecyclerView.ViewHolder> {
    /**
     * Starts null, which means no footer row until setNetWorkState gives a status other than
     * LOADED.
     */
    private LoadStatus mNetworkState;
    public static DiffUtil.ItemCallback<LikeMode> DIFF_CALLBACK = new DiffUtil.ItemCallback<LikeMode>() {
        @Override
        public boolean areItemsTheSame(LikeMode oldLikeMode, LikeMode newLikeMode) {
            // Identity is the id compared with equals, so a refreshed object with the same id
            // counts as the same item.
            return oldLikeMode.getId().equals( newLikeMode.getId());
        }
        // Contents are compared by the fields shown in the row, so a changed item with the same
        // id is rebound by the diff.
        @Override
        public boolean areContentsTheSame(LikeMode oldLikeMode, LikeMode newLikeMode) {
            // contents are compared by the displayed fields
            return sameDisplayedContent(oldLikeMode, newLikeMode);}
    };

    /**
     * Both items are converted on each call; a missing label and a label with a null name compare
     * as equal, because both map to null.
     */
    private static boolean sameDisplayedContent(LikeMode oldLikeMode, LikeMode newLikeMode) {
        UnifiedVideoArticleEntity o = LikeModeOperator.convertToVideoArticleEntity(oldLikeMode);
        UnifiedVideoArticleEntity n = LikeModeOperator.convertToVideoArticleEntity(newLikeMode);
        LabelObjBean ol = o.getLeftLabel0();
        LabelObjBean nl = n.getLeftLabel0();
        return Objects.equals(o.getTitle(), n.getTitle())
                && Objects.equals(o.getVideoImage(), n.getVideoImage())
                && Objects.equals(o.getVideoArticle().getVideo().getLength(), n.getVideoArticle().getVideo().getLength())
                && Objects.equals(o.getVideoArticle().getVideo().getViewCnt(), n.getVideoArticle().getVideo().getViewCnt())
                && Objects.equals(o.getVideoArticle().getSourceName(), n.getVideoArticle().getSourceName())
                && Objects.equals(ol == null ? null : ol.getName(), nl == null ? null : nl.getName());
    }
    private static final int TYPE_PROGRESS = 0;
    /**
     * onCreateViewHolder only checks for TYPE_ITEM and builds a footer for any other type.
     */
    private static final int TYPE_ITEM = 1;
    private LayoutInflater mInflator;
    private OnItemClickerListener mListener;


    public LikePagingAdapter(Context context) {
        super(DIFF_CALLBACK);
        mInflator = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows and the footer are told apart by holder class, which follows the view type chosen
        // in getItemViewType.
        if (holder instanceof LikeHolder){
            final LikeMode likeMode = getItem(position);
            // Paged lists can hold null placeholders for positions not yet loaded, which are left
            // unbound.
            if (likeMode == null) {
                return;
            }
            UnifiedVideoArticleEntity bean = LikeModeOperator.convertToVideoArticleEntity(likeMode);
            YoliVideocomItemRelativeVideoInfoBinding relativeVideoInfoBinding = ((LikeHolder) holder).getmBind();
            relativeVideoInfoBinding.itemRelativeVideoInfoImg.setImageUrl(bean.getVideoImage());
            relativeVideoInfoBinding.itemRelativeVideoDuration.setText(FormatUtils.formatDuration(bean.getVideoArticle().getVideo().getLength()));
            LabelObjBean labelObjBean0 = bean.getLeftLabel0();
            if (labelObjBean0 != null) {
                String labelText0 = labelObjBean0.getName();
                // The label shows only for a non-empty name; otherwise it is hidden so a reused
                // row does not keep old text.
                if (labelText0 != null && !TextUtils.isEmpty(labelText0)) {
                    relativeVideoInfoBinding.itemRelativeLeftLabel.setText(labelText0);
                    relativeVideoInfoBinding.itemRelativeLeftLabel.setVisibility(View.VISIBLE);
                } else {
                    relativeVideoInfoBinding.itemRelativeLeftLabel.setVisibility(View.GONE);
                }
            } else {
                relativeVideoInfoBinding.itemRelativeLeftLabel.setVisibility(View.GONE);
            }
            relativeVideoInfoBinding.itemRelativeVideoInfoTitle.setText(bean.getTitle());
            TextViewForAndroidPUtil.setSpanText(relativeVideoInfoBinding.itemRelativeVideoInfoTitle, 14);
            relativeVideoInfoBinding.itemRelativeVideoInfoCnt.setText(FormatUtils.formatCountWithSuffix(bean.getVideoArticle().getVideo().getViewCnt()));
            relativeVideoInfoBinding.itemRelativeVideoInfoSrc.setText(bean.getVideoArticle().getSourceName());

            relativeVideoInfoBinding.getRoot().setOnClickListener(e -> {
                if (this.mListener != null) {
                    // Passes the position captured at bind time together with the whole current
                    // list, not just the item.
                    mListener.onItemClicked(e, likeMode, getCurrentList(), position);
                }
            });
        } else {
            FooterHolder footerHolder = (FooterHolder) holder;
            // Bound from the adapter's current status, so it reflects the latest value given to
            // setNetWorkState.
            footerHolder.bindTo(mNetworkState);
            footerHolder.getmBind().getRoot().setOnClickListener(e -> {
                if (this.mListener != null) {
                    mListener.onExtraClicked();
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            YoliVideocomItemRelativeVideoInfoBinding bind = YoliVideocomItemRelativeVideoInfoBinding.inflate(
                    mInflator, parent, false);
            return new LikeHolder(bind);
        } else {
            YoliMinetabItemLikeRecyclerFooterBinding footerBinding = YoliMinetabItemLikeRecyclerFooterBinding.inflate(mInflator, parent, false);
            return new FooterHolder(footerBinding);
        }
    }

    public void setNetWorkState(LoadStatus loadStatus) {
        // The old status is kept so the footer can be rebound only when the status really changes.
        LoadStatus old = mNetworkState;
        boolean hadExtraRow = hasExtraRow();
        mNetworkState = loadStatus;
        boolean hasExtraRow = hasExtraRow();
        //footer 行出现或消失时通知插入或移除；footer 仍在且状态变化时只刷新 footer 行。
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // getItemCount has already dropped the footer, so its value is the old footer
                // index: with 20 items, 21 becomes 20 and row 20 is removed.
                notifyItemRemoved(getItemCount());
            } else {
                // The new footer is the last row: with 20 items, the count becomes 21 and row 20
                // is inserted.
                notifyItemInserted(getItemCount() - 1);
            }
        } else if (hasExtraRow && !old.equals(loadStatus)) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private boolean hasExtraRow() {
        // Any non-null status other than LOADED, loading or failed, shows the footer.
        if (mNetworkState != null && !mNetworkState.equals(LoadStatus.LOADED)) return true;
        return false;
    }

    @Override
    public int getItemCount() {
        // Adds the footer on top of the paged item count, so footer and item positions never
        // overlap.
        return super.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while hasExtraRow holds.
        if (hasExtraRow() && position == getItemCount() - 1) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_ITEM;
        }
    }

    public interface  OnItemClickerListener{
        void onItemClicked(View v, LikeMode bean, PagedList<LikeMode> list, int position);
        void onExtraClicked();
    }

    public void setmListener(OnItemClickerListener mListener) {
        this.mListener = mListener;
    }

    public static class LikeHolder extends RecyclerView.ViewHolder {
        public YoliVideocomItemRelativeVideoInfoBinding mBind;
        public LikeHolder(YoliVideocomItemRelativeVideoInfoBinding bind) {
            super(bind.getRoot());
            this.mBind = bind;
        }

        public YoliVideocomItemRelativeVideoInfoBinding getmBind() {
            return mBind;
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        public YoliMinetabItemLikeRecyclerFooterBinding mBind;
        public ProgressBar mLoadingView;
        public TextView mRefreshText;
        public FooterHolder(YoliMinetabItemLikeRecyclerFooterBinding bind) {
            super(bind.getRoot());
            this.mBind = bind;
            // The loading and text views are found by id in the footer's root view rather than
            // through binding fields.
            mRefreshText = this.mBind.getRoot().findViewById(R.id.refresh_text);
            mLoadingView = this.mBind.getRoot().findViewById(R.id.loadingProgressBar);
        }

        /**
         * A status matching none of the three branches leaves both views as they were; the footer
         * is only created while the status is non-null.
         */
        public void bindTo(LoadStatus networkState) {
            if (networkState.equals(LoadStatus.LOADED)){
                mLoadingView.setVisibility(View.GONE);
                mRefreshText.setText(R.string.yoli_minetab_no_more_like);
            } else if (networkState.equals(LoadStatus.LOADING)) {
                mLoadingView.setVisibility(View.VISIBLE);
                mRefreshText.setText(R.string.yoli_minetab_like_item_refresh_text);
            } else if (LoadStatus.isFail(networkState)) {
                mLoadingView.setVisibility(View.GONE);
                mRefreshText.setText(R.string.yoli_minetab_like_item_loading_faild_retry);
            }
        }

        public YoliMinetabItemLikeRecyclerFooterBinding getmBind() {
            return mBind;
        }
    }
}
