package com.heytap.mid_kit.common.game

//游戏信息
data class GameStatCommonInfo (
    var appId: Int = 0,
    var pkgName: String = "",
    var appName: String? = null,
    var gameType: String = "",
    var enterMod: String = ""
)
