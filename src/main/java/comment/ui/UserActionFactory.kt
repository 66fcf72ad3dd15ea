/*
 * Supplies the comment framework's user-action factories. The controller factory receives the
 * page's source info, and the view factory is this package's UserActionViewFactory. Only
 * sourcePageInfo reaches the controller factory, and it may be null, in which case it is passed on
 * as is.
 */
package comment.ui

import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionControllerFactory
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionFactory
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionViewFactory
import com.heytap.yoli.common.comment.view.YoliUserActionControllerFactory
import com.heytap.yoli.component.stat.bean.SourcePageInfo

class UserActionFactory(private val sourcePageInfo: SourcePageInfo?): IUnifiedUserActionFactory {
    override fun createUserActionControllerFactory(
        getCloudConfigChangedListener: OnGetCloudConfigChangedListener?
    ): IUnifiedUserActionControllerFactory {
        return YoliUserActionControllerFactory(sourcePageInfo)
    }

    override fun createUserActionViewFactory(): IUnifiedUserActionViewFactory {
        return UserActionViewFactory()
    }
}
