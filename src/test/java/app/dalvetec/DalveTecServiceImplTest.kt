package app.dalvetec

import android.app.Application
import app.AppContextHolder
import campaign.unlock.UnlockTaskService
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.campaign.CampaignEntrance
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.UnlockEpisodeTaskProgressEntity
import com.heytap.yoli.commoninterface.campaign.bean.TaskResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import router.ARouterInitializer

/**
 * The episode unlock service (the campaign entrance, which the router starts with the app, holds
 * the task store it reads): an episode counts as unlocked once its stored task says so, and a
 * watch-ad task's stored progress gives its result and key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DalveTecServiceImplTest {

    @Test
    fun storedTaskProgressAnswersUnlockAndTaskResult() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        ARouterInitializer.initRouter(app)
        val store = CampaignEntrance.instance.campaignContainer.getSharedContainer().localResource
        runBlocking {
            store.putTaskToUnlockEpisodeEntityToSp(UnlockEpisodeTaskProgressEntity(activityId = "a1", sid = "s1", vid = "v1", hasUnlocked = true))
            store.putTaskToUnlockEpisodeEntityToSp(UnlockEpisodeTaskProgressEntity(activityId = "a1", sid = "s1", vid = "v2", taskSize = 3, watchAdDataProgress = 1))
        }
        val service = ARouter.getInstance().build(UnlockTaskService.SERVICE_PATH).navigation() as UnlockTaskService

        assertTrue(service.hasUnlocked("a1s1v1"))
        assertFalse(service.hasUnlocked("a1s1v2"))
        assertEquals(Pair(TaskResult.IN_PROGRESS, "a1s1v2"), service.requestUnlock("a1", "s1", "v2", 3))
        val none = service.requestUnlock("a1", "s1", "v9", 3)
        assertEquals(TaskResult.NOT_START, none.first)
        assertNull(none.second)
    }
}
