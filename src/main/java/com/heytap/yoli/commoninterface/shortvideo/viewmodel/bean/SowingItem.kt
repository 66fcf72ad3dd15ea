/*
 * Serializable carousel entry: image, jump target, order, status and time window, with optional
 * app info and button styling.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import com.heytap.video.pb.pojo.common.AppInfoBean
import java.io.Serializable

/**
 * Only sowingId, picUrl, picValue, picOrder, status, startTime and endTime must be passed. picType
 * defaults to deeplink and showButton to 0, so the button shows unless it is set to 1.
 */
data class SowingItem(
    /**
     * 轮播ID
     */
    var sowingId: String,
    /**
     * 图片URL
     */
    var picUrl: String,
    /**
     * 图片跳转类型
     */
    var picType: String = "deeplink",
    /**
     * 轮播跳转值
     */
    var picValue: String,
    /**
     * 顺序
     */
    var picOrder: Int,
    /**
     * 轮播状态
     */
    var status: String,
    /**
     * 轮播开始时间
     */
    var startTime: Long,
    /**
     * 轮播结束时间
     */
    var endTime: Long,
    /**
     * 轮播名字
     */
    var sowingName: String? = "",

    /**
     * 如果picType类型是app，该字段不为空，应用信息
     */
    var appInfo: AppInfoBean? = null,
    /**
     * 是否展示按钮
     *  0：展示
     *  1: 不展示
     */
    var showButton: Int? = 0,
    /**
     *  按钮文字颜色
     */
    var buttonTextColor:String? = "",

    /**
     * 按钮背景颜色
     */
    var buttonBgColor:String? = ""
) : Serializable
