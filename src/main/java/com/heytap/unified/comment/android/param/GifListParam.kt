package com.heytap.unified.comment.android.param

import com.heytap.unified.comment.base.common.BaseParam

/**
 * Parameters of the GIF list request: the comment base parameters (document, business, user) alone.
 */
class GifListParam : BaseParam()
