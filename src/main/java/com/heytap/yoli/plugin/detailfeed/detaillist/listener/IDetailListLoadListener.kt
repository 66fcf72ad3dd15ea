package com.heytap.yoli.plugin.detailfeed.detaillist.listener

/**
 * @desc  UI状态监听
 */
interface IDetailListLoadListener {

    /**
     * 开始加载
     */
    fun startLoad()

    /**
     * 加载成功
     */
    fun loadSuccess()

    /**
     * 加载失败
     */
    fun loadError()

    /**
     * 加载为空
     */
    fun loadEmpty()

}
