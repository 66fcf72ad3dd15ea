package com.heytap.mid_kit.common.game

/**
 * @Description 视频  游戏相关信息
 */


class GameSubscribeStatInfo(
    var pageId: String? = null,//页面id
    var videoId: String? = null, //视频ID
    var gamePos: Int? = -1,//游戏卡片位置
    var listPos: Int = -1,//列表
    var entermod: String? = null,//游戏进入方式
    var cardSource: String? = null,// 出卡方式

)
