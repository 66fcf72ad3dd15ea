/*
 * Holds two message-entry switches parsed from a remote JSON config value and refreshes them when
 * the config facade reports a change. A lazily created shared instance registers itself as a
 * listener and parses once at construction, and each change notification parses again. A blank
 * value, a null parse result or malformed JSON keeps the previous config, which starts with the
 * defaults messageEntry 1 and myMessage 0.
 */
package com.heytap.yoli.plugin.mine.config

import com.google.gson.JsonSyntaxException
import com.heytap.common.json.JsonUnified
import com.heytap.config.ConfigChangeListener
import com.heytap.config.utils.ConfigFacade
import app.log4.YoliLog

class MessageEntryConfig: ConfigChangeListener {

    private var mMessageConfig: MessageConfig = MessageConfig()

    init {
        ConfigFacade.addConfigChangeListener(this)
        initConfig()
    }

    companion object {

        private var Instance: MessageEntryConfig? = null
        val KEY = "messageEntrySwitch"
        val TAG = "MessageSettingConfig"

        /**
         * Creates the instance on first call; every later call returns that same object.
         */
        fun get(): MessageEntryConfig {
            if(Instance == null) {
                Instance = MessageEntryConfig()
            }
            return Instance!!
        }
    }

    private fun initConfig() {
        YoliLog.debug(TAG, "initconfig enter ${ConfigFacade.getConfigValue2(KEY)}")
        ConfigFacade.getConfigValue2(KEY)?.let {
            if(it.isBlank()){
                return@let
            }
            try {
                JsonUnified.fromJson(it, MessageConfig::class.java).let { message->
                    YoliLog.debug(TAG, "initconfig: $it  message:$message")
                    if (message != null) {
                        mMessageConfig = message
                    }
                }
            }catch (ex: JsonSyntaxException){
                YoliLog.error(TAG, "initConfig config data error:$ex")
            }
        }
    }

    fun isMessageEntryOpen(): Boolean {
        // Only the exact value 1 counts as open, so a configured 0 or 2 both read as closed.
        return mMessageConfig.messageEntry == 1
    }

    fun isMyMessageOpen(): Boolean {
        return mMessageConfig.myMessage == 1
    }

    override fun onConfigChanged(changedConfigs: List<String>) {
        initConfig()
    }

    data class MessageConfig(
        var messageEntry: Int = 1,
        var myMessage: Int = 0
    )
}
