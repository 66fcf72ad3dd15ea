/*
 * Debug screen for the reward task center, whose View-taking methods fit the android:onClick
 * handler signature. onCreate must run first, since it fills the lateinit view models and
 * repository. queryTask asks the reward SDK about a fixed set of custom tasks and hands each
 * answer to a logger callback that writes under logTag. checkDidUid copies the device and user ids
 * to the clipboard and logs them.
 */
package com.heytap.longvideo.award.debug

import com.heytap.yoli.R

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.AppLog
import com.bytedance.pangrowth.reward.api.RewardSDK
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.network.repo.AwardsRepo
import com.heytap.mid_kit.common.network.viewmodel.GameCenterViewModel
import com.heytap.mid_kit.common.taskcenter.awards.AwardsViewModel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.component.jump.jumper.JumpHelper
import app.log4.YoliLog
import io.reactivex.Flowable

@Route(path = "/awards/task_cente_debug")
class DebugTaskCenterActivity : AppCompatActivity() {

    /**
     * Shared with MultiTimeTaskLogger and OneTimeTaskLogger, so all query output can be filtered
     * by one tag.
     */
    val logTag = "DebugTaskCenterActivity"

    /**
     * Reading any of these lateinit fields before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var awardsViewModel: AwardsViewModel
    lateinit var awardsRepo: AwardsRepo
    lateinit var gameCenterViewModel: GameCenterViewModel

    fun checkDidUid(view: View) {
        val cm: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // When getAccount() returns null, the safe call makes the copied text read "uid = null".
        val sb = "did = ${AppLog.getDid()}, uid = ${RewardSDK.getAccount()?.userId}"
        cm.setPrimaryClip(ClipData.newPlainText("Label", sb))
        ToastEx.makeText(this, "复制成功\n$sb").show()
        YoliLog.info(logTag, "$sb")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_center_debug)

        awardsViewModel = HeytapViewModelProviders.of(this).get(AwardsViewModel::class.java)
        awardsRepo = AwardsRepo()
        gameCenterViewModel = HeytapViewModelProviders.of(this).get(GameCenterViewModel::class.java)
    }

    fun queryTask(view: View) {
        // Tasks 1-3 are multi-time tasks, the others one-time tasks
        Flowable.fromArray(1, 2, 3, 4,11)
            .subscribe({
                // The task key is "custom_task_" plus the number: 2 becomes "custom_task_2" for a
                // progress query, and 11 becomes "custom_task_11" for a status query.
                if (setOf(1, 2, 3).contains(it)) {
                    RewardSDK.getMultiTimeTaskProgress("custom_task_$it",
                        MultiTimeTaskLogger(this, it))
                } else {
                    RewardSDK.getOneTimeTaskStatus("custom_task_$it", OneTimeTaskLogger(this, it))
                }
            },{
                // Under RxJava 2, an exception thrown while a query is being issued cancels the
                // numbers not yet sent and is logged here. Failures the SDK reports arrive in the
                // loggers' onFailed instead.
                YoliLog.error(logTag, it.message.toString())
            })
    }

    fun openNewTaskCenterTest(view: View) {
        JumpHelper.jump("yoli://yoli.com/yoli/h5/task_center?url=https%3A%2F%2Fstatic.example%2Fuserfiles%2Fcms%2Fvideo_download_page%2F114.html%3Fimmersive%3D2", this)
    }
}
