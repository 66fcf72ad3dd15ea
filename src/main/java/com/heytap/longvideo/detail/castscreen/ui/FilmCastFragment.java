/*
 * Drives the remote-control screen shown while a video plays on another device. It listens to the
 * cast service for connection, play-state, position, device-name and cast-URL events and mirrors
 * them into the timeline, titles, source, definition label and button states. User taps (play,
 * pause, seek, volume, episode, definition, device, back, stop) become cast-service calls; an
 * episode switch first loads that episode's detail through the view model and then restarts
 * casting. Leaving the cast restores the local player volume, opens the film detail page at a
 * chosen position and finishes the host activity. Shared state lives in the view model (position,
 * duration, device name, cast data, bound episode) and in the fields videoDetail and definitions,
 * which refreshCastData refills from the service. onCreate must run first because it creates the
 * view model every later callback reads; onViewCreated registers the cast listener and onDestroy
 * unregisters the callbacks.
 */
package com.heytap.longvideo.detail.castscreen.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.AppContextHolder;
import app.log4.YoliLog;
import pageinfo.PageInfo;
import app.vip.callback.PayCallback;
import app.vip.callback.PayTaskCallback2;
import player.api.MediaPlayer2;
import player.api.PlayerListener2;
import input.keys.KeyDownListener;
import remote.RemoteControlListener;
import app.route.PageNavigationUtils;
import app.service.ServiceRouter;
import operation.BusSourceMapper;
import com.heytap.yoli.component.utils.ListUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment;
import com.garberex.appcompat.poplist.COUIPopupListWindow;
import com.milavia.xm.remoteplay.FSRemotePlayer;
import com.heytap.browser.player.common.model.PlayerDefinitionEntity;
import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.common.image.ImageManager;
import com.heytap.common.json.JsonUnified;
import com.heytap.common.utils.ConvertUtils;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.castscreen.util.CastStatReporter;
import com.heytap.longvideo.detail.castscreen.util.ClickDebounce;
import com.heytap.longvideo.detail.castscreen.util.ScreenCastUtils;
import com.heytap.longvideo.detail.castscreen.viewmodel.CastLoadCallback;
import com.heytap.longvideo.detail.castscreen.viewmodel.FilmCastViewModel;
import com.heytap.longvideo.detail.castscreen.widget.dialog.CastEpisodePop;
import com.heytap.longvideo.detail.castscreen.widget.dialog.EpisodePop;
import com.heytap.longvideo.detail.castscreen.widget.popup.FilmCastPopupTools;
import com.heytap.longvideo.detail.castscreen.widget.popup.PopupItemData;
import com.heytap.longvideo.detail.databinding.FilmDetailCastFragmentBinding;
import com.heytap.longvideo.detail.utils.PositionUtil;
import com.heytap.longvideo.framework.entity.VideoDataBean;
import com.heytap.longvideo.framework.player.bean.VideoCastDataBean;
import com.heytap.longvideo.framework.utils.DefinitionTextUtils;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ThreadUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.protocols.cast.GetCastUrlCallback;
import com.heytap.longvideo.protocols.cast.ICastListener;
import com.heytap.longvideo.protocols.cast.ICastReportService;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.app.BaseVideoFragment;
import com.heytap.yoli.component.extendskt.CouiViewsKt;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.lifecycle.UnStickyLiveData;
import com.heytap.yoli.component.sp.SpManager;
import com.heytap.yoli.component.stat.VipPurchaseStat;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.CollectionUtils;
import com.heytap.yoli.component.utils.DialogHelper;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.view.panel.CustomBottomSheetDialogFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 正在投屏界面
 */
public class FilmCastFragment extends BaseVideoFragment implements ICastListener, GetCastUrlCallback {
    public static final String TAG = "FilmCastFragment";
    /**
     * Created in onCreate and read by almost every method, so nothing here may run before
     * onCreate. It exposes the cast service plus the LiveData that initObserver renders.
     */
    private FilmCastViewModel viewModel;
    private FilmDetailCastFragmentBinding binding;
    /**
     * Detail of the video now on the cast device. It is refilled from the service in
     * refreshCastData and updateCastEpisode, and read when recasting, changing resolution or
     * opening the detail page.
     */
    private VideoDetailBean videoDetail;
    /**
     * Resolution list from the cast service. refreshCastData replaces it only when the service
     * returns a non-empty list, so an empty reply keeps the previous list.
     */
    private List<PlayerDefinitionEntity> definitions;
    /**
     * Episode sheet last shown, kept so that a new sheet, a definition click, a configuration
     * change or onDestroy can dismiss it first.
     */
    private COUIBottomSheetDialogFragment bottomSheet;
    /**
     * Set in initObserver only when the host is an AppCompatActivity; showEpisodeSheet calls it
     * without a null check.
     */
    private FragmentManager fragmentManager;
    /**
     * Non-null exactly while a PreparedPauseListener is registered on the local player;
     * updatePlayerListener uses it as its registration flag.
     */
    private PreparedPauseListener playerListener;
    /**
     * Read once by runAnimation from initViews, so it must be set before the view is created to
     * have any effect.
     */
    private boolean animateEnabled = false;
    /**
     * Last known remote play state, starting as true. onPlayStateChange, onResume and the remote
     * buttons update it, and onPlay/onPause compare against it to skip repeated commands.
     */
    private boolean isPlaying = true;
    /** Whether the page was opened by one-touch casting, as FilmCastActivity hands it on. */
    private boolean startByOneTouch;
    /**
     * Last position in seconds that onCastPlayPosition accepted. When the connection drops,
     * onConnectStateChange writes it back to the service so a recast can resume there.
     */
    private long castPlayPosition;
    private IFilmVipService vipService;
    /**
     * Kept so that a second showVipDialog call dismisses the open dialog instead of stacking
     * another one on top.
     */
    private AlertDialog vipDialog;
    private long delayMs = 1000L;
    /**
     * Length of the translation and scale parts of the exit animation in runAnimation.
     */
    private long animDurationMs = 1000L;
    private long timeoutMs = 1000L;
    /**
     * Read and reset to -1 in onResume: 1 triggers retryCastAfterVip, 0 and 2 show the try-play
     * toast, and -1 or any other value does nothing.
     */
    private volatile int pendingAction = -1;
    /**
     * True between onPause and onResume. onVideoPlayFinish uses it to stop casting instead of
     * auto-playing the next episode.
     */
    private boolean paused = false;
    /**
     * Created lazily by retryCastAfterVip and reused on later retries; onDestroy removes it from
     * the VIP service and drops it.
     */
    private PayCallback payCallback;
    /**
     * Built in initSourcePageInfo from the intent's referrer and handed to the cast service and to
     * the detail-page postcard; it stays null when the intent carried no extras.
     */
    private SourcePageInfoEntity sourcePageInfo;

    /**
     * Created eagerly but set to null by clearPopup after a configuration change;
     * onDefinitionClick recreates it on demand.
     */
    private FilmCastPopupTools popupTools = new FilmCastPopupTools();
    /**
     * Definition popup currently open, kept so clearPopup can dismiss it.
     */
    private COUIPopupListWindow listPopupWindow = null;


    /**
     * A null argument counts as false, because Boolean.TRUE.equals(null) is false.
     */
    public void setStartByOneTouch(Boolean startByOneTouch) {
        this.startByOneTouch = Boolean.TRUE.equals(startByOneTouch);
    }

    /**
     * Plain constructor. Options such as startByOneTouch and animateEnabled are set afterwards
     * through their setters.
     */
    public static FilmCastFragment newFragment() {
        YoliLog.info(TAG, "newFragment: ");
        return new FilmCastFragment();
    }

    /**
     * Pulls sid, title, eid, source type and a watch type from the bean and passes them to
     * openFilmDetailPage; a null bean opens nothing. fromCastType and lastVideo pass through
     * unchanged: handleBack sends "7" with "false", and quitCast sends "8" with "true" or "false".
     */
    private void gotoFilmDetail(VideoDetailBean videoDetailBean, String fromCastType, String lastVideo, long startCastSec) {
        YoliLog.debug(TAG, "gotoFilmDetail " + videoDetailBean + " startCastSec:" + startCastSec);
        if (videoDetailBean == null) {
            YoliLog.debug(TAG, "gotoFilmDetail skip videoDetailBean == null ");
            return;
        }
        String sid = ScreenCastUtils.getMetadataSid(videoDetailBean);
        String title = videoDetailBean.getMetadata().getTitle();
        String eid = ScreenCastUtils.getMetadataEid(videoDetailBean);
        String sourceType = videoDetailBean.getSourceType();
        int watchType = mapWatchType(videoDetailBean.getMetadata().getFeatureType());
        openFilmDetailPage(sid, title, eid, sourceType, watchType, fromCastType, lastVideo, startCastSec);
    }

    /**
     * featureType 1 maps to watch type 1; every other value, including 0 or a negative one, maps
     * to 2.
     */
    private int mapWatchType(int featureType) {
        if (featureType == 1) {
            return 1;
        }
        return 2;
    }


    /**
     * Fixed page id that initSourcePageInfo combines with the referrer info from the intent.
     */
    private String getPageId() {
        return "100013";
    }

    private void openFilmDetailPage(String sid, String title, String eid, String playSource, int watchType, String fromCastType, String lastVideo, long startCastSec) {
        YoliLog.debug(TAG, "gotoFilmDetail sid:" + sid + " title:" + title + " eid:" + eid + " sourceType:" + playSource + " startCastSec:" + startCastSec + " watchType:" + watchType + " fromCastType:" + fromCastType + " lastVideo:" + lastVideo);
        // Every value is sent as a string; for example startCastSec 754 becomes "754" under
        // videoPlayTime.
        Map<String, String> params = new HashMap<>();
        params.put("linkValue", sid);
        params.put("title", title);
        params.put("videoEid", eid);
        params.put("playSource", playSource);
        params.put("videoPlayTime", String.valueOf(startCastSec));
        params.put("watchType", String.valueOf(watchType));
        params.put("fromCast", fromCastType);
        // lastVideo is added only when non-empty, so the detail page sees no key rather than an
        // empty value.
        if (!TextUtils.isEmpty(lastVideo)) {
            params.put("lastVideo", lastVideo);
        }

        params.put("local_dest_type", String.valueOf(1));

        // A null postcard means no navigation happens; the caller gets no signal either way.
        Postcard postcard = PageNavigationUtils.createPostcard(getContext(), 95, params, sourcePageInfo);
        if (postcard != null) {
            JumpHelper.navigate(postcard, getContext());
        }
    }

    /**
     * Idempotent: enabling twice still leaves one listener registered, and disabling with none
     * registered does nothing. onViewCreated and onResume enable it; onPause disables it.
     */
    private void updatePlayerListener(boolean enable) {
        if (enable) {
            if (playerListener == null) {
                playerListener = new PreparedPauseListener();
                PlayControlPanel.getInstance().getPlayer().addPlayerListener(playerListener);
            }
        } else {
            if (playerListener != null) {
                PlayControlPanel.getInstance().getPlayer().removePlayerListener(playerListener);
                playerListener = null;
            }
        }
    }

    /**
     * As soon as the local player prepares, its volume is set to 0 and it is paused, so the phone
     * does not play sound alongside the cast. quitCast raises the volume back to 50 when casting
     * ends.
     */
    public static final class PreparedPauseListener implements PlayerListener2 {
        @Override
        public void onPrepared() {
            YoliLog.info(TAG, "onPrepared: ");
            MediaPlayer2 player = PlayControlPanel.getInstance().getPlayer();
            player.setVolumeFor(player.getPlayerId2(), 0.0F);
            player.pause();
        }
    }


    /**
     * 判断时长是否包含小时位
     */
    private boolean hasHours(long durationSec) {
        int sec = (int) durationSec;
        int second = sec % 60;
        int minute = sec / 60 % 60;
        // Only the hour part decides the result, so the duration counts as having hours from 3600
        // seconds up: 3599 gives hour 0 and false, 3600 gives true.
        int hour = sec / 3600;
        if (hour > 0) {
            return true;
        }
        return false;
    }

    /**
     * 格式化播放时间，时长超过一小时时带小时位
     */
    private String formatPlayTime(long timeSec) {
        // The hour format is chosen from the total cast duration, not from timeSec, so every label
        // on one timeline uses the same layout.
        boolean showHour = hasHours(viewModel.castService.getDuration());
        // Worked cases: with a duration of at least an hour, 3725 gives "1:02:05" and 0 gives
        // "00:00:00"; with a shorter duration, 125 gives "02:05" and 0 gives "00:00". Values of
        // 86400 or more fall to the same placeholders as 0.
        if (timeSec > 0L && timeSec < 86400L || !showHour) {
            if (timeSec > 0L && timeSec < 86400L) {
                int sec = (int) timeSec;
                int second = sec % 60;
                int minute = sec / 60 % 60;
                int hour = sec / 3600;
                if (showHour) {
                    return String.format("%d:%02d:%02d", hour, minute, second);
                }
                return String.format("%02d:%02d", minute, second);
            }
            return "00:00";
        }
        return "00:00:00";
    }


    /**
     * Takes effect only if called before onCreateView, since runAnimation reads the flag once from
     * initViews.
     */
    public void setAnimateEnabled(boolean enabled) {
        this.animateEnabled = enabled;
    }

    /**
     * With animation disabled, the overlay is hidden at once. Otherwise four nested sets play as
     * one chain: fade in, spin, shrink-and-exit, then fade out the background.
     */
    private void runAnimation() {
        if (!animateEnabled) {
            binding.animateLayout.setVisibility(View.GONE);
            return;
        }
        binding.animateLayout.setVisibility(View.VISIBLE);

        AnimatorSet enterAnimatorSet = new AnimatorSet();
        ObjectAnimator enterControllerAnimator = ObjectAnimator.ofFloat(binding.ivController, "alpha", 0f, 1f);
        ObjectAnimator enterInnerAnimator = ObjectAnimator.ofFloat(binding.ivInnerCircle, "alpha", 0f, 1f);
        ObjectAnimator enterOuterAnimator = ObjectAnimator.ofFloat(binding.ivOuterCircle, "alpha", 0f, 1f);
        enterAnimatorSet.setDuration(350);
        // The controller and both circles fade from 0 to 1 together over 350 ms.
        enterAnimatorSet.play(enterControllerAnimator).with(enterInnerAnimator).with(enterOuterAnimator);

        AnimatorSet rotationSet = new AnimatorSet();
        ObjectAnimator progressEnterAlphaAnimator = ObjectAnimator.ofFloat(binding.ivProgress, "alpha", 0f, 1f);
        progressEnterAlphaAnimator.setDuration(1);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(binding.ivProgress, "rotation", 0f, 360f);
        rotationAnimator.setDuration(1000);
        // After the entry set ends, the progress ring appears almost at once (1 ms) and then turns
        // one full circle in 1000 ms.
        rotationSet.play(progressEnterAlphaAnimator).after(enterAnimatorSet).before(rotationAnimator);

        AnimatorSet exitAnimatorSet = new AnimatorSet();
        ObjectAnimator loadingAlphaAnimator = ObjectAnimator.ofFloat(binding.ivProgress, "alpha", 1f, 0f);
        loadingAlphaAnimator.setDuration(350);
        ObjectAnimator controllerAnimator = ObjectAnimator.ofFloat(binding.ivController, "alpha", 1f, 0f);
        controllerAnimator.setDuration(300);
        // The target Y is read from getY() when runAnimation runs, not when this animator starts,
        // and then moved 68 dp down.
        ObjectAnimator translationInnerAnimator = ObjectAnimator.ofFloat(binding.ivInnerCircle, "translationY", binding.ivInnerCircle.getY() + ConvertUtils.dp2px(68.0F));
        translationInnerAnimator.setDuration(animDurationMs);
        ObjectAnimator translationOuterAnimator = ObjectAnimator.ofFloat(binding.ivOuterCircle, "translationY", binding.ivOuterCircle.getY() + ConvertUtils.dp2px(68.0F));
        translationOuterAnimator.setDuration(animDurationMs);
        ObjectAnimator scaleInnerXAnimator = ObjectAnimator.ofFloat(binding.ivInnerCircle, "scaleX", 1f, 2f);
        scaleInnerXAnimator.setDuration(animDurationMs);
        ObjectAnimator scaleInnerYAnimator = ObjectAnimator.ofFloat(binding.ivInnerCircle, "scaleY", 1f, 2f);
        scaleInnerYAnimator.setDuration(animDurationMs);
        ObjectAnimator scaleOuterXAnimator = ObjectAnimator.ofFloat(binding.ivOuterCircle, "scaleX", 1f, 2.5f);
        scaleOuterXAnimator.setDuration(animDurationMs);
        ObjectAnimator scaleOuterYAnimator = ObjectAnimator.ofFloat(binding.ivOuterCircle, "scaleY", 1f, 2.5f);
        scaleOuterYAnimator.setDuration(animDurationMs);
        // The loading ring fades only after the rotation set ends, and no earlier than 417 ms into
        // the set. The controller fade and the circle moves and scales then follow together: the
        // inner circle grows to 2x, the outer one to 2.5x.
        exitAnimatorSet.play(loadingAlphaAnimator).after(rotationSet).after(417L).before(controllerAnimator)
                .before(translationInnerAnimator).before(translationOuterAnimator).before(scaleInnerXAnimator)
                .before(scaleInnerYAnimator).before(scaleOuterXAnimator).before(scaleOuterYAnimator);

        AnimatorSet finishedAnimatorSet = new AnimatorSet();
        ObjectAnimator backgroundAlphaAnimator = ObjectAnimator.ofFloat(binding.animateLayout, "alpha", 1f, 0f);
        backgroundAlphaAnimator.setDuration(800);
        // The background fades over 800 ms after the exit set; the listener then sets the overlay
        // to GONE so it leaves the layout instead of staying fully transparent.
        finishedAnimatorSet.play(backgroundAlphaAnimator).after(exitAnimatorSet);
        finishedAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.animateLayout.setVisibility(View.GONE);
            }
        });
        // Only the outermost set is started; because each inner set was chained through after(),
        // starting this one runs the whole sequence.
        finishedAnimatorSet.start();
    }

    public void handleBack() {
        // The remote-controller timer is cancelled first so it does not fire after leaving.
        // Casting itself is not stopped here; only the reason is recorded and the detail page
        // opens at the current cast position.
        binding.rcvRemoteController.cancelTimer();
        VideoDetailBean videoDetailBean = (VideoDetailBean) viewModel.castService.getVideoDetailBean();
        ServiceRouter.getService(ICastService.class).setStartCastReason("Control.OnBack");
        gotoFilmDetail(videoDetailBean, "7", String.valueOf(false), viewModel.castService.getCurrentPosition());
    }

    /**
     * Without network, a toast is shown and onPlayed is never invoked.
     */
    public void switchEpisode(EpisodeBean.EpisodesBean episode, @Nullable Function0<Unit> onPlayed) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showShort(R.string.cast_no_network);
            return;
        }
        onPlaySelectedEpisode(episode, "Control.SwitchEpisode", onPlayed);
    }

    @Override
    public void navigationFilmCastFragment(boolean isNavigate) {
        // Only shows a tip on large screens; it does no navigation.
        if (ResponsiveUtilsKt.isLargeScreen(getActivity())) {
            ToastUtils.showLong(R.string.cast_large_screen_tip);
        }
    }

    /**
     * 视频信息为空时跳转到保存的投屏地址
     */
    private void jumpToSavedCastUrl() {
        // Reads the deep link that onSaveInstanceState stored, and follows it only when the cast
        // service reports empty video info and the stored link is not empty.
        if (viewModel.castService.hasEmptyVideoInfo()) {
            String url = SpManager.getString("cast_sp_file", "cast_sp_url", "");
            YoliLog.info(TAG, "initCastService: 跳转   url : " + url);
            if (!TextUtils.isEmpty(url)) {
                Postcard postcard = PageNavigationUtils.parseDeepLink(getContext(), url);
                if (postcard != null) {
                    JumpHelper.navigate(postcard, getContext());
                }
            }
        }
    }

    /**
     * Binds the whole episode list first, then selects the entry whose id matches the current
     * detail's eid. If the service has no detail or no entry matches, the list stays bound with
     * nothing newly selected.
     */
    private void updateCastEpisode(@NonNull EpisodeBean curCastEpisode) {
        viewModel.bindEpisode(curCastEpisode);
        Object videoDetailBean = viewModel.castService.getVideoDetailBean();
        if (videoDetailBean != null) {
            videoDetail = (VideoDetailBean) videoDetailBean;
            EpisodeBean.EpisodesBean castVideo = PositionUtil.findEpisodeById(ScreenCastUtils.getMetadataEid(videoDetail), curCastEpisode);
            if (castVideo != null) {
                viewModel.postSelectedEpisode(castVideo);
            }
        }
    }

    /**
     * 遥控器
     */
    private void initRemoteController() {
        YoliLog.info(TAG, "initRemoteController: ");
        // The cast to FilmCastActivity means this fragment must be hosted by that activity; any
        // other host throws ClassCastException here.
        binding.rcvRemoteController.setRemoteControllerClickListener(createRemoteControlListener());
        ((FilmCastActivity) getActivity()).setOnKeyDownListener(createKeyDownListener());
        binding.tvCastHelpMsg.setOnClickListener(v -> onHelpClick(v));
        binding.tvEquipmentSelect.setOnClickListener(v -> onEquipmentSelect(v));
        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComponentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        binding.ivVideoStopCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current position goes in both as the logged first argument and as the start
                // position, so the detail page resumes where the cast left off.
                long currentPosition = viewModel.castService.getCurrentPosition();
                quitCast(currentPosition, false, viewModel.castService.getCurrentPosition(), "Control.QuitCast");
            }
        });

        binding.tvVideoDefinition.setOnClickListener(v -> onDefinitionClick(v));
    }

    /**
     * 投屏帮助页
     */
    private static void onHelpClick(View view) {
        // The help address is URL-encoded and passed as a query value of the in-app web link.
        // Every Java platform supports utf-8, so the catch only prints the trace.
        try {
            JumpHelper.openUrl("app://app.example/app/h5?url="
                    + URLEncoder.encode("https://cdn.example/userfiles/uploads/jslib/video_screen_help.html", "utf-8"),
                    AppContextHolder.getInstance().getContext());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private RemoteControlListener createRemoteControlListener() {
        // Play and pause check isPlaying first, so repeated taps send no duplicate command; the
        // icon changes before the service call and the flag after it.
        return new RemoteControlListener() {
            @Override
            public void onPlay() {
                if (isPlaying) {
                    return;
                }
                binding.rcvRemoteControllerPlayImg.setImageResource(R.drawable.ic_pause);
                viewModel.castService.play();
                isPlaying = true;
            }

            @Override
            public void onPause() {
                if (!isPlaying) {
                    return;
                }
                binding.rcvRemoteControllerPlayImg.setImageResource(R.drawable.ic_player_icon_play);
                viewModel.castService.pause();
                isPlaying = false;
            }

            @Override
            public void onFastForward() {
                // The step size of fast forward and rewind is chosen by the cast service, not
                // here.
                viewModel.castService.fastForward();
            }

            @Override
            public void onRewind() {
                viewModel.castService.rewind();
            }

            @Override
            public void onVolumeUp() {
                viewModel.castService.addVolume();
            }

            @Override
            public void onVolumeDown() {
                viewModel.castService.subVolume();
            }
        };
    }

    @NonNull
    private KeyDownListener createKeyDownListener() {
        return new KeyDownListener() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Hardware volume keys control the cast device's volume rather than the phone's.
                // Other key codes do nothing here, and the listener returns true for every key.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_VOLUME_UP:
                        YoliLog.info(TAG, "onClick: btn_add_volume");
                        viewModel.castService.addVolume();
                        break;
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                        YoliLog.info(TAG, "onClick: btn_sub_volume");
                        viewModel.castService.subVolume();
                        break;
                    default:
                        break;
                }
                return true;
            }
        };
    }

    /**
     * 初始化进度seekbar控制
     */
    private void initTimeline() {
        // The seek bar works in milliseconds while the service and labels use seconds, so each
        // callback divides by 1000.
        binding.ptbVideoPlayTimeline.addListener(new TimeSeekBar.ScrubListener() {
            @Override
            public void onScrubStart(@NonNull TimeSeekBar timeSeekBar, long timeMs) {
            }

            @Override
            public void onScrubMove(@NonNull TimeSeekBar timeSeekBar, long timeMs, boolean fromUser) {
                // For example, 125400 ms becomes 125 s and shows as "02:05" for a sub-hour video.
                // Positions beyond the cast duration leave the label unchanged.
                long position = timeMs / 1000L;
                if (position > viewModel.castService.getDuration()) {
                    return;
                }
                binding.layoutTimelineUiPosition.setText(formatPlayTime(position));
            }

            @Override
            public void onScrubStop(@NonNull TimeSeekBar timeSeekBar, long timeMs, boolean fromUser) {
                // The position is put into the LiveData first so its observer moves the label and
                // bar, then the service seeks; both use seconds.
                UnStickyLiveData<Long> positionData = viewModel.positionData;
                long position = timeMs / 1000L;
                positionData.setValue(position);
                viewModel.castService.seekTo(position);
            }
        });
        // Clears any values left from an earlier cast before the first position update arrives.
        resetTimeline();
    }

    /**
     * 更新投屏进度和时长
     */
    private void updatePositionAndDuration(long duration, long position) {
        // Each title view is set selected only if it is not already, so frequent position updates
        // don't set it again.
        if (!binding.tvVideoTitle.isSelected()) {
            binding.tvVideoTitle.setSelected(true);
        }
        if (!binding.tvCastTitle.isSelected()) {
            binding.tvCastTitle.setSelected(true);
        }
        // LiveData.setValue must run on the main thread, which is why onPositionUpdate posts this
        // call through the main Looper.
        viewModel.durationData.setValue(duration);
        viewModel.positionData.setValue(position);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        YoliLog.info(TAG, "onCreateView: ");
        // Views are built before observers are attached, because the observer callbacks write into
        // the binding.
        View view = initViews(inflater, container, savedInstanceState);
        initObserver();
        return view;
    }

    private View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        YoliLog.info(TAG, "initViews: ");
        // The binding is inflated even without an activity, so the caller always gets a root view;
        // only the rest of the setup is skipped.
        binding = FilmDetailCastFragmentBinding.inflate(inflater, container, false);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            YoliLog.error(TAG, "getActivity() is return null");
            return binding.getRoot();
        }
        // Status and navigation bars take the page background color.
        activity.getWindow().setStatusBarColor(getResources().getColor(R.color.colorLvFilmNoteBackground));
        activity.getWindow().setNavigationBarColor(getResources().getColor(R.color.colorLvFilmNoteBackground));

        // Setup order: window-type observer, saved deep-link jump, remote controls, timeline,
        // episode button, then the intro animation.
        initWindowTypeObserver(binding.layoutContainer);
        jumpToSavedCastUrl();
        initRemoteController();
        initTimeline();
        initVideoSelect();
        runAnimation();
        return binding.getRoot();
    }

    /**
     * 视频选集点击
     */
    private void initVideoSelect() {
        binding.tvVideoSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickDebounce rejects are dropped silently, and so is the tap when no
                // episode list is bound yet.
                if (!ClickDebounce.canTrigger()) {
                    return;
                }
                EpisodeBean castEpisodeBean = viewModel.getEpisodeBean();
                if (castEpisodeBean == null) {
                    YoliLog.debug(TAG, "tvVideoSelect: castEpisodeBean == null");
                    return;
                }
                // The sheet height comes from the service; showEpisodeSheet treats 0 as "use the
                // default height".
                showEpisodeSheet(castEpisodeBean, viewModel.castService.getDialogHeight());
            }
        });
    }

    /**
     * 设备选择
     */
    private void onEquipmentSelect(View view) {
        if (!ClickDebounce.canTrigger()) {
            return;
        }
        // For Obrilor sources that are not connected, the old remote player is released first, so
        // recasting fetches a new cast URL.
        releaseFsPlayer();
        // While connected this counts as a device switch; when disconnected it is a recast. The
        // two differ only in the reason string sent to the service.
        String castReason = viewModel.castService.isConnecting() ? "Control.SwitchDevice" : "Control.ReCast";
        // Restarts casting with the current detail, definitions, target resolution and cast
        // position, so playback continues on the chosen device.
        viewModel.castService.startCastService(1, castReason, 1, viewModel.getCastData(),
                videoDetail, definitions, viewModel.castService.getTargetResolution(false), viewModel.castService.getCurrentPosition());
    }

    /**
     * 分辨率选择
     */
    private void onDefinitionClick(View view) {
        if (!ClickDebounce.canTrigger()) {
            return;
        }
        // With no resolution list there is nothing to pick, so no popup opens.
        if (ListUtils.isEmpty(definitions)) {
            return;
        }
        // The episode sheet is closed so only one overlay is visible at a time.
        dismissEpisodeSheet();
        if (popupTools == null) {
            popupTools = new FilmCastPopupTools();
        }
        // 根据来源决定清晰度弹窗是否展示vip项
        switch (getSource()) {
            case "obrilor_lv":
            case "huashi":
            case "letv":
            case "senyu":
            case "weidiou":
                updateDefinitionPopup(true, definitions, viewModel.castService.getTargetResolution(false));
                if (videoDetail.getVideos().get(0).getMetadata().getPayStatus() == 2) {
                    updateDefinitionPopup(true, definitions, viewModel.castService.getTargetResolution(false));
                }
                break;
            case "sohu":
                updateDefinitionPopup(false, definitions, viewModel.castService.getTargetResolution(false));
                break;
            case "mgmobile":
                updateDefinitionPopup(true, definitions, viewModel.castService.getTargetResolution(false));
                break;
            default:
                break;
        }
        // The popup is stored so clearPopup can dismiss it on a configuration change or on
        // destroy.
        listPopupWindow = popupTools.createPopup(view, requireActivity(), (index, isVip, videoDefinitions) -> {
            return onResolutionSelected(index, isVip, videoDefinitions);
        });
    }

    /**
     * 分辨率选择
     */
    private Unit onResolutionSelected(Integer index, Boolean isVIP, List<PlayerDefinitionEntity> videoDefinitions) {

        // The Kotlin callback expects Unit, and every exit path returns null for it.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showText(getContext().getString(R.string.cast_no_network));
            return null;
        }
        YoliLog.info(TAG, "onItemClick changeResolution：" + index);
        // A VIP resolution first needs a valid login; the VIP dialog opens when isVipContent is
        // false for the source, with payFrom 23 for mgmobile sources and 22 otherwise.
        if (isVIP) {
            if (!checkLoginStatus()) {
                return null;
            }
            String source = getSource();
            if (!vipService.isVipContent(source)) {
                YoliLog.info(TAG, "changeResolution vip video !isSourceVip  source：" + source);
                if (BusSourceMapper.isMgmobile(source)) {
                    showVipDialog(23);
                } else {
                    showVipDialog(22);
                }
                return null;
            }

        }
        // The index refers to videoDefinitions, the popup's own list, while the full definitions
        // list goes to the service; casting restarts at the current position.
        viewModel.castService.startCastService(1, "Control.ChangeResolution", 1, viewModel.getCastData(),
                videoDetail, definitions, videoDefinitions.get(index).getDefinition(), viewModel.castService.getCurrentPosition());
        return null;
    }

    /**
     * 更新分辨率列表
     */
    private void updateDefinitionPopup(boolean enableVip, List<PlayerDefinitionEntity> definitions, int currentDefinition) {
        // Rebuilds the popup items from the VIP flag, the list and the currently targeted
        // resolution.
        PopupItemData data = new PopupItemData(enableVip, definitions, currentDefinition);
        popupTools.updateItems(requireActivity(), data);
    }

    /**
     * 投屏上报获取cast url成功或失败
     */
    private void reportCastUrlResult(int definition, String action, String errorMessage) {
        // getCastReportService returns null unless this activity is on top, so reports from a
        // background page are dropped.
        ICastReportService castReportService = getCastReportService();
        if (castReportService == null) {
            return;
        }
        castReportService.reportGetCastUrlResult(definition, action, errorMessage);
    }

    /**
     * 消失选集的pop
     */
    private void dismissEpisodeSheet() {
        // Only dismisses; the field keeps the dismissed sheet until a new one replaces it or
        // onDestroy clears it.
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    private void releaseFsPlayer() {
        // Both the service and the current detail are needed to decide whether a release applies.
        if (viewModel.castService == null) {
            return;
        }
        if (videoDetail == null) {
            return;
        }

        // Release only applies when disconnected, the source is Obrilor and a remote player
        // exists. All other cases leave the player alone.
        if (!viewModel.castService.isConnecting() &&
                BusSourceMapper.isObrilor(videoDetail.getSourceType())
                && viewModel.castService.getFSRemotePlayer() != null) {
            YoliLog.info(TAG, "on click recast release fs play status and get a new castUrl");
            ((FSRemotePlayer) viewModel.castService.getFSRemotePlayer()).release();
        }
    }

    @Override
    public void onVipClickFromCast(int castVipClickType) {
        YoliLog.info(TAG, "onVipClickFromCast castVipClickType:" + castVipClickType);
        // Only the activity currently registered with the app service reacts; other instances log
        // and ignore the click.
        if (ServiceRouter.getService(IAppService.class).getFragmentActivity() != getActivity()) {
            YoliLog.info(TAG, "onVipClickFromCast  skip not current:");
            return;
        }
        if (!checkLoginStatus()) {
            YoliLog.info(TAG, "onGetCastUrlSuccess !onLoginStatusAuth");
            return;
        }

        // Click type 1 selects payFrom 23; every other type selects 22.
        if (castVipClickType == 1) {
            showVipDialog(23);
        } else {
            showVipDialog(22);
        }

    }

    private void showVipDialog(int payFrom) {


        // For try-play content, or when isVipContent is true for the cast source, no purchase
        // dialog appears; a toast is shown and casting is left instead.
        boolean isVip = ServiceRouter.getService(IFilmVipService.class).isVipContent(viewModel.castService.getCastInfoBean().getSourceType());
        if (viewModel.castService.currentVideoIsTryPlay() || isVip) {
            YoliLog.info(TAG, "showOpenVipDialog film_detail_cast_environment_not_support");
            ToastUtils.showShort(R.string.cast_not_support_operation);
            // The detail page opens at the current cast position; getStartPosition only reaches
            // the log.
            quitCast(getStartPosition(), false, viewModel.castService.getCurrentPosition(), "Control.TryPlayQuitCast");
            return;
        }

        // Reports a cast-URL failure with reason "3" before the dialog is shown.
        reportCastUrlResult(-1, "failure", "3");

        // Any open VIP dialog is closed first, so at most one is showing.
        if (vipDialog != null && vipDialog.isShowing()) {
            vipDialog.dismiss();
        }
        int msgID = R.string.dialog_up_vip;
        // mgmobile sources get a different dialog message.
        if (BusSourceMapper.isMgmobile(videoDetail.getSourceType())) {
            msgID = R.string.dialog_up_mango_vip;
        }
        int finalMsgID = msgID;
        vipDialog = DialogHelper.Companion.build(p -> configureVipDialog(finalMsgID, payFrom, p)).createAlertDialog(getActivity());

        vipDialog.setCanceledOnTouchOutside(true);
        vipDialog.show();
        // The show time is reported as the current epoch milliseconds in string form.
        getVipEntranceReport().reportShowTime(String.valueOf(System.currentTimeMillis()));
    }

    private Unit configureVipDialog(int messageRes, int payFrom, DialogHelper.Params p) {
        // Builds a bottom-anchored dialog whose open-VIP and cancel buttons are both drawn in the
        // red functional color.
        p.setWindowGravity(Gravity.BOTTOM).setTitleRes(messageRes).setNeutralButtonResWithColor(R.string.dialog_open_vip, (d, which) -> onVipPurchaseClick(payFrom, d, which), getResources().getColor(R.color.coui_functional_red_func)).setNegativeButtonResWithColor(R.string.time_dialog_cancel, (d, which) -> dismissDialog(d, which), getResources().getColor(R.color.coui_functional_red_func));
        return null;
    }

    private static void dismissDialog(DialogInterface d, int which) {
        d.dismiss();
    }

    private void onVipPurchaseClick(int payFrom, DialogInterface d, int which) {
        // The dialog is closed before the purchase page opens, then the click is reported.
        d.dismiss();
        openVipBuyPage(payFrom);
        getVipEntranceReport().reportClick();
    }

    private VipPurchaseStat getVipEntranceReport() {
        // A fresh stat object is built for every report; mgmobile sources use the alternative
        // entrance labels, and the sid falls back to null without metadata.
        boolean isMgVideo = BusSourceMapper.isMgmobile(videoDetail.getSourceType());
        VipPurchaseStat report = new VipPurchaseStat();
        VipPurchaseStat mVipReport = report.setVipEntrance("purchase_entrance", null,
                isMgVideo ? "mongo_video_vip" : "video_vip",
                isMgVideo ? "screen_share_2" : "screen_share_1",
                videoDetail != null && videoDetail.getMetadata() != null ? videoDetail.getMetadata().getSid() : null);
        return mVipReport;
    }

    private void onPlaySelectedEpisode(EpisodeBean.EpisodesBean clickEpisode, String startCastReason, @Nullable Function0<Unit> onPlayed) {

        YoliLog.debug(TAG, "onPlaySelectedEpisode " + clickEpisode.getEpisodeTitle() + " " + clickEpisode.getEid() + " " + startCastReason);

        // Picking the episode already casting returns before the sheet is dismissed, so the sheet
        // stays open and casting continues.
        if (isSameEpisode(clickEpisode, videoDetail)) {
            YoliLog.debug(TAG, "onPlaySelectedEpisode isTheSameEpisode ");
            return;
        }

        // If no next episode can be found after the chosen one in the loaded data, the next page
        // is requested so auto-play can continue later.
        if (ScreenCastUtils.getNextEpisode(clickEpisode.getEid(), viewModel.getCastData(), viewModel.getEpisodeBean()) == null) {
            viewModel.castExt.loadNextPageEpisodes(clickEpisode.getSid());
        }
        dismissEpisodeSheet();

        onStartCastSelectedEpisode(clickEpisode, startCastReason, onPlayed);
    }

    private boolean isSameEpisode(EpisodeBean.EpisodesBean clickEpisode, VideoDetailBean videoDetailBean) {
        // Feature type 1 compares the episode's eid with the detail eid; other types compare the
        // episode's linkValue with the detail eid instead.
        if (clickEpisode.getFeatureType() == 1 && TextUtils.equals(clickEpisode.getEid(), videoDetailBean.getMetadata().getEid())) {
            return true;
        } else if (clickEpisode.getFeatureType() != 1 && TextUtils.equals(clickEpisode.getLinkValue(), videoDetailBean.getMetadata().getEid())) {
            return true;
        }
        return false;
    }

    private void onStartCastSelectedEpisode(EpisodeBean.EpisodesBean episode, String startCastReason, @Nullable Function0<Unit> onPlayed) {
        YoliLog.info(TAG, "onStartCastSelectedEpisode startCastReason" + startCastReason);
        // Loading is asynchronous; onPlayed runs only after the new detail arrived and casting was
        // restarted, never on failure.
        viewModel.loadVideoDetail(episode, new CastLoadCallback() {
            @Override
            public void onSuccess(VideoDetailBean detailBean) {
                startCastWithDetail(detailBean, startCastReason);
                if (onPlayed != null) {
                    onPlayed.invoke();
                }
            }

            @Override
            public void onFail() {
                handleDetailFailure();
            }
        });
    }

    private void startCastWithDetail(VideoDetailBean videoDetailBean, String startCastReason) {
        YoliLog.info(TAG, "onGetVideoDetailBeanSuccess videoDetailBean" + videoDetailBean);
        // A new episode starts at position 0 and keeps the current screen-cast type, target
        // resolution and definitions.
        viewModel.castService.startCastService(1, startCastReason, viewModel.castService.getCurrentScreenCastType(), viewModel.getCastData(),
                videoDetailBean, definitions, viewModel.castService.getTargetResolution(false), 0L);
    }

    private void handleDetailFailure() {
        YoliLog.info(TAG, "onGetVideoDetailBeanFail");
        // A failed detail load leaves the cast and reopens the detail page from position 0.
        quitCast(getStartPosition(), false, 0L, "Control.QuitCast");
    }

    private void initObserver() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
        }

        // The observers use the activity as lifecycle owner, not the fragment's view lifecycle.
        viewModel.positionData.observe(activity, position -> onCastPlayPosition(position));
        viewModel.durationData.observe(activity, duration -> onCastDuration(duration));
        viewModel.deviceName.observe(activity, name -> onDeviceNameUpdate(name));
        // The receiver is keyed "film_cast"; onDestroy unregisters it with the same key.
        viewModel.castService.getEvlaVel().registerEvlaVelReceiver("film_cast");
    }

    private void onCastPlayPosition(Long castPlayerSec) {
        YoliLog.info(TAG, "mCurrentCastPlaySec castPlayerSec:" + castPlayerSec + " duration:" + viewModel.castService.getDuration());
        // A position is accepted only when the duration is known and 0 < position ≤ duration: with
        // duration 2700, 2701 and 0 are both ignored. The seek bar takes milliseconds, so 125 s
        // becomes 125000.
        if (viewModel.castService.getDuration() > 0 && (castPlayerSec > 0 && castPlayerSec <= viewModel.castService.getDuration())) {
            castPlayPosition = castPlayerSec;
            binding.layoutTimelineUiPosition.setText(formatPlayTime(castPlayerSec));
            binding.ptbVideoPlayTimeline.setPosition(castPlayerSec * 1000);
        }
    }

    private void onCastDuration(Long durationSec) {
        // Skipped while the service reports no duration, so the zeros from resetTimeline leave the
        // placeholder text in place.
        if (viewModel.castService.getDuration() <= 0) return;
        binding.layoutTimelineUiDuration.setText(formatPlayTime(durationSec));
        binding.ptbVideoPlayTimeline.setDuration(durationSec * 1000);
    }

    private void onDeviceNameUpdate(String deviceName) {
        binding.tvCastTitle.setText(deviceName);
    }

    private void openVipBuyPage(int payFrom) {
        YoliLog.debug(TAG, "openVipBuyPage vipSource:" + payFrom);
        // The page info carries the user's current VIP type into the purchase flow.
        PageInfo pageInfo = new PageInfo();
        pageInfo.setVipType(vipService.getVipType());
        PayTaskCallback2 payTaskCallback2 = new PayTaskCallback2() {
            @Override
            public void onPayTaskResult(boolean success, @Nullable JSONObject result, @Nullable String message) {
                YoliLog.info(TAG, "vip buy callback success:" + success);
                // On a successful purchase the cached VIP info is reset so later checks read the
                // new status.
                if (success) {
                    vipService.resetVipInfo();
                }
            }
        };

        // The class's simple name identifies the caller; the video JSON and sid describe what is
        // being bought.
        vipService.showVipPurchase(this.getClass().getSimpleName(), payTaskCallback2, payFrom, getVideoDataJson(), videoDetail.getMetadata().getSid(), null);
    }

    private String getVideoDataJson() {
        String videoTitle = "";
        // The title stays empty when no cast data is bound; the parent sid is null when the detail
        // has no metadata.
        if (viewModel.getCastData() != null) {
            videoTitle = viewModel.getCastData().getCastEpisodeData().getTitle();
        }

        VideoDataBean videoDataBean = new VideoDataBean(videoTitle, videoDetail.getMetadata() != null ? videoDetail.getMetadata().getParentSid() : null);
        String video_data = JsonUnified.toJson(videoDataBean);
        return video_data;
    }

    private void retryCastAfterVip(int payFrom, int actionFrom) {
        // Source "bus_mg" selects the mongo_video_vip purchase type; every other source uses
        // video_vip.
        boolean isDownloadService = getSource().equals("bus_mg") ? true : false;
        String type = isDownloadService ? "mongo_video_vip" : "video_vip";
        // The callback is created on the first retry and reused afterwards, with actionFrom fixed
        // from that first call.
        if (payCallback == null) {
            payCallback = createPayCallback(actionFrom);
        }
        vipService.jumpToPurchase(payCallback, type, payFrom, false);
    }

    @NotNull
    private PayCallback createPayCallback(int actionFrom) {
        return new PayCallback() {
            @Override
            public void onFail(@NotNull String message) {
                // Only failure gives feedback, as a toast; success takes no action here.
                ToastUtils.showLong(R.string.cast_vip_pay_fail);
            }

            @Override
            public void onSuccess(boolean result, int payType) {
            }
        };
    }

    /**
     * 投屏播放完成
     */
    @Override
    public void onVideoPlayFinish(String curEid) {
        YoliLog.info(TAG, "onVideoPlayFinish: " + curEid + ", " + viewModel.castService.isConnecting());
        // Checks run in order: not connected stops here, backgrounded stops the cast, no next
        // episode or try-play content quits to detail, and otherwise the next episode plays.
        if (!viewModel.castService.isConnecting()) {
            YoliLog.error(TAG, "onVideoPlayFinish: !mViewModel.castService.isConnecting()");
            return;
        }

        // 如果切到后台的，马上结束投屏
        if (paused && ServiceRouter.getService(IAppService.class).getFragmentActivity() == getActivity()) {
            YoliLog.info(TAG, "onVideoPlayFinish: 遥控器页面退到后台了");
            viewModel.castService.stop();
            return;
        }

        EpisodeBean.EpisodesBean nextEpisodes = ScreenCastUtils.getNextEpisode(curEid, viewModel.getCastData(), viewModel.getEpisodeBean());
        if (nextEpisodes == null) {
            YoliLog.info(TAG, "onVideoPlayFinish: nextEpisodes == null");
            // The last episode quits with lastVideo true and start position 0.
            quitCast(getStartPosition(), true, 0, "Control.QuitCast");
            return;
        }

        if (viewModel.castService.currentVideoIsTryPlay()) {
            YoliLog.info(TAG, "onVideoPlayFinish: nextEpisodes == " + nextEpisodes + " || isTryPlay: " + viewModel.castService.currentVideoIsTryPlay());
            // Try-play content quits with lastVideo true, and the detail opens at the current cast
            // position.
            quitCast(getStartPosition(), true, viewModel.castService.getCurrentPosition(), "Control.TryPlayQuitCast");
            return;
        }
        YoliLog.info(TAG, "onVideoPlayFinish:  source" + getSource());

        // The selection in the list moves only after the next episode's detail loaded and casting
        // restarted.
        onPlaySelectedEpisode(nextEpisodes, "Control.AutoPlayNext", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                viewModel.postSelectedEpisode(nextEpisodes);
                return Unit.INSTANCE;
            }
        });
    }


    /**
     * 退出投屏并返回详情页
     */
    private void quitCast(long castDuration, boolean callFromCastComplete, long startPosition, String startCastReason) {
        // castDuration only reaches the log; startPosition is what the detail page resumes from.
        YoliLog.info(TAG, "quitCast : " + castDuration + " lastVideo:" + callFromCastComplete + " playerStartPositionSec:" + startPosition + " startReason:" + startCastReason);
        String playerId = PlayerStrategyUtils.getCurrentPlayerId(PlayControlPanel.getInstance());
        // Restores the local player volume that PreparedPauseListener set to 0.
        PlayControlPanel.getInstance().getPlayer().setVolumeFor(playerId, 50f);
        // The reason is stored before navigating, so the detail page can read why casting ended.
        viewModel.castService.setStartCastReason(startCastReason);
        gotoFilmDetail(videoDetail, "8", String.valueOf(callFromCastComplete), startPosition);
        viewModel.castService.unregisterCastListener(this);
        viewModel.castService.stopCastService(true);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * -1 signals that no detail is loaded.
     */
    private long getMetaDuration() {
        if (videoDetail == null) {
            return -1L;
        }
        return videoDetail.getTotalTime();
    }

    /**
     * Prefers the smaller of the metadata and cast durations: metadata 5400 and cast 5390 gives
     * 5390; a missing detail (-1) falls back to the cast duration.
     */
    private long getStartPosition() {
        long metaDuration = getMetaDuration();
        long castDuration = viewModel.castService.getDuration();
        YoliLog.debug(TAG, "getStartPosition metaDuration: " + metaDuration + " castDuration" + castDuration);
        if (metaDuration <= 0L) {
            return castDuration;
        }
        return Math.min(castDuration, metaDuration);
    }

    /**
     * 剧集选择弹窗
     */
    private void showEpisodeSheet(EpisodeBean episode, int screenCastNumberWidth) {
        // A null episode shows nothing; any open sheet is dismissed before a new one is built.
        if (episode == null) {
            return;
        }
        dismissEpisodeSheet();

        bottomSheet = new CustomBottomSheetDialogFragment();

        // A service height of 0 falls back to 498 dp converted to pixels.
        int height = screenCastNumberWidth == 0 ? DimenExtendsKt.getPx(498.0F) : screenCastNumberWidth;
        CastEpisodePop pop = CastEpisodePop.Companion.create(height, episode, 0,
                FilmChannelReportContext.copySourcePageInfo(episode.getReportContent()));
        bottomSheet.setMainPanelFragment(pop);

        // Showing a dialog fragment after the state was saved throws IllegalStateException, so the
        // method returns early; the field then holds a sheet that was never shown.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        // The factory lets the fragment manager recreate the episode pop with the same episode and
        // height.
        fragmentManager.setFragmentFactory(new CastEpisodePop.CastEpisodeFragmentFactory(episode, height));
        bottomSheet.show(fragmentManager, "EpisodePop");

        if (bottomSheet.getBottomSheetDialog() != null) {
            // The outside mask is applied in a later main-thread message, after the show call has
            // run.
            ThreadUtils.postToMainThread(() -> onSheetReady());
        }
    }

    private void onSheetReady() {
        CouiViewsKt.applyOutsideMask(bottomSheet.getBottomSheetDialog());
    }

    private void refreshCastData() {
        // videoDetail is overwritten only when the service has a detail, so the last known detail
        // survives an empty reply.
        Object videoDetailBean = viewModel.castService.getVideoDetailBean();
        if (null != videoDetailBean) {
            videoDetail = (VideoDetailBean) videoDetailBean;
        }
        Object castEpisodeBeanObj = viewModel.castService.getEpisodeData();
        if (null != videoDetailBean) {
            viewModel.setCastData((VideoCastDataBean) castEpisodeBeanObj);
        }
        List<PlayerDefinitionEntity> tmpDefinitions = viewModel.castService.getResolutionList();
        if (!CollectionUtils.isEmpty(tmpDefinitions)) {
            // Only a non-empty list replaces the stored resolution list.
            definitions = tmpDefinitions;
        }
    }

    private void refreshCastConnecting(Boolean isConnecting) {
        YoliLog.info(TAG, "onCastConnectingChange " + isConnecting);
        // 刷新投屏数据
        refreshCastData();

        // Without both detail and cast data the labels keep their old text.
        if (videoDetail == null || viewModel.getCastData() == null) {
            YoliLog.warn(TAG, "onCastConnectingChange videoDetailBean == null || videoCastDataBean == null");
            return;
        }

        EpisodeBean castEpisodeData = getCastEpisode();
        if (castEpisodeData == null) {
            YoliLog.warn(TAG, "onCastConnectingChange castListData is null");
            return;
        }
        // 如果没有播放一集 默认播放当前剧集
        if (isConnecting && viewModel.getEpisodeBean() == null) {
            updateCastEpisode(castEpisodeData);
        }

        String brandCode = castEpisodeData.getMetadata() != null ? castEpisodeData.getMetadata().getBrandCode() : "";
        YoliLog.debug(TAG, "onCastConnectingChange brandCode:" + brandCode);
        // 更新视频标题
        String title = getVideoTitle(videoDetail, castEpisodeData);
        binding.tvVideoTitle.setText(title);
        applyEpisodeColors(viewModel.getCastData());

        setCastCommonData(videoDetail, title, null);

        List<EpisodeBean.SourceInfoBean> sourceInfoList = castEpisodeData.getMultipleSourceInfoList();
        // The first source whose brand code matches the episode's supplies the logo and name; with
        // no match, both views keep their previous content.
        for (EpisodeBean.SourceInfoBean origin : sourceInfoList) {
            if (TextUtils.equals(origin.brandCode, brandCode)) {
                ImageManager.getInstance().loadImage(binding.ivSourceIcon, origin.logoUrl);
                binding.tvSource.setText(origin.brandCodeName);
                break;
            }
        }

        //更新投屏设备名称
        binding.tvCastTitle.setText(viewModel.castService.getCastDeviceName());

        // 更新清晰度展示
        binding.tvVideoDefinition.setText(DefinitionTextUtils.getDefinitionName(viewModel.castService.getTargetResolution(false)));
    }

    /**
     * Prefers the first video's title, then the detail metadata title, then an empty string; with
     * no detail at all, the episode metadata title is used.
     */
    private String getVideoTitle(VideoDetailBean videoDetailBean, EpisodeBean episodeBean) {
        if (videoDetailBean == null) {
            return episodeBean.getMetadata().getTitle();
        }
        List<VideoDetailBean.VideosBean> videos = videoDetailBean.getVideos();
        if (!ListUtils.isEmpty(videos)) {
            return videos.get(0).getMetadata().getTitle();
        }
        if (videoDetailBean.getMetadata() == null) {
            return "";
        }
        return videoDetailBean.getMetadata().getTitle();
    }

    @Nullable
    private EpisodeBean getCastEpisode() {
        // Cast data is filled lazily from the service, so the first call after a restart still
        // finds the episode list when the service holds one.
        if (viewModel.getCastData() == null) {
            VideoCastDataBean castEpisodeBeanObj = (VideoCastDataBean) viewModel.castService.getEpisodeData();
            viewModel.setCastData(castEpisodeBeanObj);
        }
        if (viewModel.getCastData() == null) {
            return null;
        }
        return viewModel.getCastData().getCastEpisodeData();
    }

    /**
     * The screen stays awake only while a connection is active, as onConnectStateChange passes the
     * connection flag.
     */
    private void setKeepScreenOn(boolean keepOn) {
        YoliLog.info(TAG, "setKeepScreenOn " + keepOn);
        Activity activity = getActivity();
        if (activity != null) {
            if (keepOn) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * 连接状态变更
     */
    @Override
    public void onConnectStateChange(boolean isConnecting) {
        YoliLog.info(TAG, "onConnectStateChange " + isConnecting + " isPlaying: " + isPlaying + " thread:" + Thread.currentThread().getName());
        setKeepScreenOn(isConnecting);
        refreshCastConnecting(isConnecting);
        // On disconnect, the last accepted position is written back so a later recast or quit can
        // resume from it.
        if (!isConnecting && viewModel.castService != null && castPlayPosition > 0) {
            viewModel.castService.setCurrentPosition(castPlayPosition);
        }

        // Data and position are refreshed even when the activity is finishing; only the view
        // updates below are skipped.
        if (isActivityGone()) {
            YoliLog.info(TAG, "onConnectStateChange checkActivityIsNotExist");
            return;
        }

        // 更新展示
        binding.layoutMidMsgConnecting.setVisibility(isConnecting ? View.VISIBLE : View.GONE);
        binding.layoutMidMsgDisconnect.setVisibility(isConnecting ? View.GONE : View.VISIBLE);

        // 更新清晰度展示
        binding.tvVideoDefinition.setEnabled(isConnecting);
        binding.tvVideoDefinition.setText(DefinitionTextUtils.getDefinitionName(viewModel.castService.getTargetResolution(false)));
        // The episode button needs both a live connection and EpisodePop's approval of the current
        // list.
        binding.tvVideoSelect.setEnabled(isConnecting && EpisodePop.needEnableButton(getCastEpisode()));
        binding.tvEquipmentSelect.setText(isConnecting ? getResources().getString(R.string.cast_change) : getResources().getString(R.string.cast_recast));
        binding.rcvRemoteControllerPlayImg.setImageResource(isConnecting && isPlaying ? R.drawable.ic_pause : R.drawable.ic_player_icon_play);

        binding.rcvRemoteControllerAddVolumeMsg.setEnabled(isConnecting);
        // Disabled remote buttons drop to 15% opacity, and the timeline to 30%, while
        // disconnected.
        binding.rcvRemoteControllerAddVolumeImg.setAlpha(isConnecting ? 1f : 0.15f);
        binding.rcvRemoteControllerRewindMsg.setEnabled(isConnecting);
        binding.rcvRemoteControllerRewindImg.setAlpha(isConnecting ? 1f : 0.15f);
        binding.rcvRemoteControllerPlayMsg.setEnabled(isConnecting);
        binding.rcvRemoteControllerPlayImg.setAlpha(isConnecting ? 1f : 0.15f);
        binding.rcvRemoteControllerFastForwardMsg.setEnabled(isConnecting);
        binding.rcvRemoteControllerFastForwardImg.setAlpha(isConnecting ? 1f : 0.15f);
        binding.rcvRemoteControllerSubVolumeMsg.setEnabled(isConnecting);
        binding.rcvRemoteControllerSubVolumeImg.setAlpha(isConnecting ? 1f : 0.15f);
        binding.rcvRemoteControllerDisconnect.setVisibility(isConnecting ? View.GONE : View.VISIBLE);
        binding.ptbVideoPlayTimeline.setEnabled(isConnecting);
        binding.layoutTimeline.setAlpha(isConnecting ? 1.0f : 0.3f);
    }

    private void resetTimeline() {
        // Both values reset to 0; the observers ignore zeros, so the labels show the service's
        // default placeholder.
        viewModel.durationData.setValue(Long.valueOf(0));
        viewModel.positionData.setValue(Long.valueOf(0));
        binding.ptbVideoPlayTimeline.setPosition(0);
        String timePlaceholder = viewModel.castService.getDefaultCastTime();
        binding.layoutTimelineUiPosition.setText(timePlaceholder);
        binding.layoutTimelineUiDuration.setText(timePlaceholder);
    }

    /**
     * 投屏重连url成功, 在前台开始一个新的投屏任务
     */
    @Override
    public void onGetCastUrlSuccess(@NonNull String castUrl) {
        YoliLog.info(TAG, "onGetCastUrlSuccess castUrl:" + castUrl);
        // When this page is not on top, the stat is reported and no cast task starts.
        if (!isTopActivity()) {
            YoliLog.info(TAG, "onGetCastUrlSuccess:  !isTopActivity");
            CastStatReporter.reportCastStat(viewModel.castService.getStartCastReason(), viewModel.castService.getCurrentScreenCastType(), 1, 1013, "film cast");
            return;
        }
        // A failed login check also stops the task, with its own stat code.
        if (!checkLoginStatus()) {
            YoliLog.info(TAG, "onGetCastUrlSuccess:  !onLoginStatusAuth");
            CastStatReporter.reportCastStat(viewModel.castService.getStartCastReason(), viewModel.castService.getCurrentScreenCastType(), 1, 1016, "film cast");
            return;
        }
        reportCastUrlResult(viewModel.castService.getResultResolution(), "success", "");
        // Reports success with the resolution actually obtained, then starts the task with the
        // URL.
        viewModel.castService.startCastTask(1, viewModel.castService.getCurrentScreenCastType(), castUrl, "1.0f");
    }

    private boolean checkLoginStatus() {
        // 投屏先判断登录态是否可用，如果不可用需跳转到登录页
        if (!ServiceRouter.getService(IUniformLoginService.class).isUserVerified() && ServiceRouter.getService(IUniformLoginService.class).isRegistered()) {
            YoliLog.info(TAG, "onLoginStatusAuth:  success");
            return true;
        }
        reportCastUrlResult(-1, "failure", "1");
        ServiceRouter.getService(IUniformLoginService.class).isLoginRequired(ServiceRouter.getService(IAppService.class).getFragmentActivity());
        return false;
    }

    private boolean isCurrentActivity() {
        return ServiceRouter.getService(IAppService.class).getFragmentActivity() == getActivity();
    }

    /**
     * 获取投屏url失败
     */
    @Override
    public void onGetCastUrlFail(int errorCode, @NonNull String message) {
        YoliLog.info(TAG, "onGetCastUrlFail errorCode:" + message);
        // One-touch casting is turned off for every error code before the code is mapped.
        viewModel.castService.enableOneTouch(false, "get cast url failed");
        // Codes 4 and 41 report "4" and show a login toast; 3 and 42 open the VIP dialog with
        // payFrom 8; 43 reports "4" with a network toast; 5 reports "5" with a try-play toast;
        // others report their own code.
        switch (errorCode) {
            case 0:
                reportCastUrlResult(-1, "failure", "0");
                break;
            case 4:
                //用户未登录
            case 41:
                reportCastUrlResult(-1, "failure", "4");
                ToastUtils.showShort(R.string.cast_user_not_login);
                break;
            case 3:
                //非VIP用户
            case 42:
                showVipDialog(8);
                break;
            case 43:
                reportCastUrlResult(-1, "failure", "4");
                // 网络问题,网络可能存在波动
                ToastUtils.showShort(R.string.cast_network_exception);
                break;
            case 5:
                reportCastUrlResult(-1, "failure", "5");
                // 试看剧集不支持的提示
                ToastUtils.showShort(R.string.cast_try_play_not_support);
                break;
            default:
                reportCastUrlResult(-1, "failure", "" + errorCode);
                break;
        }
    }

    @Override
    public void onPause() {
        YoliLog.info(TAG, "onPause: ");
        super.onPause();
        // Set before the listener is removed, so onVideoPlayFinish sees the backgrounded state
        // from this point on.
        paused = true;
        updatePlayerListener(false);
    }

    @Override
    public void onResume() {
        paused = false;
        // Connection and play state are re-read from the service instead of relying on callbacks
        // received while in the background.
        onConnectStateChange(viewModel.castService.isConnecting());
        isPlaying = viewModel.castService.isPlaying();
        binding.rcvRemoteController.setPlaying(isPlaying);

        super.onResume();
        YoliLog.info(TAG, "onResume: isPlaying:" + isPlaying + " isConnecting:" + viewModel.castService.isConnecting());

        // Each branch resets pendingAction, so a pending action runs at most once per resume.
        switch (pendingAction) {
            case 0:
                pendingAction = -1;
                ToastUtils.showLong(R.string.cast_try_play_toast);
                break;
            case 1:
                retryCastAfterVip(1, pendingAction);
                pendingAction = -1;
                break;
            case 2:
                pendingAction = -1;
                ToastUtils.showLong(R.string.cast_try_play_toast);
                break;
            default:
                break;
        }
        // Listener registration is restored to match the removal in onPause.
        updatePlayerListener(true);
    }

    private boolean isTopActivity() {
        IAppService appService = ServiceRouter.getService(IAppService.class);
        // In the foreground, compares against the app's current activity. In the background, the
        // last entry of the alive activities counts as top; an empty collection gives false.
        if (appService.isForeground()) {
            return appService.getFragmentActivity() == getActivity() ? true : false;
        } else {
            Collection<Activity> aliveActivity = appService.getActivities();
            if (aliveActivity.size() > 0) {
                Activity topAliveActivity = CollectionsKt.last(aliveActivity);
                return topAliveActivity == getActivity();
            }
        }
        return false;
    }

    /**
     * 重新发起投屏
     */
    @Override
    public void onONetRequestCastScreen() {
        YoliLog.info(TAG, "onONetRequestCastScreen");
        // Both the cast data and the detail are required; otherwise the request is only logged.
        if (viewModel.getCastData() == null || videoDetail == null) {
            YoliLog.error(TAG, "params bean is null,%s,%s", null != viewModel.getCastData() ? true : false, null != videoDetail ? true : false);
            return;
        }
        // Recasts at the current position with screen-cast type 0, unlike the user-triggered
        // restarts, which pass 1.
        viewModel.castService.startCastService(1, "Control.ReCast", 0, viewModel.getCastData(),
                videoDetail, definitions, viewModel.castService.getTargetResolution(false), viewModel.castService.getCurrentPosition());
    }

    /**
     * 播放状态变更
     */
    @Override
    public void onPlayStateChange(boolean isPlaying) {
        YoliLog.warn(TAG, "onPlayStateChange isPlaying:" + isPlaying);
        // The icon and the controller view both follow the service's play state.
        this.isPlaying = isPlaying;
        binding.rcvRemoteController.setPlaying(isPlaying);
        binding.rcvRemoteControllerPlayImg.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_player_icon_play);
    }

    /**
     * 播放时间更新
     */
    @Override
    public void onPositionUpdate(long position, long duration) {
        // Calls that arrive before the view model exists are dropped; the update is posted to the
        // main Looper because setValue must run there.
        if (viewModel == null || viewModel.durationData == null || viewModel.positionData == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            updatePositionAndDuration(duration, position);
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The service is told of the change, episode colors are recomputed, and both overlays are
        // closed.
        viewModel.castService.onConfigurationChanged(newConfig, false);
        applyEpisodeColors(viewModel.getCastData());
        dismissEpisodeSheet();
        clearPopup();
    }

    private void clearPopup() {
        // Dismisses the popup if it is showing and drops both references; onDefinitionClick
        // recreates popupTools when it is next needed.
        if (this.listPopupWindow != null) {
            if (this.listPopupWindow.isShowing()) {
                this.listPopupWindow.dismiss();
            }
            this.listPopupWindow = null;
        }
        if (popupTools != null) {
            popupTools = null;
        }
    }

    /**
     * True when there is no activity or it is finishing or destroyed.
     */
    private boolean isActivityGone() {
        Activity activity = getActivity();
        return null == activity || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Colors are resolved from the application context at call time, which is why
     * onConfigurationChanged calls this again. Episodes and trailers are combined into one list;
     * every entry gets the default background, and checked entries get the selection text color.
     */
    private void applyEpisodeColors(VideoCastDataBean castDataBean) {
        if (castDataBean == null) {
            return;
        }
        EpisodeBean episode = castDataBean.getCastEpisodeData();
        if (episode == null) {
            return;
        }
        List<EpisodeBean.EpisodesBean> episodes = new ArrayList<>();
        if (!ListUtils.isEmpty(episode.getEpisodes())) {
            episodes.addAll(episode.getEpisodes());
        }
        if (!ListUtils.isEmpty(episode.getTrailers())) {
            episodes.addAll(episode.getTrailers());
        }
        Context context = AppContextHolder.getInstance().getContext();
        for (int i = 0; i < episodes.size(); i++) {
            EpisodeBean.EpisodesBean episodesBean = episodes.get(i);
            episodesBean.setBackground(ResourceUtils.INSTANCE.getColorFromContext(context, R.color.bg_default));
            if (episodesBean.isCheck()) {
                episodesBean.setColor(ResourceUtils.INSTANCE.getColorFromContext(context, R.color.color_cast_episode_select));
            } else {
                episodesBean.setColor(ResourceUtils.INSTANCE.getColorFromContext(context, R.color.colorText1));
            }
        }
    }

    @Nullable
    private ICastReportService getCastReportService() {
        // Returns null when this activity is not on top, which turns every report call into a
        // no-op.
        if (!isTopActivity()) {
            return null;
        }
        return viewModel.castService.getCastReportService(1);
    }

    private void initSourcePageInfo() {
        final Activity activity = getActivity();
        if (activity == null) {
            YoliLog.error(TAG, "activity is null, sourcePageInfoEntity is null.");
            return;
        }
        // The referrer is read from the intent extras under "SourcePageInfoEntity" and wrapped
        // with this page's id; without extras, sourcePageInfo stays null.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            SourcePageInfoEntity referrerInfo = (SourcePageInfoEntity) bundle.get("SourcePageInfoEntity");
            sourcePageInfo = new SourcePageInfoEntity(getPageId(), referrerInfo);
        } else {
            YoliLog.error(TAG, "bundle is null, sourcePageInfoEntity is null.");
        }
    }

    private void setCastCommonData(Object videoDetail, String videoName, String sessionId) {
        ICastReportService castReportService = getCastReportService();
        if (castReportService == null) {
            return;
        }
        // The session id passed here is null.
        castReportService.setPlayCommonData(videoDetail, videoName, sessionId);
    }

    private String getSource() {
        // Reads the source type from the global cast service obtained through ServiceRouter, not
        // from the view model's reference.
        String sourceType = ServiceRouter.getService(ICastService.class).getSourceType();
        YoliLog.debug(TAG, "getSource " + sourceType);
        return sourceType;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // sourcePageInfo is built before it is handed to the service. The listener is registered
        // and state is synced once with the current connection.
        initSourcePageInfo();
        viewModel.castService.setSourcePageInfo(sourcePageInfo);
        viewModel.castService.registerCastListener(this);
        onConnectStateChange(viewModel.castService.isConnecting());
        updatePlayerListener(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        YoliLog.info(TAG, "onSaveInstanceState: ");
        if (videoDetail != null && videoDetail.getMetadata() != null) {
            // Builds a detail deep link with the parent sid, a URI-encoded title and the eid.
            String url = String.format("videodetail?linkValue=%s&title=%s&videoEid=%s", videoDetail.getMetadata().getParentSid(), Uri.encode(videoDetail.getMetadata().getTitle()), videoDetail.getMetadata().getEid());

            // Stored in shared preferences for jumpToSavedCastUrl to follow when the service later
            // has no video info.
            SpManager.putString("cast_sp_file", "cast_sp_url", url);
            YoliLog.info(TAG, "onSaveInstanceState    onConfigurationChanged: FilmCastServiceImpl  " + url);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finishDetailIfNeed() {

    }

    @Override
    public void onShowCastView(boolean animLoad) {

    }

    @Override
    public void onDeviceNameChange(String newName) {
        // postValue may be called from any thread; the deviceName observer updates the cast title
        // on the main thread.
        viewModel.deviceName.postValue(newName);
    }

    @Override
    public void onDestroy() {
        YoliLog.info(TAG, "onDestroy: ");
        super.onDestroy();
        // Overlays are closed, then every callback registered in onCreate, onCreateView and
        // onViewCreated is removed before the references are dropped.
        dismissEpisodeSheet();
        ServiceRouter.getService(ICastService.class).unregisterGetCastUrlCallback(this);
        viewModel.castService.unregisterCastListener(this);
        viewModel.castService.getEvlaVel().unregisterEvlaVelReceiver("film_cast");
        vipService.removeVipListener(payCallback);
        payCallback = null;
        playerListener = null;
        bottomSheet = null;
        clearPopup();
        popupTools = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.exitTrack();
        YoliLog.info(TAG, "onCreate: ");
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = new ViewModelProvider(this).get(FilmCastViewModel.class);
        // A listener is created and registered here. The null check in updatePlayerListener(true)
        // then skips it, so it is not added twice, and onPause removes it as usual.
        playerListener = new PreparedPauseListener();
        PlayControlPanel.getInstance().getPlayer().addPlayerListener(playerListener);
        vipService = ServiceRouter.getService(IFilmVipService.class);
        // Cast-URL results come through this fragment from here on, until onDestroy unregisters
        // it.
        viewModel.castService.registerGetCastUrlCallback(this);
    }

}
