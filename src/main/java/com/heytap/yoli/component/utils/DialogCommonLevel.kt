/*
 * Defines the dialog priority levels as an IntDef; smaller values are shown first, so DIALOG_RISK
 * (10) beats DIALOG_GUIDE (20), DIALOG_OPERATION (30) and DIALOG_DEFAULT (100000).
 */
package com.heytap.yoli.component.utils

import androidx.annotation.IntDef

/**
Description 同一个页面内的弹窗，会有多种弹窗事件冲突，需要制定优先级。

值越小优先级越高：

风险弹窗 > 引导类弹窗 > 操作引起的弹窗

 */
@IntDef(
        DialogCommonLevel.DIALOG_RISK,
        DialogCommonLevel.DIALOG_GUIDE,
        DialogCommonLevel.DIALOG_OPERATION,
        DialogCommonLevel.DIALOG_DEFAULT
)
/**
 * With SOURCE retention, the annotation is checked only at build time and is absent at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DialogCommonLevel {
    companion object {
        const val DIALOG_DEFAULT = 100000; // 默认级别，优先级最低
        const val DIALOG_OPERATION = 30; // 操作引起的弹窗
        const val DIALOG_GUIDE = 20; // 引导类弹窗
        const val DIALOG_RISK = 10; // 风险弹窗，优先级最高
    }
}
