/*
 * A routed entry activity that forwards its incoming intent to another activity by class name and
 * closes itself at once.
 */
package com.heytap.yoli.mine.information

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.yoli.component.app.swip.SwipeBack

@SwipeBack(false)
@Route(path = "/mine_act_lib_yoli/message", extras = 1)
class InformationActivity : BaseActivity() {
    private val targetClassName = "com.heytap.yoli.mine.information.ui.SplitEntryInformationActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        // setClassName retargets this activity's own intent and returns it, so its action and
        // extras go to the target unchanged.
        startActivity(intent.setClassName(this, targetClassName))
        finish()
    }
}
