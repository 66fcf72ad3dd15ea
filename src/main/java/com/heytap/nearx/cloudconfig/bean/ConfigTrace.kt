package com.heytap.nearx.cloudconfig.bean

import java.util.concurrent.CopyOnWriteArrayList

/** Where one config stands: its type, local version and file, and its state. */
class ConfigTrace(
    val configId: String,
    var configType: Int = 0,
    var configVersion: Int = -1,
    var configPath: String = ""
) {

    private val observers = CopyOnWriteArrayList<(Int) -> Unit>()

    @Volatile
    var state: Int = ConfigStates.INIT
        private set

    /** Nothing usable is in place yet: neither a local version nor an update. */
    fun needPreload(): Boolean = !(state.isExist() || state.isSuccess()) && configVersion < 0

    fun registerObserver(observer: (Int) -> Unit) {
        if (!observers.contains(observer)) observers.add(observer)
        if (state.isExist() || state.isSuccess()) observer(state)
    }

    fun unregisterObserver(observer: (Int) -> Unit) {
        observers.remove(observer)
    }

    fun onStateChanged(newState: Int, version: Int = configVersion, path: String = configPath) {
        configVersion = version
        configPath = path
        state = newState
        observers.forEach { it(newState) }
    }

    override fun toString(): String =
        "ConfigTrace(configId=$configId, configType=$configType, configVersion=$configVersion, configPath=$configPath, state=$state)"
}
