package com.oplus.video.base.component

import app.flags.FeatureFlags
import com.heytap.mid_kit.common.base.RotatableActivity

/**
 * Combines rotation handling with feature flags for the activities below.
 */
abstract class SysAbsActivity : RotatableActivity(), FeatureFlags
