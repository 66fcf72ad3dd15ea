/*
 * Tracks which search page is showing and swaps the matching fragment into a container through a
 * FragmentSwitcher keyed by the state string. init must run before any switch, because the
 * switcher is created there and read with a non-null assertion. Each switch records a previous
 * page for back navigation and notifies an optional listener. Back presses close the suggest list
 * onto the page beneath it, or return from results to home and clear the text. On home or init
 * they are left unhandled.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.log4.YoliLog
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.component.app.FragmentSwitcher
import com.heytap.yoli.plugin.searchvideo.SearchActivity

class SearchNavigationManager(private val fragmentActivity: SearchActivity) {

    private var _fragmentSwitcher: FragmentSwitcher? = null

    var listener: StateChangeListener? = null

    /**
     * Writable from outside, but only switchUI keeps prevState and the listener in step with it.
     */
    var currentState: UIState = UIState.INIT

    private var prevState: UIState = UIState.INIT

    private val fragmentSwitcher: FragmentSwitcher
        get() = _fragmentSwitcher!!

    fun closeSuggest() {
        if (currentState == UIState.SUGGEST) {
            // Returns to the page recorded beneath suggest.
            switchUI(prevState, null)
        }
    }

    /**
     * the page the suggest list is shown over
     */
    fun getSuggestWhichOn(): UIState {
        return if (currentState == UIState.SUGGEST) prevState else currentState
    }

    fun init(containerId: Int) {
        currentState = UIState.INIT
        prevState = UIState.INIT
        _fragmentSwitcher = FragmentSwitcher(fragmentActivity, containerId)
    }

    fun onBackPressed(clearSearchText: Boolean): Boolean {
        // Text is cleared on request or when suggest sits over home; for example, typing on home
        // and pressing back closes suggest and empties the box.
        val clearText = clearSearchText || prevState == UIState.HOME
        return when (currentState) {
            UIState.SUGGEST -> {
                closeSuggest()
                if (clearText) {
                    fragmentActivity.clearSearchText()
                }
                true
            }
            UIState.RESULT -> {
                // Playback is stopped before leaving results for home.
                PlayControlPanel.getInstance().stop()
                switchUI(UIState.HOME, null)
                fragmentActivity.clearSearchText()
                true
            }
            UIState.HOME, UIState.INIT -> false
        }
    }

    fun switchUI(state: UIState, bundle: Bundle?) {
        YoliLog.debug(TAG, "switchUI: to target: ${state.state}, current: ${currentState.state}")
        // Switching to the page already showing is ignored, so the listener is not called.
        if (currentState == state) {
            return
        }
        // The lambda supplies a new instance of the page's fragment class by name, and the state
        // string is the switcher key.
        val fragment = fragmentSwitcher.showFragment(state.state, false, true) {
            Fragment.instantiate(fragmentActivity, getUIStateFragmentType(state).name)
        }
        // A null bundle leaves the fragment's existing arguments as they were.
        if (bundle != null) {
            fragment.arguments = bundle
        }
        // init and suggest are never returned to, so keep the previous page instead
        prevState = if (currentState == UIState.INIT || currentState == UIState.SUGGEST) state else currentState
        currentState = state
        // Called after both states are updated, so the listener sees the new values.
        listener?.onStateChanged(state)
        YoliLog.debug(TAG, "switchUI: done current: ${currentState.state}, prev: ${prevState.state}")
    }

    private fun getUIStateFragmentType(state: UIState): Class<*> {
        return when (state) {
            // HOME and INIT both map to the home fragment.
            UIState.SUGGEST -> SearchSugFragment::class.java
            UIState.RESULT -> SearchResultFragment::class.java
            else -> SearchHomeFragment::class.java
        }
    }

    fun isResultFragment(): Boolean {
        return currentState == UIState.RESULT
    }

    fun isSugFragment(): Boolean {
        return currentState == UIState.SUGGEST
    }

    fun release() {
        // Requires init to have run, because the switcher is asserted non-null.
        fragmentSwitcher.release()
    }

    companion object {
        const val TAG = "SearchNavManager"
    }

    interface StateChangeListener {
        fun onStateChanged(state: UIState)
    }

    enum class UIState(val state: String) {
        HOME("home"),
        RESULT("result"),
        SUGGEST("suggest"),
        INIT("init")
    }
}
