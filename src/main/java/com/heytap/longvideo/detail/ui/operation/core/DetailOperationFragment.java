/*
 * Renders the detail page's operation slot and sends its clicks into the VIP purchase,
 * single-episode pay, login and ad feedback flows. Detail data arrives through the shared
 * FilmDetailViewModel. OperationController picks an operation type and builds the view, and that
 * view's OperationListener calls back here. Visibility is published with postPipModeEvent, and the
 * same LiveData drives card-ad refresh scheduling through the Kotlin proxy. initViewModel must run
 * in onCreate before onCreateView, because view setup and the observers read viewModel and
 * playModel. Pay and reload outcomes are picked up again in onResume after the user returns from
 * the VIP flow.
 */
package com.heytap.longvideo.detail.ui.operation.core;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.common.json.JsonUnified;
import com.heytap.login.UserInfo;
import com.heytap.longvideo.detail.databinding.FilmDetailOperationBinding;
import com.heytap.longvideo.detail.ui.operation.constant.DetailOperationDataType;
import com.heytap.longvideo.detail.ui.operation.view.BaseOperationView;
import com.heytap.longvideo.detail.ui.operation.view.OperationListener;
import com.heytap.longvideo.detail.utils.PositionUtil;
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel;
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel;
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean;
import com.heytap.longvideo.framework.app.FilmFragment;
import com.heytap.longvideo.framework.entity.VideoDataBean;
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager;
import com.heytap.longvideo.protocols.minors.IMinorsService;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.longvideo.protocols.vip.bean.PayResultEntity;
import com.heytap.longvideo.protocols.vip.bean.PlayReloadType;
import com.heytap.longvideo.protocols.vip.bean.SinglePayDialogBean;
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedOperationEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.commoninterface.share.model.DeleteInfo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ShowOnLock;

import app.AppContextHolder;
import longvideo.util.BusChannelUtils;
import film2.FilmPlayViewModel;
import app.film.report.FilmDetailReportManager;
import app.log4.YoliLog;
import com.heytap.yoli.videoshare.NoInterestDialogHelper;
import pageinfo.PageInfo;
import app.vip.callback.PayCallback;
import app.vip.callback.VipBuyCallback;
import app.vip.callback.VipEventListener;
import app.media3.PlayerError;
import app.service.ServiceRouter;
import app.statreport.FilmEventReportUtil;
import user.info.callback.UserInfoCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情页运营位UI层
 */
public class DetailOperationFragment extends FilmFragment {
    /**
     * Log tag used by the login listener; the other logs use "DetailOperation".
     */
    public static final String TAG = "DetailOperationFragment";
    /**
     * View binding set in onCreateView; its flOperationRoot is the container handed to
     * OperationController.
     */
    private FilmDetailOperationBinding binding;
    /**
     * 详情页VM
     */
    private FilmDetailViewModel viewModel;
    /**
     * Play model shared with the owner fragment. It supplies player state, play errors and the
     * current VideoDetailBean used for the business id and report fields.
     */
    private FilmDetailPlayModel playModel;
    /**
     * 运营位Fragment管理类
     */
    private OperationController operationPresenter;
    /**
     * 卡片广告刷新代理
     */
    private DetailOperationFragmentKtProxy fragmentProxy;

    /**
     * 视频会员模块对外接口
     */
    private IFilmVipService vipService;

    /**
     * Source page info read from the view model when the view is set up. It is reused for order,
     * guide and click reports, and a fresh report context carrying it is attached to each rendered
     * entity.
     */
    private SourcePageInfoEntity pageInfo;

    /**
     * Ad image info from the last feedback click, compared against the DeleteInfo in onAdDelete.
     */
    private YoliImageAdInfo adInfo;

    /**
     * Ad stat info from the last feedback click; its from-id must match the DeleteInfo for the
     * slot to be hidden.
     */
    private YoliAdStatInfo adStatInfo;

    /**
     * No-interest dialog currently open. Its dismiss listener clears it, and
     * onConfigurationChanged dismisses it.
     */
    private AlertDialog adDialog;
    /**
     * 是否试看中
     */
    private boolean trySee;
    /**
     * 运营位数据类型
     */
    private DetailOperationDataType dataType;
    /**
     * 视频会员购买订单号
     */
    private String pendingOrderId;

    /**
     * Created lazily by both the login path and the login listener, and shared so the same
     * instance can be removed in onDestroy.
     */
    private VipInfoCallback loginVipCallback;

    /**
     * View returned by the last startOperation call; its entity is cleared when a matching ad is
     * deleted.
     */
    private BaseOperationView operationView;

    /**
     * 会员类型
     */
    private String vipType;

    /**
     * Ui模式
     */
    private int uiMode = -1;

    /**
     * Inflates without attaching, then builds the controller and registers observers. Both steps
     * use viewModel, so onCreate must already have run initViewModel.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        binding = FilmDetailOperationBinding.inflate(inflater, container, false);
        setupOperationView(binding.flOperationRoot);
        initObserver();
        return binding.getRoot();
    }

    /**
     * Hides the base fragment's state view.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideStateView();
    }

    /**
     * Captures the night-mode bits of the current configuration so onConfigurationChanged can
     * detect a dark-mode switch. The proxy is created here because onResume and onPause use it.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitTrack();
        initViewModel();
        uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        fragmentProxy = new DetailOperationFragmentKtProxy(this);
    }

    /**
     * A null entity or an unresolved type hides the slot with postPipModeEvent(false). The type is
     * stored in dataType before the single-buy check. For single buy, rendering is deferred:
     * handleStateChange shows it later, and only when the player is in try-see. All other types
     * render immediately with a new report context that carries pageInfo.
     */
    private void startRenderOperation(UnifiedDetailCommonEntity entity) {
        if (entity == null) {
            viewModel.postPipModeEvent(false);
            return;
        }
        FilmChannelReportContext reportContext = new FilmChannelReportContext();
        reportContext.setSourcePageInfoEntity(pageInfo);
        entity.setReportContext(reportContext);
        DetailOperationDataType operationType = operationPresenter.getOperationType(entity.getMediaDetail(),
                entity);
        if (operationType == null) {
            YoliLog.info("DetailOperation", " startRenderOperation operationType is null");
            viewModel.postPipModeEvent(false);
            return;
        }
        dataType = operationType;
        if (DetailOperationDataType.DATA_TYPE_BUY_SINGLE.equals(operationType)) {
            return;
        }
        startOperation(entity, operationType);
    }

    /**
     * Starts from a copy of the entity's report context and overrides pre, channel code and
     * channel name with the fragment's page info. Click reports therefore keep this page's
     * channel. Both arguments must be non-null.
     */
    private SourcePageInfoEntity buildSourcePageInfo(SourcePageInfoEntity pageInfo,
            UnifiedDetailCommonEntity entity) {
        SourcePageInfoEntity copySourcePageInfo = FilmChannelReportContext.copySourcePageInfo(entity.getReportContext());
        copySourcePageInfo.setPre(pageInfo.getPre());
        copySourcePageInfo.setChannelCode(pageInfo.getChannelCode());
        copySourcePageInfo.setChannelName(pageInfo.getChannelName());
        return copySourcePageInfo;
    }

    /**
     * Resolves the VIP service, creates the controller over the given container and links it back
     * to this fragment. It then records page-stay data using the source page info taken from the
     * view model.
     */
    private void setupOperationView(ViewGroup parent) {
        vipService = ServiceRouter.getService(IFilmVipService.class);
        operationPresenter = new OperationController(parent);
        operationPresenter.setFragment(this);
        pageInfo = viewModel.getSourcePageInfo().sourcePageInfo;
        initPageStayData(false, pageInfo);
    }

    /**
     * Returns early when the lock-screen entry handler takes over. Otherwise it observes VIP
     * status, tied to this fragment's lifecycle, with a source chosen by business id: "bus_mg"
     * maps to "mongo_video_vip" and anything else to "video_vip". VipInfoCallback then registers
     * pay-success listening and, on success, replays and refreshes.
     */
    private void goToLoginWithUpdate() {
        if (ShowOnLock.INSTANCE.handleLockedEntry(getActivity())) {
            return;
        }
        YoliLog.info("DetailOperation", "go to login");
        if (loginVipCallback == null) {
            loginVipCallback = new VipInfoCallback();
        }
        String vipSource = "bus_mg".equals(getBusinessId()) ? "mongo_video_vip"
                : "video_vip";
        vipService.observeVipStatus(getLifecycle(), vipSource, loginVipCallback);
    }

    /**
     * The LiveData observers are bound to the view lifecycle owner, so they stop with the view.
     * The login listener has no lifecycle binding and is removed in unregisterObservers.
     */
    private void initObserver() {
        viewModel.getDetailCommonEntity().observe(getViewLifecycleOwner(), this::startRenderOperation);
        viewModel.getPipModeEvent().observe(getViewLifecycleOwner(), this::onVisibilityChanged);
        viewModel.getPayResultData().observe(getViewLifecycleOwner(), this::handleSinglePayResult);
        playModel.getDetailInfoHolder().getPlayerState().observe(getViewLifecycleOwner(), this::handleStateChange);
        playModel.getDetailInfoHolder().getPlayEvent().observe(getViewLifecycleOwner(), this::handleErrorState);
        registerLoginListener();
        viewModel.getDesignThemeData().observe(getViewLifecycleOwner(), this::onDesignThemeChanged);
    }

    private void registerLoginListener() {
        IUniformLoginService service = ServiceRouter.getService(IUniformLoginService.class);
        service.addLoginListener(userInfoListener);
    }

    /**
     * Uses the parent fragment as owner when there is one, so this fragment shares the same
     * FilmDetailViewModel and FilmDetailPlayModel instances as the detail page hosting it.
     */
    private void initViewModel() {
        Fragment owner = getParentFragment() == null ? this : getParentFragment();
        viewModel = new ViewModelProvider(owner).get(FilmDetailViewModel.class);
        playModel = new ViewModelProvider(owner).get(FilmDetailPlayModel.class);
    }

    /**
     * Builds the single-pay dialog input from the metadata of the episode in
     * getPositiveData().first. It returns null when there is no such episode, which makes
     * openVipModule abort the single-pay path.
     */
    private SinglePayDialogBean buildPayDialogBean() {
        if (viewModel.getPositiveData() == null || viewModel.getPositiveData().first == null) {
            YoliLog.warn("DetailOperation", "buildPayDialogBean episodeBean is null");
            return null;
        }
        SelectEpisodeItemBean selectEpisodeItemBean = viewModel.getPositiveData().first;
        EpisodeBean.MetadataBean metadataBean = selectEpisodeItemBean.getMetadataBean();
        SinglePayDialogBean singlePayDialogBean = new SinglePayDialogBean();
        singlePayDialogBean.setNowPrice(metadataBean.getNowPrice());
        singlePayDialogBean.setVipPrice(metadataBean.getVipPrice());
        singlePayDialogBean.setSource(metadataBean.getSource());
        singlePayDialogBean.setPayEffectDays(metadataBean.getPayEffectDays());
        singlePayDialogBean.setTitle(metadataBean.getTitle());
        singlePayDialogBean.setSid(metadataBean.getSid());
        return singlePayDialogBean;
    }

    /**
     * Falls back to "bus_fs" when either the video detail holder or its current VideoDetailBean is
     * missing; otherwise it maps the bean's source type through BusChannelUtils. For example, a
     * source that maps to "bus_mg" selects the mongo VIP source in goToLoginWithUpdate.
     */
    private String getBusinessId() {
        final FilmPlayViewModel videoDetailHolder = playModel.getVideoDetailHolder();
        if (videoDetailHolder == null) {
            YoliLog.info("DetailOperation", "getBusinessId : playerViewModel is null");
            return "bus_fs";
        }
        final VideoDetailBean videoBean = videoDetailHolder.getVideoDetail().getValue();
        if (videoBean == null) {
            YoliLog.info("DetailOperation", "getBusinessId : videoBean is null");
            return "bus_fs";
        }
        return BusChannelUtils.mapBusType(videoBean.getSourceType());
    }

    /**
     * Produces the JSON passed to the pay guide: the positive episode's title plus the parent sid
     * of the current video, which is null when metadata is absent. It returns an empty string when
     * either the episode or the video detail is missing.
     */
    private String buildVideoDataJson() {
        if (viewModel.getPositiveData() == null || viewModel.getPositiveData().first == null) {
            return "";
        }
        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        if (videoDetailBean == null) {
            return "";
        }
        VideoDataBean videoDataBean = new VideoDataBean(
                viewModel.getPositiveData().first.getMetadataBean().getTitle(),
                videoDetailBean.getMetadata() != null ? videoDetailBean.getMetadata().getParentSid() : null);
        return JsonUnified.toJson(videoDataBean);
    }

    /**
     * Sets trySee when the message contains either of two fixed codes or the error code equals
     * 10133. It never clears the flag; that only happens on player state 0 in handleStateChange.
     * Null errors and empty messages are ignored.
     */
    private void handleErrorState(PlayerError error) {
        if (error == null) {
            return;
        }
        String msg = error.msg;
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        YoliLog.info("DetailOperation", "handleErrorState msg:" + msg + ",errorInfo:" + error.code);
        if (msg.contains("110102")) {
            trySee = true;
        } else if (msg.contains("110108") || 10133 == error.code) {
            trySee = true;
        }
    }

    /**
     * Observes pay results that onResume starts through observePayResult. Only status 3 triggers
     * refreshSuggest; other statuses are just logged.
     */
    private void handleSinglePayResult(PayResultEntity entity) {
        if (entity == null) {
            YoliLog.info("DetailOperation", "single pay result is null");
            return;
        }
        YoliLog.info("DetailOperation", "single pay status:" + entity.getStatus() + ", message:" + entity.getMessage());
        // 刷新
        if (entity.getStatus() == 3) {
            refreshSuggest();
        }
    }

    /**
     * Hides the slot only when the ad id, from-id and position id of the deleted item all match
     * the last feedback click's ad. If no feedback click has happened, or the DeleteInfo points at
     * another ad, the slot is left untouched.
     */
    private void onAdDelete(DeleteInfo deleteInfo) {
        if (adInfo == null || adStatInfo == null) {
            return;
        }
        if (!TextUtils.equals(deleteInfo.getAdId(), adInfo.getAdId())
                || !TextUtils.equals(deleteInfo.getFromId(), adStatInfo.getFromId())
                || !TextUtils.equals(deleteInfo.getPosId(), adInfo.getPosId())) {
            return;
        }
        // 根据反馈，隐藏操作位
        viewModel.postPipModeEvent(false);
        if (operationView != null) {
            operationView.clearEntity();
        }
    }

    /**
     * On state 0 the try-see flag is reset and, for "bus_fs" content, reread from the player
     * manager. If the stored type is single buy and try-see is on, a placeholder entity with the
     * series found by page sid is rendered; if try-see is off, the slot is hidden. State 5 only
     * logs and then falls through to default.
     */
    private void handleStateChange(Integer state) {
        YoliLog.info("DetailOperation", "handleStateChange state:" + state);
        switch (state) {
            case 0:
                trySee = false;
                if ("bus_fs".equals(getBusinessId())) {
                    trySee = ObrilorPlayerManager.Companion.getInstance().isTrySee();
                }
                if (DetailOperationDataType.DATA_TYPE_BUY_SINGLE.equals(dataType)) {
                    YoliLog.info("DetailOperation", "handleStateChange start is Single buy and trySee status is:" + trySee);
                    if (trySee) {
                        UnifiedOperationEntity unifiedEntity = new UnifiedOperationEntity(
                                new PageDetailElementEntity(), "", 221);
                        unifiedEntity.setMediaDetail(PositionUtil.instance.findSeriesBySidInModel(viewModel.getPageSid(),
                                viewModel));
                        startOperation(unifiedEntity, DetailOperationDataType.DATA_TYPE_BUY_SINGLE);
                    } else {
                        viewModel.postPipModeEvent(false);
                    }
                }
                break;
            case 5:
                YoliLog.info("DetailOperation", "handleStateChange  COMPLETED");
            default:
                break;
        }
    }

    /**
     * Forwards the theme to the base state view and to the controller. The null check covers calls
     * that arrive before setupOperationView.
     */
    private void onDesignThemeChanged(@Nullable DesignThemeRes designThemeRes) {
        YoliLog.info("DetailOperation", "onDesignThemeChanged designThemeRes:" + designThemeRes);
        setStateViewDesignThemeRes(designThemeRes);
        if (operationPresenter != null) {
            operationPresenter.onDesignThemeChanged(designThemeRes);
        }
    }

    /**
     * openType 3 opens the single-pay dialog and any other value opens the VIP pay guide. Both
     * need a valid login session; without one the login flow starts and this request is dropped.
     * In the dialog, onMessage stores the message as pendingOrderId, which onResume later uses to
     * observe the pay result. onStatusChanged re-enters this method with openType 2 to switch to
     * the VIP guide, passing the status as the source.
     */
    private void openVipModule(int openType, int source, final String jumpUrl) {
        if (ShowOnLock.INSTANCE.handleLockedEntry(getActivity())) {
            return;
        }

        if (!ServiceRouter.getService(IUniformLoginService.class).isSessionValid()) {
            YoliLog.debug("DetailOperation", "openVipModule openType: " + openType + ", no login go to login first");
            goToLoginWithUpdate();
            return;
        }
        if (openType == 3) {
            // 单点付费
            SinglePayDialogBean singlePayDialogBean = buildPayDialogBean();
            if (singlePayDialogBean == null) {
                YoliLog.warn("DetailOperation", "openVipModule singlePayDialogBean is null");
                return;
            }
            vipService.showSinglePayDialog(getActivity(), getViewLifecycleOwner(), singlePayDialogBean, source,
                    new VipEventListener() {
                        @Override
                        public void onMessage(String status, String message) {
                            pendingOrderId = message;
                            FilmDetailReportManager.reportOrder(AppContextHolder.getInstance().getContext(),
                                    vipService.getVipType(), status, message, pageInfo);
                        }

                        @Override
                        public void onCancel() {
                            FilmDetailReportManager.reportVipGuide(AppContextHolder.getInstance().getContext(),
                                    vipService.getVipType(), pageInfo);
                        }

                        @Override
                        public void onStatusChanged(int status) {
                            openVipModule(2, status, "");
                        }
                    });
        } else {
            // 购买会员
            YoliLog.info("DetailOperation", "openVipModule openType buy vip, clickType:" + source);
            // Saved before the guide is shown so the success report carries the VIP type in effect
            // when the purchase started.
            vipType = vipService.getVipType();
            vipService.showPayGuide(new VipBuyCallback() {
                @Override
                public void onBuyVipSuccess(final JSONObject data) {
                    YoliLog.info("DetailOperation", "onBuyVipSuccess");
                    // This local PageInfo shadows the field of the same name, so the field is
                    // reached through DetailOperationFragment.this.
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.setVipType(vipType);
                    if (DetailOperationFragment.this.pageInfo != null) {
                        pageInfo.setPageId(DetailOperationFragment.this.pageInfo.getPageId());
                        pageInfo.setChannelName(DetailOperationFragment.this.pageInfo.getChannelName());
                    }
                    // A missing "order" key leaves the order id unset, but the rest is still
                    // reported.
                    try {
                        pageInfo.setOrderId(data.getString("order"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail()
                            .getValue();
                    if (videoDetailBean != null && videoDetailBean.getMetadata() != null) {
                        pageInfo.setVideoId(videoDetailBean.getId());
                        pageInfo.setName(videoDetailBean.getMetadata().getTitle());
                        pageInfo.setClassId(videoDetailBean.getMetadata().getContentType());
                    }
                    FilmDetailReportManager.reportPageInfo(AppContextHolder.getInstance().getContext(), pageInfo,
                            DetailOperationFragment.this.pageInfo);
                }

                @Override
                public void onBuyVipFail() {
                    YoliLog.info("DetailOperation", "onBuyVipFail");
                }
            }, source, buildVideoDataJson(), jumpUrl, viewModel.getPositiveData() == null || viewModel.getPositiveData().first == null
                    ? null : viewModel.getPositiveData().first.getMetadataBean().getSid(),
                    null);
        }
    }

    /**
     * Needs a current positive episode. When the minors restriction applies, the view model
     * retries the load; otherwise it refreshes the page with an empty argument.
     */
    private void refreshSuggest() {
        if (viewModel.getPositiveData() == null || viewModel.getPositiveData().first == null) {
            YoliLog.info("DetailOperation", "refreshSuggest episode bean is null");
            return;
        }
        YoliLog.debug("DetailOperation", "refreshSuggest");
        if (ServiceRouter.getService(IMinorsService.class).isMinorsRestricted(requireActivity())) {
            viewModel.retryLoad();
        } else {
            viewModel.refreshPage("");
        }
    }

    /**
     * Builds report params from a placeholder long-video entity that carries the clicked entity's
     * from-id and report context, then adds the button name. When video metadata is available it
     * also adds the video id, title, sid and content type. It reports with the source page info
     * from buildSourcePageInfo.
     */
    private void reportOperationClick(UnifiedDetailCommonEntity entity, String btnName) {
        UnifiedLongVideoCommonEntity reportEntity = new UnifiedLongVideoCommonEntity(new PageElementEntity(),
                entity.getFromId(), -1);
        reportEntity.setReportContext(entity.getReportContext());
        Map<String, String> map = UnifiedCommonHelper.INSTANCE.buildReportParams(reportEntity, entity.getMediaDetail());
        map.put("buttonName", btnName);
        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        if (videoDetailBean != null && videoDetailBean.getMetadata() != null) {
            map.put("videoID", videoDetailBean.getId());
            map.put("name", videoDetailBean.getMetadata().getTitle());
            map.put("sid", videoDetailBean.getMetadata().getSid());
            map.put("sidName", videoDetailBean.getMetadata().getTitle());
            map.put("classID", videoDetailBean.getMetadata().getContentType());
        }
        FilmEventReportUtil.reportNonContentClickWithState(AppContextHolder.getInstance().getContext(),
                buildSourcePageInfo(pageInfo, entity),
                map, true);
    }

    /**
     * Bound to the pip-mode LiveData. Hiding stops ad refresh; showing schedules a card-ad request
     * unless the proxy's static flag says one is already scheduled.
     */
    private void onVisibilityChanged(boolean show) {
        if (!show) {
            fragmentProxy.stopRefresh();
        } else {
            if (!DetailOperationFragmentKtProxy.getScheduled()) {
                fragmentProxy.scheduleRequestSdkCardAd();
            }
        }
    }

    /**
     * The dark-mode flag is true only when the night bits changed and either the old or the new
     * value is NIGHT_YES. For example, NIGHT_NO to NIGHT_YES gives true, while -1 to NIGHT_NO
     * gives false. The controller is told only when the slot is currently shown.
     */
    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newUiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // 是否切换了深色模式
        boolean hasChanged = uiMode != newUiMode && (uiMode == Configuration.UI_MODE_NIGHT_YES
                || newUiMode == Configuration.UI_MODE_NIGHT_YES);
        uiMode = newUiMode;
        if (Boolean.TRUE.equals(viewModel.getPipModeEvent().getValue()) && operationPresenter != null) {
            operationPresenter.onConfigurationChanged(newConfig, hasChanged);
        }
        if (adDialog != null) {
            adDialog.dismiss();
        }
    }

    /**
     * Controller views are cleared before the base class tears down the view hierarchy.
     */
    @Override
    public void onDestroyView() {
        if (operationPresenter != null) {
            operationPresenter.clearViews();
        }
        super.onDestroyView();
    }

    /**
     * Releases VIP service resources, removes the login VIP callback, and detaches and releases
     * the controller. It then removes the observers and the login listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        vipService.onDestroy();
        if (loginVipCallback != null) {
            vipService.removeVipListener(loginVipCallback);
            loginVipCallback = null;
        }
        if (operationPresenter != null) {
            operationPresenter.setFragment(null);
            operationPresenter.release();
        }
        unregisterObservers();
    }

    /**
     * When the slot is visible, the card ad is rescheduled. If the VIP status is 3 and an order id
     * is pending, the pay result is observed into the view model's pay-result LiveData and the
     * status is reset to -1, so a later resume does not observe again. A null status returns
     * before the reload check. A reload request from the VIP service triggers refreshSuggest.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel.getPipModeEvent().getValue() != null && viewModel.getPipModeEvent().getValue()) {
            // 如果切回详情页，刷新广告
            fragmentProxy.scheduleRequestSdkCardAd();
        }
        Integer status = vipService.getVipStatusLiveData().getValue();
        if (status == null) {
            YoliLog.warn("DetailOperation", "onResume payType is null");
            return;
        }
        YoliLog.info("DetailOperation", "onResume payType:" + status);
        if (3 == status) {
            if (!TextUtils.isEmpty(pendingOrderId)) {
                vipService.observePayResult(getActivity(), getViewLifecycleOwner(), pendingOrderId,
                        viewModel.getPayResultData());
                vipService.getVipStatusLiveData().setValue(-1);
            }
        }
        // 判断是否需要重新刷新播放器
        PlayReloadType playReloadType = vipService.getPlayReloadLiveData().getValue();
        if (playReloadType == null) {
            YoliLog.warn("DetailOperation", "onResume playReloadType is null");
            return;
        }
        YoliLog.info("DetailOperation", "isNeedReload:" + playReloadType.isNeedReload() + ", businessType:"
                + playReloadType.getBusinessType());
        if (playReloadType.isNeedReload()) {
            refreshSuggest();
        }
    }

    /**
     * Stops ad refresh while the page is paused; onResume schedules it again if the slot is
     * visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        fragmentProxy.stopRefresh();
    }

    /**
     * Refreshes the card ad for the positive episode's sid; nothing happens when there is no
     * positive data.
     */
    public void reloadBySid() {
        if (viewModel.getPositiveData() != null) {
            viewModel.refreshCardAd(viewModel.getPositiveData().first.getMetadataBean().getSid());
        }
    }

    /**
     * Removes the observers registered with this fragment as owner, plus the login listener;
     * onDestroy also calls it.
     */
    public void unregisterObservers() {
        viewModel.getDetailCommonEntity().removeObservers(this);
        viewModel.getPayResultData().removeObservers(this);
        playModel.getDetailInfoHolder().getPlayerState().removeObservers(this);
        playModel.getDetailInfoHolder().getPlayEvent().removeObservers(this);
        ServiceRouter.getService(IUniformLoginService.class).removeLoginListener(userInfoListener);
    }

    /**
     * After a login change with a valid session, makes sure the shared VipInfoCallback exists and
     * unregisters it as a pay-success listener. Changes that leave the session invalid are
     * ignored.
     */
    private final UserInfoCallback userInfoListener = new UserInfoCallback() {
        @Override
        public void onUserInfoBack(@Nullable UserInfo userInfo) {
            YoliLog.info(TAG, "observeLoginChange login status change");
            IUniformLoginService loginService = ServiceRouter.getService(IUniformLoginService.class);
            if (!loginService.isSessionValid()) {
                YoliLog.info(TAG, "observeLoginChange no login return");
                return;
            }
            if (loginVipCallback == null) {
                loginVipCallback = new VipInfoCallback();
            }

            vipService.unregisterPaySuccessListener(loginVipCallback);
        }

        @Override
        public void onUserInfoObserveError(Throwable throwable) {
            YoliLog.error(TAG, "getUserInfoObservable error");
        }
    };

    /**
     * Shows the view for the given type under the parent fragment's lifecycle, so
     * getParentFragment() must be non-null here. Activity clicks call openVipModule with type 1
     * and the jump url. VIP pay clicks use type 2, with entry type 23 for "bus_mg" content and 22
     * otherwise. Single pay uses type 3 with entry 24. Each click is also reported, and
     * onViewReady publishes visibility.
     */
    private void startOperation(UnifiedDetailCommonEntity entity, DetailOperationDataType operationType) {
        operationView = operationPresenter.showOperationView(getParentFragment().getLifecycle(), entity,
                operationType,
                new OperationListener() {
                    @Override
                    public void onFeedbackClick(YoliImageAdInfo image, YoliAdStatInfo statInfo) {
                        adInfo = image;
                        adStatInfo = statInfo;
                        // Any open dialog is dismissed first so only one feedback dialog exists at
                        // a time; the dismiss listener below clears the field.
                        if (adDialog != null && adDialog.isShowing()) {
                            adDialog.dismiss();
                        }
                        if (getActivity() != null) {
                            adDialog = NoInterestDialogHelper.Companion.showNoInterestDialog(getActivity(), null, null, null, false, false,
                                    statInfo.getAdLocation(), image, statInfo,
                                    DetailOperationFragment.this::onAdDelete);
                        }
                        if (adDialog != null) {
                            adDialog.setOnDismissListener(d -> adDialog = null);
                        }

                    }

                    @Override
                    public void onActivityClick(String jumpUrl, UnifiedDetailCommonEntity entity) {
                        YoliLog.info("DetailOperation", "clickActivityOperationItem jumpUrl:" + jumpUrl);
                        openVipModule(1, -1, jumpUrl);
                        reportOperationClick(entity, "");
                    }

                    @Override
                    public void onVipPayClick(UnifiedDetailCommonEntity entity, String btnName) {
                        // VIP pay clicks need the media detail to choose the entry type, so they
                        // are ignored without it.
                        if (entity.getMediaDetail() == null) {
                            return;
                        }
                        int entryClickType;
                        if ("bus_mg"
                                .equals(BusChannelUtils.mapBusType(entity.getMediaDetail().getMetadata().getSource()))) {
                            entryClickType = 23;
                        } else {
                            entryClickType = 22;
                        }
                        openVipModule(2, entryClickType, "");
                        reportOperationClick(entity, btnName);
                    }

                    @Override
                    public void onSinglePayClick(UnifiedDetailCommonEntity entity, String btnName) {
                        openVipModule(3, 24, "");
                        reportOperationClick(entity, btnName);
                    }

                    @Override
                    public void onViewReady(boolean isVisible, String reason) {
                        viewModel.postPipModeEvent(isVisible);
                    }
                });

    }

    /**
     * Result of the VIP status check after login. Both outcomes register the callback as a
     * pay-success listener; only success replays the current video and refreshes the page.
     */
    public class VipInfoCallback implements PayCallback {

        /**
         * Registers as a pay-success listener, replays the play window through the shared play
         * model and refreshes the page data.
         */
        @Override
        public void onSuccess(final boolean isVip, final int vipLevel) {
            YoliLog.info("DetailOperation", "goToLoginWithUpdate fetchVipInfo success isVip:" + isVip);
            if (loginVipCallback != null) {
                vipService.addPaySuccessListener(loginVipCallback);
            }
            viewModel.playWindowReplay(playModel);
            refreshSuggest();
        }

        /**
         * Only logs and registers as a pay-success listener. There is no replay or refresh, so the
         * page keeps the state it had before login.
         */
        @Override
        public void onFail(@NonNull final String msg) {
            YoliLog.debug("DetailOperation", "goToLoginWithUpdate fetchVipInfo fail");
            if (loginVipCallback != null) {
                vipService.addPaySuccessListener(loginVipCallback);
            }
        }
    }
}
