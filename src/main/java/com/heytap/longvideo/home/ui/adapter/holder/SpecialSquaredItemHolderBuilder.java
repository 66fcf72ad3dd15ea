/*
 * Builds the grid cards of a special-content page and opens their deeplink on click.
 * onCreateViewHolder picks one of two card layouts by view type, and one ViewHolder class serves
 * both. onBindViewHolder fills the card from the first content entry of a FilmSpecialItemEntity
 * and gives it a click listener for that entry. On click, the holder reports the click for
 * statistics, gathers extras, and jumps by deeplink. If the hosting activity was started to show
 * over the lock screen, the jump keeps that state. onViewRecycled releases the image loads that
 * binding started.
 */
package com.heytap.longvideo.home.ui.adapter.holder;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.route.PageNavigationUtils;

import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.framework.utils.ViewUtils;
import com.heytap.longvideo.home.R;
import com.heytap.longvideo.home.databinding.FilmSpecialListItem2GradItemLayoutBinding;
import com.heytap.longvideo.home.databinding.FilmSpecialListItem3GradItemLayoutBinding;
import com.heytap.longvideo.home.utils.ImageLoadUtil;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;
import com.heytap.longvideo.home.webservice.bean.SpecialContentEntity;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.extendskt.SpannableTextKt;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ShowOnLock;

import app.hooks.StringCodec;

import java.util.List;
import java.util.Map;

import adapter.ViewHolderFactory;
import adapter.AdapterCallbacks;

import kotlin.Pair;

import app.AppContextHolder;

import com.heytap.yoli.component.utils.ListUtils;

import longvideo.deeplink.DeeplinkParams;

import app.service.ServiceRouter;

import app.statreport.FilmEventReportUtil;

import lifecycle.LifecycleHost;

import org.jetbrains.annotations.NotNull;

public class SpecialSquaredItemHolderBuilder implements ViewHolderFactory {
    private final LifecycleHost config;

    public SpecialSquaredItemHolderBuilder(LifecycleHost config) {
        this.config = config;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // View type 114 inflates the ...3Grad... binding. Every other view type, including unknown
        // ones, falls back to the ...2Grad... binding.
        if (114 == viewType) {
            return new ViewHolder(FilmSpecialListItem3GradItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return new ViewHolder(FilmSpecialListItem2GradItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Both card layouts must contain the same view ids, because the holder finds its views by id
     * and not through a typed binding. A layout that lacks an id leaves that field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements AdapterCallbacks<FilmSpecialItemEntity> {

        public ViewBinding binding;
        /**
         * sv_item_poster_view 海报
         * sv_item_tag_view 标签
         * tv_item_title_view 标题
         * iv_item_recommend_view 描述
         * tv_item_score_tag_view 评分
         */
        public DrawableView posterView;
        public ImageView tagIcon;
        public TextView titleView;
        public TextView recommendView;
        public TextView scoreView;

        public ConstraintLayout cardLayout;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            cardLayout = itemView.findViewById(R.id.special_item_root_page);
            posterView = itemView.findViewById(R.id.sv_item_poster_view);
            tagIcon = itemView.findViewById(R.id.sv_item_tag_view);
            titleView = itemView.findViewById(R.id.tv_item_title_view);
            recommendView = itemView.findViewById(R.id.iv_item_recommend_view);
            scoreView = itemView.findViewById(R.id.tv_item_score_tag_view);
            // The touch listener goes on the card root, the same view that later gets the click
            // listener in onBindViewHolder.
            ViewUtils.setDefaultTouchListener(cardLayout);
        }

        /**
         * Called only when the hosting activity's intent carries the show-when-locked extra. When
         * ShowOnLock returns a key/value pair, it is appended to the deeplink as a query parameter
         * so the target page can also show over the lock screen. Without a pair, the deeplink is
         * used unchanged. Both branches pass the same extras built from arrayMap and the
         * source-page info.
         */
        private void jumpWithLockParams(SpecialContentEntity data, ArrayMap<String, String> arrayMap, SourcePageInfoEntity sourcePageInfoEntity) {
            Pair<String, String> pair1 = ShowOnLock.INSTANCE.getShowWhenLockedParam();
            Uri.Builder builder = Uri.parse(data.getDeepLink()).buildUpon();
            if (pair1 != null) {
                JumpHelper.jumpByDeeplink(builder.appendQueryParameter(pair1.getFirst(), pair1.getSecond()).toString(), AppContextHolder.getInstance().getApplication().getApplicationContext(), DeeplinkParams.buildDeeplink(arrayMap, sourcePageInfoEntity));
            } else {
                JumpHelper.jumpByDeeplink(builder.toString(), AppContextHolder.getInstance().getApplication().getApplicationContext(), DeeplinkParams.buildDeeplink(arrayMap, sourcePageInfoEntity));
            }
        }

        /**
         * A null entry is ignored. Otherwise the click is reported first, and then exactly one
         * deeplink jump is made. The jump goes through jumpWithLockParams or goes direct,
         * depending on the activity's intent.
         */
        private void handleItemClick(SpecialContentEntity data, View view) {
            if (data == null) {
                return;
            }
            ArrayMap arrayMap = new ArrayMap();
            String linkValue = PageNavigationUtils.stripCaretSuffix(data.getLinkValue());
            arrayMap.put("parentSid", data.getParentSid());
            Map<String, String> statParams = StatUtils2.buildDetailStatParams(linkValue, data.getContentType(), data.getTitle(), data.getFeatureType(), data.getCommonData());
            SourcePageInfoEntity sourcePageInfoEntity = data.getSourcePageInfoEntity();
            // modulePos and position must be strings that Integer.parseInt accepts, or this throws
            // NumberFormatException. sourcePageInfoEntity must also be non-null. The copy with
            // module info feeds the jump, while the click report below still gets the original
            // entity.
            SourcePageInfoEntity sourceInfoInfo = StatUtils2.copyWithModuleInfo(sourcePageInfoEntity,
                    Integer.parseInt(sourcePageInfoEntity.getModulePos()),
                    sourcePageInfoEntity.getModuleType(),
                    sourcePageInfoEntity.getModuleID(),
                    Integer.parseInt(sourcePageInfoEntity.getPosition()),
                    sourcePageInfoEntity.getModuleTitle(),
                    new PageGroupEntity.PageEntity());
            FilmEventReportUtil.reportContentClickWithoutExtra(AppContextHolder.getInstance().getApplication(),
                    sourcePageInfoEntity,
                    statParams);
            // Watch progress is added only when watchEid is non-empty. watchTime is turned into a
            // string by concatenation, so 120 becomes "120".
            if (!TextUtils.isEmpty(data.watchEid)) {
                arrayMap.put("videoEid", data.watchEid);
                arrayMap.put("videoPlayTime", data.watchTime + "");
            }
            // watchType and title go into the extras on every click, whether or not progress was
            // added.
            arrayMap.put("watchType", String.valueOf(data.watchType));
            arrayMap.put("title", data.getTitle());
            // The view's context must resolve to an Activity. Its intent decides whether the jump
            // keeps the lock-screen parameter.
            Activity activity = ResourceUtils.Companion.getActivity(view.getContext());
            if (ShowOnLock.INSTANCE.hasShowWhenLockedExtra(activity.getIntent())) {
                jumpWithLockParams(data, arrayMap, sourceInfoInfo);
            } else {
                JumpHelper.jumpByDeeplink(data.getDeepLink(), AppContextHolder.getInstance().getApplication().getApplicationContext(), DeeplinkParams.buildDeeplink(arrayMap, sourceInfoInfo));
            }
        }


        @Override
        public void onBindViewHolder(FilmSpecialItemEntity itemEntity, int position) {
            // A null entity or one with no contents leaves the holder's views as they were last
            // bound.
            if (itemEntity == null || ListUtils.isEmpty(itemEntity.getContents())) {
                return;
            }

            // 默认只会使用第一个展示
            List<SpecialContentEntity> contents = itemEntity.getContents();
            // Only the first content entry is shown and clicked. Any further entries are ignored.
            SpecialContentEntity itemData = contents.get(0);

            // 加载图片
            ImageLoadUtil.loadImageWithFallback(posterView, itemData.getGifUrl(),
                    itemData.getItemType() == 112 ? itemData.getHorizontalIcon() : itemData.getVerticalIcon());
            StringCodec stringCodec = ServiceRouter.getService(IHomeService.class).getHomeConfig();
            // The tag icon takes tagIconCode first and markCode second, each passed through the
            // home config's codec. When both are empty, null is passed, so the icon gets a load
            // call on every bind.
            if (!TextUtils.isEmpty(itemData.getTagIconCode())) {
                ImageLoadUtil.loadOverrideImage(tagIcon, stringCodec.encode(itemData.getTagIconCode()));
            } else {
                if (!TextUtils.isEmpty(itemData.markCode)) {
                    ImageLoadUtil.loadOverrideImage(tagIcon, stringCodec.encode(itemData.markCode));
                } else {
                    ImageLoadUtil.loadOverrideImage(tagIcon, null);
                }
            }

            // 标题
            titleView.setText(itemData.getTitle());
            titleView.setTextColor(itemData.getPrimaryTextColorInt());

            recommendView.setText(itemData.getRecommendInfo());
            recommendView.setTextColor(itemData.getSecondaryTextColorInt());
            // An empty recommendation text hides the line with GONE, so it takes no space in the
            // card.
            recommendView.setVisibility(TextUtils.isEmpty(itemData.getRecommendInfo()) ? View.GONE : View.VISIBLE);

            // The emphasis style is applied according to showMovieScore before the text is set.
            SpannableTextKt.applyEmphasisStyle(scoreView, itemData.showMovieScore());
            scoreView.setText(itemData.getItemDynamicInfo());

            // 点击事件跳转
            cardLayout.setOnClickListener(createClickListener(itemData));
            // A watchType of 2 hides the tag icon and score, and any other value shows them. Both
            // visibilities are set on every bind, so a reused holder never keeps an older state.
            tagIcon.setVisibility(itemData.watchType == 2 ? View.GONE : View.VISIBLE);
            scoreView.setVisibility(itemData.watchType == 2 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onViewRecycled() {
            // Clears the image requests for the poster and tag so a recycled holder does not
            // receive a late image for an item it no longer shows.
            ImageManager.clearView(posterView);
            ImageManager.clearView(tagIcon);
        }

        @NotNull
        private View.OnClickListener createClickListener(SpecialContentEntity entity) {
            return view -> SpecialSquaredItemHolderBuilder.ViewHolder.this.handleItemClick(entity, view);
        }
    }
}
