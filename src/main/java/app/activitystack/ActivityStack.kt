package app.activitystack

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * 实现栈的基本功能
 */
interface ActivityStack {
    /**
     * 获取TAG
     */
    fun getTag(): String

    /**
     * Returns null when there is no activity below the top one.
     */
    fun getPreviousActivity(): Activity?

    fun hasActivities(): Boolean

    /**
     * Only the FragmentActivity entries of the stack.
     */
    fun getFragmentActivities(): List<FragmentActivity>

    fun containsActivity(activity: Activity): Boolean

    fun getLastActivity(): Activity?

    /**
     * 获取主界面
     */
    fun getMainClass(): Class<*>

    /**
     * Class name of the main page, for intents that name their target by class name.
     */
    fun getMainActivityName(): String = getMainClass().name

    /**
     * 获取home界面的Class
     */
    fun getHomeClass(): Class<*>

    /**
     * 是否是前台
     */
    fun isForeground(): Boolean

    /**
     * 是否是可见的
     */
    fun isVisible(): Boolean

    fun isEmpty(): Boolean

    /**
     * 是否是根Task
     */
    fun isTaskRoot(): Boolean

    /**
     * 获取栈底的Activity
     */
    fun getRootActivity(): Activity?

    /**
     * 获取栈顶的Activity
     */
    fun getTopActivity(): Activity?

    /**
     * 获取栈顶的fragmentActivity
     */
    fun getCurrentFragmentActivity(): FragmentActivity?

    /**
     * 退出应用程序
     */
    fun exit()

    /**
     * Finishes every tracked activity; see exit for leaving the app.
     */
    fun finishAll()

    fun finishCurrent()

    fun clear()

    fun getActivityName(activity: Activity): String

    /**
     * Finishes everything above the root activity.
     */
    fun trimToRoot()
}
