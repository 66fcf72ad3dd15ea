/*
 * Mutable holder for one VIP or task activity: its texts, links, ids and status codes. Each field
 * starts with a non-null default, so a fresh instance never has a null field.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

class ActivityInfoBean {
    var vipTitle = ""// 豆播币兑换VIP、多彩任务标题
    var vipSubTitle = ""//  豆播币兑换VIP、多彩任务副标题
    var vipUrl = ""//  立即兑换url
    var taskTitle = ""// 多彩任务标题
    var taskSubTitle = ""//多彩任务副标题
    var vipDays = 1
    var activityId = ""//活动id
    var activityType = ""//活动类型
    var vipType = ""//VIP类型
    var periodId = ""
    var periodEndTime = 0L
    var receiveStatus = 0 //用户领取状态 0为已领取 1为未领取
    var successText = ""
    var vipExpireTime = ""//抽中VIP有效期
    var picUrl = ""//抽中vip时图片url
    var jumpUrl = ""//活动跳转链接
    var rule = ""//活动规则
    var showAppNum = -1
    var resultStatus = -1

    /**
     * Prints the text, link, id and status fields, but leaves out activityType, rule, showAppNum
     * and resultStatus, so those never appear in output built from it.
     */
    override fun toString(): String {
        return "ActivityInfoBean(vipTitle='$vipTitle', vipSubTitle='$vipSubTitle', vipUrl='$vipUrl', " +
            "taskTitle='$taskTitle', taskSubTitle='$taskSubTitle', vipDays=$vipDays," +
            " activityId='$activityId', vipType='$vipType', periodId='$periodId', periodEndTime=$periodEndTime, " +
            "receiveStatus=$receiveStatus, successText='$successText'," +
            " vipExpireTime='$vipExpireTime', picUrl='$picUrl', jumpUrl='$jumpUrl')"
    }
}
