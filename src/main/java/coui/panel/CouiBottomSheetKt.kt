/*
 * Adds extension helpers on COUIBottomSheetDialogFragment. Both setupPanel overloads set
 * max-height mode, the main panel fragment and draggability in the same order, and the second
 * overload also registers an animator listener. A third helper tints the panel background.
 */
package coui.panel

import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment

fun COUIBottomSheetDialogFragment.setupPanel(
    mMainPanelFragment: COUIPanelFragment,
    draggable: Boolean = false,
    isShowInMaxHeight: Boolean = false,
) {
    setIsShowInMaxHeight(isShowInMaxHeight)
    setMainPanelFragment(mMainPanelFragment)
    setDraggable(draggable)
}

fun COUIBottomSheetDialogFragment.setupPanel(
    mMainPanelFragment: COUIPanelFragment,
    draggable: Boolean = false,
    isShowInMaxHeight: Boolean = false,
    listener: COUIBottomSheetDialog.BottomSheetDialogAnimatorListener
) {
    setIsShowInMaxHeight(isShowInMaxHeight)
    setMainPanelFragment(mMainPanelFragment)
    setDraggable(draggable)
    setBottomSheetDialogAnimatorListener(listener)
}

fun COUIBottomSheetDialogFragment.setPanelBackgroundTint(tintColor: Int) {
    // The smart-cast check skips the tint when dialog is null or is not a COUIBottomSheetDialog.
    val couiDialog = dialog

    if (couiDialog is COUIBottomSheetDialog) {
        couiDialog.setPanelBackgroundTintColor(tintColor)
    }
}
