/*
 * Builds and binds the big-picture card of a special list. onCreateViewHolder inflates the card
 * layout, and the nested ViewHolder fills it from the first content entry of a
 * FilmSpecialItemEntity: main image, optional tag image, title, subtitle and recommendation text,
 * plus a click listener. A click reports a content-click event with stat parameters and then
 * navigates through a router postcard built from the entry's link. Recycling clears both image
 * views through ImageManager before the holder is bound again.
 */
package com.heytap.longvideo.home.ui.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.AppContextHolder;
import app.hooks.StringCodec;
import app.route.PageNavigationUtils;
import app.service.ServiceRouter;
import app.statreport.FilmEventReportUtil;

import adapter.AdapterCallbacks;
import adapter.ViewHolderFactory;

import com.alibaba.android.arouter.facade.Postcard;
import com.heytap.common.image.ImageManager;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.framework.utils.ViewUtils;
import com.heytap.longvideo.home.databinding.FilmSpecialListItemBigPictureBinding;
import com.heytap.longvideo.home.utils.ImageLoadUtil;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;
import com.heytap.longvideo.home.webservice.bean.SpecialContentEntity;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.utils.ScaleTouchHelper;

import java.util.List;
import java.util.Map;

import lifecycle.LifecycleHost;

import org.jetbrains.annotations.NotNull;

public class SpecialBigPicHolderBuilder implements ViewHolderFactory {
    private static final String TAG = "SpecialSquaredItemHolderBuilder";
    private final LifecycleHost holderContext;

    public SpecialBigPicHolderBuilder(LifecycleHost holderContext) {
        this.holderContext = holderContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed only for layout params, with attachToParent false, because
        // RecyclerView attaches item views itself.
        ViewHolder viewHolder = new ViewHolder(FilmSpecialListItemBigPictureBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        return viewHolder;
    }


    /**
     * All bound state lives in the views of the binding, so a holder shows whatever its last
     * successful bind put there.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements AdapterCallbacks<FilmSpecialItemEntity> {
        public FilmSpecialListItemBigPictureBinding binding;

        public ViewHolder(FilmSpecialListItemBigPictureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(FilmSpecialItemEntity filmSpecialItemEntity, int position) {
            // A null entity, null contents or an empty list returns before contents.get(0) could
            // throw, and the views keep what a previous bind set.
            if (filmSpecialItemEntity == null || filmSpecialItemEntity.getContents() == null || filmSpecialItemEntity.getContents().isEmpty()) {
                return;
            }

            // This runs on the whole entity before the contents are read, so whatever
            // parseItemList sets on the entity is what gets bound below.
            SpecialContentEntity.parseItemList(filmSpecialItemEntity);
            List<SpecialContentEntity> contents = filmSpecialItemEntity.getContents();
            // Only the first entry is shown; any further entries are not used by this card.
            SpecialContentEntity contentEntity = contents.get(0);
            ImageLoadUtil.loadImageWithFallback(binding.ivImg, contentEntity.getGifUrl(), contentEntity.getHorizontalIcon());
            // The home service is looked up on every bind, and its codec turns a tag or mark code
            // into the URL for the tag image.
            StringCodec codec = ServiceRouter.getService(IHomeService.class).getHomeConfig();
            // The tag icon code takes precedence over the mark code
            String tagUrl = null;
            if (!TextUtils.isEmpty(contentEntity.getTagIconCode())) {
                tagUrl = codec.encode(contentEntity.getTagIconCode());
            } else if (!TextUtils.isEmpty(contentEntity.markCode)) {
                tagUrl = codec.encode(contentEntity.markCode);
            }
            // With both codes empty, for example tagIconCode "" and markCode null, tagUrl stays
            // null and is still passed on rather than skipping the call.
            ImageLoadUtil.loadOverrideImage(binding.ivTag, tagUrl);
            binding.rootLayout.setOnTouchListener(ScaleTouchHelper.createTouchListener());
            binding.tvTitle.setText(contentEntity.getTitle());
            // The separator is always prepended, so "Season 2" becomes " · Season 2"; the next
            // line hides the subtitle when program info is empty, so a bare " · " never shows.
            binding.tvSubTitle.setText(" · " + contentEntity.getProgramInfo());
            binding.tvSubTitle.setVisibility(TextUtils.isEmpty(contentEntity.getProgramInfo()) ? View.GONE : View.VISIBLE);
            binding.tvContent.setText(contentEntity.getRecommendInfo());
            // The listener captures this bind's entry, so after a rebind a click reports and opens
            // the newly bound entry.
            binding.getRoot().setOnClickListener(buildClickListener(contentEntity));
            ViewUtils.setDefaultTouchListener(binding.rootLayout);
        }

        @NotNull
        private View.OnClickListener buildClickListener(final SpecialContentEntity contentEntity) {
            return (View view) -> {
                onItemClick(contentEntity, view);
            };
        }

        /**
         * Steps run in this order: strip the link value, gather stat params, copy the source page
         * info with module data, report the click, then navigate. A null item does nothing.
         */
        private static void onItemClick(SpecialContentEntity item, View view) {
            if (item == null) {
                return;
            }
            Context mContext = AppContextHolder.getInstance().getContext();
            ArrayMap<String, String> extraParams = new ArrayMap<>();
            // The stripped value, not the raw link, feeds both the stat params and the postcard.
            String uriValue = PageNavigationUtils.stripCaretSuffix(item.getLinkValue());
            extraParams.put("parentSid", item.getParentSid());
            Map<String, String> detailStatParams = StatUtils2.buildDetailStatParams(uriValue, item.getContentType(), item.getTitle(), item.getFeatureType(), item.getCommonData());
            SourcePageInfoEntity pageInfo = item.getSourcePageInfoEntity();
            // Module position and position must be decimal strings, so "2" parses to 2. Null or
            // "2a" throws NumberFormatException and ends the click before anything is reported. A
            // null source page info throws NullPointerException here.
            SourcePageInfoEntity info = StatUtils2.copyWithModuleInfo(pageInfo, Integer.parseInt(pageInfo.getModulePos()), pageInfo.getModuleType(), pageInfo.getModuleID(), Integer.parseInt(pageInfo.getPosition()), pageInfo.getModuleTitle(), new PageGroupEntity.PageEntity());
            // The report gets the original pageInfo; the copy carrying module info goes only into
            // the postcard.
            FilmEventReportUtil.reportContentClickWithoutExtra(mContext, pageInfo, detailStatParams);
            Postcard postcard = PageNavigationUtils.buildPostcardFromSource(mContext, item.getLinkType(), uriValue, item.getTitle(), extraParams, info);
            // With no postcard nothing is opened, but the click has already been reported.
            if (postcard != null) {
                JumpHelper.navigate(postcard, mContext);
            }
        }

        @Override
        public void onViewRecycled() {
            // Runs when RecyclerView recycles the holder, before it can be bound to another entry.
            ImageManager.clearView(binding.ivImg);
            ImageManager.clearView(binding.ivTag);
        }
    }
}
