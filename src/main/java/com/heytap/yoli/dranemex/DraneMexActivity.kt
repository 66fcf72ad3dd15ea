/*
 * Activity registered with ARouter under the quick-app page path; its onCreate only runs the
 * BaseActivity implementation.
 */
package com.heytap.yoli.dranemex

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.mid_kit.common.base.BaseActivity

@Route(path = "/YoliDraneMex/quick_app_page")
class DraneMexActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
