/*
 * Backs the cast screen by holding playback LiveData for the page, handing episode list and
 * selection state to FilmCastViewModelExt, and loading the detail of a chosen episode. bindEpisode
 * must run before loading an episode of feature type 1, because that detail is built from the
 * metadata bindEpisode caches instead of being fetched. Other feature types are fetched through
 * DetailRequest and reshaped into a VideoDetailBean holding one video. Both paths end in the same
 * subscriber, which reports through VideoDetailCallback. Every subscription goes into one
 * CompositeDisposable, which onCleared clears before resetting the ext repository.
 */
package com.heytap.longvideo.detail.castscreen.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.log4.YoliLog;
import app.service.ServiceRouter;
import com.heytap.longvideo.detail.castscreen.util.EpisodeConverter;
import com.heytap.longvideo.framework.player.bean.VideoCastDataBean;
import com.heytap.longvideo.framework.utils.RxUtils;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.component.lifecycle.UnStickyLiveData;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import request.DetailRequest;

/**
 * Description: 投屏页ViewModel
 */
public class FilmCastViewModel extends AndroidViewModel {

    public static final String TAG = "FilmCastViewModel";

    /**
     * Set and read only through setCastData and getCastData; nothing in this class fills it.
     */
    @Nullable
    private VideoCastDataBean castData = null;

    /**
     * 投屏业务相关逻辑
     */
    public FilmCastViewModelExt castExt = new FilmCastViewModelExt(this);

    /**
     * 投放的Service
     */
    public ICastService castService = ServiceRouter.getService(ICastService.class);

    /**
     * 进度状态
     */
    public UnStickyLiveData<Long> positionData = new UnStickyLiveData<>();

    /**
     * 播放时长状态
     */
    public UnStickyLiveData<Long> durationData = new UnStickyLiveData<>();

    /**
     * 提示语状态
     */
    public MutableLiveData<String> statusMessage = new MutableLiveData<>();

    /**
     * 进度条数据
     */
    public UnStickyLiveData<Long> progressData = new UnStickyLiveData<>();

    /**
     * 投屏设备名称
     */
    public MutableLiveData<String> deviceName = new MutableLiveData<>();

    /**
     * Cached by bindEpisode; buildCurrentEpisodeDetail depends on it and gives up while it is
     * still null.
     */
    private EpisodeBean.MetadataBean metadata;
    private CompositeDisposable disposables = new CompositeDisposable();
    private final DetailRequest detailRequest = new DetailRequest();
    /**
     * Holds only the most recent detail subscription, since each loadEpisodeDetail call overwrites
     * it; the composite keeps every one of them for onCleared.
     */
    public Disposable detailDisposable;

    public FilmCastViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * 构建当前正在播放选集的详情
     *
     * @param episodes 当前的wrapper
     * @return 向选集界面填充数据的bean
     */
    @Nullable
    private Observable<ResultData<VideoDetailBean>> buildCurrentEpisodeDetail(EpisodeBean.EpisodesBean episodes) {
        // Returning null tells loadEpisodeDetail to report failure at once instead of subscribing.
        if (metadata == null) {
            YoliLog.error(TAG, "getEpisodeDetail failed for metadataBean is null");
            return null;
        }
        // Built synchronously from the cached metadata plus the episode item, at the resolution
        // the cast service targets; no request is made.
        VideoDetailBean detailBean = EpisodeConverter.toVideoDetailBean(
                metadata, episodes, castService.getTargetResolution(false)
        );

        // Status 200 is set by hand so the shared result handler treats this local value like a
        // successful response.
        ResultData<VideoDetailBean> videoDetailBean = new ResultData<>();
        videoDetailBean.setStatus(200);
        videoDetailBean.setData(detailBean);
        // Emits the prepared value once per subscription, and skips it if the subscriber has
        // already disposed.
        return Observable.create(emitter -> emitResult(videoDetailBean, emitter));
    }

    /**
     * 转换成向选集填充数据的bean信息
     *
     * @param episodes 当前的wrapper
     * @param result   网络请求的结果
     * @return 用于填充选集信息的bean
     */
    private static ResultData convertToVideoDetail(EpisodeBean.EpisodesBean episodes, ResultData result) throws Exception {
        ResultData<VideoDetailBean> videoDetailBean = new ResultData<>();
        // On failure the fresh ResultData is returned with neither status nor data set, and
        // onVideoDetailResult decides the outcome from its isSuccess.
        if (result.isSuccess()) {
            // The fetched payload is a single VideosBean; it is wrapped in a one-item list so the
            // result has the shape of a full detail.
            VideoDetailBean.VideosBean videos = (VideoDetailBean.VideosBean) result.getData();
            VideoDetailBean videoDetail = new VideoDetailBean();
            List<VideoDetailBean.VideosBean> videoList = new ArrayList<>();
            videoList.add(videos);
            videoDetail.setVideos(videoList);
            VideoDetailBean.MetadataBean metadataBean = new VideoDetailBean.MetadataBean();
            // Metadata comes from the episode item, not from the response; the item's link value
            // becomes the eid.
            metadataBean.setEid(episodes.getLinkValue());
            metadataBean.setParentSid(episodes.getParentSid());
            metadataBean.setSid(episodes.getSid());
            metadataBean.setTitle(episodes.getTitle());
            metadataBean.setFeatureType(episodes.getFeatureType());
            metadataBean.setEpisodeIndex(episodes.getEpisodeIndex());
            metadataBean.setEpisode(episodes.getEpisode());
            videoDetail.setMetadata(metadataBean);
            videoDetailBean.setStatus(200);
            videoDetailBean.setData(videoDetail);
        }
        return videoDetailBean;
    }

    /**
     * 处理视频详情的返回结果
     */
    private static void onVideoDetailResult(EpisodeBean.EpisodesBean episodes, VideoDetailCallback callback, ResultData result) throws Exception {
        if (result.isSuccess()) {
            YoliLog.error(TAG, "getCurEpisodeVideoDetail success " + episodes.getEid());
            // The data is cast to VideoDetailBean, which both load paths produce.
            callback.onSuccess((VideoDetailBean) result.getData());
        } else {
            YoliLog.error(TAG, "getVideoDetail failed = " + episodes.getEid());
            callback.onFailure();
        }
    }

    /**
     * 错误处理
     */
    private static void onVideoDetailError(EpisodeBean.EpisodesBean episodes, VideoDetailCallback callback, Throwable throwable) throws Exception {
        // Request or mapping exceptions end here and, like an unsuccessful result, call onFailure.
        YoliLog.error(TAG, "getVideoDetail eidOrsid = " + episodes.getEid() + " throwable = " + throwable);
        callback.onFailure();
    }

    private static void emitResult(ResultData data, ObservableEmitter emitter) throws Exception {
        if (!emitter.isDisposed()) {
            emitter.onNext(data);
        }
    }

    /**
     * 加载选集信息
     */
    public void loadEpisodeDetail(EpisodeBean.EpisodesBean episode, VideoDetailCallback callback) {
        Observable<ResultData<VideoDetailBean>> call;
        // Example: an episode with feature type 2 is fetched by its link value, while one with
        // type 1 is built from cached metadata.
        if (episode.getFeatureType() != 1) {
            call = detailRequest.fetchDetail(episode.getLinkValue())
                    .map(result -> convertToVideoDetail(episode, result));
        } else {
            call = buildCurrentEpisodeDetail(episode);
            // Without metadata, which means bindEpisode has not run yet, the callback fails
            // synchronously and nothing is subscribed.
            if (call == null) {
                callback.onFailure();
                return;
            }
        }
        // Both paths share the same scheduling and handlers, so callers see one behaviour
        // whichever source produced the detail.
        detailDisposable = call.compose(RxUtils.ioToMain()).subscribe(r -> onVideoDetailResult(episode, callback, r), t -> onVideoDetailError(episode, callback, t));
        addSubscribe(detailDisposable);
    }

    /**
     * {@link #loadEpisodeDetail} for the cast page, which hears the answer as a
     * {@link CastLoadCallback}.
     */
    public void loadVideoDetail(EpisodeBean.EpisodesBean episode, CastLoadCallback callback) {
        // Adapts the cast-page callback so both overloads reuse loadEpisodeDetail; onFailure maps
        // to onFail.
        loadEpisodeDetail(episode, new VideoDetailCallback() {
            @Override
            public void onSuccess(VideoDetailBean detail) {
                callback.onSuccess(detail);
            }

            @Override
            public void onFailure() {
                callback.onFail();
            }
        });
    }

    /**
     * {@link #loadEpisodeDetail} for the next-episode lookup, which hears the answer as a
     * {@link VideoDetailLoadListener}.
     */
    public void loadVideoDetail(EpisodeBean.EpisodesBean episode, VideoDetailLoadListener listener) {
        // Same adaptation for the listener interface: success and failure map to its two methods.
        loadEpisodeDetail(episode, new VideoDetailCallback() {
            @Override
            public void onSuccess(VideoDetailBean detail) {
                listener.onGetVideoDetailBeanSuccess(detail);
            }

            @Override
            public void onFailure() {
                listener.onGetVideoDetailBeanFail();
            }
        });
    }

    /**
     * 绑定选集数据
     */
    public void bindEpisode(EpisodeBean episode) {
        // Order matters: the ext loads and applies the episode first, and only then is the
        // metadata cached for later feature-type-1 detail builds.
        castExt.loadEpisode(episode);
        applyEpisode(episode);
        metadata = episode.getMetadata();
    }

    public void addSubscribe(Disposable disposable) {
        // Null disposables are ignored, and the composite is recreated if it is missing, so adds
        // keep working.
        if (disposable == null) return;
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        // Disposes pending detail loads first, then resets the ext repository's state.
        clearSubscriptions();
        castExt.getRepository().reset();
    }

    public void clearSubscriptions() {
        if (disposables != null) {
            // clear disposes every held subscription but leaves the composite usable for later
            // addSubscribe calls.
            disposables.clear();
        }
    }

    /**
     * 加载选集信息
     *
     * @param sid       视频sid
     * @param episodeId 视频的选集id
     * @param pageSize  页大小
     */
    public Single<ResultData<EpisodeBean.Episodes>> fetchEpisodes(@NonNull String sid, int episodeId, int pageSize) {
        // Returns the ext's Single without subscribing; the caller subscribes and owns the result.
        return castExt.requestEpisodes(sid, episodeId, pageSize);
    }

    /**
     * 获取当前选择的选集信息
     */
    @Nullable
    public EpisodeBean.EpisodesBean getSelectedEpisode() {
        // Reads the current value of the ext's selection LiveData, which is null until something
        // is set or posted.
        return castExt.getEpisodeItemLiveData().getValue();
    }

    @Nullable
    public VideoCastDataBean getCastData() {
        return castData;
    }

    /**
     * 更新投屏页的选集信息
     *
     * @param episode 需要投屏的选集信息
     */
    public void applyEpisode(EpisodeBean episode) {
        castExt.updateEpisodeData(episode);
    }

    /**
     * 通知更新当前选择的选集
     */
    public void postSelectedEpisode(EpisodeBean.EpisodesBean selectedEpisode) {
        // postValue applies the value later on the main thread, so a getSelectedEpisode call made
        // right after may still return the old selection.
        castExt.getEpisodeItemLiveData().postValue(selectedEpisode);
    }

    public void setCastData(VideoCastDataBean castData) {
        this.castData = castData;
    }

    @Nullable
    public EpisodeBean getEpisodeBean() {
        return castExt.getEpisodeLiveData().getValue();
    }
}
