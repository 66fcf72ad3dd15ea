/*
 * Assembles the use cases for one watch-ad task, keyed by activityId, vid and sid. A single
 * TaskToUnlockEpisodeRepository is built from those ids, the shared container's local resource and
 * two domain services. Five of the six use cases receive that same instance, so they all work
 * through one repository. sharedContainer is read only during construction and is not kept as a
 * property.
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
import com.heytap.taskForBenefits.domain.usecase.GetAdUseCase
import com.heytap.taskForBenefits.domain.usecase.GetWatchAdDetailUseCase
import com.heytap.taskForBenefits.domain.usecase.UpdateWatchAdTaskProgressUseCase
import com.heytap.taskForBenefits.domain.usecase.VipStatusWatchingUseCase
import com.heytap.yoli.component.stat.constants.StatisticsValue
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

class WatchAdTaskSession(
    sharedContainer: TaskSharedContainer,
    val activityId: String,
    val vid: String,
    val sid: String,
    val activationMode: StatisticsValue.CybeBex.ActivationMode,
) {

    private val unlockEpisodeRepository = TaskToUnlockEpisodeRepository(
        activityId,
        vid,
        sid,
        sharedContainer.localResource,
        LongVideoDomains.mainDomain.service(ServiceRegistry::class.java),
        LongVideoDomains.mainPbDomain.service(MixAdService::class.java),
    )

    val claimBenefitsUseCase = ClaimBenefitsUseCase(
        unlockEpisodeRepository,
        sharedContainer.repository,
    )
    /**
     * The one use case here built without the episode repository; it uses the VIP and login
     * services from ServiceRouter plus the local resource.
     */
    val vipStatusWatchingUseCase = VipStatusWatchingUseCase(
        ServiceRouter.of(IFilmVipService::class.java),
        ServiceRouter.of(IUniformLoginService::class.java),
        sharedContainer.localResource,
    )
    val updateWatchAdTaskProgressUseCase = UpdateWatchAdTaskProgressUseCase(
        unlockEpisodeRepository
    )
    val watchAdDetailUseCase = GetWatchAdDetailUseCase(
        unlockEpisodeRepository,
        CampaignEntrance.instance.loginEvent,
    )

    /**
     * Receives the claim and progress use case instances declared above rather than new ones, so
     * work done through it goes through the same objects the session exposes. Those declarations
     * must stay before this one.
     */
    val adUseCase = GetAdUseCase(
        unlockEpisodeRepository,
        claimBenefitsUseCase,
        updateWatchAdTaskProgressUseCase,
    )
    val episodeUnlockUseCase = CompleteTaskItemUseCase(
        unlockEpisodeRepository,
    )
}
