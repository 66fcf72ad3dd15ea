/*
 * Carries only BaseParam's own fields, for calls that need nothing more.
 */
package app.comment.param

import com.heytap.unified.comment.base.common.BaseParam

class EmptyParam : BaseParam()
