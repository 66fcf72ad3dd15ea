package app.splash2

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 * 隐私合规弹窗工厂类
 */
interface ComplianceDialogFactory {

    /**
     * 创建隐私协议弹窗
     *
     * @param aty 当前的activity
     * @param sourcePageInfo 打点需要用到的参数信息
     * @param dialogStyle 弹窗显示的风格
     * @param isCancelable 弹窗是否可以取消
     * @param isCanceledOnTouchOutside 点击外面是否会取消弹窗
     * @param clickListener 弹窗按钮点击监听器
     * @param withLiveData 是否创建带内容弹窗
     */
    fun createDialog(
        aty: Activity,
        sourcePageInfo: SourcePageInfo?,
        dialogStyle: Int,
        isCancelable: Boolean,
        isCanceledOnTouchOutside: Boolean,
        clickListener: DialogClickListener2?,
        withLiveData: Boolean = false
    ): AppCompatDialog

    /**
     * 获取当前主题的样式
     *
     * @param isNightMode 是否黑暗模式
     * @return 根据主题返回样式id
     */
    fun getDialogStyle(isNightMode: Boolean): Int

    /**
     * 创建弹窗内部的view
     *
     * @param context 上下文
     * @return 弹窗的View
     */
    fun createContentView(context: Context): View
}
