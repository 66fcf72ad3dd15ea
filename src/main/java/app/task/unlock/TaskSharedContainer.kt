/*
 * Pairs one local resource with a TaskCenterRepository built on it, so every holder of this
 * container shares that local state.
 */
package app.task.unlock

import api.ServiceRegistry
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.taskForBenefits.domain.dataSource.local.TaskToUnlockEpisodeLocalResource
import com.heytap.taskForBenefits.domain.repo.TaskCenterRepository

class TaskSharedContainer {

    val localResource =TaskToUnlockEpisodeLocalResource()
    /**
     * Takes the same localResource instance as the field above rather than a new one.
     */
    val repository: TaskCenterRepository = TaskCenterRepository(
        localResource,
        LongVideoDomains.getMainDomain().service(ServiceRegistry::class.java)
    )

}
