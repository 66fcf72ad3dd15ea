package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel

import androidx.lifecycle.LiveData
import com.heytap.longvideo.framework.bus.event.SingleLiveEvent
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryChannelEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.OptionItemEntity

/**
 * What the film filter pages (MinorsFilterFragment and its subclass FilmFilterFragment) use of
 * their view model: MinorsFilterViewModel for the minors mode page, FilmCategoryViewModel for the
 * film filter page.
 */
interface FilterPageViewModel {
    var channel: String?
    val channelListLiveData: LiveData<List<CategoryChannelEntity.ChannelBean>>
    val loadState: LiveData<Int>
    val observableList: LiveData<List<CategoryResultItemEntity>>
    val optionGroupDataList: MutableList<OptionItemEntity>
    val optionGroupDataSizeLiveData: LiveData<Int>
    val refreshErrorMsg: SingleLiveEvent<String>
    val selectOptionTextStat: LiveData<String>
    val sourcePageInfoEntity: SourcePageInfoEntity?

    fun getContentType(): String?
    fun getCurrentOptionMap(): HashMap<String, String?>?
    fun getSelectOptionText(): LiveData<String>
    fun getToastStr(): LiveData<String>
    fun initPageOffSet()
    fun isLoadMoreData(): Boolean
    fun loadCategoryChannelData()
    fun loadCategoryData()
    fun onLoadMore()
    fun research(action: String)
    fun setContentType(key: String?)
    fun setCurrentOptionMap(key: String?, currentOptionMap: HashMap<String, String?>)
    fun setSelectOptionText()
    fun setSelectOptionTextStat()
    fun setSourcePageInfoEntityToParseManager(sourcePageInfoEntity: SourcePageInfoEntity?)
}
