/*
 * Provides an app bar layout whose behavior cancels a pending fling before it handles a new nested
 * pre-fling. The behavior reads the private flingRunnable field of a base class by reflection and
 * removes that runnable from the app bar's message queue, so an older fling cannot keep running
 * alongside the new one.
 */
package com.oplus.video.view.coordinator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.COUICollapsableAppBarLayout

/**
 * App bar layout whose behavior removes a pending fling before handling a new nested pre-fling.
 */
class FixedFlingAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : COUICollapsableAppBarLayout(context, attrs) {

    /**
     * Returns a new behavior instance on every call.
     */
    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        return FlingRemovingBehavior()
    }

    protected class FlingRemovingBehavior : BaseBehavior<AppBarLayout>() {
        /**
         * Reads flingRunnable from the class two levels above this one; any failure, such as a
         * missing field or denied access, is swallowed and yields null.
         */
        fun getFlingRunnable(): Runnable? {
            var runnable: Runnable? = null
            try {
                //通过反射获取BaseBehavior flingRunable
                val superclass = FlingRemovingBehavior::class.java.superclass.superclass
                val field = superclass
                    ?.getDeclaredField("flingRunnable")
                    ?.apply { isAccessible = true }

                val value = field?.get(this)
                runnable = value as? Runnable
            }catch (ignore: Throwable) {
            }
            return runnable
        }

        /**
         * Removing the pending fling first means only the fling started by super from these
         * velocities keeps moving the bar.
         */
        override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, velocityX: Float, velocityY: Float): Boolean {
            child.cancelFling()
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        }

        /**
         * Does nothing when no fling runnable is found.
         */
        fun AppBarLayout.cancelFling() {
            getFlingRunnable()?.let {
                //移除flingRunable
                removeCallbacks(it)
            }
        }
    }
}
