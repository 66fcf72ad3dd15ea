package app.pip2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Represents an action on the Picture-in-Picture menu.
 */
data class PipRemoteAction(
        @DrawableRes val iconResId: Int,
        @StringRes val titleResId: Int,
        val controlType: Int)
