package com.heytap.unified.jsapi_framework.core

/**
 * 场景常量定义
 */
object SceneConstants {
    /**
     * Browser 场景
     */
    const val SCENE_BROWSER = "browser"

    /**
     * IFlow 场景
     */
    const val SCENE_IFLOW = "iflow"

    /**
     * Video 场景
     */
    const val SCENE_VIDEO = "video"

    /**
     * Global Search 场景
     */
    const val SCENE_GLOBAL_SEARCH = "GlobalSearch"

    /**
     * Pictorial 场景
     */
    const val SCENE_PICTORIAL = "pictorial"

    /**
     * Assistant Screen 场景
     */
    const val SCENE_ASSISTANT_SCREEN = "AssistantScreen"
}
