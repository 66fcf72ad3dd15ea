/*
 * Host-provided app-level ad settings: an app id, youth and recommendation switches, and setup
 * calls for the ad environment and code id lists.
 */
package com.heytap.common.ad.api

import android.content.Context

interface YoliAdConfigInter {
    fun getTTAppId(): String     //今日头条应用ID
    fun getYouthStatus(): Boolean        //青少年模式开启状态
    fun getRecommendStatus(): Boolean    //个性化推荐开启状态
    fun setTTAdConfig(context: Context)    //设置今日头条广告环境
    fun setCodeIdSwitchConfigs()    //设置今日头条广告ID列表
}
