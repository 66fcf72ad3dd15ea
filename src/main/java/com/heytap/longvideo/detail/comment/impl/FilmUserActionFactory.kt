/*
 * The top-level user-action factory for film comments. It pairs a controller factory that carries
 * the source page info and design theme with a view factory that takes no state. Each call returns
 * a new instance.
 */
package com.heytap.longvideo.detail.comment.impl

import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionControllerFactory
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionFactory
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionViewFactory
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.stat.bean.SourcePageInfo

class FilmUserActionFactory(
    private val sourcePageInfo: SourcePageInfo?,
    private val designTheme: DesignThemeRes?
) : IUnifiedUserActionFactory {

    /**
     * The cloud-config listener is dropped here and is not passed to the controller factory.
     */
    override fun createUserActionControllerFactory(listener: OnGetCloudConfigChangedListener?): IUnifiedUserActionControllerFactory =
        FilmUserActionControllerFactory(sourcePageInfo, designTheme)

    override fun createUserActionViewFactory(): IUnifiedUserActionViewFactory = FilmUserActionViewFactory()
}
