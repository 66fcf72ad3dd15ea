/*
 * Pairs a cached surface view with its surface type.
 */
package com.heytap.browser.player.ui.feature.surface

import android.view.View

data class SurfaceHolder(val surfaceType: Int, val surface: View)
