/*
 * Runs a wall-clock countdown toward a fixed end time and computes the lockout deadlines it counts
 * toward. The companion keeps two separate failure counters in MinorsModeStore. Each deadline
 * grows by 30 seconds per recorded failure and is persisted as the matching lock time. A caller
 * increments a count, computes the deadline, then passes it to startCountdown, and cancelCountdown
 * stops the running timer.
 */
package app.minors

import android.content.Context
import android.os.CountDownTimer
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.minors_mode.R
import minors.MinorsModeStore

class CountdownManager2 {
    private var countDownTimer: CountDownTimer? = null

    fun startCountdown(
        endTime: Long, // 倒计时的结束时间（毫秒）
        interval: Long = 1000,      // 时钟间隔时间（毫秒），默认1秒
        onTick: (secondsLeft: Long) -> Unit, // 倒计时过程中回调秒数的函数
        onFinish: () -> Unit        // 倒计时完成时回调的函数
    ) {
        val currentTime = System.currentTimeMillis()
        // An end time that has already passed fires onFinish synchronously with no timer. For
        // example, a count of 0 gives a deadline equal to the moment it was computed, which is no
        // longer in the future when read here.
        if (endTime > currentTime) {
            val timeLeft = endTime - currentTime
            countDownTimer = object : CountDownTimer(timeLeft, interval) {
                override fun onTick(millisUntilFinished: Long) {
                    // 将毫秒转换为秒
                    val secondsLeft = millisUntilFinished / 1000
                    // Integer division truncates, so 29,600 ms left reports 29 seconds.
                    onTick.invoke(secondsLeft)
                }

                override fun onFinish() {
                    onFinish.invoke()
                }
            }.start()
        } else {
            onFinish()
        }
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        const val maxCount = 5
        private const val halfMinuteMillis = 30 * 1000L

        // 计算第一次倒计时的结束时间
        fun calculateFirstDeadline(): Long {
            // The deadline is pwdCount times 30,000 ms from now, so a count of 3 gives 90 seconds.
            // It is stored as pwdLockTime before being returned.
            val deadline =
                MinorsModeStore.pwdCount * halfMinuteMillis + System.currentTimeMillis()
            MinorsModeStore.pwdLockTime = deadline
            return deadline
        }

        // 计算第二次倒计时的结束时间
        fun calculateSecondDeadline(): Long {
            // Same formula on the secret-security counter, with the result stored as
            // secretSecurityLockTime.
            val deadline =
                MinorsModeStore.secretSecurityExceptionCount * halfMinuteMillis + System.currentTimeMillis()
            MinorsModeStore.secretSecurityLockTime = deadline
            return deadline
        }

        // 增加第一次计数
        fun incrementFirstCount() {
            MinorsModeStore.pwdCount = MinorsModeStore.pwdCount + 1
        }

        // 增加第二次计数
        fun incrementSecondCount() {
            MinorsModeStore.secretSecurityExceptionCount =
                MinorsModeStore.secretSecurityExceptionCount + 1
        }

        // 显示限制提示
        fun showLimitToast(context: Context) {
            ToastUtils.showToast(
                context,
                ResourceUtils.getString(R.string.Youth_mode_forget_password_exception),
                false
            )
        }

        private const val tickIntervalMillis = 1000L // 每秒更新一次
    }
}
