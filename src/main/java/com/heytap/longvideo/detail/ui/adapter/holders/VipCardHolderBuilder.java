/*
 * Shows the VIP purchase card in the film detail list, filling the title, subtitle, button and
 * icon from the detail copy that IFilmVipService provides. Each bind picks colors and drawables by
 * whether the item's source maps to Mgmobile. It sends both button and card clicks to the same
 * handler and sends a show report. A flag in the item context's extras lets the delayed scanning
 * animation start only on the first bind that finds it unset, and recycling cancels a start that
 * is still pending.
 */
package com.heytap.longvideo.detail.ui.adapter.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.feed.FeedAdapter;

import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.FilmDetailItemVipLayoutBinding;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailActionListener;
import com.heytap.longvideo.detail.utils.ConfigManager2;
import com.heytap.longvideo.detail.utils.VipTagKt;
import com.heytap.longvideo.detail.widget.GradientRoundRectDrawable;
import com.heytap.longvideo.detail.widget.GradientStyle;
import com.heytap.longvideo.framework.utils.ViewUtils;
import com.heytap.longvideo.home.utils.ImageLoadUtil;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.video.unified.biz.entity.UnifiedVipCardEntity;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.DetailCopy;
import com.heytap.yoli.component.stat.VipPurchaseStat;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.AbsHomeStaggeredViewHolder;

import app.service.ServiceRouter;

import operation.BusSourceMapper;

import adapteritem.InflatedView;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class VipCardHolderBuilder extends FeedAdapter<UnifiedVipCardEntity, VipCardHolderBuilder.ViewHolder> {

    /**
     * This extras key is shared by every holder that uses the same item context, so the scan flag
     * outlives individual holders.
     */
    private static final String SCAN_BUTTON_KEY = "vip_card_button_scan";

    @Override
    public void onViewRecycled(@NotNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels a scan animation that is still waiting out its 1000ms delay.
        holder.stopScanAnim();
    }

    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        FilmDetailItemVipLayoutBinding binding =
                FilmDetailItemVipLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InflatedView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindVipCard(getInfo(position));
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    public static class ViewHolder extends AbsHomeStaggeredViewHolder {
        public FilmDetailItemVipLayoutBinding binding;
        /**
         * Kept as one instance so that removeCallbacks in stopScanAnim cancels exactly what
         * postDelayed queued.
         */
        private final Runnable scanRunnable = this::startScanAnim;

        public ViewHolder(InflatedView view, AbsMultiItemTypeAdapter<UnifiedVipCardEntity, ViewHolder> adapter) {
            super(view, adapter);
            binding = (FilmDetailItemVipLayoutBinding) getBinding();
            // The default touch listener is attached once here; the scale touch listeners are
            // attached on every bind.
            ViewUtils.setDefaultTouchListener(binding.openVipBtn);
        }

        /**
         * Builds a VIP entrance stat with the current user name. category is "ip" when the copy
         * has a bar icon and "normal" otherwise. Click and show reports are built from the same
         * arguments.
         */
        private VipPurchaseStat buildVipReport(String reportTask, String url, String videoType, String playbackWindow, boolean hasIcon) {
            VipPurchaseStat report = new VipPurchaseStat().setVipEntrance(
                    reportTask, url, videoType, playbackWindow, ServiceRouter.getService(IFilmVipService.class).getUserName());
            report.putParam(
                    "category",
                    hasIcon ? "ip" : "normal");
            return report;
        }

        private void onOpenVipClicked(boolean isMg, DetailCopy detailCopy) {
            // The fragment receives the copy key and default link only if it implements the
            // listener; the click stat is reported either way.
            if (getItemContext().fragment instanceof FilmDetailActionListener) {
                ((FilmDetailActionListener) getItemContext().fragment).onEventReport(
                        ConfigManager2.buildCopyKey(detailCopy),
                        detailCopy.getDefaultLink());
            }
            buildVipReport(
                    "task_get_vip_other",
                    detailCopy.getValidUrl(),
                    isMg ? "mongo_video_vip" : "video_vip",
                    isMg ? "playback_window_2" : "playback_window_1",
                    !TextUtils.isEmpty(detailCopy.getVipBarIcon()))
                    .reportClick();
        }

        private void applyCardBackground(View container, boolean hasTitleGradient, boolean isIpVip) {
            // Sets a fill gradient with radius 12 whose colors depend on the IP flag and on
            // whether a design theme exists. A 0.5 stroke in the default VIP tag colors uses the
            // same radius.
            GradientStyle cardGradient = GradientStyle.createRadius(12f,
                    VipTagKt.getVipTagColors(container.getContext(), isIpVip, hasTitleGradient));
            GradientStyle strokeGradient = GradientStyle.createStroke(0.5f, 12f, VipTagKt.getDefaultVipTagColors());
            container.setBackground(new GradientRoundRectDrawable(cardGradient, strokeGradient));
        }

        public boolean isScanButtonEnabled() {
            // Anything other than a Boolean under the key, including no value at all, counts as
            // not yet shown.
            Object enabled = getItemContext().getExtra(SCAN_BUTTON_KEY);
            if (enabled instanceof Boolean) {
                return (boolean) enabled;
            }
            return false;
        }

        public void bindVipCard(UnifiedVipCardEntity entity) {
            if (entity == null) {
                return;
            }
            DesignThemeRes designTheme = entity.getDesignThemeRes();
            IFilmVipService vipService = ServiceRouter.getService(IFilmVipService.class);
            // Without page copy or detail copy, the bind stops here and leaves the text, clicks
            // and backgrounds from any earlier bind.
            if (vipService.getPageCopywriting() == null
                    || vipService.getPageCopywriting().getDetailCopy() == null) {
                return;
            }
            DetailCopy detailCopy = vipService.getPageCopywriting().getDetailCopy();
            binding.txtVipTitle.setText(detailCopy.getDetailTitle());
            binding.txtVipSubTitle.setText(detailCopy.getDetailSubTitle());
            binding.openVipBtn.setText(detailCopy.getDetailButton());
            StViewScaleUtils.attachScaleTouchListeners(binding.openVipBtn);
            // Mgmobile sources use the mongo palette and playback window 2; all other sources use
            // the common palette and window 1.
            boolean isMg = BusSourceMapper.isMgmobile(entity.getSource());

            ViewExtendsKt.clickWithTrigger(binding.openVipBtn, view -> onOpenVipButtonClick(isMg, detailCopy, view));
            ViewExtendsKt.clickWithTrigger(binding.vipContainer, view -> onVipContainerClick(isMg, detailCopy, view));
            if (isMg) {
                applyCardBackground(binding.vipContainer, designTheme != null, true);
                binding.txtVipTitle.setTextColor(resolveColor(R.color.long_video_mongo_vip_title_color));
                binding.txtVipSubTitle.setTextColor(resolveColor(R.color.long_video_mongo_vip_sub_title_color));
                // A themed page uses the _png button background variant, and an unthemed page uses
                // the plain one.
                int buttonDrawable = designTheme == null
                        ? R.drawable.long_video_detail_vip_btn_bg_mongo
                        : R.drawable.long_video_detail_vip_btn_bg_mongo_png;
                binding.openVipBtn.setBackgroundResource(buttonDrawable);
                binding.openVipBtn.setTextColor(resolveColor(R.color.long_video_detail_vip_button_text_color));
            } else {
                applyCardBackground(binding.vipContainer, designTheme != null, false);
                binding.txtVipTitle.setTextColor(resolveColor(R.color.long_video_common_vip_title_color));
                binding.txtVipSubTitle.setTextColor(resolveColor(R.color.long_video_common_vip_sub_title_color));
                int buttonDrawable = designTheme == null
                        ? R.drawable.long_video_detail_vip_btn_bg_common
                        : R.drawable.long_video_detail_vip_btn_bg_common_png;
                binding.openVipBtn.setBackgroundResource(buttonDrawable);
                binding.openVipBtn.setTextColor(resolveColor(R.color.long_video_detail_vip_button_text_color));
            }
            // On the first bind per item context, the scanner is shown, its animation starts after
            // 1000ms, and the flag is set. Later binds, in any holder sharing the context, hide
            // it.
            if (isScanButtonEnabled()) {
                binding.ivScanning.setVisibility(View.GONE);
            } else {
                binding.ivScanning.setVisibility(View.VISIBLE);
                binding.ivScanning.postDelayed(scanRunnable, 1000L);
                setScanButtonEnabled(true);
            }
            String vipIcon = detailCopy.getVipBarIcon();
            // An empty or null icon hides the image and also makes the reports' category "normal".
            if (TextUtils.isEmpty(vipIcon)) {
                binding.imgOpenVip.setVisibility(View.GONE);
            } else {
                binding.imgOpenVip.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadImage2(binding.imgOpenVip, vipIcon);
            }
            // The show report carries the current wall-clock time as showTime on every bind that
            // gets this far, so each rebind reports again.
            buildVipReport(
                    "task_get_vip_other",
                    detailCopy.getValidUrl(),
                    isMg ? "mongo_video_vip" : "video_vip",
                    isMg ? "playback_window_2" : "playback_window_1",
                    !TextUtils.isEmpty(detailCopy.getVipBarIcon()))
                    .reportShowTime(String.valueOf(System.currentTimeMillis()));
        }

        @ColorInt
        private int resolveColor(@ColorRes int colorRes) {
            // Resolved against the item context rather than the view's own context.
            return ContextCompat.getColor(getItemContext().context, colorRes);
        }

        private void startScanAnim() {
            binding.ivScanning.startScanningAnim();
        }

        /**
         * Returns null as the Kotlin Unit that clickWithTrigger requires.
         */
        private Unit onOpenVipButtonClick(boolean isMg, DetailCopy copy, TextView textView) {
            onOpenVipClicked(isMg, copy);
            return null;
        }

        private Unit onVipContainerClick(boolean isMg, DetailCopy copy, View view) {
            onOpenVipClicked(isMg, copy);
            return null;
        }

        public void stopScanAnim() {
            binding.ivScanning.removeCallbacks(scanRunnable);
        }

        /**
         * Writes into the shared item context, which affects every holder that reads the same key.
         */
        public void setScanButtonEnabled(boolean enabled) {
            getItemContext().putExtra(SCAN_BUTTON_KEY, enabled);
        }
    }
}
