package film.cast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.browser.player.common.model.PlayerDefinitionEntity;
import com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore.MultiPlayer;
import com.heytap.config.utils.ConfigFacade;
import com.heytap.longvideo.detail.castscreen.ui.SelectDeviceDialog;
import com.heytap.longvideo.detail.castscreen.util.CastActionUtils;
import com.heytap.longvideo.detail.castscreen.util.CastStatReporter;
import com.heytap.longvideo.detail.castscreen.util.DefinitionListUtils;
import com.heytap.longvideo.detail.castscreen.util.ScreenCastUtils;
import com.heytap.longvideo.framework.player.bean.VideoCastDataBean;
import com.heytap.longvideo.framework.utils.PreferenceHelper;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.protocols.cast.GetCastUrlCallback;
import com.heytap.longvideo.protocols.cast.IBaseCastService;
import com.heytap.longvideo.protocols.cast.ICastListener;
import com.heytap.longvideo.protocols.cast.ICastReportService;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.longvideo.protocols.cast.ICastStatusListener;
import com.heytap.longvideo.protocols.cast.ILeboSearchCast;
import com.heytap.longvideo.protocols.cast.IEvlaVel;
import com.heytap.longvideo.protocols.cast.constant.GetGetCastUrlErrorMsgKtKt;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.extendskt.BlockDebugKitKt;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.lifecycle.UnStickyLiveData;
import com.heytap.yoli.component.utils.OsVersionUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.ShowOnLock;
import com.oplus.util.OplusCommonConfig;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;
import app.lock.ShowOnLockManager;
import app.AppContextHolder;
import app.common3.BuildFlags;
import app.service.ServiceRouter;
import com.heytap.yoli.component.utils.ListUtils;
import app.cast5.CastServiceImpl;
import cast.service.LeboCastService;
import app.cast.CastStrategyManager;
import screencast.CastDataReportManager;
import operation.BusSourceMapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@Route(path = "/detail/service/film_cast")
public class FilmCastServiceImpl implements ICastService {
    private static final String TAG = "FilmCastServiceImpl";
    private static final long SEARCH_TIME_OUT_SECOND = 15;
    private long cachedDuration;
    private IBaseCastService leboCastService;
    private IBaseCastService evlaVelService;
    @Nullable
    private VideoInfoBean castInfoBean;
    private ICastService.DeviceBean selectedLeboDevice;
    //记录上次选中的设备
    private ICastService.DeviceBean lastCastLeboDevice;
    private ICastService.DeviceBean castDevice;
    private IBaseCastService currentCastService;
    private Object sourcePageInfo;
    private Object fsRemotePlayer;
    private int dialogHeight = 0;
    private boolean needAutoOpenControllerPage = false;
    private final UnStickyLiveData<Boolean> releaseFSRemotePlayerLiveData = new UnStickyLiveData<>();
    private boolean castConnecting = false;
    private boolean preAuthSupportScreenCast = false;
    private final Object callbackLock = new Object();
    private final List<GetCastUrlCallback> getCastUrlCallbacks = new ArrayList<>(2);
    private Context appContext;
    private Context hostContext;
    private String castUrl = null;
    private String playSpeed = "";
    private long startPositionSec = 0;
    private SelectDeviceDialog selectDeviceDialog = null;
    private final CastDataReportManager primaryReportService = new CastDataReportManager(0);
    private final CastDataReportManager secondaryReportService = new CastDataReportManager(1);
    private final CastDataReportManager defaultReportService = new CastDataReportManager(2);

    private final List<ICastListener> castListeners = new ArrayList<>();
    public int currentScreenCastType = 1;
    public boolean nfcSupported = false;
    private boolean playing = false;
    private Disposable selectDeviceDisposable;
    private Disposable searchTimeOutDisposable;
    private String startCastReason = "noCast";
    public int targetResolution = -1;
    private int screenCastPage = 0;
    private boolean effectiveCast = false;
    public boolean cancelCast = false;
    private final List<ICastService.DeviceBean> searchedDevices = new ArrayList<>();
    private boolean seeking = false;
    private boolean isShowCastView = false;

    private void updateAutoOpenControllerPage(String startCastReason) {
        needAutoOpenControllerPage = CastActionUtils.isCastControlAction(startCastReason);
        YoliLog.info(TAG, "updateNeedAutoOpenControllerPage " + needAutoOpenControllerPage);
    }

    private final ICastStatusListener statusListener = new ICastStatusListener() {
        @Override
        public void onCastPlayStatusChange(int screenCastType, int playStatus) {
            BlockDebugKitKt.runIfAllowed(() -> {
                YoliLog.info(TAG, "onCastPlayStatusChange:  screenCastType:" + screenCastType + " playStatus:" + playStatus + Thread.currentThread().getName());
                return null;
            });
            AppExecutors.runOnMainThread(() -> {
                boolean isPlaying = playStatus == 2 || playStatus == 1;
                notifyPlayStateChange(isPlaying);
                if (playStatus == 5) {
                    AppExecutors.runOnMainThread(() -> onVideoPlayFinish());
                }
            });
        }

        @Override
        public void onPositionUpdate(long positionSec, long durationSec) {
            AppExecutors.runOnMainThread(() -> {
                BlockDebugKitKt.runIfAllowed(() -> {
                    YoliLog.info(TAG, "onPositionUpdate:  positionSec:" + positionSec + " durationSec:" + durationSec);
                    return null;
                });
                cachedDuration = durationSec;
                if (seeking) {
                    return;
                }
                updatePosition(positionSec, durationSec);
                for (ICastListener castListener : castListeners) {
                    castListener.onPositionUpdate(positionSec, durationSec);
                }
            });
        }

        @Override
        public void onConnectStateChange(int screenCastType, int connectStatus) {
            YoliLog.info(TAG, "onConnectStateChange:  screenCastType:" + screenCastType + " connectStatus:" + connectStatus + Thread.currentThread().getName());
            AppExecutors.runOnMainThread(() -> {
                boolean isConnecting = connectStatus == 0;
                castConnecting = isConnecting;
                notifyConnectingChange(isConnecting);
                if (castConnecting) {
                    dismissSelectDeviceDialog();
                }
                if (screenCastType == 0) {
                    handleOnetConnectState();
                } else {
                    handleLeboConnectState();
                }
            });
        }

        @Override
        public void onDeviceNameChange(ICastService.DeviceBean deviceBean) {
            YoliLog.info(TAG, "onDeviceNameChange: " + deviceBean.name);
            FilmCastServiceImpl.this.castDevice = deviceBean;
            if (deviceBean.isLeboCast) {
                selectedLeboDevice = deviceBean;
                lastCastLeboDevice = deviceBean;
            }
            for (ICastListener listener : castListeners) {
                listener.onDeviceNameChange(castDevice.name);
            }
        }

        @Override
        public void navigationFilmCastFragment(boolean isVertical) {
            YoliLog.info(TAG, "navigationFilmCastFragment: " + isVertical);
            for (ICastListener castListener : castListeners) {
                castListener.navigationFilmCastFragment(isVertical);
                castListener.finishDetailIfNeed();
            }
        }

        @Override
        public void onONetRequestCastScreen() {
            YoliLog.info(TAG, "onONetRequestCastScreen: ");
            for (ICastListener castListener : castListeners) {
                castListener.onONetRequestCastScreen();
            }
        }

        @Override
        public void onSearchDevice(List<ICastService.DeviceBean> deviceBeans) {
            YoliLog.info(TAG, "search devices: size:" + deviceBeans.size() + Thread.currentThread().getName());
            if (deviceBeans.isEmpty()) {
                CastStatReporter.reportCastStat(startCastReason, currentScreenCastType, screenCastPage, 1025);
            }
            AppExecutors.runOnMainThread(() -> {
                stopSearchTimeOutNow();
                updateDevicesList(deviceBeans);
                reportNewDevices(deviceBeans);
            });
        }

        @Override
        public void onSeekCallback(boolean success) {
            seeking = false;
            YoliLog.info(TAG, "onSeekCallback: " + success);
        }

        @Override
        public void onSdkConnectChange(int screenCastType, boolean connect) {
            AppExecutors.runOnMainThread(() -> {
                YoliLog.info(TAG, "onSdkConnectChange:  screenCastType:" + screenCastType + " connected:" + connect);
                exemptFromFreeze(appContext.getPackageName(), connect);
                if (!connect) {
                    lastCastLeboDevice = null;
                    onConnectStateChange(screenCastType, 1);
                }
            });
        }

        private void onVideoPlayFinish() {
            if (castInfoBean == null) {
                YoliLog.info(TAG, "onVideoPlayFinish:  currentVideoInfo == null");
                return;
            }
            String eid = castInfoBean.getEid();
            YoliLog.info(TAG, "onVideoPlayFinish: " + eid);
            playing = false;
            for (ICastListener castListener : castListeners) {
                YoliLog.info(TAG, "onVideoPlayFinish, notify listener->" + castListener);
                castListener.onVideoPlayFinish(eid);
            }
        }

        private void handleOnetConnectState() {
            YoliLog.info(TAG, "onONetConnectStateChange:  isCastConnecting:" + castConnecting + " needStartCastScreenActivity:" + needAutoOpenControllerPage);
            if (castConnecting) {
                if (currentCastService != null && currentCastService != evlaVelService) {
                    currentCastService.getCast().stopCastService();
                }
                currentCastService = evlaVelService;
            } else {
                if (currentCastService == evlaVelService) {
                    currentCastService = null;
                }
                playing = false;
            }
        }

        private void handleLeboConnectState() {
            YoliLog.info(TAG, "onLeboConnectStateChange:  isCastConnecting:" + castConnecting + " needStartCastScreenActivity:" + needAutoOpenControllerPage);
            if (castConnecting) {
                if (currentCastService != null && currentCastService != leboCastService) {
                    currentCastService.getCast().stopCastService();
                }
                currentCastService = leboCastService;
            } else {
                if (currentCastService == leboCastService) {
                    currentCastService = null;
                }
                playing = false;
            }
        }

        private void reportNewDevices(List<ICastService.DeviceBean> bodyList) {
            for (ICastService.DeviceBean deviceBean : bodyList) {
                if (!searchedDevices.contains(deviceBean)) {
                    searchedDevices.add(deviceBean);
                    getCastReportService(screenCastPage).reportSearchDevice(deviceBean.uid,
                            deviceBean.name,
                            deviceBean.ip,
                            deviceBean.deviceProtocol,
                            deviceBean.searchTimeMs);
                }
            }
        }
    };

    private void updatePosition(long positionSec, long durationSec) {
        if (castInfoBean == null) {
            YoliLog.info(TAG, "updatePosition:  currentVideoInfo == null");
            return;
        }
        castInfoBean.setCurrentPosition(positionSec);
        castInfoBean.setDuration(durationSec);
    }

    private void notifyConnectingChange(boolean connecting) {
        YoliLog.info(TAG, "connectStateChange: connecting:" + connecting);
        if (!connecting) {
            getCurrentReportService().reportStopPlay();
        }
        for (ICastListener listener : castListeners) {
            listener.onConnectStateChange(connecting);
        }
    }

    @Override
    public boolean isConnecting() {
        return currentCastService != null && isEffectiveCast();
    }

    private void dismissSelectDeviceDialog() {
        if (selectDeviceDialog == null) {
            return;
        }
        YoliLog.debug(TAG, "dismissSelectDeviceDialog");
        if (selectDeviceDialog.isShowing()) {
            selectDeviceDialog.dismiss();
        }
        selectDeviceDialog = null;
    }

    private void disposeSearchTimeOut() {
        if (searchTimeOutDisposable == null) {
            YoliLog.info(TAG, "disposeSearchTimeOut skip null");
            return;
        }
        YoliLog.info(TAG, "disposeSearchTimeOut dispose");
        if (!searchTimeOutDisposable.isDisposed()) {
            searchTimeOutDisposable.dispose();
        }
        searchTimeOutDisposable = null;
    }

    private void disposeSelectDevice() {
        if (selectDeviceDisposable == null) {
            YoliLog.info(TAG, "disposeSelectDevice skip null");
            return;
        }
        YoliLog.info(TAG, "disposeSelectDevice dispose");
        if (!selectDeviceDisposable.isDisposed()) {
            selectDeviceDisposable.dispose();
        }
        selectDeviceDisposable = null;
    }

    @Override
    public void init(Context application) {
        YoliLog.info(TAG, "init");
        this.hostContext = application;
        this.appContext = application.getApplicationContext();
        leboCastService = new LeboCastService();
        leboCastService.init(application);
        leboCastService.getCast().setICastStatusListener(statusListener);
        evlaVelService = new CastServiceImpl();
        evlaVelService.init(application);
        evlaVelService.getCast().setICastStatusListener(statusListener);
        AppExecutors.runOnWorkThread(() -> nfcSupported = ScreenCastUtils.isOneNetAbilityAvailable(application));
        enableOneTouch(false, "init service impl");
    }

    @Override
    public void startCastService(int screenCastPage, String command, int screenCastType,
                                 Object videoCastData, Object videoDetailBean, List<PlayerDefinitionEntity> rateList,
                                 int startCastResolution, Long startPositionMicroSec) {
        YoliLog.info(TAG, "startCastService"
                + " screenCastPage:" + screenCastPage
                + " startCastReason:" + command
                + " screenCastType:" + screenCastType
                + " startCastReason:" + command
                + " targetResolution:" + startCastResolution
                + " startPositionSec:" + startPositionMicroSec);
        cancelCast = false;
        if (videoCastData == null) {
            YoliLog.error(TAG, "videoCastDataBean is null, plz check params and logic.");
            CastStatReporter.reportCastStat(command, screenCastType, screenCastPage, 1001);
            return;
        }

        setStartCastReason(command);
        updateAutoOpenControllerPage(command);
        ICastReportService reportService = getCastReportService(screenCastPage);
        reportService.setStartCastInfo(startCastResolution, command, startPositionMicroSec, ((VideoDetailBean) videoDetailBean).getTotalTime());
        startCastWithVideo(screenCastPage,
                screenCastType,
                (VideoCastDataBean) videoCastData,
                ((VideoDetailBean) videoDetailBean),
                rateList,
                startCastResolution,
                startPositionMicroSec);
    }

    private void startCastWithVideo(int screenCastPage,
                                    int screenCastType,
                                    VideoCastDataBean videoCastDataBean,
                                    VideoDetailBean videoDetailBean,
                                    List<PlayerDefinitionEntity> rateList,
                                    int startCastResolution,
                                    long startPositionSec) {

        YoliLog.info(TAG, "startCastService screenCastType:" + screenCastType + " startPositionSec:" + startPositionSec);
        if (ListUtils.isEmpty(rateList)) {
            YoliLog.warn(TAG, "getCastUrl resolutions is empty");
            CastStatReporter.reportCastStat(startCastReason, screenCastType, screenCastPage, 1004);
            return;
        }
        if (ListUtils.isEmpty(videoCastDataBean.getEpisodeBeans())) {
            YoliLog.warn(TAG, "getCastUrl episodeBeans is empty");
            CastStatReporter.reportCastStat(startCastReason, screenCastType, screenCastPage, 1007);
            return;
        }
        boolean isConnected = APIExtendKt.isNetworkConnected();
        if (!isConnected) {
            YoliLog.info(TAG, "onStartCastScreen !isConnected");
            ToastUtils.showToast(2131886760);
            onGetCastUrlFail(screenCastType, 0, GetGetCastUrlErrorMsgKtKt.getGetCastUrlErrorMsg(0));
            return;
        }
        currentScreenCastType = screenCastType;
        targetResolution = startCastResolution;

        this.startPositionSec = startPositionSec;
        YoliLog.info(TAG, "startCastService " + videoDetailBean.getVideos().get(0).getMetadata().getTitle());
        getCastReportService(screenCastPage).setPlayCommonData(videoDetailBean, videoDetailBean.getVideos().get(0).getMetadata().getTitle(), null);
        ArrayList<PlayerDefinitionEntity> logicResolution = filterResolutions(rateList, startCastResolution);
        boolean isNotBusinessSource = videoDetailBean.getMetadata() != null && videoDetailBean.getMetadata().getFeatureType() != 1;
        VideoInfoBean videoInfoBean = new VideoInfoBean(getCastStartSecond(videoDetailBean, true),
                videoCastDataBean,
                videoDetailBean,
                videoDetailBean.getTotalTime(),
                startCastResolution,
                rateList,
                ScreenCastUtils.getMetadataEid(videoDetailBean),
                isVipLocked(videoDetailBean),
                isNotBusinessSource,
                videoDetailBean.getSourceType());
        videoInfoBean.setExtraInfo(videoDetailBean.getMetadata() != null ? videoDetailBean.getMetadata().getTitle() : "", null, "video", null);
        this.setCastInfoBean(videoInfoBean);
        requestCastUrlByResolution(screenCastType, videoDetailBean, startCastResolution, logicResolution);
    }

    @NonNull
    private ArrayList<PlayerDefinitionEntity> filterResolutions(List<PlayerDefinitionEntity> rateList, int startCastResolution) {
        logResolutions(rateList);
        return DefinitionListUtils.sortAndFilterDefinitions(new ArrayList<>(rateList), startCastResolution);
    }

    // 付费片源且非会员且为会员内容时按试看处理
    private boolean isVipLocked(VideoDetailBean videoDetailBean) {
        return BusSourceMapper.isHuashiGroup(videoDetailBean.getSourceType())
                && !ServiceRouter.getService(IFilmVipService.class).isVipUser()
                && videoDetailBean.getMetadata() != null
                && videoDetailBean.getMetadata().getVipType() == 1;
    }

    private Long getCastStartSecond(VideoDetailBean videoDetailBean, boolean getPositionFromPlayer) {
        long currentPositionSec = 0;
        if (getPositionFromPlayer) {
            currentPositionSec = PlayControlPanel.getInstance().getPlayer().getCurrentPosition() / 1000;
        } else if (videoDetailBean.getMetadata() != null && TextUtils.equals(videoDetailBean.getMetadata().getEid(), getCurrentCastEid())) {
            currentPositionSec = getCurrentPosition();
        }
        YoliLog.info(TAG, "getCastSecond currentPositionSec:" + currentPositionSec + " getPositionFromPlayer:" + getPositionFromPlayer);
        boolean needJumpHeadTailEnable = PreferenceHelper.getInstance()
                .getBoolean("skip_video_head_and_tail", true);
        int videoSkipTail = videoDetailBean.getTailTime();
        long videoDuration = videoDetailBean.getTotalTime();
        long videoRealEndTime = videoSkipTail > 0 ? videoDuration - videoDetailBean.getTailTime() : videoDuration;

        long startPositionSec = 0;
        if (currentPositionSec > 0 && videoRealEndTime - currentPositionSec >= 60) {
            startPositionSec = currentPositionSec;
        } else if (needJumpHeadTailEnable && videoDetailBean.getHeadTime() > 0) {
            startPositionSec = videoDetailBean.getHeadTime();
        }
        YoliLog.info(TAG, "getCastUrl: " + "  getCastSecond   startPositionSec:" + startPositionSec);
        return startPositionSec;
    }

    @Override
    public Long getCurrentPosition() {
        return castInfoBean == null ? 0 : castInfoBean.getCurrentPosition();
    }

    @Override
    public void setCurrentPosition(Long position) {
        if (castInfoBean == null) {
            return;
        }
        castInfoBean.setCurrentPosition(position);
    }

    @Override
    public Integer getTargetResolution(boolean originRate) {
        return castInfoBean == null
                ? 2
                : castInfoBean.getTargetResolution();
    }

    @Override
    public int getResultResolution() {
        return castInfoBean == null
                ? 2
                : castInfoBean.getResultResolution();
    }

    @Override
    public void startCastTask(int screenCastPage, int screenCastType, String castUrl, String speed) {
        YoliLog.info(TAG, "startCastTask screenCastType:" + screenCastType + " startCastPlayPositionSec:" + startPositionSec + " speed:" + speed + " startCastReason:" + startCastReason + " castUrl:" + castUrl);
        this.screenCastPage = screenCastPage;
        seeking = false;
        this.castUrl = castUrl;
        setStatHasNfc(nfcSupported);

        if (cancelCast) {
            YoliLog.info(TAG, "startCastTask cancelCast");
            CastStatReporter.reportCastStat(startCastReason, screenCastType, screenCastPage, 1019);
            return;
        }

        if (castInfoBean == null) {
            YoliLog.info(TAG, "startCastTask currentVideoInfo == null");
            CastStatReporter.reportCastStat(startCastReason, screenCastType, screenCastPage, 1022);
            return;
        }

        if (screenCastType == 1) {
            boolean canSkipReSearchDevice = CastActionUtils.isCastRelated(startCastReason);
            YoliLog.info(TAG, "startCastTask canSkipReSearchDevice:" + canSkipReSearchDevice + " lastCastLeboDevice:" + lastCastLeboDevice);
            if (canSkipReSearchDevice && lastCastLeboDevice != null) {
                selectDeviceDialogListener.onDeviceSelected(lastCastLeboDevice, true);
                return;
            }
            startSearchDevice(screenCastPage);
        } else {
            startCastWithUrl(castUrl);
        }

    }

    private void startCastWithUrl(String castUrl) {
        reportCastSuccess(castDevice, false);
        statusListener.onConnectStateChange(currentScreenCastType, 0);
        statusListener.onCastPlayStatusChange(currentScreenCastType, 1);
        effectiveCast = true;
        getCastReportService(screenCastPage).reportStartPlay(1);
        setShowCastView(true);
        evlaVelService.getCast().startPlay(castUrl, playSpeed, startPositionSec, castInfoBean);
        if (needAutoOpenControllerPage) {
            this.statusListener.navigationFilmCastFragment(true);
        }
    }

    private void startSearchDevice(int screenCastPage) {
        leboCastService.getCast().startCastService();
        searchedDevices.clear();
        scheduleDeviceDialog(screenCastPage);
        leboCastService.getLeboSearchCast().startSearchCastDevice();
        getCastReportService(screenCastPage).reportStartSearchService();
        startSearchTimeOut();
    }

    private void startSearchTimeOut() {
        YoliLog.info(TAG, "startSearchTimeOut ");
        disposeSearchTimeOut();
        searchTimeOutDisposable = Single
                .just(true)
                .delay(SEARCH_TIME_OUT_SECOND, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchTimeOut, e -> {
                    YoliLog.error(TAG, "startSearchTimeOut: " + e.getMessage());
                });
    }

    private void onSearchTimeOut(Boolean bool) throws Exception {
        YoliLog.info(TAG, "startSearchTimeOut  stopSearch");
        getCastReportService(screenCastPage).reportSearchEmpty("5", "");
        stopSearch();
        if (selectDeviceDialog != null) {
            selectDeviceDialog.setShowStatus(5);
        }
    }

    private void stopDialogSearch(int showStatus) {
        YoliLog.info(TAG, "onStopDialogSearch: " + showStatus);
        stopSearch();
        if (selectDeviceDialog != null) {
            selectDeviceDialog.setShowStatus(showStatus);
        }
    }

    private void notifyPlayStateChange(boolean isPlaying) {
        if (!isPlaying) {
            getCastReportService(screenCastPage).reportStopPlay();
        }
        if (playing == isPlaying) {
            YoliLog.info(TAG, "playStateChange: same playing skip");
            return;
        }
        YoliLog.info(TAG, "playStateChange: isPlaying:" + isPlaying);
        playing = isPlaying;
        for (ICastListener castListener : castListeners) {
            castListener.onPlayStateChange(isPlaying);
        }
    }

    @Override
    public boolean isEffectiveCast() {
        return effectiveCast;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(long positionSec) {
        if (currentCastService == null) {
            YoliLog.info(TAG, "seekTo:  mCurrentCast == null");
            return;
        }
        seeking = true;
        YoliLog.info(TAG, "seekTo: " + positionSec + " " + cachedDuration);
        currentCastService.getCast().seekTo(positionSec);
    }

    @Override
    public ILeboSearchCast getLeboSearchCast() {
        return leboCastService.getLeboSearchCast();
    }

    @Override
    public IEvlaVel getEvlaVel() {
        return evlaVelService.getEvlaVel();
    }

    @Override
    public void pause() {
        if (currentCastService == null) {
            YoliLog.info(TAG, "pause:  mCurrentCast == null");
            return;
        }
        getCastReportService(screenCastPage).reportStopPlay();
        currentCastService.getCast().pause();
    }

    @Override
    public void play() {
        if (currentCastService == null) {
            YoliLog.info(TAG, "play:  mCurrentCast == null");
            return;
        }
        getCastReportService(screenCastPage).updateStartPlayTime();
        currentCastService.getCast().play();
    }

    @Override
    public void stop() {
        if (currentCastService == null) {
            YoliLog.info(TAG, "stop:  mCurrentCast == null");
            return;
        }
        getCastReportService(screenCastPage).reportStopPlay();
        currentCastService.getCast().stop();
    }

    @Override
    public void enableOneTouch(boolean enable, String reason) {
        boolean nfcCastEnable = isNfcCastEnabled();
        YoliLog.info(TAG, "enableOneTouch enable:%s,reason:%s,nfcCastEnable:%s", enable, reason, nfcCastEnable);
        boolean doEnable = nfcCastEnable && enable;
        ScreenCastUtils.updateOneTouch(AppContextHolder.getInstance().getContext(), doEnable);
    }

    /**
     * 是否开启NFC投屏：需Android Q及以上、构建开关打开，并由远程配置nfcCastEnable决定
     *
     * @return true表示支持
     */
    private boolean isNfcCastEnabled() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !BuildFlags.isBrandBuild) {
            return false;
        }
        return "1".equals(ConfigFacade.INSTANCE.getConfigValue("nfcCastEnable"));
    }

    @Override
    public void onFullScreenChange(boolean isFullScreen) {
        dismissSelectDeviceDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig, boolean isWindowFullScreen) {
        YoliLog.info(TAG, "onConfigurationChanged ");
        dismissSelectDeviceDialog();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        YoliLog.info(TAG, "onPictureInPictureModeChanged " + isInPictureInPictureMode);
        dismissSelectDeviceDialog();
    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {
        YoliLog.info(TAG, "onActivityPause");
        cancelCast = true;
        disposeSelectDevice();
    }

    /**
     * 增加投屏声音
     */
    @Override
    public void addVolume() {
        if (currentCastService == null) {
            YoliLog.info(TAG, "addVolume:  mCurrentCast == null");
            return;
        }
        currentCastService.getCast().addVolume();
    }

    /**
     * 减小投屏声音
     */
    @Override
    public void subVolume() {
        if (currentCastService == null) {
            YoliLog.info(TAG, "subVolume:  mCurrentCast == null");
            return;
        }
        currentCastService.getCast().subVolume();
    }

    @Override
    public void fastForward() {
        if (castInfoBean == null) {
            YoliLog.info(TAG, "fastForward:  currentVideoInfo == null");
            return;
        }
        seekTo(Math.min(castInfoBean.getDuration(), (castInfoBean.getCurrentPosition() + 15)));
    }

    @Override
    public void rewind() {
        if (castInfoBean == null) {
            YoliLog.info(TAG, "rewind:  currentVideoInfo == null");
            return;
        }
        seekTo(Math.max(0, (castInfoBean.getCurrentPosition() - 15)));
    }

    @Override
    public int getDialogHeight() {
        return dialogHeight;
    }

    @Override
    public void setDialogHeight(int dialogHeight) {
        if (this.dialogHeight == 0) {
            this.dialogHeight = dialogHeight;
        }
    }

    @Override
    public void onSaveCastHistory() {
        YoliLog.debug(TAG, "onSaveCastHistory  ");
    }

    @Override
    public void unregisterGetCastUrlCallback(GetCastUrlCallback callback) {
        synchronized (callbackLock) {
            getCastUrlCallbacks.remove(callback);
        }
    }

    @Override
    public void onGetCastUrlFail(int screenCastType, int errorCode, String msg) {
        YoliLog.info(TAG, "onGetCastUrlFail errorCode：" + errorCode + " msg:" + msg);
        CastStatReporter.reportCastStat(startCastReason, screenCastType, screenCastPage, 1010, errorCode + "," + msg);
        AppExecutors.runOnMainThread(() -> {
            notifyCastUrlFail(errorCode, msg);
        });
    }

    @Override
    public void onGetCastUrlSuccess(int screenCastType, String castUrl) {
        YoliLog.info(TAG, "onGetCastUrlSuccess " + castUrl);
        AppExecutors.runOnMainThread(() -> {
            notifyCastUrlSuccess(screenCastType, castUrl);

        });
    }

    private void notifyCastUrlFail(int errorCode, String msg) {
        for (GetCastUrlCallback callback : getCastUrlCallbacks) {
            callback.onGetCastUrlFail(errorCode, msg);
        }
    }

    private void notifyCastUrlSuccess(int screenCastType, String castUrl) {
        enableOneTouch(true, "onGetCastUrlSuccess " + screenCastType);
        for (GetCastUrlCallback callback : getCastUrlCallbacks) {
            YoliLog.info(TAG, "notify " + callback + "getUrl succeed");
            callback.onGetCastUrlSuccess(castUrl);
        }
    }

    @Override
    public int getCurrentScreenCastType() {
        return currentScreenCastType;
    }

    /**
     * 根据详情页解析数据+选择的分辨率，获取对应请求参数
     *
     * @param screenCastType     投屏类型
     * @param videoDetailBean    详情页数据
     * @param targetResolution   目标分辨率
     * @param belowResolutionLis 目标播放分辨率以及以下分辨率
     */
    private void requestCastUrlByResolution(int screenCastType,
                                            VideoDetailBean videoDetailBean,
                                            int targetResolution,
                                            List<PlayerDefinitionEntity> belowResolutionLis) {
        YoliLog.info(TAG, "getCastUrlByResolution videoDetailBean："
                + videoDetailBean + " targetResolution:" + targetResolution + " screenCastType:" + screenCastType);
        if (BusSourceMapper.isHuashiGroup(videoDetailBean.getSourceType()) && !isPreAuthSupportScreenCast()) {
            YoliLog.info(TAG, "getCastUrlByResolution !isPreAuthSupportScreenCast");
            onGetCastUrlFail(screenCastType, 5, GetGetCastUrlErrorMsgKtKt.getGetCastUrlErrorMsg(5));
            return;
        }
        if (ListUtils.isEmpty(belowResolutionLis)) {
            YoliLog.info(TAG, "getCastUrlByResolution belowResolutionList isEmpty");
            onGetCastUrlFail(screenCastType, 41, GetGetCastUrlErrorMsgKtKt.getGetCastUrlErrorMsg(41));
            return;
        }
        MultiPlayer player = PlayControlPanel.getInstance().getPlayer();

        FilmCastBean castBean = ScreenCastUtils.buildCastParams(player,
                videoDetailBean,
                null);
        castBean.setDefinition(belowResolutionLis.remove(0).getDefinition());
        YoliLog.info(TAG, "getCastUrlByResolution  player:" + player + " ,filmCastBean:" + castBean);
        CastStrategyManager.fetchCastUrl(castBean, new GetCastUrlCallback() {
            @Override
            public void onGetCastUrlSuccess(@NonNull String castUrl) {
                YoliLog.info(TAG, "getCastUrlByResolution onGetCastUrlSuccess  castUrl:" + castUrl);
                VideoInfoBean cacheVideoInfo = getCastInfoBean();
                if (cacheVideoInfo == null) {
                    FilmCastServiceImpl.this.onGetCastUrlFail(screenCastType, 0,
                            GetGetCastUrlErrorMsgKtKt.getGetCastUrlErrorMsg(0));
                    return;
                }
                setResultResolution(targetResolution);
                getCastInfoBean().setCastUrl(castUrl);
                stopSearchTimeOutNow();
                FilmCastServiceImpl.this.onGetCastUrlSuccess(screenCastType, castUrl);
            }

            @Override
            public void onGetCastUrlFail(@NonNull int errorCode, @NonNull String msg) {
                if (isNotSupportError(errorCode)) {
                    YoliLog.info(TAG, "getCastUrlByResolution  isNotSupportError" + "  errorCode:" + errorCode + " msg:" + msg);
                    stopSearchTimeOutNow();
                    FilmCastServiceImpl.this.onGetCastUrlFail(screenCastType, errorCode, msg);
                } else if (ListUtils.isEmpty(belowResolutionLis)) {
                    YoliLog.info(TAG, "getCastUrlByResolution don't has next resolution" + " errorCode:" + errorCode + " msg:" + msg);
                    stopSearchTimeOutNow();
                    FilmCastServiceImpl.this.onGetCastUrlFail(screenCastType, errorCode, msg);
                } else {
                    requestCastUrlByResolution(screenCastType, videoDetailBean, targetResolution, belowResolutionLis);
                }
            }

            private boolean isNotSupportError(int errorCode) {
                return errorCode == 3 || errorCode == 1
                        || errorCode == 5;
            }

        });

    }

    private void logResolutions(List<PlayerDefinitionEntity> belowResolutionLis) {
        StringBuilder stringBuilder = new StringBuilder();
        for (PlayerDefinitionEntity playerDefinitionEntity : belowResolutionLis) {
            stringBuilder.append(playerDefinitionEntity.getDefinition());
            stringBuilder.append("  ");
        }
        YoliLog.info(TAG, "getCastUrl: resolutions:  " + stringBuilder);
    }

    public void stopSearch() {
        YoliLog.info(TAG, "stopSearch ");
        leboCastService.getLeboSearchCast().stopSearchCastDevice();
    }

    @Override
    public void registerGetCastUrlCallback(GetCastUrlCallback callback) {
        synchronized (callbackLock) {
            if (!getCastUrlCallbacks.contains(callback)) {
                getCastUrlCallbacks.add(callback);
            }
        }
    }

    @Override
    public String getDefaultCastTime() {
        if (castInfoBean == null) {
            return "00:00";
        }
        if (!castInfoBean.isTryPlay() && castInfoBean.getDuration() >= 60 * 60) {
            return "";
        }
        return "";
    }

    private void setStatHasNfc(boolean hasNfc) {
        YoliLog.info(TAG, "setStatHasNfc hasNfc:" + hasNfc);
        getCastReportService(1).setHasNfc(hasNfc);
    }

    @Override
    public String getCurrentCastEid() {
        YoliLog.info(TAG, "getCurrentEid: " + "effectiveCast：" + effectiveCast);
        return castInfoBean == null ? null : castInfoBean.getEid();
    }

    @Override
    public Object getVideoDetailBean() {
        return castInfoBean == null ? null : castInfoBean.getVideoDetailBean();
    }

    @Override
    public Object getEpisodeData() {
        return castInfoBean == null ? null : castInfoBean.getEpisodeData();
    }

    @Override
    public boolean hasEmptyVideoInfo() {
        return castInfoBean == null;
    }

    @Override
    public boolean currentVideoIsTryPlay() {
        if (castInfoBean == null) {
            YoliLog.info(TAG, "currentVideoIsTryPlay: currentVideoInfo == null");
            return false;
        }
        return castInfoBean.isTryPlay();
    }

    @Override
    public ICastReportService getCastReportService(int screenCastPage) {
        if (screenCastPage == 0) {
            return primaryReportService;
        } else if (screenCastPage == 1) {
            return secondaryReportService;
        }
        return defaultReportService;
    }

    private ICastReportService getCurrentReportService() {
        return getCastReportService(screenCastPage);
    }

    @Override
    public void setPreAuthIsSupportScreenCast(boolean preAuthSupportScreenCast) {
        YoliLog.info(TAG, "setPreAuthIsSupportScreenCast "
                + " preAuthIsSupportScreenCast:" + preAuthSupportScreenCast);
        this.preAuthSupportScreenCast = preAuthSupportScreenCast;
    }

    @Override
    public boolean isPreAuthSupportScreenCast() {
        return preAuthSupportScreenCast;
    }

    @Override
    public void setFSRemotePlayer(Object player) {
        this.fsRemotePlayer = player;
    }

    @Override
    public Object getFSRemotePlayer() {
        return fsRemotePlayer;
    }

    @Override
    public void setReleaseFSRemotePlayer(boolean release) {
        releaseFSRemotePlayerLiveData.postValue(release);
    }

    @Override
    public MutableLiveData<Boolean> getReleaseFSRemotePlayer() {
        return releaseFSRemotePlayerLiveData;
    }

    @Override
    public void registerCastListener(ICastListener castListener) {
        YoliLog.info(TAG, "registerCastListener " + castListener.getClass());
        for (ICastListener castListener1 : castListeners) {
            if (castListener1.hashCode() == castListener.hashCode()) {
                YoliLog.info(TAG, "registerCastListener has container return");
                return;
            }
        }
        castListeners.add(castListener);
    }

    @Override
    public void unregisterCastListener(ICastListener castListener) {
        YoliLog.info(TAG, "unregisterCastListener " + castListener.getClass());
        for (int i = 0; i < castListeners.size(); i++) {
            if (castListener.hashCode() == castListeners.get(i).hashCode()) {
                YoliLog.info(TAG, "unregisterCastListener container, remove it");
                castListeners.remove(castListener);
            }
        }
    }

    @Override
    public List<ICastListener> getCastListeners() {
        return castListeners;
    }

    @Override
    public Long getDuration() {
        long duration = cachedDuration;
        if (duration == 0 && castInfoBean != null) {
            duration = castInfoBean.getDuration();
        }
        return duration;
    }

    public void stopSearchTimeOutNow() {
        YoliLog.info(TAG, "stopSearchTimeOut ");
        disposeSearchTimeOut();
    }

    private void updateDevicesList(List<ICastService.DeviceBean> bodyList) {
        YoliLog.info(TAG, "updateDevicesList deviceDialog " + bodyList.size());
        if (ListUtils.isNotEmpty(bodyList)) {
            disposeSearchTimeOut();
        }
        if (selectDeviceDialog == null) {
            YoliLog.info(TAG, "updateDevicesList skip selectDeviceDialog == null ");
            return;
        }
        if (selectDeviceDialog.getShowStatus() == 5 && ListUtils.isEmpty(bodyList)) {
            YoliLog.info(TAG, "updateDevicesList skip selectDeviceDialog == null ");
            return;
        }
        selectDeviceDialog.setShowStatus(2);
        selectDeviceDialog.addDevices(bodyList);
        if (!Objects.equals(startCastReason, "Control.SwitchDevice")
                && !Objects.equals(startCastReason, "Detail.switchDevice")) {
            selectDeviceDialog.setSelectedDevice(selectedLeboDevice);
            if (selectDeviceDialog.hasSelectedDevice()) {
                YoliLog.info(TAG, "updateDevicesList auto select device " + selectedLeboDevice);
                selectDeviceDialog.selectDevice(selectedLeboDevice);
            }
        } else {
            YoliLog.info(TAG, "updateDevicesList switch device "
                    + "skip auto select device" + lastCastLeboDevice);
        }
    }

    @Override
    public String getCastDeviceName() {
        return castDevice == null ? null : castDevice.name;
    }

    @Override
    public String getStartCastReason() {
        return startCastReason;
    }

    @Override
    public String getSourceType() {
        if (castInfoBean == null) {
            YoliLog.info(TAG, "getSourceType:  currentVideoInfo == null");
            return "";
        }
        String sourceType = castInfoBean.getSourceType();
        YoliLog.info(TAG, "sourceType:" + sourceType);
        return sourceType == null ? "" : sourceType;
    }

    @Override
    public void setCastInfoBean(VideoInfoBean castInfoBean) {
        YoliLog.info(TAG, "setCastInfoBean " + castInfoBean);
        this.castInfoBean = castInfoBean;
    }

    @Override
    @Nullable
    public VideoInfoBean getCastInfoBean() {
        return castInfoBean;
    }

    @Override
    public void setSourcePageInfo(Object sourcePageInfoEntity) {
        this.sourcePageInfo = sourcePageInfoEntity;
    }

    @Override
    public Object getSourcePageInfoEntity() {
        return sourcePageInfo;
    }

    @Override
    public void setShowCastView(boolean isShowCastView) {
        YoliLog.debug(TAG, "setShowCastView  showCastView:" + isShowCastView);
        this.isShowCastView = isShowCastView;
        for (ICastListener castListener : castListeners) {
            castListener.onShowCastView(isShowCastView);
        }
    }

    @Override
    public boolean isShowCastView() {
        return isShowCastView;
    }

    public final SelectDeviceDialog.SelectDeviceCallback selectDeviceDialogListener = new SelectDeviceDialog.SelectDeviceCallback() {

        @Override
        public void onRefresh() {
            YoliLog.info(TAG, "onResearch");
            selectDeviceDialog.setShowStatus(0);
            setStartCastReason("Detail.DialogReCast");
            searchedDevices.clear();
            leboCastService.getLeboSearchCast().startSearchCastDevice();
            startSearchTimeOut();
        }

        @Override
        public void onAgreementClick(SelectDeviceDialog dialog) {
            YoliLog.info(TAG, "onClickHelp");
            cancelCast = true;
            disposeSelectDevice();
            dismissSelectDeviceDialog();
            stopDialogSearch(4);
            if (ShowOnLock.INSTANCE.isDeviceLocked()) {
                ShowOnLockManager.INSTANCE.showOnLock((Activity) dialog.getHostContext(), 2);
            } else {
                try {
                    JumpHelper.jump("yoli://yoli.com/yoli/h5?url="
                            + URLEncoder.encode("https://static.example/userfiles/uploads/jslib/video_screen_help.html", "utf-8"),
                            AppContextHolder.getInstance().getContext());
                } catch (UnsupportedEncodingException e) {
                    YoliLog.error(TAG, e.getMessage());
                }
            }
        }

        @Override
        public void onHelp() {
            YoliLog.info(TAG, "onClickMirrorCast");
            cancelCast = true;
            disposeSelectDevice();
            dismissSelectDeviceDialog();
            getCurrentReportService().reportStartCastSuccess("", "", "", 0L, "MirrorCast", castUrl, getDuration(), false);
            stopDialogSearch(4);
            Intent intent = new Intent("android.settings.CAST_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            hostContext.startActivity(intent);
        }

        @Override
        public void onConnect() {
            YoliLog.info(TAG, "onClickNFC");
            cancelCast = true;
            disposeSelectDevice();
            dismissSelectDeviceDialog();
            getCurrentReportService().reportStartCastSuccess("", "", "", 0L, "NFC", castUrl, getDuration(), false);
            stopDialogSearch(4);
            ScreenCastUtils.openNfcHelp(appContext);
        }

        @Override
        public void onDeviceSelected(ICastService.DeviceBean deviceBean, boolean isAutoSelectDevice) {
            YoliLog.info(TAG, "onDeviceClick autoSelectDevice:" + isAutoSelectDevice + " deviceBean:" + deviceBean);
            if (!isAutoSelectDevice && isSameDevice(deviceBean, selectedLeboDevice)) {
                YoliLog.info(TAG, "onDeviceClick select same device");
                dismissSelectDeviceDialog();
                return;
            }
            leboCastService.getLeboSearchCast().selectCastDevice(deviceBean);
            statusListener.onCastPlayStatusChange(currentScreenCastType, 1);
            reportCastSuccess(deviceBean, isAutoSelectDevice);
            effectiveCast = true;
            statusListener.onConnectStateChange(currentScreenCastType, 0);
            getCastReportService(screenCastPage).reportStartPlay(getDeviceProtocol(deviceBean.deviceProtocol));
            setShowCastView(true);
            leboCastService.getCast().startPlay(castUrl, playSpeed, startPositionSec, null);
            if (needAutoOpenControllerPage) {
                statusListener.navigationFilmCastFragment(false);
            }
        }

        @Override
        public void reportDismiss(String openReason, String dismissReason) {
            YoliLog.info(TAG, "onDismiss openReason:" + openReason + " dismissReason:" + dismissReason);
            stopDialogSearch(4);
        }

        private int getDeviceProtocol(String deviceProtocol) {
            YoliLog.info(TAG, "getDeviceProtocol protocol:" + deviceProtocol);
            if (deviceProtocol.contains("Lelink")) {
                return 0;
            } else {
                return 1;
            }
        }

        private boolean isSameDevice(ICastService.DeviceBean deviceBean, ICastService.DeviceBean selectedLeboDevice) {
            return selectedLeboDevice != null && deviceBean != null
                    && Objects.equals(deviceBean.name, selectedLeboDevice.name)
                    && Objects.equals(deviceBean.ip, selectedLeboDevice.ip);
        }

        @Override
        public void onCancel() {
            YoliLog.info(TAG, "onCancel");
            cancelCast = true;
            if (TextUtils.equals("Detail.CastButton", startCastReason)) {
                setStartCastReason("noCast");
            }
            dismissSelectDeviceDialog();
        }
    };

    private void scheduleDeviceDialog(int screenCastType) {
        YoliLog.info(TAG, "showDeviceDialog  Thread:" + Thread.currentThread().getName());
        disposeSelectDevice();
        selectDeviceDisposable = Single
                .just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bool -> {
                    showDeviceDialog(screenCastType);
                }, e -> {
                    YoliLog.error(TAG, "showDeviceDialog: " + e.getMessage());
                });
    }

    private void showDeviceDialog(int screenCastType) throws Exception {
        FragmentActivity activity = ServiceRouter.getService(IAppService.class).getFragmentActivity();
        YoliLog.info(TAG, "showDeviceDialog " + activity);
        if (activity == null) {
            YoliLog.info(TAG, "selectDeviceDialog skip context is null");
            return;
        }
        if (selectDeviceDialog != null) {
            YoliLog.info(TAG, "selectDeviceDialog dismiss");
            selectDeviceDialog.dismiss();
        }
        selectDeviceDialog = new SelectDeviceDialog(activity, nfcSupported, selectDeviceDialogListener);
        selectDeviceDialog.setSource(isConnecting() ? "Control.SwitchDevice" : "Control.ReCast");
        selectDeviceDialog.getDragableLinearLayout().getDragView().setVisibility(View.GONE);
        selectDeviceDialog.getDragableLinearLayout().setBackgroundResource(2131102667);
        selectDeviceDialog.setShowStatus(0);
        selectDeviceDialog.setOutsideMaskColor(ResourceUtils.Companion.getColor(2131102602));
        selectDeviceDialog.setSelectedIndex(screenCastType);
        YoliLog.info(TAG, "setLastCastLeboDevice " + lastCastLeboDevice);
        selectDeviceDialog.setSelectedDevice(lastCastLeboDevice);
        YoliLog.info(TAG, "selectDeviceDialog show");
        selectDeviceDialog.show();
        ResponsiveUtilsKt.runIfUnfolded(() -> {
            selectDeviceDialog.getDragableLinearLayout().getDragView().setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        });
    }

    public void reportCastSuccess(ICastService.DeviceBean deviceBean, boolean isAutoSelectDevice) {
        String castTypeDesc = getCastTypeLabel(isAutoSelectDevice);
        if (deviceBean != null) {
            getCurrentReportService().reportStartCastSuccess(deviceBean.uid,
                    deviceBean.name,
                    deviceBean.ip,
                    deviceBean.searchTimeMs,
                    castTypeDesc,
                    castUrl, getDuration(), isAutoSelectDevice);
            return;
        }
        getCurrentReportService().reportStartCastSuccess("", "", "", 0L, castTypeDesc, castUrl, getDuration(), isAutoSelectDevice);
    }

    private String getCastTypeLabel(boolean isAutoConnect) {
        if (currentScreenCastType == 0) {
            return "NFC";
        } else if (isAutoConnect) {
            return "autoLeLink";
        }
        return "LeLink";
    }

    @Override
    public void setStartCastReason(String startCastReason) {
        YoliLog.info(TAG, "setStartCastReason " + startCastReason);
        if (CastActionUtils.isQuitCastAction(startCastReason)) {
            setShowCastView(false);
        }
        this.startCastReason = startCastReason;
        getCastReportService(1).setStartCastReason(startCastReason);
    }

    // 投屏期间申请进程免冻结
    public void exemptFromFreeze(String packageName, boolean keepAlive) {
        YoliLog.warn(TAG, "exemptFromFreeze packageName:" + packageName + "  ,keepAlive:" + keepAlive);
        Bundle bundle = new Bundle();
        bundle.putString("pkgName", packageName);
        bundle.putBoolean("keepAlive", keepAlive);
        try {
            boolean result = OplusCommonConfig.getInstance().putConfigInfo("hans_airview_keep_alive", bundle, 1);
            int osVersion = OsVersionUtils.INSTANCE.getSdkVersion();
            String resultMsg = String.format("aos:%s,cos:%s,result:%s", Integer.valueOf(Build.VERSION.SDK_INT),
                    Integer.valueOf(osVersion), Boolean.valueOf(result));
            YoliLog.info(TAG, resultMsg);
            CastStatReporter.reportCastStat(startCastReason, currentScreenCastType, screenCastPage, 1031, resultMsg);
        } catch (Throwable e) {
            YoliLog.warn(TAG, "exemptFromFreeze e:" + e.getMessage());
            CastStatReporter.reportCastStat(startCastReason, currentScreenCastType, screenCastPage, 1031, "freeze error:" + e.getMessage());
        }
    }

    @Override
    public void stopCastService(boolean resetCastInfo) {
        YoliLog.info(TAG, "stopCastService clearCastInfoBean:" + resetCastInfo);
        if (resetCastInfo) {
            setCastInfoBean(null);
        }
        resetCastState();
    }

    public void resetCastState() {
        YoliLog.info(TAG, "stopCastService mCurrentCast:" + currentCastService);
        cancelCast = false;
        effectiveCast = false;
        seeking = false;
        stopDialogSearch(4);
        disposeSelectDevice();
        dismissSelectDeviceDialog();
        if (currentCastService != null) {
            currentCastService.getCast().stopCastService();
        }
        currentCastService = null;
    }

    @Override
    public void reportLeboError(String errorCode) {
        CastStatReporter.reportCastStat(startCastReason, currentScreenCastType, screenCastPage, 1028, errorCode);
    }

    @Override
    public void onVipClickFromCast(int castVipClickType) {
        YoliLog.info(TAG, "onVipClickFromCast castVipClickType:" + castVipClickType);
        for (ICastListener castListener : castListeners) {
            castListener.onVipClickFromCast(castVipClickType);
        }
    }

    @Override
    public List<PlayerDefinitionEntity> getResolutionList() {
        return castInfoBean == null ? null : castInfoBean.getResolutionList();
    }

    public void setResultResolution(Integer resultResolution) {
        YoliLog.info(TAG, "setResultResolution: " + resultResolution);
        if (castInfoBean == null) {
            YoliLog.info(TAG, "setResultResolution:  currentVideoInfo == null");
            return;
        }
        castInfoBean.setResultResolution(resultResolution);
    }

}
