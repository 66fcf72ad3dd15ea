/*
 * Builds task-center use cases from one shared container. Observing and eligibility checks both
 * wrap the container's TaskCenterRepository. VIP status watching combines router-resolved VIP and
 * login services with the container's local resource.
 */
package app.task.unlock

import app.service.ServiceRouter
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.taskForBenefits.domain.usecase.CheckEligibilityUseCase
import com.heytap.taskForBenefits.domain.usecase.ObserveTaskCenterUseCase
import com.heytap.taskForBenefits.domain.usecase.VipStatusWatchingUseCase
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

class UseCases(
    sharedContainer: TaskSharedContainer,
) {
    val taskCenterUseCase: ObserveTaskCenterUseCase = ObserveTaskCenterUseCase(
        sharedContainer.repository
    )

    /**
     * Despite the name, this holds a CheckEligibilityUseCase, unlike the GetTaskDetailUseCase of
     * the same name in TaskDetailSession.
     */
    val taskDetailUseCase: CheckEligibilityUseCase = CheckEligibilityUseCase(
        sharedContainer.repository
    )

    val vipStatusUseCase: VipStatusWatchingUseCase = VipStatusWatchingUseCase(
        ServiceRouter.of(IFilmVipService::class.java),
        ServiceRouter.of(IUniformLoginService::class.java),
        sharedContainer.localResource
    )
}
