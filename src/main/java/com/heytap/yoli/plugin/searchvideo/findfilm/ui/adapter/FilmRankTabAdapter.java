/*
 * Shows the second-level category tabs of a ranking page as radio buttons, keeping exactly one tab
 * checked through the isChecked flag on each bean. A tab tap clears the flag on every bean, sets
 * it on the tapped one, redraws the whole list and then tells the host fragment, if it implements
 * OnTabItemClickListener. selectOptionItem changes the selection from code without telling the
 * fragment. Binding reads isChecked, so the flags must change before the refresh.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean;
import com.heytap.yoli.component.extendskt.TypefaceKt;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmCategoryOptionChildBinding;

import adapteritem.AdapterItem;
import adapteritem.AdapterItemFactory;
import adapteritem.InflatedView;
import adapteritem.ItemContext;

/**
 * @Desc 榜单分类信息页分类信息页二级分类Tab Adapter
 */
public class FilmRankTabAdapter extends AbsMultiItemTypeAdapter<RankingTabBean.CategoryOneBean.CategoryTwoBean, AbsMultiItemTypeAdapter.ViewHolder> {

    public FilmRankTabAdapter(ItemContext itemContext) {
        super(itemContext);
        adapterItemFactory = new AdapterItemFactory<RankingTabBean.CategoryOneBean.CategoryTwoBean, ViewHolder>(this) {
            @NonNull
            @Override
            public AdapterItem<? extends RankingTabBean.CategoryOneBean.CategoryTwoBean, ? extends ViewHolder> instanceItemView(int viewType) {
                return new NormalRankTabBuilder();
            }
        };
    }

    /**
     * Only applies when the typeface switch is supported. It reads the button's checked state, so
     * it must run after setChecked in binding.
     */
    private void setTypeFace(RadioButton optionCb) {
        if (ComponentUtils.supportsTypefaceSwitch()) {
            if (optionCb.isChecked()) {
                TypefaceKt.setSemiBoldTypeface(optionCb);
            } else {
                TypefaceKt.setPlainTypeface(optionCb);
            }
        }
    }

    /**
     * Captures the position and bean at bind time; a new listener is made on every bind, so a
     * reused view always carries its current row.
     */
    public class InnerItemClickListener implements View.OnClickListener {
        private final int position;
        private final RankingTabBean.CategoryOneBean.CategoryTwoBean curBean;

        public InnerItemClickListener(int position, RankingTabBean.CategoryOneBean.CategoryTwoBean curBean) {
            this.position = position;
            this.curBean = curBean;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onClick(View v) {
            // Every flag is cleared first, so the list never ends up with two checked tabs.
            for (int i = 0; i < getDataArrayList().size(); i++) {
                getDataArrayList().get(i).isChecked = false;
            }
            curBean.isChecked = true;
            // The full list is redrawn because the previously checked tab can be at any position.
            notifyDataSetChanged();
            if (getItemContext().fragment instanceof OnTabItemClickListener) {
                ((OnTabItemClickListener) getItemContext().fragment).onTabItemClick(curBean, position);
            }
        }

    }

    /**
     * 更新选中的tabItem
     * @param selectTabPosition 选中的二级tab下标
     */
    public void selectOptionItem(int selectTabPosition) {
        // An out-of-range index changes no flag and skips the refresh. For example, with 3 tabs
        // and index 1 the flags become false, true, false; with index 3 nothing changes.
        int allRankTypeItemSize = mDataList.size();

        if (selectTabPosition >= 0 && selectTabPosition < allRankTypeItemSize) {
            for (int i = 0; i < allRankTypeItemSize; i++) {
                mDataList.get(i).isChecked = i == selectTabPosition;
            }
            // 全部刷新
            notifyDataSetChanged();
        }
    }

    public interface OnTabItemClickListener {
        /**
         * tab点击事件
         * @param tabBean item数据bean类
         * @param position 点击位置
         */
        void onTabItemClick(RankingTabBean.CategoryOneBean.CategoryTwoBean tabBean, int position);
    }

    /**
     * Inner class, so binding can reach the enclosing adapter's data list, setTypeFace and click
     * listener.
     */
    public class NormalRankTabBuilder extends AdapterItem<RankingTabBean.CategoryOneBean.CategoryTwoBean, ViewHolder> {

        @NonNull
        @Override
        public InflatedView inflate(@NonNull ViewGroup viewGroup) {
            YoliSearchvideoFilmCategoryOptionChildBinding binding = YoliSearchvideoFilmCategoryOptionChildBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new InflatedView(binding);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = super.onCreateViewHolder(parent, viewType);

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            RankingTabBean.CategoryOneBean.CategoryTwoBean info = getDataArrayList().get(position);
            // A null entry leaves the row unbound and without a click listener.
            if (info == null) {
                return;
            }

            YoliSearchvideoFilmCategoryOptionChildBinding binding = (YoliSearchvideoFilmCategoryOptionChildBinding) holder.getBinding();
            binding.tabItemCb.setText(info.getTopName());
            binding.tabItemCb.setChecked(info.isChecked);
            setTypeFace(binding.tabItemCb);
            binding.tabItemCb.setOnClickListener(new InnerItemClickListener(position, info));
        }

        @NonNull
        @Override
        public Class<? extends ViewHolder> getItemViewHolderClass() {
            return ViewHolder.class;
        }

    }
}
