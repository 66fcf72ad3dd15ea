/*
 * Holds shared string keys and values for the bridge code: reply strings, launch result codes,
 * type and personalise values, and the method names a card may send.
 */
package app.dranemex

object DraneMexConstants {
    const val SUCCESS = "success"

    const val FAIL = "fail"

    // 快应用启动回调中 code==1 表示成功
    const val CODE_FAILED = 0

    /**
     * LaunchResultCallback compares response.code against this value; any other code counts as
     * failure.
     */
    const val CODE_SUCCESS = 1

    const val SEPARATOR = "&"

    /**
     * 快应用类型常量
     */
    object DraneMexTypes {
        const val QUICK_APP_TYPE_KEY = "draneMexType"
        const val TYPE_NOVEL = "novel"
        const val TYPE_GAME = "game"

        const val TYPE_NORMAL = "normal"
    }

    /**
     * Keys read from each incoming JSON message in DraneMexMessageHelper.
     */
    object BridgeKeys {
        /** 桥接 JSON 中表示方法名的键 */
        const val METHOD_KEY = "method"

        /** 桥接 JSON 中表示参数的键 */
        const val PARAMS_KEY = "params"

    }

    /**
     * handleCardMessage matches each value in its when; unknown method names get no reply.
     */
    object BridgeMethods {
        /** 检查个性化推荐是否可用 */
        const val METHOD_CHECK_INFO_RECOMMEND = "checkInfoRecommendEnable"

        const val METHOD_THEME_MODE = "getThemeMode"

        const val METHOD_BOTTOM_BAR_HEIGHT = "getBottomBarHeight"

        const val METHOD_LAUNCH_INSTANT_APP = "launchInstantApp"

    }

    object PersonaliseKeys {
        const val PERSONALISE_VALUE = "personalise"

    }
}
