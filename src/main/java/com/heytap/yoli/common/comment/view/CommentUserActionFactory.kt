/*
 * Hands the unified comment module this app's two factories. The controller factory is built from
 * the page source info and the view factory from the optional color resource. Each call makes a
 * new factory. The cloud-config listener is not passed on.
 */
package com.heytap.yoli.common.comment.view

import androidx.annotation.ColorRes
import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionControllerFactory
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionFactory
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionViewFactory
import com.heytap.yoli.component.stat.bean.SourcePageInfo

class CommentUserActionFactory(
        private val sourcePageInfo: SourcePageInfo?,
        @ColorRes private var colorRes: Int? = null) : IUnifiedUserActionFactory {

    override fun createUserActionControllerFactory(listener: OnGetCloudConfigChangedListener?): IUnifiedUserActionControllerFactory {
        return YoliUserActionControllerFactory(sourcePageInfo)
    }

    override fun createUserActionViewFactory(): IUnifiedUserActionViewFactory {
        // A null colorRes means the bottom bar skips the colored background update in
        // YoliUserActionViewFactory.
        return YoliUserActionViewFactory(colorRes)
    }
}
