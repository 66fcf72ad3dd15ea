package com.heytap.unified.comment.base.common.interact

import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener

/**
 * What a host gives a comment page for user actions: the factory of their controllers and the
 * factory of their views.
 */
interface IUnifiedUserActionFactory {

    fun createUserActionControllerFactory(listener: OnGetCloudConfigChangedListener?): IUnifiedUserActionControllerFactory

    fun createUserActionViewFactory(): IUnifiedUserActionViewFactory
}
