/*
 * Builds the side-scrolling picture cards of a special list: view type 110 gets a vertical card
 * and every other type a horizontal one, each with its own holder class. Both holders bind the
 * first content entry in the same way, with a main image, a tag image derived from a tag or mark
 * code, a title, a subtitle and a scored description. Text colors also come from the entry. Both
 * hand click handling to the shared static clickListenerFor, whose listener calls openDetail.
 * openDetail reports a content click and then opens the entry's deep link with parameters for
 * watch progress, watch type and title.
 */
package com.heytap.longvideo.home.ui.adapter.holder;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.AppContextHolder;
import app.hooks.StringCodec;
import app.route.PageNavigationUtils;
import app.service.ServiceRouter;
import app.statreport.FilmEventReportUtil;
import com.heytap.yoli.component.utils.ListUtils;
import longvideo.deeplink.DeeplinkParams;

import adapter.AdapterCallbacks;
import adapter.ViewHolderFactory;

import com.heytap.common.image.ImageManager;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.framework.utils.ViewUtils;
import com.heytap.longvideo.home.databinding.FilmSpecialSideslipItemCardHorizontalBinding;
import com.heytap.longvideo.home.databinding.FilmSpecialSideslipItemCardVerticalBinding;
import com.heytap.longvideo.home.utils.ImageLoadUtil;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;
import com.heytap.longvideo.home.webservice.bean.SpecialContentEntity;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.extendskt.SpannableTextKt;
import com.heytap.yoli.component.jump.jumper.JumpHelper;

import java.util.List;
import java.util.Map;

import lifecycle.LifecycleHost;

import org.jetbrains.annotations.NotNull;

public class SpecialPictureScrollItemHolderBuilder implements ViewHolderFactory {
    private final LifecycleHost holderContext;

    public SpecialPictureScrollItemHolderBuilder(LifecycleHost holderContext) {
        this.holderContext = holderContext;
    }

    /**
     * A null entry does nothing. Otherwise the method builds the stat params and the copied page
     * info, reports the click, then opens the deep link. Unlike the other builders it builds no
     * router postcard and goes straight to JumpHelper.openDeepLink.
     */
    private static void openDetail(SpecialContentEntity specialContentEntity, View viewId) {
        if (specialContentEntity == null) {
            return;
        }
        ArrayMap<String, String> extraParams = new ArrayMap<>();
        // Here the stripped link value only feeds the stat params; the link that is opened comes
        // from getDeepLink.
        String uriValue = PageNavigationUtils.stripCaretSuffix(specialContentEntity.getLinkValue());
        extraParams.put("parentSid", specialContentEntity.getParentSid());
        Map<String, String> detailStatParams = StatUtils2.buildDetailStatParams(uriValue, specialContentEntity.getContentType(), specialContentEntity.getTitle(), specialContentEntity.getFeatureType(), specialContentEntity.getCommonData());
        SourcePageInfoEntity pageInfo = specialContentEntity.getSourcePageInfoEntity();
        // Module position and position must parse as decimal integers, so "4" gives 4. Null or
        // "4x" throws NumberFormatException, and the click is neither reported nor opened. A null
        // page info throws NullPointerException here.
        SourcePageInfoEntity info = StatUtils2.copyWithModuleInfo(pageInfo, Integer.parseInt(pageInfo.getModulePos()), pageInfo.getModuleType(), pageInfo.getModuleID(), Integer.parseInt(pageInfo.getPosition()), pageInfo.getModuleTitle(), new PageGroupEntity.PageEntity());
        // The report uses pageInfo and the stat params only, so the watch parameters added below
        // never reach it.
        FilmEventReportUtil.reportContentClickWithoutExtra(AppContextHolder.getInstance().getContext(), pageInfo, detailStatParams);
        // Watch progress is sent only with a non-empty watchEid; watchTime becomes text through
        // concatenation, so 125 becomes "125".
        if (!TextUtils.isEmpty(specialContentEntity.watchEid)) {
            extraParams.put("videoEid", specialContentEntity.watchEid);
            extraParams.put("videoPlayTime", specialContentEntity.watchTime + "");
        }
        // watchType and title are put whatever the watch state; String.valueOf turns 2 into "2".
        extraParams.put("watchType", String.valueOf(specialContentEntity.watchType));
        extraParams.put("title", specialContentEntity.getTitle());
        // The link opens with the application context from AppContextHolder, and buildDeeplink
        // combines the extra params with the copied page info.
        JumpHelper.openDeepLink(specialContentEntity.getDeepLink(), AppContextHolder.getInstance().getContext().getApplicationContext(), DeeplinkParams.buildDeeplink(extraParams, info));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Only 110 selects the vertical card; any other value, including an unknown one, falls
        // through to the horizontal card.
        if (110 == i) {
            return new VerticalViewHolder(FilmSpecialSideslipItemCardVerticalBinding.inflate(inflater, viewGroup, false));
        }

        return new HorizontalViewHolder(FilmSpecialSideslipItemCardHorizontalBinding.inflate(inflater, viewGroup, false));
    }

    /**
     * Horizontal card whose image, tag and description views sit inside a compound thumbnailView
     * and are reached through its getters.
     */
    public static class HorizontalViewHolder extends RecyclerView.ViewHolder implements AdapterCallbacks<FilmSpecialItemEntity> {
        public FilmSpecialSideslipItemCardHorizontalBinding binding;

        public HorizontalViewHolder(@NonNull FilmSpecialSideslipItemCardHorizontalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onBindViewHolder(FilmSpecialItemEntity filmSpecialItemEntity, int position) {

            // A null entity or empty contents returns before get(0), leaving the views as last
            // bound.
            if (filmSpecialItemEntity == null || ListUtils.isEmpty(filmSpecialItemEntity.getContents())) {
                return;
            }

            List<SpecialContentEntity> contents = filmSpecialItemEntity.getContents();
            SpecialContentEntity contentEntity = contents.get(0);

            // The icon passed with the GIF URL follows the entry's own item type, not the view
            // type that chose this holder: itemType 110 picks the vertical icon, any other value
            // the horizontal one.
            ImageLoadUtil.loadImageWithFallback(binding.thumbnailView.getThumbnailImageView(), contentEntity.getGifUrl(), contentEntity.getItemType() == 110 ? contentEntity.getVerticalIcon() : contentEntity.getHorizontalIcon());
            StringCodec codec = ServiceRouter.getService(IHomeService.class).getHomeConfig();
            String tagUrl = null;
            // The tag icon code wins over the mark code; with both empty tagUrl stays null and is
            // still passed to loadOverrideImage.
            if (!TextUtils.isEmpty(contentEntity.getTagIconCode())) {
                tagUrl = codec.encode(contentEntity.getTagIconCode());
            } else if (!TextUtils.isEmpty(contentEntity.markCode)) {
                tagUrl = codec.encode(contentEntity.markCode);
            }
            ImageLoadUtil.loadOverrideImage(binding.thumbnailView.getVipTagView(), tagUrl);

            binding.tvTitle1.setText(contentEntity.getTitle());
            binding.tvTitle1.setTextColor(contentEntity.getPrimaryTextColorInt());

            binding.tvSubTitle1.setText(contentEntity.getRecommendInfo());
            binding.tvSubTitle1.setTextColor(contentEntity.getSecondaryTextColorInt());
            // The subtitle is hidden when recommend info is null or "" and shown otherwise, so an
            // empty line takes no space.
            binding.tvSubTitle1.setVisibility(TextUtils.isEmpty(contentEntity.getRecommendInfo()) ? View.GONE : View.VISIBLE);

            final TextView videoDescribeView = binding.thumbnailView.getVideoDescribeView();
            // getVideoDescribeView may return null; then score styling and dynamic info are
            // skipped while the rest of the card still binds.
            if (videoDescribeView != null) {
                SpannableTextKt.applyEmphasisStyle(videoDescribeView, contentEntity.showMovieScore());
                videoDescribeView.setText(contentEntity.getItemDynamicInfo());
            }
            // A new listener is built on each bind and captures this entry, so a rebound holder
            // opens the new entry.
            binding.rootLayout.setOnClickListener(clickListenerFor(contentEntity));
            ViewUtils.setDefaultTouchListener(binding.rootLayout);
        }

        @Override
        public void onViewRecycled() {
            // Clears the thumbnail and VIP tag views, the two views this holder loads images into.
            ImageManager.clearView(binding.thumbnailView.getThumbnailImageView());
            ImageManager.clearView(binding.thumbnailView.getVipTagView());
        }
    }


    /**
     * Vertical card chosen for view type 110. It binds in the same steps as the horizontal card
     * but uses flat view fields, and its description view is used without a null check.
     */
    public static class VerticalViewHolder extends RecyclerView.ViewHolder implements AdapterCallbacks<FilmSpecialItemEntity> {
        public FilmSpecialSideslipItemCardVerticalBinding binding;

        public VerticalViewHolder(@NonNull FilmSpecialSideslipItemCardVerticalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onBindViewHolder(FilmSpecialItemEntity filmSpecialItemEntity, int position) {

            if (filmSpecialItemEntity == null || ListUtils.isEmpty(filmSpecialItemEntity.getContents())) {
                return;
            }

            List<SpecialContentEntity> contents = filmSpecialItemEntity.getContents();
            SpecialContentEntity contentEntity = contents.get(0);

            // The entry's item type is checked here too, so an entry not of type 110 still gets
            // its horizontal icon in this vertical card.
            ImageLoadUtil.loadImageWithFallback(binding.ivImg1, contentEntity.getGifUrl(), contentEntity.getItemType() == 110 ? contentEntity.getVerticalIcon() : contentEntity.getHorizontalIcon());
            StringCodec codec = ServiceRouter.getService(IHomeService.class).getHomeConfig();
            String tagUrl = null;
            if (!TextUtils.isEmpty(contentEntity.getTagIconCode())) {
                tagUrl = codec.encode(contentEntity.getTagIconCode());
            } else if (!TextUtils.isEmpty(contentEntity.markCode)) {
                tagUrl = codec.encode(contentEntity.markCode);
            }
            ImageLoadUtil.loadOverrideImage(binding.tagImg, tagUrl);

            binding.tvTitle1.setText(contentEntity.getTitle());
            binding.tvTitle1.setTextColor(contentEntity.getPrimaryTextColorInt());

            binding.tvSubTitle1.setText(contentEntity.getRecommendInfo());
            binding.tvSubTitle1.setTextColor(contentEntity.getSecondaryTextColorInt());
            binding.tvSubTitle1.setVisibility(TextUtils.isEmpty(contentEntity.getRecommendInfo()) ? View.GONE : View.VISIBLE);

            SpannableTextKt.applyEmphasisStyle(binding.tvContent1, contentEntity.showMovieScore());
            binding.tvContent1.setText(contentEntity.getItemDynamicInfo());
            binding.rootLayout.setOnClickListener(clickListenerFor(contentEntity));
            ViewUtils.setDefaultTouchListener(binding.rootLayout);
        }

        @Override
        public void onViewRecycled() {
            // Clears the two image views that bind loads, before the holder is reused.
            ImageManager.clearView(binding.ivImg1);
            ImageManager.clearView(binding.tagImg);
        }
    }

    /**
     * Both holders get their listener here. Each call returns a new listener bound to the given
     * entry, and a null entry gives a listener that does nothing on click.
     */
    public static View.OnClickListener clickListenerFor(final SpecialContentEntity specialContentEntity) {
        return buildClickListener(specialContentEntity);
    }

    @NotNull
    private static View.OnClickListener buildClickListener(final SpecialContentEntity specialContentEntity) {
        return (View view) -> {
            openDetail(specialContentEntity, view);
        };
    }
}
