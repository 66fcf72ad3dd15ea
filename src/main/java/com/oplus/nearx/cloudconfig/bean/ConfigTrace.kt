package com.oplus.nearx.cloudconfig.bean

import java.util.concurrent.CopyOnWriteArrayList

/** Where one config stands: its type, local version and file, and state; observers see it and each change. */
class ConfigTrace(
    val configId: String,
    var configType: Int = 0,
    var configVersion: Int = -1,
    var configPath: String = ""
) {
    @Volatile
    var state: Int = ConfigStates.INIT
        private set

    private val observers = CopyOnWriteArrayList<(Int) -> Unit>()

    /** Nothing of it is in place yet, nor being loaded: ask the server. */
    val shouldUpdate: Boolean
        get() = configVersion < 0 && state != ConfigStates.LOADING_LOCAL && state != ConfigStates.CHECKING

    /** Adds an observer; it is told the current state at once unless nothing happened yet. */
    fun registerStateObserver(observer: (Int) -> Unit) {
        observers.addIfAbsent(observer)
        val current = state
        if (current != ConfigStates.INIT) observer(current)
    }

    fun onStateChanged(newState: Int, version: Int = configVersion, path: String = configPath) {
        configVersion = version
        configPath = path
        state = newState
        observers.forEach { it(newState) }
    }

    override fun toString(): String = "ConfigTrace($configId, type=$configType, v=$configVersion, state=$state)"
}
