package cloudconfig.retry

import android.content.Context
import com.oplus.nearx.cloudconfig.CloudConfigCtrl

/**
 * 条件触发更新重试接口
 */
interface RetryPolicy {

    /**
     * 获取重试时间
     */
    fun getRetryTime(): Long

    /**
     * 初始化
     */
    fun init(cloudConfigCtrl: CloudConfigCtrl, context: Context, map: Map<String, String>)

    /**
     * 重试成功后的逻辑处理
     */
    fun onRetrySuccess()

    /**
     * 当网络状态发生变化
     */
    fun onNetChanged()

    /**
     * 更新失败后需要重试时回调
     */
    fun onCheckUpdateFailed(tag: String)
}
