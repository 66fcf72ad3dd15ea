/*
 * ViewModel behind an episode download dialog. parseArguments must run first, because it fills the
 * lateinit and notNull fields that the other methods read: dialog arguments, sid, style, type and
 * dialog height. selectDefinition then picks a default definition, builds the download panel and
 * posts the currently playing item. getDownloadItemList pages episodes through the
 * EpisodeListLoader and turns them into items for that definition. Download task statuses come in
 * through setFilmDownloadEntities and are copied onto items by mergeDownloadStatus and
 * updateTaskStatus, while compareEntity2 checks an existing task's resolution against the selected
 * definition.
 */
package com.heytap.longvideo.detail.offline.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common3.BuildFlags
import app.log4.YoliLog as LogUtils
import app.service.ServiceRouter
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.detail.offline.utils.DownloadBeanConverter
import com.heytap.longvideo.detail.offline.widget.dialog.DownloadDialogUtil
import com.heytap.longvideo.detail.viewmodel.EpisodeListLoader
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.longvideo.protocols.download.bean.AlbumDefinitionBean
import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity
import com.heytap.longvideo.protocols.download.bean.DownloadPanelEntity
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.extendskt.printDebugStackTrace
import film.episode.EpisodeListener
import film.episode.EpisodeRepository
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.rx2.await
import longvideo.util.BusChannelUtils

/**
 * Acts as its own EpisodeListener: getRepository hands back the loader, and episodes pushed
 * through setEpisodes are ignored.
 */
class DownloadEpisodeViewmodel(application: Application) : AndroidViewModel(application), EpisodeListener {

    companion object {
        const val EPISODE_DATA_KEY = "DOWNLOAD_EPISODE_DATA"

        const val TYPE_KEY = "type"

        private const val TAG = "DownloadEpisodeViewmodel"

        const val DEFAULT_LIMIT = 100
    }

    val downloadService: IVideoDownloadService =
        ServiceRouter.of(IVideoDownloadService::class.java)
    /**
     * Downloaded task entities, filled only by setFilmDownloadEntities through postValue, so a
     * read right after that call can still see the old value.
     */
    private val _filmDownloadEntities = MutableLiveData<List<FilmDownloadEntity>>()
    val filmDownloadEntities: LiveData<List<FilmDownloadEntity>>
        get() = _filmDownloadEntities

    val filmVipService: IFilmVipService =
        ServiceRouter.of(IFilmVipService::class.java)
    /**
     * Lazy, so the loader is built with this view model only on first access, for example from
     * parseArguments when a cache is present.
     */
    val episodeListLoader: EpisodeListLoader by lazy { EpisodeListLoader(this) }
    var episodeList: MutableLiveData<List<EpisodeBean>?> = MutableLiveData<List<EpisodeBean>?>()
    private val _downloadItem: MutableLiveData<DownloadItemEntity> = MutableLiveData()
    val downloadItem: LiveData<DownloadItemEntity>
        get() = _downloadItem
    private var vid = ""
    private var businessId = ""
    /**
     * Reading it through getEpisodeStyle before parseArguments throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var episodeStyle: String

    private var pageId: String? = null
    var vidTitle: String? = null
        private set
    @get:JvmName("getSid")
    lateinit var mSid: String
        private set
    private var designTheme: DesignThemeRes? = null
    @get:JvmName("getDownloadDialogArgs")
    lateinit var mDownloadDialogArgs: DownloadDialogArgs
        private set
    private var downloadPanel: DownloadPanelEntity? = null
    private var selectedDefinition: Int? = null

    /**
     * Delegates.notNull makes reading type before parseArguments throw IllegalStateException.
     */
    private val typeProperty: ReadWriteProperty<Any?, Int> = Delegates.notNull()
    var type: Int by typeProperty
        private set

    /**
     * Like type, this has no value until parseArguments sets it, so readDialogHeight throws before
     * then.
     */
    private val dialogHeightProperty: ReadWriteProperty<Any?, Int> = Delegates.notNull()
    private var mDialogHeight: Int by dialogHeightProperty


    fun getVid2(): String {
        return vid
    }

    fun getBusinessId2(): String {
        return businessId
    }

    fun getEpisodeStyle(): String {
        return episodeStyle
    }

    fun readDialogHeight(): Int {
        return mDialogHeight
    }

    fun getDesignTheme(): DesignThemeRes? {
        return designTheme
    }

    /**
     * Returns a copy, so callers cannot change the panel's own list; it is null until
     * selectDefinition has built a panel.
     */
    fun getDownloadItems(): List<DownloadItemEntity?>? {
        return downloadPanel?.downloadItemEntities?.toList()
    }

    fun getDownloadPanel(): DownloadPanelEntity? {
        return downloadPanel
    }

    fun getSelectedDefinition(): Int? {
        return selectedDefinition
    }

    /**
     * Returns null when no entities have been posted yet and an empty set for an empty list; the
     * set also drops duplicate ids.
     */
    fun getDownloadedVideoIds() : HashSet<String>?{
        val list = _filmDownloadEntities.value ?: return null
        val videoIds = HashSet<String>()
        list.forEach { videoIds.add(it.sourceVideoId) }
        return videoIds
    }

    /**
     * 基于原始剧集数据构建下载 items 结果
     */
    suspend fun getDownloadItemList(albumId: String, offset: Int, limit: Int): List<DownloadItemEntity>? {
        // Suspends until the Rx request completes. The method then returns null if the data is not
        // an Episodes object, the list is empty or no definition is selected yet.
        val result = episodeListLoader.requestEpisodes(albumId, offset, limit).await()
        val episodes = result.data as? EpisodeBean.Episodes
        val episodesBeanList = episodes?.episodes() ?: return null
        if(episodesBeanList.isNullOrEmpty()) return null
        val selectedDefinition = selectedDefinition ?: return null
        // 过滤掉运营类 items，得出最终用于 UI 展示的 items 数据
        val episodesBeansFiltered = episodesBeanList.toMutableList()
        // Operational entries are dropped before conversion, so only real episodes become download
        // items.
        episodesBeansFiltered.removeAll { it.isEpisodeOperate }
        val downloadItemEntities = episodesBeansFiltered.map { episodesBean ->
            val sid = mDownloadDialogArgs.downloadEpisodeBean.metaData.sourceAlbumId
            DownloadBeanConverter.convertEpisode(episodesBean, sid)
        }.toList()
        return DownloadDialogUtil.buildDownloadItems(downloadItemEntities, designTheme, episodeStyle, selectedDefinition, mSid, vid)
    }

    /**
     * 选择清晰度
     */
    fun selectDefinition(albumDefinitionList: MutableList<AlbumDefinitionBean>) {
        // Sorts by level, highest first: levels 1, 3, 2 become 3, 2, 1 before
        // pickDefaultDefinition sees them.
        albumDefinitionList.sortWith { o1, o2 -> o2.level - o1.level }
        selectedDefinition = DownloadDialogUtil.pickDefaultDefinition(albumDefinitionList)
        LogUtils.info(TAG, "getSelectDefinition  mSelectDefinition:$selectedDefinition")
        val downloadEpisodeBean = mDownloadDialogArgs.downloadEpisodeBean
        businessId = BusChannelUtils.mapBusType(mDownloadDialogArgs.downloadEpisodeBean.metaData.source)
        downloadPanel = DownloadDialogUtil.buildDownloadPanel(
            downloadEpisodeBean, designTheme, selectedDefinition!!, mSid, vid)
        val itemEntityList = downloadPanel?.downloadItemEntities
        // The current item is posted only when the playing vid is among the panel items; postValue
        // lets this run off the main thread.
        val currentItemEntity = itemEntityList?.find { it.episodeItemBean.vid == vid }
        currentItemEntity?.let { _downloadItem.postValue(it) }
    }

    /**
     * Changes the given items in place, matching on sourceVideoId; items with no matching entity
     * keep their status, and with duplicate ids the first entity found wins.
     */
    fun mergeDownloadStatus(outData: List<DownloadItemEntity>)    {
        val filmDownloadEntityList  = filmDownloadEntities.value
        if (filmDownloadEntityList == null || filmDownloadEntityList.isEmpty()) {
            LogUtils.warn(TAG, "mergeDownLoadStatue failed for filmDownloadEntityList is null")
            return
        }
        val outOfDisplayFilmDownloadEntities = filmDownloadEntityList
        for (entity in outData)   {
            val result = outOfDisplayFilmDownloadEntities.find {
                it.sourceVideoId == entity.episodeItemBean.sourceVideoId
            }
            result?.let {
                entity.downloadStatus = it.filmDownloadTaskStatus
            }
        }
    }

    fun parseArguments(arguments: Bundle): Boolean {
        // Fails with an exception if the key is missing or holds another type, so the bundle must
        // carry DownloadDialogArgs.
        mDownloadDialogArgs =  arguments.getSerializable(EPISODE_DATA_KEY) as DownloadDialogArgs
        mDownloadDialogArgs.episodeCacheBean?.let {
            episodeListLoader.addEpisodeCache(it)
        }
        mDialogHeight = mDownloadDialogArgs.dialogHeight
        // A style given in the dialog arguments takes precedence over the episode bean's own
        // style.
        episodeStyle = mDownloadDialogArgs.episodeStyle ?: mDownloadDialogArgs.downloadEpisodeBean.episodeStyle
        designTheme = arguments.getParcelable("DESIGN_THEME_DATA")
        mSid = mDownloadDialogArgs.sid
        vidTitle = mDownloadDialogArgs.vidTitle
        vid = mDownloadDialogArgs.vid
        pageId = mDownloadDialogArgs.pageId
        // getInt yields 0 when the key is absent.
        type = arguments.getInt(TYPE_KEY)

        // Always true; bad arguments surface as exceptions above rather than as false.
        return true
    }

    /**
     * Changes matching entities inside the current LiveData value without posting, so observers
     * are not notified. Every entity with the same source video id is updated.
     */
    fun updateTaskStatus(filmDownloadTaskInfo: FilmDownloadTaskInfo) {
        filmDownloadEntities.value?.forEach {
            if (it.sourceVideoId == filmDownloadTaskInfo.sourceVideoId) {
                it.filmDownloadTaskStatus = filmDownloadTaskInfo.status
            }
        }
    }

    fun getValidEpisode(): Int = mDownloadDialogArgs.downloadEpisodeBean.metaData.validEpisode

    /**
     * Both ends are inclusive: 100 gives false, 101 and 10000 give true, 10001 gives false.
     */
    fun isEpisodeRangeValid(): Boolean = getValidEpisode() in 101..10000

    override fun getRepository(): EpisodeRepository = episodeListLoader

    override fun setEpisodes(outEpisodes: List<EpisodeBean.EpisodesBean>) = Unit

    /**
     * The lookup runs on the io scheduler and the callbacks on the main thread. The default
     * callback runs on completion without a result, on an error, or on a found task whose
     * resolution equals the selected definition; otherwise repeat runs. The caller owns the
     * returned Disposable.
     */
    fun compareEntity2(sid: String, vid: String, default: Runnable, repeat: Runnable): Disposable {
        return downloadService.findDownloadEntity(sid, vid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                if (BuildFlags.isDebug) {
                    LogUtils.debug(TAG, "没有查询到任务,$sid,$vid")
                }
                default.run()
            }
            .subscribe({
                val resolution = it.resolution
                if (BuildFlags.isDebug) {
                    LogUtils.debug(TAG, "清晰度比较：$selectedDefinition,$resolution")
                }
                // With no definition selected, any found task counts as a repeat; with definition
                // 2 and task resolution 3, repeat also runs.
                if (selectedDefinition == null || resolution != selectedDefinition) {
                    repeat.run()
                    return@subscribe
                }
                default.run()
            }, {
                printDebugStackTrace(it)
                default.run()
            })
    }

    /**
     * postValue keeps only the latest list if called several times before the main thread
     * dispatches.
     */
    fun setFilmDownloadEntities(downLoadData: List<FilmDownloadEntity>) {
        _filmDownloadEntities.postValue(downLoadData)
    }

    /**
     * Replaces the default chosen by selectDefinition, but does not rebuild the download panel.
     */
    fun setSelectedDefinition(selectedDefinition: Int) {
        this.selectedDefinition = selectedDefinition
    }

    fun setDownloadItem(itemEntity: DownloadItemEntity) {
        this._downloadItem.postValue(itemEntity)
    }


}
