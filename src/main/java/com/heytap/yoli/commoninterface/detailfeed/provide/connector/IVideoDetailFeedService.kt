/*
 * ARouter provider for the short video detail feed that creates its fragment, refreshes it, tells
 * it apart from other fragments and opens its activity. The defaults return a plain Fragment
 * instance or class and do nothing on refresh or jump. Real behaviour therefore depends on an
 * implementation.
 */
package com.heytap.yoli.commoninterface.detailfeed.provide.connector

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 * @desc：短视频详情服务接口
 */
@Service(path = "/video_detail_feed/service")
interface IVideoDetailFeedService : IProvider {

    override fun init(context: Context) {
    }

    fun instanceDetailFeedFragment(): Fragment = Fragment()

    fun refreshDetailFeedFragment(fragment: Fragment) {
    }

    /**
     * mode defaults to DEFAULT, but the default body ignores it and returns Fragment's own class.
     */
    fun getInstanceDetailFeedFragmentCls(mode: OperatingMode = OperatingMode.DEFAULT): Class<out Fragment> = Fragment::class.java

    fun isDetailFeedFragment(fragment: Fragment): Boolean {
        // Only the simple name is compared, so a DetailFeedFragment from any package matches. An
        // anonymous class has a null simple name and never matches.
        return fragment::class.simpleName.equals("DetailFeedFragment")
    }

    fun jumpToDetailFeedActivity(
        from: Activity,
        channel: Channel,
        entity: DrareVanContentEntity,
        list: ArrayList<out DrareVanContentEntity>?,
        map: HashMap<String, String>?,
        pageNum: Int,
        listId: Long,
        seriesId: Int,
        mOperatingMode: OperatingMode,
        mListBusinessMode: ListBusinessMode,
        hiddenDel: Boolean,
        showSourcePageInfo: Boolean,
        mComeFromType: ComeFromType,
        sourcePageInfo: SourcePageInfo,
        detailFeedScene: String,
        queryFlagMap: HashMap<String, String>?
    ) {
    }
}
