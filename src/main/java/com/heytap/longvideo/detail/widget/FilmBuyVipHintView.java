/*
 * Shows a hint overlay when a free preview of a video ends. It offers replay, close, purchase and
 * task buttons, and its sizes follow the current window type. The caller first supplies the
 * listener, the stats map and the task config. Then show() fills the texts and picks the loading
 * or content state through updateContent, updateTitles and showVipView, but the root stays hidden
 * until showVipPurchase() makes it visible, records the VIP status and reports exposure. Clicks
 * either go to the listener, as dismiss or back calls or as numeric tip types, or are reported as
 * VipPurchaseStat events. A configuration change re-applies the layout only while the overlay is
 * visible.
 */
package com.heytap.longvideo.detail.widget;

import com.heytap.longvideo.detail.R;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import pageinfo.PageInfo;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.responsiveui.config.ResponsiveUIConfig;
import com.garberex.responsiveui.config.UIConfig;
import com.heytap.common.utils.ConvertUtils;
import com.heytap.longvideo.framework.utils.ClickThrottle;
import com.heytap.longvideo.framework.utils.AreaUtils;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.yoli.commoninterface.longvideo.bean.TaskForEpisode;
import com.heytap.yoli.component.stat.VipPurchaseStat;
import com.heytap.yoli.component.utils.StViewScaleUtils;

import app.film.report.FilmDetailReportManager;

import app.log4.YoliLog;

import app.service.ServiceRouter;

import java.util.HashMap;

/**
 * @Desc 单集播放结束的购买tips浮层
 **/
public class FilmBuyVipHintView extends FrameLayout {

    private static final String VIP_NEEDED_TAG = "Long_Video_VIP_Needed_View";

    /**
     * The constructor context, used to inflate the layout in initViews.
     */
    private final Context context;
    /**
     * Set by show(). It picks titles, button styles, click codes and the stat entrance names.
     */
    private String bizType;

    private View rootView;
    private View contentView;
    private View loadingView;

    //重播功能
    private LinearLayout primaryActionLayout;
    private LinearLayout secondaryActionLayout;
    private ImageView closeButton;

    private TextView titleView;
    private TextView subTitleView;
    private TextView mainTipText;
    private TextView subTipText;
    private COUIButton playEndButton;
    private COUIButton taskButton;
    private TextView labelText;

    private View singleMovieLayout;
    private View sharedVipLayout;
    private COUIButton buyVipButton;
    private COUIButton openVipButton;

    private View privilegedVipLayout;
    private TextView subVipTipText;
    private TextView vipTipText;

    /**
     * Created once in initViews. It reports whether the window counts as SMALL, which decides both
     * the sizing and which replay layout is shown.
     */
    private ResponsiveUIConfig responsiveConfig;
    private PelveTixListener listener;
    private TaskForEpisode taskForEpisode;
    /**
     * Must be set before any stat is built, because buildPurchaseStat and buildTaskStat loop over
     * its key set.
     */
    private HashMap<String, String> staticsMap;

    private String contentId;
    /**
     * Stored by showVipPurchase and reused by showVipView and onConfigurationChanged. It is false
     * until the first showVipPurchase call.
     */
    private boolean vipStatus = false;

    /**
     * Close-button margins for the small and large layouts, converted from dp once at
     * construction.
     */
    private final int smallTopMargin = ConvertUtils.dp2px(10f);
    private final int smallLeftMargin = ConvertUtils.dp2px(12f);
    private final int largeTopMargin = ConvertUtils.dp2px(16f);
    private final int largeLeftMargin = ConvertUtils.dp2px(45f);
    /**
     * True only between showVipPurchase and hide/reset. onConfigurationChanged returns early while
     * it is false.
     */
    private boolean visible = false;
    private int entranceType = 0;
    private boolean showSecondary = false;

    /**
     * Mirrors the reload flag of the last show/showVipView call. While it is true, setIconPosition
     * leaves the replay layouts alone so the loading state is kept.
     */
    private boolean playEndFlag = false;

    public FilmBuyVipHintView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Resolved from ServiceRouter in the constructor before initViews runs. All copywriting,
     * preview state and VIP info below is read from it.
     */
    private final IFilmVipService vipService;

    public FilmBuyVipHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        vipService = ServiceRouter.getService(IFilmVipService.class);
        initViews();
    }

    /**
     * Fills the tip texts and shows the action group that matches entranceType: 1 shows the
     * single-movie buttons, 2 shows either the privileged or the shared VIP buttons, and any other
     * value leaves the groups and texts empty. Example: entranceType 1, bizType "bus_fs",
     * showSecondary false gives the main tip play_start_free_watch_free_short_limit and the sub
     * tip play_start_free_watch_free_watch_end_non_mongo, because shouldShowNonMongoTip overrides
     * the fallback sub tip.
     */
    private void updateContent(String bizType, int entranceType, String currencyType, String cCurrencyType, boolean showSecondary) {
        String currencyName = AreaUtils.getCurrencyName(currencyType);
        String cCurrencyName = AreaUtils.getCurrencyName(cCurrencyType);

        String mainTip = "";
        String subTip = "";

        switch (entranceType) {
            case 1:
                singleMovieLayout.setVisibility(View.VISIBLE);
                sharedVipLayout.setVisibility(View.GONE);
                privilegedVipLayout.setVisibility(View.GONE);
                mainTip = getTipText(bizType, showSecondary);

                // Server copy for the sub tip is used only when showSecondary is true. Without
                // secondary actions the local "back" string is used whichever source is present.
                if (vipService.getPageCopywriting() != null && vipService.getPageCopywriting().getPlayEndCopy() != null && !TextUtils.isEmpty(vipService.getPageCopywriting().getPlayEndCopy().getPlaySubTitle())) {
                    if (showSecondary) {
                        subTip = vipService.getPageCopywriting().getPlayEndCopy().getPlaySubTitle();
                    } else {
                        subTip = getResources().getString(R.string.play_start_free_watch_short_limit_back);
                    }
                } else {
                    if (showSecondary) {
                        subTip = vipService.getCopywriting().previewFinishTips2;
                    } else {
                        subTip = getResources().getString(R.string.play_start_free_watch_short_limit_back);
                    }
                }

                // Runs after the branch above so the non-mongo string wins whenever bizType is not
                // "bus_mg" and showSecondary is false.
                if (shouldShowNonMongoTip(bizType, showSecondary)) {
                    subTip = getResources().getString(R.string.play_start_free_watch_free_watch_end_non_mongo);
                }

                // bizType must be non-null here, because updatePlayEndButtons calls equals on it.
                updatePlayEndButtons(bizType);

                break;
            case 2:
                singleMovieLayout.setVisibility(View.GONE);
                // A previewing film gets the privileged container with two text lines. Otherwise
                // it gets two buttons: buy priced in currencyType and open priced in
                // cCurrencyType.
                if (vipService.isFilmPreviewing()) {
                    //预览
                    sharedVipLayout.setVisibility(View.GONE);
                    //特权vip态
                    privilegedVipLayout.setVisibility(View.VISIBLE);
                    vipTipText.setText(getResources().getString(R.string.play_start_free_watch_free_watch_end_toast_short3, cCurrencyName));
                    subVipTipText.setText(getResources().getString(R.string.play_start_free_watch_free_watch_end_toast_short5, currencyName));

                } else {
                    //会员
                    sharedVipLayout.setVisibility(View.VISIBLE);
                    privilegedVipLayout.setVisibility(View.GONE);
                    buyVipButton.setText(getResources().getString(R.string.play_start_free_watch_free_watch_end_toast_short4, currencyName));

                    openVipButton.setText(getResources().getString(R.string.play_start_free_watch_free_watch_end_toast_short3, cCurrencyName));
                    openVipButton.setBackgroundResource(R.drawable.button_style_vip_deep_solid_fill);
                    openVipButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }

                // Both branches of entranceType 2 share the same main tip from the service
                // copywriting.
                mainTip = vipService.getCopywriting().singleMoviePreviewFinishTips;
                break;
            default:

                break;
        }

        // A null tip becomes "", and an empty sub tip also hides its view so no blank line takes
        // space.
        mainTipText.setText(TextUtils.isEmpty(mainTip) ? "" : mainTip);
        subTipText.setText(TextUtils.isEmpty(subTip) ? "" : subTip);
        subTipText.setVisibility(TextUtils.isEmpty(subTip) ? GONE : VISIBLE);

        loadingView.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
        // A provisional choice. showVipView, called right after by show(), sets the final replay
        // layout for the window type.
        primaryActionLayout.setVisibility(showSecondary ? VISIBLE : GONE);
        closeButton.setVisibility(VISIBLE);
    }

    /**
     * Only the four listed bizType values set a title. Any other value keeps whatever title was
     * set before, while the subtitle is always reset.
     */
    private void updateTitles() {
        if ("bus_fs".equals(bizType)
                || "bus_letv".equals(bizType)
                || "bus_yst".equals(bizType)) {
            titleView.setText(R.string.film_detail_limit_free_watch);
        } else if ("bus_mg".equals(bizType)) {
            titleView.setText(R.string.play_start_free_watch_mongo_free_quota);
        }
        subTitleView.setText(R.string.play_start_free_watch_free_watch_end_toast);
    }

    /**
     * Uses server copy for the button and label when present, and otherwise a local string chosen
     * by bizType. The non-"bus_mg" group gets deep solid buttons with white text, "bus_mg" gets a
     * light fill, and any other bizType leaves the play-end button unchanged.
     */
    private void updatePlayEndButtons(String bizType) {
        String playEndButtonTxt = "";
        String lableTxt = "";
        if (vipService.getPageCopywriting() != null && vipService.getPageCopywriting().getPlayEndCopy() != null) {
            playEndButtonTxt = vipService.getPageCopywriting().getPlayEndCopy().getPlayEndButton();
            lableTxt = vipService.getPageCopywriting().getPlayEndCopy().getLabel();
        }

        if (bizType.equals("bus_fs")
                || bizType.equals("bus_letv")
                || bizType.equals("bus_yst")) {
            taskButton.setBackgroundResource(R.drawable.button_style_vip_deep_solid_fill);
            taskButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            playEndButton.setBackgroundResource(R.drawable.button_style_vip_deep_solid_fill);
            playEndButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            playEndButton.setText(TextUtils.isEmpty(playEndButtonTxt) ? getResources().getString(R.string.play_start_free_watch_buy_short_film) : playEndButtonTxt);

        } else if (bizType.equals("bus_mg")) {
            playEndButton.setBackgroundResource(R.drawable.button_style_vip_light_solid_fill);
            playEndButton.setTextColor(ContextCompat.getColor(getContext(), R.color.common_tab_text_selected_color));
            playEndButton.setText(TextUtils.isEmpty(playEndButtonTxt) ? getResources().getString(R.string.play_start_free_watch_open_vip) : playEndButtonTxt);
        }
        // The label is shown only when the server supplied non-empty text, so leftovers from an
        // earlier show are hidden.
        if (!TextUtils.isEmpty(lableTxt)) {
            labelText.setVisibility(VISIBLE);
            labelText.setText(lableTxt);
        } else {
            labelText.setVisibility(GONE);
        }
    }

    /**
     * Builds a click or exposure event for the purchase entrance. The VIP type and the position
     * name switch on whether bizType is "bus_mg", then every entry of statMap is copied in as a
     * param.
     */
    private VipPurchaseStat buildPurchaseStat(String bizType,
            String contentId,
            HashMap<String, String> statMap) {

        VipPurchaseStat stat = new VipPurchaseStat()
                .setVipEntrance("purchase_entrance",
                        null,
                        "bus_mg".equals(bizType) ? "mongo_video_vip" : "video_vip",
                        "bus_mg".equals(bizType) ? "preview_end_2" : "preview_end_1",
                        contentId);

        for (String key : statMap.keySet()) {
            stat.putParam(key, statMap.get(key));
        }
        return stat;
    }


    /**
     * Same entrance mapping as buildPurchaseStat, but under "task_get_video" and with a taskType
     * param. Only 1 maps to "appDownload"; any other value, including the -1 from onTaskClick, is
     * reported as "adClick".
     */
    private VipPurchaseStat buildTaskStat(String bizType,
            String contentId,
            HashMap<String, String> statMap,
            int taskType) {
        VipPurchaseStat stat = new VipPurchaseStat()
                .setVipEntrance("task_get_video",
                        null,
                        "bus_mg".equals(bizType) ? "mongo_video_vip" : "video_vip",
                        "bus_mg".equals(bizType) ? "preview_end_2" : "preview_end_1",
                        contentId);
        for (String key : statMap.keySet()) {
            stat.putParam(key, statMap.get(key));
        }
        stat.putParam("taskType", taskType == 1 ? "appDownload" : "adClick");
        return stat;
    }

    /**
     * Inflates the layout into this view, so rootView is this FrameLayout and hiding it hides the
     * whole overlay. The overlay starts hidden, and the buttons get a press-scale touch listener
     * before the click handlers are bound.
     */
    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_tips_vip_needed, this, true);
        contentView = rootView.findViewById(R.id.layout_content);
        loadingView = rootView.findViewById(R.id.layout_loading);
        primaryActionLayout = rootView.findViewById(R.id.layout_vip_needed_up_primary_replay);
        secondaryActionLayout = rootView.findViewById(R.id.layout_vip_needed_up_secondary_replay);
        closeButton = rootView.findViewById(R.id.btn_vip_needed_up_secondary_close);
        titleView = rootView.findViewById(R.id.tv_tips_title_small);
        subTitleView = rootView.findViewById(R.id.tv_tips_title_sub);
        mainTipText = rootView.findViewById(R.id.tv_small_screen_header_main_text);
        subTipText = rootView.findViewById(R.id.tv_small_screen_header_sub_text);
        playEndButton = rootView.findViewById(R.id.btn_small_screen_play_end);
        taskButton = rootView.findViewById(R.id.btn_small_screen_task);
        labelText = rootView.findViewById(R.id.tv_small_screen_play_end_label);

        //一次性消费
        singleMovieLayout = rootView.findViewById(R.id.single_movie_action_container);

        //存在全局vip或尝鲜vip
        sharedVipLayout = rootView.findViewById(R.id.shared_vip_action_container);
        buyVipButton = rootView.findViewById(R.id.play_end_button);
        openVipButton = rootView.findViewById(R.id.play_end_secondary_button);

        //特权包vip
        privilegedVipLayout = rootView.findViewById(R.id.privileged_vip_action_container);
        subVipTipText = rootView.findViewById(R.id.tv_tips_sub_privileged_vip);
        vipTipText = rootView.findViewById(R.id.tv_tips_title_privileged_vip);


        rootView.setVisibility(GONE);
        if (responsiveConfig == null) {
            responsiveConfig = ResponsiveUIConfig.newInstance(getContext());
        }
        StViewScaleUtils.attachScaleTouchListener(secondaryActionLayout, false);
        StViewScaleUtils.attachScaleTouchListener(playEndButton, false);
        StViewScaleUtils.attachScaleTouchListener(taskButton, false);
        StViewScaleUtils.attachScaleTouchListener(buyVipButton, false);
        StViewScaleUtils.attachScaleTouchListener(openVipButton, false);
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Two replay entries exist. showVipView and setIconPosition show at most one of them,
        // depending on the window type.
        primaryActionLayout.setOnClickListener(this::onReplayClick);
        secondaryActionLayout.setOnClickListener(this::onSecondaryReplayClick);
        closeButton.setOnClickListener(this::onCloseClick);
        playEndButton.setOnClickListener(this::onBuyVipClick);
        taskButton.setOnClickListener(this::onTaskClick);

        privilegedVipLayout.setOnClickListener(this::onPlayEndButtonClick);
        openVipButton.setOnClickListener(this::onPlayEndSecondaryClick);
        buyVipButton.setOnClickListener(this::onPlayEndTertiaryClick);
    }

    /**
     * Throttled so a fast double tap cannot dismiss twice. Without a listener the tap does
     * nothing, and the overlay stays up.
     */
    private void onReplayClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        YoliLog.debug(VIP_NEEDED_TAG, "onReplayClick");
        if (listener != null) {
            listener.onTipsDismiss();
            hide();
        }
    }

    private void onSecondaryReplayClick(View v) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        YoliLog.debug(VIP_NEEDED_TAG, "onReplayClick");
        if (listener != null) {
            listener.onTipsDismiss();
            hide();
        }
    }

    /**
     * Not throttled. It only forwards to the listener and does not hide the overlay itself.
     */
    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onBackClick();
        }
    }

    /**
     * The handlers below only forward a fixed tip-type code to the listener; its meaning is up to
     * the listener.
     */
    private void onPlayEndButtonClick(View v) {
        if (listener != null) {
            listener.onTipsTypeChanged(11);
        }
    }

    private void onPlayEndSecondaryClick(View v) {
        if (listener != null) {
            listener.onTipsTypeChanged(9);
        }
    }

    private void onPlayEndTertiaryClick(View v) {
        if (listener != null) {
            listener.onTipsTypeChanged(10);
        }
    }

    /**
     * The listener gets 13 for "bus_mg" and 2 otherwise. The click is reported even without a
     * listener.
     */
    private void onBuyVipClick(View v) {
        if (listener != null) {
            if ("bus_mg".equals(bizType)) {
                listener.onTipsTypeChanged(13);
            } else {
                listener.onTipsTypeChanged(2);
            }
        }

        VipPurchaseStat stat = buildPurchaseStat(bizType, contentId, staticsMap);
        stat.reportClick();
    }

    /**
     * When no TaskForEpisode was set, the task type falls back to -1, which buildTaskStat reports
     * as "adClick".
     */
    private void onTaskClick(View v) {
        if (listener != null) {
            listener.onDismiss();
        }
        int taskType = taskForEpisode != null ? taskForEpisode.getTaskType() : -1;
        VipPurchaseStat stat = buildTaskStat(bizType, contentId, staticsMap, taskType);
        stat.reportClick();
    }

    /**
     * Hides the overlay and drops the listener. Later clicks still report stats but reach no
     * listener until setFilmBuyVipHintViewListener is called again.
     */
    public void reset() {
        rootView.setVisibility(View.GONE);
        visible = false;
        listener = null;
    }

    /**
     * A null config returns early and leaves the task button as it was. While the task is shown,
     * the play-end button changes to a stroke style so the task button stands out. taskType 1 uses
     * the title, 3 uses the progress title, and other values keep the previous text.
     */
    public void showTaskForEpisode(boolean showTask,
            TaskForEpisode taskForEpisodeConfig,
            int taskType) {
        if (taskForEpisodeConfig == null) {
            YoliLog.warn(VIP_NEEDED_TAG, "taskForEpisodeConfig = null");
            return;
        }
        taskButton.setVisibility(showTask ? VISIBLE : GONE);
        if (showTask) {
            playEndButton.setBackgroundResource(R.drawable.button_style_vip_deep_stroke);
            playEndButton.setTextColor(ContextCompat.getColor(getContext(), R.color.common_tip_text_selected_color));
        }
        if (taskType == 1) {
            taskButton.setText(taskForEpisodeConfig.getTitle());
        } else if (taskType == 3) {
            taskButton.setText(taskForEpisodeConfig.getProgressTitle());
        }
        if (showTask) {
            // Exposure uses the config's own task type, not the taskType argument.
            VipPurchaseStat stat = buildTaskStat(bizType, contentId, staticsMap, taskForEpisodeConfig.getTaskType());
            stat.reportShowTime();
        }
    }

    public void setFilmBuyVipHintViewListener(PelveTixListener filmBuyVipHintViewListener) {
        this.listener = filmBuyVipHintViewListener;
    }

    public COUIButton getBtnCybeBex() {
        return taskButton;
    }

    /**
     * Stores the state the handlers and layout methods read later, then fills content and titles
     * before showVipView. The overlay does not become visible until showVipPurchase() is called.
     */
    public void show(String bizType,
            String contentId,
            int entranceType,
            String creCurrencyType,
            String cCreCurrencyType,
            boolean showSecondary,
            boolean reload) {
        this.showSecondary = showSecondary;
        this.bizType = bizType;
        this.entranceType = entranceType;
        this.playEndFlag = reload;
        this.contentId = contentId;

        updateContent(bizType, entranceType, creCurrencyType, cCreCurrencyType, showSecondary);
        updateTitles();
        showVipView(bizType, contentId, reload);

    }

    /**
     * Sets the VIP status before the layout update so updateLayoutForScreen sizes for it. It then
     * reports identity for entranceType 2, or else the strategy with the entrance id of the
     * bizType's VIP info.
     */
    public void showVipPurchase(boolean isVip) {
        rootView.setVisibility(VISIBLE);
        visible = true;
        this.vipStatus = isVip;
        updateLayoutForScreen(vipStatus);

        PageInfo pageInfo = new PageInfo();
        pageInfo.setVipType(vipService.getVipType());

        if (entranceType == 2) {
            FilmDetailReportManager.reportIdentity(getContext(), pageInfo.getParams());
        } else {
            String vipType = "bus_mg".equals(bizType) ? "mongo_video_vip" : "video_vip";
            FilmDetailReportManager.reportStrategy(getContext(), vipService.getVipInfo(vipType).vipPurchasePageEntranceId, pageInfo.getParams());
        }

    }

    /**
     * Outside a SMALL window the large sizes are always used. Inside one, the VIP flag decides, so
     * a VIP user on a small screen also gets the large sizes and margins.
     */
    public void updateLayoutForScreen(boolean isVip) {
        UIConfig.WindowType windowType = responsiveConfig.getScreenType();

        if (UIConfig.WindowType.SMALL.equals(windowType)) {
            updateButtonSizes(isVip);
            updateTextSizes(isVip);
            setIconPosition(isVip);
        } else {
            updateButtonSizes(true);
            updateTextSizes(true);
            setIconPosition(true);
        }
    }

    /**
     * Starts from a local string per bizType. Non-empty server copy replaces it only when
     * showSecondary is true. Without secondary actions and with bizType not "bus_mg", the
     * short-limit string is used. bizType must be non-null.
     */
    public String getTipText(String bizType, boolean showSecondary) {
        String mainTip = bizType.equals("bus_mg") ? getResources().getString(R.string.play_start_free_watch_free_watch_end_toast_mongo) : getResources().getString(R.string.play_start_free_watch_free_watch_end_toast_short);
        if (showSecondary && vipService.getPageCopywriting() != null) {
            if (vipService.getPageCopywriting() != null && vipService.getPageCopywriting().getPlayEndCopy() != null && !TextUtils.isEmpty(vipService.getPageCopywriting().getPlayEndCopy().getPlayEnd())) {
                mainTip = vipService.getPageCopywriting().getPlayEndCopy().getPlayEnd();
            }
        } else {
            if (shouldShowNonMongoTip(bizType, showSecondary)) {
                mainTip = getResources().getString(R.string.play_start_free_watch_free_short_limit);
            }
        }
        return mainTip;
    }

    /**
     * True only for bizType other than "bus_mg" combined with no secondary actions. Both arguments
     * must be non-null because of equals and unboxing.
     */
    private Boolean shouldShowNonMongoTip(String bizType, Boolean showSecondary) {
        return !bizType.equals("bus_mg") && !showSecondary;
    }

    public void hide() {
        rootView.setVisibility(GONE);
        visible = false;

    }

    /**
     * Large sizes: buy/open 152dp wide and 44dp high, play-end/task 220dp wide and 44dp high.
     * Small sizes: 116x34dp and 145x36dp. The task button's new height is written into its
     * existing LayoutParams object, without a setLayoutParams call.
     */
    public void updateButtonSizes(boolean isLargeScreen) {
        // Update Buy VIP Button size
        ViewGroup.LayoutParams buyParams = buyVipButton.getLayoutParams();
        buyVipButton.setMinWidth(ConvertUtils.dp2px(isLargeScreen ? 152 : 116));
        buyVipButton.setMinimumWidth(ConvertUtils.dp2px(isLargeScreen ? 152 : 116));
        buyParams.height = ConvertUtils.dp2px(isLargeScreen ? 44 : 34);
        buyVipButton.setLayoutParams(buyParams);

        // Update Open VIP Button size
        ViewGroup.LayoutParams openParams = openVipButton.getLayoutParams();
        openVipButton.setMinWidth(ConvertUtils.dp2px(isLargeScreen ? 152 : 116));
        openVipButton.setMinimumWidth(ConvertUtils.dp2px(isLargeScreen ? 152 : 116));
        openParams.height = ConvertUtils.dp2px(isLargeScreen ? 44 : 34);
        openVipButton.setLayoutParams(openParams);

        ViewGroup.LayoutParams playParams = playEndButton.getLayoutParams();
        playEndButton.setMinWidth(ConvertUtils.dp2px(isLargeScreen ? 220 : 145));
        playEndButton.setMinimumWidth(ConvertUtils.dp2px(isLargeScreen ? 220 : 145));
        playParams.height = ConvertUtils.dp2px(isLargeScreen ? 44 : 36);
        playEndButton.setLayoutParams(playParams);

        // Update Task Button size
        ViewGroup.LayoutParams taskParams = taskButton.getLayoutParams();
        taskButton.setMinWidth(ConvertUtils.dp2px(isLargeScreen ? 220 : 145));
        taskParams.height = ConvertUtils.dp2px(isLargeScreen ? 44 : 36);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Skipped while hidden. showVipPurchase applies the layout again when the overlay is next
        // shown.
        if (!visible) {
            return;
        }
        // 处理所有需要调整的配置变化
        updateLayoutForScreen(vipStatus);
    }


    /**
     * setTextSize(float) takes sp values: for example 18 vs 16 for the main tip and 16 vs 12 for
     * the buy/open buttons.
     */
    public void updateTextSizes(boolean isLargeScreen) {

        mainTipText.setTextSize(isLargeScreen ? 18 : 16);
        subTipText.setTextSize(isLargeScreen ? 14 : 12);
        playEndButton.setTextSize(isLargeScreen ? 16 : 14);
        taskButton.setTextSize(isLargeScreen ? 16 : 14);
        buyVipButton.setTextSize(isLargeScreen ? 16 : 12);
        openVipButton.setTextSize(isLargeScreen ? 16 : 12);
    }


    /**
     * When reload is true, only the loading view shows, and the replay and close buttons are
     * INVISIBLE so they keep their space. Otherwise the content shows and an exposure event is
     * reported with the current time in milliseconds.
     */
    public void showVipView(String bizType, String contentId, boolean reload) {
        this.playEndFlag = reload;
        if (reload) {
            loadingView.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);
            primaryActionLayout.setVisibility(INVISIBLE);
            closeButton.setVisibility(INVISIBLE);
        } else {
            loadingView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
            //判断是否是小屏
            UIConfig.WindowType windowType = responsiveConfig.getScreenType();
            // vipStatus here is the value from the last showVipPurchase call, because show() runs
            // this before showVipPurchase. The primary replay is used only for non-VIP users in a
            // SMALL window; every other case uses the secondary one. Neither appears unless
            // showSecondary is true.
            if (UIConfig.WindowType.SMALL.equals(windowType) && !vipStatus) {
                primaryActionLayout.setVisibility(showSecondary ? VISIBLE : GONE);
                secondaryActionLayout.setVisibility(GONE);
            } else {
                secondaryActionLayout.setVisibility(showSecondary ? VISIBLE : GONE);
                primaryActionLayout.setVisibility(GONE);
            }
            closeButton.setVisibility(VISIBLE);
            VipPurchaseStat stat = buildPurchaseStat(bizType, contentId, staticsMap);
            stat.reportShowTime(String.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * The close button's LayoutParams are cast to ConstraintLayout.LayoutParams, so the button
     * must sit in a ConstraintLayout in the inflated layout. Large gets 16dp top and 45dp left
     * margins, small gets 10dp and 12dp, and the replay layouts are swapped to match.
     */
    public void setIconPosition(boolean isLargeScreen) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
        if (isLargeScreen) {
            //大屏
            layoutParams.topMargin = largeTopMargin;
            layoutParams.leftMargin = largeLeftMargin;
            if (showSecondary && !playEndFlag) {
                primaryActionLayout.setVisibility(GONE);
                secondaryActionLayout.setVisibility(VISIBLE);
            }
        } else {
            //小屏
            layoutParams.topMargin = smallTopMargin;
            layoutParams.leftMargin = smallLeftMargin;
            if (showSecondary && !playEndFlag) {
                primaryActionLayout.setVisibility(VISIBLE);
                secondaryActionLayout.setVisibility(GONE);
            }
        }
        closeButton.setLayoutParams(layoutParams);
    }

    /**
     * The map is kept by reference and read again on each stat build.
     */
    public void setStaticsMap(HashMap<String, String> staticsMap) {
        this.staticsMap = staticsMap;
    }


    public void setTaskForEpisode(TaskForEpisode taskForEpisode) {
        this.taskForEpisode = taskForEpisode;
    }

    /**
     * Reports the overlay's own flag rather than the View visibility, so it changes only through
     * showVipPurchase, hide and reset.
     */
    public boolean isVisible() {
        return visible;
    }

}
