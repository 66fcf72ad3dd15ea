/*
 * Computes how far a view's centre sits below the fragment's visible middle line, shifted by
 * getPx(80).
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import android.view.View
import com.heytap.common.utils.getPx

class VideoAutoPlayOffset(private val fragment: SearchResultItemFragment) :
    ((View) -> Int) {
    override fun invoke(view: View): Int =
        view.top + view.height / 2 - fragment.visibleMiddleLine + getPx(80)
}
