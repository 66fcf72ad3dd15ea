/*
 * Base activity whose onStop finishes the activity whenever ShowOnLock.syncShowWhenLockedExtra
 * returns true for its current intent.
 */
package com.heytap.yoli.ellatia.ui.base

import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.yoli.component.utils.ShowOnLock

open class BaseTellaToActivity:
    BaseActivity() {
    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        if (ShowOnLock.syncShowWhenLockedExtra(intent)) {
            finish()
        }
    }
}
