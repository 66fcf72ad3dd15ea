/*
 * Builds the dependencies for unlocking one episode, keyed by activityId, vid and sid. A single
 * episode repository is created from those keys and the shared container's local resource, and all
 * four episode use cases are given that same instance. The claim use case also gets the shared
 * TaskCenterRepository, so a claim can touch both episode and task-center state. VIP status
 * watching does not use the episode repository at all.
 */
package app.task.unlock

import api.ServiceRegistry
import app.service.ServiceRouter
import com.heytap.campaign.CampaignEntrance
import com.heytap.common.ad.scene.patch.service.MixAdService
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.taskForBenefits.domain.repo.TaskToUnlockEpisodeRepository
import com.heytap.taskForBenefits.domain.usecase.ClaimBenefitsUseCase
import com.heytap.taskForBenefits.domain.usecase.CompleteTaskItemUseCase
import com.heytap.taskForBenefits.domain.usecase.GetTaskDetailUseCase
import com.heytap.taskForBenefits.domain.usecase.UpdateTaskDetailUseCase
import com.heytap.taskForBenefits.domain.usecase.VipStatusWatchingUseCase
import com.heytap.yoli.component.stat.constants.StatisticsValue
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

class TaskDetailSession(sharedContainer: TaskSharedContainer, val activityId:String, val vid: String, val sid: String, val activationMode: StatisticsValue.CybeBex.ActivationMode) {

    /**
     * Private so that only the use cases below reach it; it is built from service instances
     * resolved from the main domain and the main Pb domain.
     */
    private val episodeRepository: TaskToUnlockEpisodeRepository = TaskToUnlockEpisodeRepository(
        activityId, vid, sid,
        sharedContainer.localResource,
        LongVideoDomains.getMainDomain().service(ServiceRegistry::class.java),
        LongVideoDomains.getMainPbDomain().service(MixAdService::class.java)
    )
    /**
     * Works across two repositories, the episode one made here and the container's
     * TaskCenterRepository, which is shared with UseCases.
     */
    val claimBenefitsUseCase = ClaimBenefitsUseCase(
        episodeRepository,
        sharedContainer.repository
    )
    val taskDetailUseCase = GetTaskDetailUseCase(
        episodeRepository,
        CampaignEntrance.instance.loginEvent
    )
    val taskProgressUseCase = CompleteTaskItemUseCase(
        episodeRepository
    )
    val updateTaskDetailUseCase = UpdateTaskDetailUseCase(
        episodeRepository
    )
    /**
     * Resolves VIP and login services through ServiceRouter and shares the container's local
     * resource, the same wiring UseCases uses for its own instance.
     */
    val vipStatusUseCase: VipStatusWatchingUseCase = VipStatusWatchingUseCase(
        ServiceRouter.of(IFilmVipService::class.java),
        ServiceRouter.of(IUniformLoginService::class.java),
        sharedContainer.localResource
    )


}
