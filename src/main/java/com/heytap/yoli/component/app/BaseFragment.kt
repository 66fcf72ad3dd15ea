/*
 * Tracks whether a fragment is really visible to the user by combining lifecycle callbacks, tab
 * visibility hints and show/hide changes. A fragment with no BaseFragment parent drives
 * onFragmentResume and onFragmentPause from its own onResume and onPause. Those calls then pass
 * down to every child BaseFragment whose fakeFragmentVisible is set. Nested fragments skip the
 * lifecycle path and react only to hint and hidden changes, while fromVisibleHint picks which flag
 * isFragmentVisible() reports. It also sets or clears grayscale on the activity's decor view and
 * merges multi-window change notifications.
 */
package com.heytap.yoli.component.app

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.log4.YoliLog
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.GrayScaleHelper

open class BaseFragment : BaseVideoFragment() {

    companion object {
        const val KEY_TAB_INFO = "tab_info"
        const val TAG = "BaseFragment"
    }

    var isViewLoaded = false
        private set
    /**
     * This fragment's own visibility from its hint or hidden state, ignoring parents; the parent's
     * cascade reads it to choose which children to resume or pause.
     */
    var fakeFragmentVisible = false
    /**
     * Copied from the root fragment's fakeFragmentVisible on each onResume and onPause, and
     * reported by isFragmentVisible() until a visibility hint arrives.
     */
    private var lifecycleFragmentVisible = false
    private var isFragmentVisible = false
    var isFirstIn = true
    private var mMultiChangeCount = 0
    private var visibleCount = 0
    /**
     * Becomes true on the first setUserVisibleHint call and is never reset.
     */
    private var fromVisibleHint = false
    /**
     * Needs an attached activity on first use, which comes inside launchWhenStarted.
     */
    private val grayScaleHelper by lazy(LazyThreadSafetyMode.NONE) { GrayScaleHelper(requireActivity().window.decorView) }

    open fun isResetGrayScaleOnInvisible(): Boolean {
        return false
    }

    open fun isGrayScale(): Boolean? {
        return null
    }

    open fun getSourcePageInfo(): SourcePageInfo? {
        return null
    }

    fun isForeground(): Boolean {
        return isFragmentVisible() && isResumed
    }

    /**
     * Returns null if any ancestor is not a BaseFragment, so such a fragment keeps its previous
     * lifecycleFragmentVisible.
     */
    private fun getRootFragment(): BaseFragment? {
        return if (parentFragment == null) {
            this
        } else {
            var fragment: Fragment = this
            while (true) {
                val parent = fragment.parentFragment
                if (parent == null) {
                    break
                }
                if (parent is BaseFragment) {
                    fragment = parent
                } else {
                    YoliLog.debug(TAG, "ParentFragment $parent is not BaseFragment")
                    return null
                }
            }
            fragment as BaseFragment
        }
    }

    fun isFragmentVisible(): Boolean {
        return if (fromVisibleHint) {
            isFragmentVisible
        } else {
            lifecycleFragmentVisible
        }
    }

    fun setFragmentVisible(isFragmentVisible: Boolean) {
        this.isFragmentVisible = isFragmentVisible
    }

    override fun onVisible() {
        super.onVisible()
        isGrayScale()?.let {
            onUpdateGrayscale(it)
        }
    }

    fun onUpdateGrayscale(gray: Boolean) {
        // Waits until the lifecycle is at least STARTED, so earlier requests are held rather than
        // applied at once.
        lifecycleScope.launchWhenStarted {
            grayScaleHelper.setGrayScale(gray)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Clears grayscale only while the activity is still resumed, meaning just this fragment
        // left the screen, or when a subclass opts in.
        if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true || isResetGrayScaleOnInvisible()) {
            isGrayScale()?.let {
                onUpdateGrayscale(false)
            }
        }
    }

    open fun onVisibleChanged(visible: Boolean) {}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            visibleCount++
        }
        // From here on isFragmentVisible() reads the hint-driven flag.
        fromVisibleHint = true
        onTabChanged(isVisibleToUser)
        onVisibleChanged(isVisibleToUser)
    }

    private fun onTabChanged(isVisible: Boolean) {
        fakeFragmentVisible = isVisible
        var visible = isVisible
        // A parent that is not visible forces this child to hidden, while fakeFragmentVisible
        // still keeps the hint so a later parent resume can reach it.
        if (parentFragment != null && parentFragment is BaseFragment) {
            val fragment = parentFragment as BaseFragment
            if (!fragment.isFragmentVisible()) {
                visible = false
            }
        }
        // Callbacks fire only on a real change, so repeating the same value does nothing.
        if (visible && !isFragmentVisible()) {
            isFragmentVisible = true
            onFragmentResume(false)
        } else if (!visible && isFragmentVisible()) {
            isFragmentVisible = false
            onFragmentPause(false)
        }
    }

    /**
     * Children get the cascade only if overrides call super.
     */
    open fun onFragmentResume(byLifecycle: Boolean) {
        if (!isAdded) return
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is BaseFragment && fragment.fakeFragmentVisible) {
                fragment.isFragmentVisible = true
                fragment.onFragmentResume(byLifecycle)
            }
        }
    }

    open fun onFragmentPause(byLifecycle: Boolean) {
        if (!isAdded) return
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is BaseFragment && fragment.fakeFragmentVisible) {
                fragment.isFragmentVisible = false
                fragment.onFragmentPause(byLifecycle)
            }

        }
        isFirstIn = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The property setter goes through setUserVisibleHint, which already calls onTabChanged,
        // so the call below finds no change.
        userVisibleHint = !hidden
        onTabChanged(!hidden)
    }

    override fun onResume() {
        super.onResume()
        fakeFragmentVisible = if (fromVisibleHint) {
            userVisibleHint
        } else {
            !isHidden
        }
        getRootFragment()?.let {
            lifecycleFragmentVisible = it.fakeFragmentVisible
        }
        // Nested fragments stop here; they are resumed by the root's onFragmentResume cascade.
        if (parentFragment != null && parentFragment is BaseFragment) {
            return
        }
        if (fakeFragmentVisible) {
            isFragmentVisible = true
            onFragmentResume(true)
        }
    }

    override fun onPause() {
        super.onPause()
        fakeFragmentVisible = if (fromVisibleHint) {
            userVisibleHint
        } else {
            !isHidden
        }
        getRootFragment()?.let {
            lifecycleFragmentVisible = it.fakeFragmentVisible
        }
        // Nested fragments are paused by the root's onFragmentPause cascade instead.
        if (parentFragment != null && parentFragment is BaseFragment) {
            return
        }
        if (fakeFragmentVisible) {
            isFragmentVisible = false
            onFragmentPause(true)
        }
        isFirstIn = false
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        mMultiChangeCount++
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Outside multi-window mode, only notify if a mode change was recorded since the last notification
        if (activity?.isInMultiWindowMode != false) {
            onMultiWindowModeChanged()
        } else {
            if (mMultiChangeCount > 0) {
                onMultiWindowModeChanged()
                mMultiChangeCount = 0
            }
        }
    }

    open fun onMultiWindowModeChanged() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once set, this stays true for the rest of the fragment's life.
        if (!isViewLoaded) {
            isViewLoaded = true
        }
    }
}
