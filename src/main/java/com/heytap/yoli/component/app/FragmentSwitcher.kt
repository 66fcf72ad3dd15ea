package com.heytap.yoli.component.app

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Shows one fragment at a time in a container of an activity, each kept under its tag: the
 * fragment of a tag is made by the given factory the first time and found again by its tag later;
 * the fragments shown before in the container are hidden, or removed when asked.
 */
class FragmentSwitcher(activity: FragmentActivity, @IdRes private val containerId: Int) {

    private var fragmentManager: FragmentManager? = activity.supportFragmentManager

    /**
     * Shows the fragment under [tag] in the container and returns it.
     *
     * @param removeOthers remove the other fragments of the container instead of hiding them
     * @param allowStateLoss commit even after the activity saved its state
     * @param factory makes the fragment when none is held under [tag]
     */
    fun showFragment(
        tag: String,
        removeOthers: Boolean,
        allowStateLoss: Boolean,
        factory: () -> Fragment
    ): Fragment {
        val manager = fragmentManager ?: throw IllegalStateException("FragmentSwitcher released")
        val target = manager.findFragmentByTag(tag) ?: factory()
        val transaction = manager.beginTransaction()
        manager.fragments
            .filter { it !== target && it.id == containerId && it.isAdded }
            .forEach { if (removeOthers) transaction.remove(it) else transaction.hide(it) }
        if (target.isAdded) {
            transaction.show(target)
        } else {
            transaction.add(containerId, target, tag)
        }
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
        return target
    }

    /**
     * Removes the fragment held under [tag], if any.
     */
    fun removeFragment(tag: String) {
        val manager = fragmentManager ?: return
        val fragment = manager.findFragmentByTag(tag) ?: return
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /**
     * Lets go of the activity's fragment manager; the switcher shows nothing afterwards.
     */
    fun release() {
        fragmentManager = null
    }
}
