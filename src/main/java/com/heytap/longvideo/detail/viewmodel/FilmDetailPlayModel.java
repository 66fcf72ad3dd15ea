/*
 * An Android view model that owns three holder objects, created with it and never replaced, plus a
 * source-page entity that is set from outside. Every getter returns the same instances, so callers
 * share state by reading and writing through them. getVideoDetailHolder and getPlayerViewModel
 * return one and the same FilmPlayViewModel.
 */
package com.heytap.longvideo.detail.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

import org.jetbrains.annotations.NotNull;

import film2.FilmPlayViewModel;
import film2.FilmPlayerModel;
import film2.FilmPluginModel;

public class FilmDetailPlayModel extends AndroidViewModel {
    public static final String TAG = "FilmDetailPlayModel";
    /**
     * Null until setSourcePageInfoEntity is called; this class never clears it.
     */
    private SourcePageInfoEntity sourcePageInfoEntity;
    @NonNull
    private final FilmPlayerModel detailInfoHolder = new FilmPlayerModel();
    @NonNull
    private final FilmPluginModel playHolder = new FilmPluginModel();
    @NonNull
    private final FilmPlayViewModel videoDetailHolder = new FilmPlayViewModel();

    public FilmDetailPlayModel(@NonNull @NotNull Application application) {
        super(application);
    }

    public boolean isLocalPlay() {
        // Reads the current value of the detail held by the FilmPlayViewModel; while no detail is
        // present the result is false rather than an exception.
        VideoDetailBean videoDetailBean = getVideoDetailHolder().getVideoDetail().getValue();
        if (videoDetailBean != null) {
            return videoDetailBean.localPlay();
        }
        return false;
    }

    public SourcePageInfoEntity getSourcePageInfoEntity() {
        return sourcePageInfoEntity;
    }

    public void setSourcePageInfoEntity(SourcePageInfoEntity sourcePageInfoEntity) {
        this.sourcePageInfoEntity = sourcePageInfoEntity;
    }

    public FilmPlayerModel getDetailInfoHolder() {
        return detailInfoHolder;
    }

    public FilmPlayViewModel getVideoDetailHolder() {
        return videoDetailHolder;
    }

    public FilmPluginModel getPlayHolder() {
        return playHolder;
    }

    /**
     * The player view's state (hover mode, aspect ratio, controls, speed, retry): the same holder
     * as {@link #getVideoDetailHolder()}, as the player plugins name it.
     */
    public FilmPlayViewModel getPlayerViewModel() {
        return videoDetailHolder;
    }
}
