/*
 * Keeps task dependencies for the app. The shared container is created lazily on first request. It
 * is dropped whenever the activity stack changes and no remaining activity is a TaskCenterActivity
 * or one the detail service can start from. The other three fields are plain slots set by callers,
 * and the stack callback leaves them as they are.
 */
package app.task.unlock

import android.app.Activity
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.protocols.detail.IDetailService
import com.heytap.taskForBenefits.workflow.taskCenter.ui.TaskCenterActivity
import com.heytap.yoli.component.app.AppStateObserver

/**
 * 任务相关依赖的持有者
 *  当剩余页面中没有任务中心页或详情页时清除共享容器
 */
class TaskRepoFactory{
    private var sharedContainer: TaskSharedContainer? = null
    var useCases: UseCases? = null
    var detailSession: TaskDetailSession? = null
    var filmState: WatchAdTaskSession? = null

    /**
     * After a reset, a caller still holding an earlier container keeps that old instance, while
     * the next call here builds a new one.
     */
    fun getSharedContainer(): TaskSharedContainer {
        return sharedContainer ?: TaskSharedContainer().also {
            sharedContainer = it
        }
    }

    init {
        AppStateObserver.registerCallbackOnMainThread(object : AppStateListener {
            override fun onActivityStackChanged(remainingActivities: List<Activity>) {
                // any on an empty list is false, so an empty activity stack also clears the
                // container.
                val isActive = remainingActivities.any {
                    it is TaskCenterActivity || ServiceRouter.of(IDetailService::class.java).canStartDetail(it)
                }
                if (!isActive){
                    YoliLog.debug("TaskRepoFactory", "activity destroyed, clear repository")
                    sharedContainer =   null
                }
            }
        })
    }


}
