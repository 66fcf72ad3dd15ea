/*
 * Fills a JS interface's private bus key by walking up the view tree to the nearest ancestor that
 * carries a matching tag.
 */
package com.heytap.unified.comment.base.common.livedatabus

import android.view.View

interface IUnifiedPrivateBusKeyRegister {
  var mPrivateBusKey: String

  /**
   * Runs only while the key is empty and the view is attached. The view's own tag is skipped, and
   * if no ancestor matches, the key stays empty.
   */
  fun initPrivateBusKeyByFragmentViewTag(curView: View) {
    if (mPrivateBusKey.isNullOrEmpty()) {
      var curParent = curView
      while (null != curParent.parent && curParent.parent is View) {
        val parent = curParent.parent
        if (parent !is View) {
          break
        }
        curParent = parent
        val privateBusKey = curParent.getTag(R.id.private_bus_key)
        // Example: a parent tagged "private_bus_key_7" sets the key and ends the walk. A tag such
        // as "bus_7", or any tag that is not a String, is passed over.
        if (privateBusKey is String && privateBusKey.startsWith("private_bus_key_")) {
          this.mPrivateBusKey = privateBusKey
          break
        }
      }
    }
  }
}
