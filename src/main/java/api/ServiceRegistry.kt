package api

import com.heytap.taskForBenefits.domain.entities.networkEntities.ClaimBenefitsEntity
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterListEntity
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskDetailEntity
import com.heytap.yoli.component.network.entity.ResultData
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Web service of the task-for-benefits flow (task center list, unlock-episode task detail and the
 * benefit claim), reached through LongVideoDomains' main domain.
 */
interface ServiceRegistry {

    /**
     * The task center's gift and recommended video lists.
     */
    @GET("/activity-rest/v1/activity/taskCenter/taskList")
    suspend fun getTaskList(): ResultData<TaskCenterListEntity>

    /**
     * The detail of the task that unlocks episodes for an activity; bizType is "taskForEpisode".
     */
    @GET("/activity-rest/v1/activity/taskCenter/taskDetail")
    suspend fun getTaskDetail(
        @Query("activityId") activityId: String,
        @Query("bizType") bizType: String,
        @Query("contentType") contentType: String
    ): ResultData<TaskDetailEntity>

    /**
     * Claims the benefit of a finished task; the params carry the activity, the episode and
     * "f" = "json".
     */
    @FormUrlEncoded
    @POST("/activity-rest/v1/activity/taskCenter/claimBenefits")
    suspend fun claimBenefits(@FieldMap params: Map<String, String>): ResultData<ClaimBenefitsEntity>
}
