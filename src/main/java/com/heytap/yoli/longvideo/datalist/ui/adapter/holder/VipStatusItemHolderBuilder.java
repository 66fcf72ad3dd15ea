/*
 * Binds VIP-status cards in a feed list and turns their clicks into login, purchase or pay-guide
 * calls plus click and exposure reports. The adapter's inflate picks one of four binding layouts
 * by view type and wraps it in an InflatedView. onBindViewHolder hands an entity to
 * ViewHolder.bind. From there, types 19 and 20 take the full path (cover, tips, title, button,
 * animated image) and types 21 and 22 take the icon path. The full path routes item clicks to the
 * login flow, while the icon path routes actionLayout clicks to the pay guide. Recycling clears
 * the three image views.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.AppContextHolder;
import app.feed.FeedAdapter;
import app.log4.YoliLog;
import app.route.PageNavigationUtils;
import app.service.ServiceRouter;
import app.statreport.FilmEventReportUtil;
import com.heytap.yoli.component.utils.ListUtils;

import adapteritem.InflatedView;

import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.framework.widget.WrapSimpleDraweeView;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVipEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.stat.VipPurchaseStat;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.CoverImageSizeFactor;
import com.heytap.yoli.component.utils.DarkModeChecker;
import com.heytap.yoli.component.utils.TouchUtils;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.base.adapter.AbsFilmViewHolder;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeItemVipStatusHeaderBinding;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeItemVipStatusIconBinding;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeItemVipStatusIconMangoBinding;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeItemVipStatusMangoHeaderBinding;
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper;
import com.heytap.yoli.longvideo.datalist.utils.ExposureReporter;

import ui.image.ImageLoader2;
import ui.image.ImageUrls;

import java.util.List;
import java.util.Map;

public class VipStatusItemHolderBuilder extends FeedAdapter<UnifiedVipEntity, VipStatusItemHolderBuilder.ViewHolder> {
    private static final String TAG = "VipStatusItemAdapterHolder";

    /**
     * Holds the views found by id in whichever layout was inflated. Each bind path only touches
     * its own subset: cover, title, tips, button, image and recommend views for full cards, and
     * actionLayout, iconView and subtitleView for icon cards.
     */
    public static class ViewHolder extends AbsFilmViewHolder {

        public DrawableView coverView;
        public ViewGroup containerLayout;
        public TextView titleView;
        public WrapSimpleDraweeView imageView;
        public TextView recommendView;
        public TextView tipsView;
        public TextView buttonView;
        // icon
        public ViewGroup actionLayout;
        public DrawableView iconView;
        public TextView subtitleView;
        /**
         * Written by bindTips and read by bindTitle within the same bind, so bindTips must run
         * first for the title colour to match the tip shown.
         */
        private boolean loginVipFlag;

        public ViewHolder(@NonNull InflatedView inflatedView, AbsMultiItemTypeAdapter<DrareVanContentEntity, ViewHolder> adapter) {
            super(inflatedView, adapter);
            coverView = itemView.findViewById(R.id.cover_view);
            containerLayout = itemView.findViewById(R.id.container_layout);
            titleView = itemView.findViewById(R.id.title_view);
            imageView = itemView.findViewById(R.id.image_view);
            recommendView = itemView.findViewById(R.id.recommend_view);
            tipsView = itemView.findViewById(R.id.tv_tips);
            buttonView = itemView.findViewById(R.id.tv_button);
            actionLayout = itemView.findViewById(R.id.action_layout);
            iconView = itemView.findViewById(R.id.icon_view);
            subtitleView = itemView.findViewById(R.id.subtitle_view);
        }

        /**
         * A null entity or null content leaves the views as they were. A view type outside 19 to
         * 22 also binds nothing, although inflate gives such types the default header layout.
         */
        private void bindContent(UnifiedVipEntity bean) {
            if (bean == null) {
                return;
            }
            int type = getItemViewType();
            SignContentEntity signContentEntity = bean.getContent();
            if (signContentEntity == null) {
                return;
            }
            if (20 == type || 19 == type) {
                bindFullContent(bean, signContentEntity);
            } else if (21 == type || 22 == type) {
                bindIconContent(bean, signContentEntity);
            }
        }

        /**
         * Called only from onLoginClick once a valid session is confirmed. It passes this class's
         * simple name as the source, parentSid as the content id, and the value from
         * getReportType.
         */
        private void reportVipClick(UnifiedVipEntity bean) {
            SignContentEntity signContentEntity = bean.getContent();
            if (signContentEntity == null) {
                return;
            }
            ServiceRouter.getService(IFilmVipService.class).showVipPurchase(VipStatusItemHolderBuilder.class.getSimpleName(),
                    null,
                    getReportType(bean),
                    null,
                    signContentEntity.parentSid,
                    null);
        }

        /**
         * The button is hidden when buttonLabel is null or empty. The background is chosen
         * independently of the label: when no immerse colour entity is present, both flags are
         * false before DarkModeChecker decides between the grey and the normal immerse drawable.
         */
        private void bindButton(UnifiedVipEntity bean) {
            SignContentEntity signContentEntity = bean.getContent();
            if (null == signContentEntity) {
                return;
            }
            String buttonLabel = signContentEntity.buttonLabel;
            if (TextUtils.isEmpty(buttonLabel)) {
                buttonView.setVisibility(View.GONE);
            } else {
                buttonView.setVisibility(View.VISIBLE);
                buttonView.setText(buttonLabel);
            }

            boolean isListImmerseView = bean.getImmerseColorEntity() != null && bean.getImmerseColorEntity().isListImmerseView();
            boolean isListIconColor = bean.getImmerseColorEntity() != null && bean.getImmerseColorEntity().getListIconColor();
            if (DarkModeChecker.isDarkIcon(AppContextHolder.getInstance().getContext(), isListImmerseView, isListIconColor)) {
                buttonView.setBackgroundResource(R.drawable.film_shape_vip_button_bg_immerse_grey);
            } else {
                buttonView.setBackgroundResource(R.drawable.film_shape_vip_button_bg_immerse);
            }
        }

        /**
         * The branches are checked in order, so a non-empty buttonTips from the server wins even
         * for logged-out users. Otherwise an invalid session gives the verify-and-unlock tip, and
         * a logged-in VIP gives the VIP tip. Everyone else gets the plain unlock tip. The text set
         * here is later read back by onLoginClick as the reported button name.
         */
        private void bindTips(TextView tipsView, UnifiedVipEntity bean) {
            SignContentEntity signContentEntity = bean.getContent();
            if (null == signContentEntity) {
                return;
            }

            String text = null;
            // Reset on every bind so a recycled holder does not keep the flag from a previous VIP
            // item. It becomes true only in the isLoginAndVip branch.
            loginVipFlag = false;
            if (!TextUtils.isEmpty(signContentEntity.buttonTips)) {
                text = signContentEntity.buttonTips;
            } else if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
                text = AppContextHolder.getInstance().getContext().getResources().getString(R.string.film_tip_to_verify_and_unlock);
            } else if (signContentEntity.isLoginAndVip()) {
                loginVipFlag = true;
                text = AppContextHolder.getInstance().getContext().getResources().getString(R.string.film_tip_vip_unlock);
            } else {
                text = AppContextHolder.getInstance().getContext().getResources().getString(R.string.film_tip_to_unlock);
            }
            tipsView.setText(text);
        }

        private void bindTitle(UnifiedVipEntity bean) {
            SignContentEntity signContentEntity = bean.getContent();
            if (signContentEntity == null) {
                return;
            }
            titleView.setText(signContentEntity.title);

            // Only view type 19 gets the status colours: green when loginVipFlag was set, the
            // supertalk colour otherwise. Type 20 and any other type use the primary text colour.
            if (19 == getItemViewType()) {
                if (loginVipFlag) {
                    titleView.setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().getContext(), R.color.color_font_00BD35));
                } else {
                    titleView.setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().getContext(), R.color.supertalk_color));
                }
            } else {
                titleView.setTextColor(ContextCompat.getColor(AppContextHolder.getInstance().getContext(), R.color.textColorPrimary));
            }
        }

        /**
         * Reached from the icon layouts' actionLayout. The view argument is unused and the pay
         * guide receives linkValue and parentSid.
         */
        private void onCardClick(@NonNull UnifiedVipEntity bean, View view) {
            SignContentEntity signContentEntity = bean.getContent();
            if (signContentEntity == null) {
                return;
            }

            // Report data is attached and the click reported before the pay guide opens. That way
            // the content carries its report context by the time the guide is shown.
            prepareContent(bean);
            ServiceRouter.getService(IFilmVipService.class).showPayGuide(
                    null,
                    5,
                    null,
                    signContentEntity.linkValue,
                    signContentEntity.parentSid,
                    null
            );
        }

        /**
         * Either prompts login through the FragmentActivity from IAppService, or opens VIP
         * purchase when the session is valid. In both cases the button click and the purchase
         * entrance are reported afterwards, so a logged-out tap is still counted.
         */
        private void onLoginClick(@NonNull UnifiedVipEntity bean, View view) {
            SignContentEntity signContentEntity = bean.getContent();
            if (signContentEntity == null) {
                return;
            }
            boolean isUserMember = ServiceRouter.getService(IUniformLoginService.class).isSessionValid();
            YoliLog.debug(TAG, "mLoginClickEvent  isUserMember : " + isUserMember + "  , bean.loginStatus : " + signContentEntity.loginStatus);
            if (!isUserMember) {
                ServiceRouter.getService(IUniformLoginService.class).isLoginRequired(ServiceRouter.getService(IAppService.class).getFragmentActivity());
            } else {
                reportVipClick(bean);
            }
            // tipsView holds the text chosen by bindTips at bind time, so the reported name is the
            // tip the user saw. For example, a logged-out user without buttonTips reports the
            // verify-and-unlock string.
            reportButtonClick(bean, String.valueOf(tipsView.getText()));
            reportPurchaseEntrance(bean);
        }

        /**
         * The same label is stored under both buttonName and buttonText. DPlink is added only when
         * the entity has a non-empty title deep link. getReportContext() is dereferenced without a
         * check, so the entity is expected to carry one.
         */
        private void reportButtonClick(@NonNull UnifiedVipEntity bean, @NonNull String buttonName) {
            Map<String , String> dataMap = UnifiedCommonHelper.INSTANCE.buildReportParams(bean, null);

            dataMap.put("buttonName", buttonName);
            dataMap.put("buttonText", buttonName);

            if (!TextUtils.isEmpty(bean.getTitleDeepLink())) {
                dataMap.put("DPlink", bean.getTitleDeepLink());
            }

            SourcePageInfoEntity sourcePageInfoEntity = bean.getReportContext().getSourcePageInfoEntity();
            FilmEventReportUtil.reportNonContentClickWithState(AppContextHolder.getInstance().getContext(), sourcePageInfoEntity, dataMap, true);
        }


        /**
         * Attaches report data to the content and fires its exposure report, using module
         * position, type, id, item position, title and page entity taken from the copied context.
         * It returns early when content is null, so onCardClick's own null check already covers
         * this case.
         */
        private void prepareContent(@NonNull UnifiedVipEntity vipEntity) {
            SignContentEntity signContentEntity = vipEntity.getContent();
            if (signContentEntity == null) {
                return;
            }
            // The report context is copied before it is attached to the content. Click
            // reporting then works on its own instance rather than the one held by vipEntity.
            FilmChannelReportContext reportContext = FilmChannelReportContext.copy(vipEntity.getReportContext());
            signContentEntity.setReportContext(reportContext);
            signContentEntity.contentCommonData = UnifiedCommonHelper.INSTANCE.buildCommonReportData(vipEntity);
            // The exposure report receives linkValue after PageNavigationUtils.stripCaretSuffix as
            // its special id.
            String specialId = PageNavigationUtils.stripCaretSuffix(signContentEntity.linkValue);

            ExposureReporter.reportContentExposure(signContentEntity,
                    StatUtils2.copyWithModuleInfo(
                            reportContext.getSourcePageInfoEntity(),
                            reportContext.getModulePosition(),
                            reportContext.getModuleType(),
                            reportContext.getModuleId(),
                            reportContext.getPosition(),
                            reportContext.getModuleTitle(),
                            reportContext.getPageEntity()
                    ),
                    specialId);
        }

        /**
         * Reports the VIP purchase entrance click.
         * Mango items (types 20, 22, 23) report "mongo_video_vip" / "vip_card_2", the others "video_vip" / "vip_card_1".
         */
        private void reportPurchaseEntrance(UnifiedVipEntity vipEntity) {
            // Uses getItemType() of the entity, not the holder's view type, so type 23 also counts
            // even though inflate has no case for it.
            int mongoVipFlag = vipEntity.getItemType() == 20 || vipEntity.getItemType() == 23 || vipEntity.getItemType() == 22 ? 1 : 0;
            VipPurchaseStat stat = (new VipPurchaseStat())
                    .setVipEntrance("purchase_entrance",
                            null,
                            mongoVipFlag != 0 ? "mongo_video_vip" : "video_vip",
                            mongoVipFlag != 0 ? "vip_card_2" : "vip_card_1",
                            null);
            stat.reportClick();
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private void bindFullContent(UnifiedVipEntity bean, SignContentEntity signContentEntity) {
            final CoverImageSizeFactor sizeFactor = CoverImageSizeHelper.INSTANCE.getCoverSizeFactor(bean.getItemType());
            String imgUrl = ImageUrls.appendResizeParams(signContentEntity.imageSwitch,
                    4, signContentEntity.imgUrl, sizeFactor);
            // ImageUrls.pickNonEmpty chooses between gifUrl and dynamicWebpUrl. When the result is
            // empty the image view is hidden, yet the load call still runs with staticImgUrl.
            String gifUrl = ImageUrls.pickNonEmpty(signContentEntity.gifUrl, signContentEntity.dynamicWebpUrl);
            coverView.setBackground(TextUtils.isEmpty(imgUrl) ? ContextCompat.getDrawable(AppContextHolder.getInstance().getContext(), R.drawable.dl_general_cover_placeholder_bg) : null);
            ImageLoader2.loadImageNoStatic(coverView, imgUrl);
            bindTips(tipsView, bean);
            bindTitle(bean);
            bindButton(bean);
            ImageLoader2.loadImageWithStaticUrl(imageView, gifUrl, signContentEntity.staticImgUrl);
            imageView.setVisibility(TextUtils.isEmpty(gifUrl) ? View.GONE : View.VISIBLE);
            recommendView.setText(signContentEntity.recommendInfo);
            // A new listener is built on each bind so it captures the current entity rather than
            // the one the holder showed before recycling.
            itemView.setOnClickListener(createLoginClickListener(bean));
        }

        /**
         * Icon cards show the content title in subtitleView, not titleView, and only actionLayout
         * gets a click listener, not the whole item.
         */
        private void bindIconContent(UnifiedVipEntity bean, SignContentEntity signContentEntity) {
            actionLayout.setOnClickListener(createCardClickListener(bean));
            final CoverImageSizeFactor sizeFactor = CoverImageSizeHelper.INSTANCE.getCoverSizeFactor(bean.getItemType());
            String imgUrl = ImageUrls.appendResizeParams(signContentEntity.imageSwitch,
                    4, signContentEntity.imgUrl, sizeFactor);
            ImageLoader2.loadImageNoStatic(iconView, imgUrl);
            subtitleView.setText(signContentEntity.title);
        }

        /**
         * Releases pending image loads so a recycled holder does not show or receive images meant
         * for its previous item.
         */
        public void onViewRecycled() {
            ImageManager.clearView(iconView);
            ImageManager.clearView(imageView);
            ImageManager.clearView(coverView);
        }

        /**
         * Static entry used by the adapter. All binding goes through bindContent's type dispatch.
         */
        public static void bind(final ViewHolder holder, final UnifiedVipEntity bean) {
            holder.bindContent(bean);
        }

        private int getReportType(UnifiedVipEntity baseVideoEntity) {
            // A null entity or any subItemType other than mongo_video_vip yields 5. Only an exact
            // mongo_video_vip match yields 14.
            return baseVideoEntity != null && TextUtils.equals(baseVideoEntity.getSubItemType(), "mongo_video_vip") ? 14 : 5;
        }

        @NonNull
        private View.OnClickListener createCardClickListener(@NonNull UnifiedVipEntity vipEntity) {
            return v -> onCardClick(vipEntity, v);
        }

        @NonNull
        private View.OnClickListener createLoginClickListener(@NonNull UnifiedVipEntity vipEntity) {
            return v -> onLoginClick(vipEntity, v);
        }
    }


    /**
     * The header binding is always inflated first because it serves type 19 and every unknown
     * type. For types 20 to 22 it is created and then dropped for the matching binding. view is an
     * Object because the four binding classes share no type here, and InflatedView takes it as is.
     */
    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FilmHomeItemVipStatusHeaderBinding vipStatusHeaderBinding = FilmHomeItemVipStatusHeaderBinding.inflate(inflater, parent, false);
        Object view = vipStatusHeaderBinding;
        switch (viewType) {
            case 19:
            default:
                // Touch listeners go on both button views of the header layout. Type 20's mango
                // header gets none, while both icon layouts get one on iconLayout.
                vipStatusHeaderBinding.tvButton.setOnTouchListener(TouchUtils.createTouchListener());
                vipStatusHeaderBinding.tvButtonLabel.setOnTouchListener(TouchUtils.createTouchListener());
                break;
            case 20:
                FilmHomeItemVipStatusMangoHeaderBinding mangoHeaderBinding = FilmHomeItemVipStatusMangoHeaderBinding.inflate(inflater, parent, false);
                view = mangoHeaderBinding;
                break;
            case 21:
                FilmHomeItemVipStatusIconBinding vipStatusIconBinding = FilmHomeItemVipStatusIconBinding.inflate(inflater, parent, false);
                vipStatusIconBinding.iconLayout.setOnTouchListener(TouchUtils.createTouchListener());
                view = vipStatusIconBinding;
                break;
            case 22:
                FilmHomeItemVipStatusIconMangoBinding mangoBinding = FilmHomeItemVipStatusIconMangoBinding.inflate(inflater, parent, false);
                mangoBinding.iconLayout.setOnTouchListener(TouchUtils.createTouchListener());
                view = mangoBinding;
                break;
        }
        return new InflatedView(view);
    }

    /**
     * A non-empty payload list whose first element is a UnifiedVipEntity replaces the item at
     * position, so partial updates can push a fresh entity. Any other payload falls back to
     * getInfo(position), and a null result binds nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position,
                                 @NonNull List<?> payloads) {
        UnifiedVipEntity bean = getInfo(position);
        if (!ListUtils.isEmpty(payloads)) {
            Object article = payloads.get(0);
            if (article instanceof UnifiedVipEntity) {
                bean = (UnifiedVipEntity) article;
            }
        }
        ViewHolder.bind(holder, bean);
    }

    @Override
    @NonNull
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        holder.onViewRecycled();
    }

}
