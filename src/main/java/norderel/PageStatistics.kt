/*
 * A null-safe extension that fills a list stat builder's module info from a page element and
 * position, returning the receiver, or null when the receiver is null.
 */
package norderel

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.component.stat.ListStatBuilder
import kotlin.jvm.JvmOverloads

/**
 * Java callers get overloads without the trailing defaults; with no element nothing is set, and
 * position defaults to -1.
 */
@JvmOverloads
fun ListStatBuilder?.reportPageElement(
    element: PageElementEntity? = null,
    position: Int = - 1,
): ListStatBuilder? = this?.apply {
    element?.let {
        this.setModuleInfo(
            type = it.moduleType4Statistics,
            pos = position,
            moduleId = it.code,
            title = it.title,
            strategyId = it.contentTemplateCode
        )
    }
}
