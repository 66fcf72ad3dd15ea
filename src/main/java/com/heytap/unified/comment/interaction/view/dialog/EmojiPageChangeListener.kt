/*
 * Keeps the page-indicator dots in step with the selected pager page, taking the dot views in
 * ivPoints and both dot images from the shared InputDialogController.
 */
package com.heytap.unified.comment.interaction.view.dialog

import androidx.viewpager.widget.ViewPager

class EmojiPageChangeListener(
    private val pageCount: Int,
    private val controller: InputDialogController
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(p0: Int) {}

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

    override fun onPageSelected(position: Int) {
        // Indexes ivPoints from 0 to pageCount - 1, so it must hold at least pageCount views. At
        // most one dot, the one at position, gets the selected image.
        for (i in 0 until pageCount) {
            if (i == position) {
                controller.ivPoints[i].setImageResource(controller.selectedPointRes)
            } else {
                controller.ivPoints[i].setImageResource(controller.unselectedPointRes)
            }
        }
    }
}
