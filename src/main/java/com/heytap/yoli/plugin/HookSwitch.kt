package com.heytap.yoli.plugin

import app.common3.BuildFlags
import com.heytap.config.utils.ConfigFacade
import java.util.Locale

object HookSwitch {

    private const val IGNORE_IMEI_HOOK_FLAVOR = "ignoreImeiHookFlavor"

    /**
     * 返回true代表 使用原本的逻辑，不需要走Hook
     */
    @JvmStatic
    fun needInvokOriginalLogic(): Boolean {
        var needInvokOriginalLogic = false
        // Missing config yields an empty string, so the method returns false and the hook path is
        // taken.
        val flavorStr = ConfigFacade.getConfigValueOrDefault(IGNORE_IMEI_HOOK_FLAVOR, "")
        // 当这里没有配置时，返回false
        if (flavorStr.isNotEmpty()) {
            // 当flavor中包含当前版本时，就需要走原本的逻辑
            needInvokOriginalLogic =
                flavorStr.lowercase(Locale.getDefault()).contains(BuildFlags.flavor.lowercase(Locale.getDefault()))
        }
        return needInvokOriginalLogic
    }

}
