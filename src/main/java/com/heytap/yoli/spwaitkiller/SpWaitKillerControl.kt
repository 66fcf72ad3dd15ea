/*
 * Holds one process-wide on/off switch, off until setEnabled(true) is called, plus a shared log
 * tag.
 */
package com.heytap.yoli.spwaitkiller

/**
 * SpWaitKiller 的全局开关
 */
class SpWaitKillerControl {

    companion object {
        const val tag = "SpWaitKiller"

        private var enabled:Boolean = false

        fun getEnabled():Boolean = enabled

        fun setEnabled(value:Boolean) { enabled = value }
    }
}
