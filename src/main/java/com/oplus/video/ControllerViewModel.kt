/*
 * Holds the control state of one player as LiveData pairs: each private MutableLiveData is exposed
 * read-only and written through its setter. Most setters use postValue, so they can be called from
 * any thread and the update arrives later. setPlayState and setHoverMode use setValue and must run
 * on the main thread. setPlayState also derives the playing flag, counting state 2 as playing, and
 * isPlayEnded treats state 5 as ended. mediaInfo is a plain field, not observable.
 */
package com.oplus.video

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.heytap.mid_kit.common.hover.HoverModeBean
import adapteritem.ItemContext

/**
 * 每个播放的控制器的内部管理ViewModel
 */
open class ControllerViewModel(application: Application) : AndroidViewModel(application) {


    /** 当前播放进度 */
    private val _position = MutableLiveData<Long>(0L)
    val position: LiveData<Long> = _position

    /** 媒体的时长 */
    private val _duration = MutableLiveData<Long>(0L)
    val duration: LiveData<Long> = _duration

    /** 缓存进度 */
    private val _bufferedPosition = MutableLiveData<Long>(0L)
    val bufferedPosition: LiveData<Long> = _bufferedPosition

    /** 媒体状态 */
    private val _playState = MutableLiveData<Int>(-1)
    /**
     * Starts at -1, so isPlayEnded is false until some state is set.
     */
    val playState: LiveData<Int> = _playState

    /** 是否在播放 */
    private val _playing = MutableLiveData<Boolean>(false)
    val playing: LiveData<Boolean> = _playing

    /** 是否正在加载 */
    private val _loading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = _loading

    /** 播放名称 */
    private val _videoName = MutableLiveData<String>()
    val videoName: LiveData<String> = _videoName

    /** 是否显示不正规提示 */
    private val _tipsVisible = MutableLiveData<Boolean>(false)
    val tipsVisible: LiveData<Boolean> = _tipsVisible

    /** 是否显示锁屏控制 */
    private val _lockVisible = MutableLiveData<Boolean>(false)
    val lockVisible: LiveData<Boolean> = _lockVisible

    /** 播放的媒体信息 */
    var mediaInfo: ItemContext? = null

    /** 是否全屏 */
    private val _fullscreen = MutableLiveData<Boolean>(false)
    val fullscreen: LiveData<Boolean> = _fullscreen

    /** 播放速度*/
    private val _speed = MutableLiveData<Float>()
    val speed: LiveData<Float> = _speed

    /** 是否显示控制区域 */
    private val _controlsVisible = MutableLiveData<Boolean>(false)
    val controlsVisible: LiveData<Boolean> = _controlsVisible

    /** 是否设置睡眠结束 */
    private val _sleepMode = MutableLiveData<Boolean>(false)
    val sleepMode: LiveData<Boolean> = _sleepMode

    /** 夜间模式 */
    private val _nightMode = MutableLiveData<Boolean>(false)
    val nightMode: LiveData<Boolean> = _nightMode

    /** 是否已收藏 */
    private val _favorite = MutableLiveData<Boolean>(false)
    val favorite: LiveData<Boolean> = _favorite

    /** 是否为静音模式 */
    private val _muted = MutableLiveData<Boolean>(false)
    val muted: LiveData<Boolean> = _muted

    /** 是否进入Hover模式 */
    private val _hoverMode = MutableLiveData<HoverModeBean>(null)
    /**
     * Exposed as MutableLiveData, so callers can write it directly as well as through
     * setHoverMode; it starts null.
     */
    val hoverMode: MutableLiveData<HoverModeBean>
        get() = _hoverMode

    /**
     * False while the value is null or false.
     */
    fun isFullscreen(): Boolean = fullscreen.value == true

    fun isPlayEnded(): Boolean {
        // True only when the last state set is 5; the initial -1 gives false.
        return playState.value != null && playState.value == 5
    }

    /**
     * playState updates at once, but playing is posted, so right after this call playing.value may
     * still hold the old flag.
     */
    fun setPlayState(state: Int) {
        _playState.value = state
        setPlaying(state == 2)
    }

    /**
     * A null position, like a null duration or buffered position below, is posted as 0.
     */
    fun setPosition(position: Long?) {
        _position.postValue(position ?: 0)
    }

    fun setDuration(duration: Long?) {
        _duration.postValue(duration ?: 0)
    }

    fun setBufferedPosition(bufferedPosition: Long?) {
        _bufferedPosition.postValue(bufferedPosition ?: 0)
    }

    fun setPlaying(playing: Boolean) {
        _playing.postValue(playing)
    }

    fun setLoading(loading: Boolean) {
        _loading.postValue(loading)
    }

    fun setVideoName(videoName: String) {
        _videoName.postValue(videoName)
    }

    fun setTipsVisible(visible: Boolean) {
        _tipsVisible.postValue(visible)
    }

    fun setLockVisible(visible: Boolean) {
        _lockVisible.postValue(visible)
    }

    fun setFullscreen(fullscreen: Boolean) {
        _fullscreen.postValue(fullscreen)
    }

    fun setSpeed(speed: Float) {
        _speed.postValue(speed)
    }

    fun setControlsVisible(controlsVisible: Boolean) {
        _controlsVisible.postValue(controlsVisible)
    }

    fun setNightMode(nightMode: Boolean) {
        _nightMode.postValue(nightMode)
    }

    fun setMuted(muted: Boolean) {
        _muted.postValue(muted)
    }

    fun setFavorite(favorite: Boolean) {
        _favorite.postValue(favorite)
    }

    fun setSleepMode(sleepMode: Boolean) {
        _sleepMode.postValue(sleepMode)
    }

    /**
     * Unlike the posting setters, observers see this value before the call returns.
     */
    fun setHoverMode(hoverMode: HoverModeBean) {
        _hoverMode.value = hoverMode
    }

}
