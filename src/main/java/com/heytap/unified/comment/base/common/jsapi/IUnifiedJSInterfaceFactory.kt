package com.heytap.unified.comment.base.common.jsapi

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

/**
 * Makes the default JS interfaces a web comment page registers on its bridge; a factory may
 * answer null for an interface it does not provide.
 */
interface IUnifiedJSInterfaceFactory {

    fun createLoginJSInterface(activity: Activity, lifecycleOwner: LifecycleOwner): ILoginJSInterface?

    fun createCommentJSInterface(): ICommentJSInterface?

    fun createCommentJSInterfaceV2(): IUnifiedCommentV2JSInterface?

    fun createSyncWebInfoJSInterface(): ISyncWebInfoJSInterface?

    fun createStatisticJSInterface(): IStatisticJSInterface?

    fun createWebActionJSInterface(): IWebActionJSInterface?

    fun createCommonStatJSInterface(): IUnifiedStatJsInterface?

    fun createCommentCommonDataJSInterface(): IUnifiedCommentCommonDataJSInterface?
}
