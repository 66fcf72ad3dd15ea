package com.heytap.unified.comment.base.common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Where a comment view lives: its activity, and the fragment when the page is one. The
 * controllers and views take their context and lifecycle from here.
 */
class UnifiedComponent(
    val context: FragmentActivity?,
    val fragment: Fragment?
)
