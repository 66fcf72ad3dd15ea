/*
 * Backs a two-level ranking category picker: it fetches the first-level categories through
 * RankingRepository, publishes them once through loadPageGroupCompleted and keeps them in items,
 * and turns a chosen position into an OptionItemEntity selection. The screen posts selections to
 * oneLevelTab and twoLevelTab. The MediatorLiveData from getIsTabDataComplete then reports true
 * and rebuilds a display label and a statistics label from the checked children. Rx subscriptions
 * share one lazily created CompositeDisposable, which is cleared before each fetch and disposed in
 * onCleared.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.log4.YoliLog
import com.heytap.longvideo.framework.bus.event.SingleLiveEvent
import com.heytap.longvideo.framework.utils.RxUtils
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.findfilm.repository.RankingRepository
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.OptionItemEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RankingMainViewModel(application: Application) : AndroidViewModel(application) {

    companion object {

        private const val TAG = "RankingMainViewModel"
    }

    /**
     * Created on first use by addSubscribe. clear() in cancelSubscribe keeps it reusable, while
     * dispose() in onCleared ends it.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    val loadState = LoadState(application)

    private val rankingRepository = RankingRepository()

    var sourcePageInfoEntity: SourcePageInfoEntity? = null

    /**
     * Filled by addAll on each successful fetch. It is exposed to Java callers as a plain field
     * and also through getItems.
     */
    @JvmField
    var items = mutableListOf<RankingTabBean.CategoryOneBean>()

    /**
     * 首层分类选项
     */
    var oneLevelTab = MutableLiveData<OptionItemEntity>()

    /**
     * 第二层分类选项
     */
    var twoLevelTab = MutableLiveData<OptionItemEntity>()

    /**
     * 是否选中OneLevel，TwoLevel
     */
    private val isTabDataComplete: MediatorLiveData<Boolean> = MediatorLiveData()

    val selectOptionText = MutableLiveData<String>()
    val selectOptionTextStat = MutableLiveData<String>()

    /**
     * Holds the first-level selection before the second-level one, and is rebuilt by
     * setSelectedOptionString.
     */
    private var listChildEntity = mutableListOf<OptionItemEntity>()

    private val isNetworkConnected = MutableLiveData(false)

    fun getIsNetworkConnected(): LiveData<Boolean> = isNetworkConnected

    /**
     * A SingleLiveEvent, so the fetched list is delivered to observers as a one-off event rather
     * than replayed state.
     */
    val loadPageGroupCompleted = SingleLiveEvent<List<RankingTabBean.CategoryOneBean>>()

    fun getItems(): List<RankingTabBean.CategoryOneBean> = items

    private fun addSubscribe(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(disposable)
    }


    /**
     * Appends only the first checked child of the group and then returns. The separator depends on
     * whether the builder already has text, not on the group's position. For example, checked
     * children with names A and B and firstNames X and Y give the display text "A · B" and the
     * stat text "X：A&Y：B".
     */
    private fun dealWithOptGroupData(
        children: List<OptionItemEntity.ChildEntity>,
        selectOptionText: StringBuilder,
        isStat: Boolean
    ) {
        if (children.isEmpty()) {
            return
        }
        children.forEach {
            if (it.isChecked) {
                if (isStat) {
                    var item = it.firstName + "：" + it.name

                    selectOptionText.append(
                        if (TextUtils.isEmpty(selectOptionText.toString())) {
                            item
                        } else {
                            "&$item"
                        }
                    )
                } else if (it.name.hasText()) {
                    selectOptionText.append(
                        if (TextUtils.isEmpty(selectOptionText.toString())) {
                            it.name
                        } else {
                            " · ${it.name}"
                        }
                    )
                }
                return
            }
        }
    }

    private fun getSelectedOptionText(isStat: Boolean): String {
        val selectOptionText = StringBuilder()

        listChildEntity.forEach {
            it.children?.let { list ->
                dealWithOptGroupData(list, selectOptionText, isStat)
            }
        }
        // Only the display label falls back to the no-limit string; the stat label may stay empty.
        if (TextUtils.isEmpty(selectOptionText) && !isStat) {
            selectOptionText.append(ResourceUtils.getString4(R.string.no_limit))
        }
        return selectOptionText.toString()
    }

    private fun setSelectedOptionString() {
        // Rebuilt from the two tabs on each change. Each tab that holds a value is appended in
        // order, so a missing first tab leaves only the second entry.
        listChildEntity.clear()
        oneLevelTab.value?.let {
            // The list was just cleared, so inserting at 0 is the same as appending.
            listChildEntity.add(0, it)
        }

        twoLevelTab.value?.let {
            listChildEntity.add(it)
        }

        selectOptionText.value = getSelectedOptionText(false)
        selectOptionTextStat.value = getSelectedOptionText(true)
    }

    /**
     * Each tab source fires when that tab changes while the other tab holds a value. A second call
     * would register the same sources with new observers, which MediatorLiveData rejects by
     * throwing, so this is meant to be called once.
     */
    fun getIsTabDataComplete(): MediatorLiveData<Boolean> {
        isTabDataComplete.addSource(
            oneLevelTab
        ) {
            if (twoLevelTab.value != null) {
                isTabDataComplete.value = true
                setSelectedOptionString()
            }
        }
        isTabDataComplete.addSource(twoLevelTab) {
            if (oneLevelTab.value != null) {
                isTabDataComplete.value = true
                setSelectedOptionString()
            }
        }

        return isTabDataComplete
    }

    /**
     * Reading this property starts a network request. It shows the loading state and cancels any
     * pending fetch first, so only the latest response updates loadState.
     */
    val rankingTab: Unit
        get() {
            loadState.setState(1)
            cancelSubscribe()
            addSubscribe(rankingRepository.getRankingTab().compose(RxUtils.singleTransformer())
                .subscribe({ result ->
                    if (result.status == 200) {
                        val list = result.data.categoryOne
                        // A null or empty category list is shown as the empty state instead of an
                        // error.
                        if (list != null && list.size > 0) {
                            loadPageGroupCompleted.value = list
                            items.addAll(list)
                            loadState.onLoaded()
                        } else {
                            loadState.onLoadEmpty()
                        }
                    } else {
                        loadState.onLoadError(
                            Throwable("code is error"),
                            result.msg
                        )
                    }
                }, { throwable ->
                    YoliLog.error(TAG, "getRankingTab accept: $throwable")
                    // Any stream failure is logged and shown with the generic network-unavailable
                    // message.
                    loadState.onLoadError(throwable, getApplication<Application>().getString(R.string.network_can_not_use))
                }
                )
            )
        }

    /**
     * Detaches both tab sources from the mediator after calling super.onCleared; it does not
     * dispose the Rx subscriptions.
     */
    fun onClearedAddSource() {
        super.onCleared()
        isTabDataComplete.removeSource(oneLevelTab)
        isTabDataComplete.removeSource(twoLevelTab)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels an in-flight ranking request when the ViewModel is destroyed.
        mCompositeDisposable?.dispose()
    }

    /**
     * Builds one child per category, each marked against the selected category's contentTypenName,
     * which is passed twice. selectedPos is not range-checked here, so it must index pageList; an
     * empty list fails when the result is built.
     */
    fun parsePageListToOneLevelList(
        pageList: List<RankingTabBean.CategoryOneBean>?,
        selectedPos: Int
    ): OptionItemEntity? {
        if (pageList == null) {
            YoliLog.warn(TAG, "the input pageList is null!")
            return null
        }

        val optionChildEntityList = mutableListOf<OptionItemEntity.ChildEntity>()
        //加载选项列表
        for (i in pageList.indices) {
            optionChildEntityList.add(
                OptionItemEntity.ChildEntity.parseFromChild(
                    pageList[i],
                    pageList[selectedPos].contentTypenName,
                    pageList[selectedPos].contentTypenName
                )
            )
        }

        //初始化已选选项
        return OptionItemEntity(
            pageList[selectedPos].contentTypenName,
            pageList[selectedPos].contentTypenName,
            true,
            optionChildEntityList
        )
    }

    /**
     * Returns null for a null bean, a null second-level list, or a selectedPos at or past its
     * size. For example, position 3 with 3 entries returns null.
     */
    fun parseCategoryOneBeanToTwoLevelList(
        categoryOneBean: RankingTabBean.CategoryOneBean?,
        selectedPos: Int
    ): OptionItemEntity? {
        if (categoryOneBean == null) {
            YoliLog.warn(TAG, "the input categoryOneBean is null!")
            return null
        }
        val categoryTwoBeanList = categoryOneBean.categoryTwo
        if (categoryTwoBeanList == null) {
            YoliLog.warn(TAG, "the input categoryTwoBeanList is null ")
            return null
        }
        val categoryTwoBeanListSize = categoryTwoBeanList.size
        if (selectedPos >= categoryTwoBeanListSize) {
            YoliLog.warn(TAG, "the input selectedPos equal or above categoryTwoBeanListSize, selectedPos = $selectedPos, categoryTwoBeanListSize = $categoryTwoBeanListSize")
            return null
        }
        val optionChildEntityList: MutableList<OptionItemEntity.ChildEntity> = java.util.ArrayList()

        for (i in categoryTwoBeanList.indices) {
            optionChildEntityList.add(
                OptionItemEntity.ChildEntity.parseFromChild(
                    categoryTwoBeanList[i],
                    categoryTwoBeanList[selectedPos].topName,
                    categoryTwoBeanList[selectedPos].topName
                )
            )
        }
        //初始化已选选项
        return OptionItemEntity(
            categoryTwoBeanList[selectedPos].topName,
            categoryTwoBeanList[selectedPos].topName,
            true,
            optionChildEntityList
        )
    }

    /**设置tab参数
     */
    fun setOneLevelTab(optionItemEntity: OptionItemEntity?) {
        oneLevelTab.value = optionItemEntity
    }

    fun setTwoLevelTab(optionItemEntity: OptionItemEntity?) {
        twoLevelTab.value = optionItemEntity
    }

    private fun cancelSubscribe() {
        mCompositeDisposable?.clear()
    }

    /**
     * Also uses setValue, so it must be called on the main thread.
     */
    fun setIsNetworkConnected(isConnected: Boolean) {
        isNetworkConnected.value = isConnected
    }
}
