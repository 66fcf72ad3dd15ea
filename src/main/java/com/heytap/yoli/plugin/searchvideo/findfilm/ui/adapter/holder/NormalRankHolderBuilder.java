/*
 * Builds one ranked-entry row: a mark icon, a picture, the rank badge, the title and brief, a heat
 * count and a play count. inflate attaches a press-scale touch effect, onCreateViewHolder adds a
 * single click listener per holder, and onBindViewHolder fills every view from the entry at the
 * position. A click is passed on to the host fragment only if it implements
 * IViewRankHolderListener.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.heytap.common.image.ImageManager;
import com.heytap.longvideo.framework.utils.CountFormatter;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter.ViewHolder;
import com.heytap.yoli.component.utils.ScaleTouchHelper;
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmRankingListChildBinding;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.IViewRankHolderListener;
import com.heytap.yoli.plugin.searchvideo.findfilm.webservice.bean.RankingDetailBean;

import adapteritem.AdapterItem;
import adapteritem.InflatedView;
import adapteritem.ItemContext;

/**
 * @Desc 垂类列表普通微片列表item
 */
public class NormalRankHolderBuilder extends AdapterItem<RankingDetailBean.ListBean, ViewHolder> {

    /**
     * Gives an empty string for null data or an empty markCode. Otherwise it looks up the home
     * service through ARouter at the path "/home/service/film_home" and asks that service's config
     * for the icon of this mark code.
     */
    private String getTagUrl(RankingDetailBean.ListBean data) {
        if (data == null) {
            return "";
        }
        if (!TextUtils.isEmpty(data.markCode)) {
            return ((IHomeService) ARouter.getInstance().build("/home/service/film_home")
                    .navigation()).getHomeConfig().getMarkIconUrl(data.markCode);
        } else {
            return "";
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup viewGroup) {
        YoliSearchvideoFilmRankingListChildBinding binding = YoliSearchvideoFilmRankingListChildBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // Set at inflation, so each row view gets the touch effect once instead of on every bind.
        binding.getRoot().setOnTouchListener(ScaleTouchHelper.createTouchListener());
        return new InflatedView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        YoliSearchvideoFilmRankingListChildBinding binding = (YoliSearchvideoFilmRankingListChildBinding) holder.getBinding();
        RankingDetailBean.ListBean info = getInfo(position);
        if (info == null) {
            return;
        }

        // SIZE_ORIGINAL on both sides makes Glide load the tag icon at its own pixel size instead
        // of fitting it to the view.
        RequestOptions requestOptions = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        ImageManager.getInstance().loadImage(binding.ivTag, getTagUrl(info), requestOptions);

        String heat = info.getDefaultHeat();
        // An empty heat string shows "0". A non-empty one is parsed with Long.valueOf, so it must
        // hold a whole number, or a NumberFormatException is thrown. The play count below follows
        // the same rule.
        binding.tvHotCount.setText(TextUtils.isEmpty(heat) ? String.valueOf(0) : CountFormatter.formatCount(Long.valueOf(heat), binding.tvHotCount.getContext()));
        String playCount = info.getDefaultPlayCount();
        binding.tvPlayCount.setText(TextUtils.isEmpty(playCount) ? String.valueOf(0) : CountFormatter.formatCount(Long.valueOf(playCount), binding.tvPlayCount.getContext()));

        binding.ivRecommendImg.setImageUrl(info.getHorizontalIcon());
        binding.tvRankingPosition.setBackground(info.getPositionTextBg());
        binding.tvRankingPosition.setText(info.getPositionText());
        binding.tvName.setText(info.getElementTitle());
        binding.tvBrief.setText(info.getDefaultBrief());
        // A flag of 0 hides both the label and the count; any other value shows them. For example,
        // heatShow 0 with playCountShow 1 shows only the play count pair.
        binding.tvHotName.setVisibility(info.getHeatShow() == 0 ? View.GONE : View.VISIBLE);
        binding.tvHotCount.setVisibility(info.getHeatShow() == 0 ? View.GONE : View.VISIBLE);
        binding.tvPlayName.setVisibility(info.getPlayCountShow() == 0 ? View.GONE : View.VISIBLE);
        binding.tvPlayCount.setVisibility(info.getPlayCountShow() == 0 ? View.GONE : View.VISIBLE);
        binding.tvDynamicInfo.setText(info.getItemDynamicInfo());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        YoliSearchvideoFilmRankingListChildBinding binding = (YoliSearchvideoFilmRankingListChildBinding) holder.getBinding();
        // Set once per holder instead of per bind. The position is read when the click happens, so
        // it stays right after items move or the view is rebound.
        binding.getRoot().setOnClickListener(v -> {
            ItemContext itemContext = getItemContext();
            if (itemContext.fragment instanceof IViewRankHolderListener) {
                // getAbsoluteAdapterPosition gives the position in the whole adapter, and the same
                // position is used to fetch the entry passed to the fragment.
                int position = holder.getAbsoluteAdapterPosition();
                ((IViewRankHolderListener) itemContext.fragment).rankItemClick(position, getInfo(position));
            }
        });

        return holder;
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }
}
