/*
 * Ad states. The first three codes are SDK error codes that MobAdViewInfo.callOnLoadError matches.
 * The rest cover the load, render, recycle and removal stages.
 */
package com.heytap.common.ad.mobad.raw

/**
 * 广告加载状态
 */
enum class MobAdStatus(val code: Int, val desc: String) {
    MOB_AD_TOO_OFTEN(11003, "联盟广告SDK请求频繁"),
    MOB_AD_TIME_OUT(-1, "联盟广告加载超时"),
    MOB_AD_NOT_EXIST(1109, "联盟广告信息不存在"),

    LOAD_AD_INIT(0, "广告初始化状态，还未请求加载"),
    LOAD_AD_ING(1, "广告加载中"),
    LOAD_SUCCEED(2, "广告加载成功"),
    /**
     * Any SDK error code not matched above, for example 500 or 0, ends in this state.
     */
    LOAD_AD_ERROR_ALL(3, "加载广告时出错，全部错误"),
    LOAD_AD_ERROR_PART(4, "加载广告时出错，部分成功部分失败（预期与实际不符合）"),
    RENDER_SUCCEED(5, "广告渲染成功"),
    RENDER_FAILED(6, "广告渲染失败"),

    /** 广告View被回收，但可以尝试重新去加载 */
    AD_VIEW_RECYCLED(30, "广告View被回收，但可以尝试重新去加载"),
    /** 广告View被回收，但无法再次加载 */
    AD_VIEW_RECYCLED_INVALID(31, "广告View被回收且无法再次加载"),
    /** 广告被移除了，比如点击关闭按钮 */
    AD_REMOVED(40, "广告被移除了，比如点击关闭按钮"),
    /** 场景被销毁，导致的销毁广告资源 */
    AD_SCENE_DESTROY(50, "场景被销毁")
}
