/*
 * Abstract alias of MyLinerLayoutItemScrollListener for this package, adding no members.
 */
package com.heytap.yoli.tellaTo.detailfeed.widget

import com.heytap.yoli.widget.listener.MyLinerLayoutItemScrollListener

abstract class LinerLayoutItemScrollListener : MyLinerLayoutItemScrollListener()
