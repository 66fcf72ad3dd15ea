/*
 * Extension on FragmentManager that looks up a fragment by tag and dismisses it as a
 * DialogFragment, allowing state loss and ignoring empty tags.
 */
package com.heytap.longvideo.framework.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.dismissDialogByTag(dialogFragmentTag: String) {
    if (dialogFragmentTag.isEmpty()) {
        return
    }
    val fragment = this.findFragmentByTag(dialogFragmentTag) as DialogFragment?
    fragment?.dismissAllowingStateLoss()
}
