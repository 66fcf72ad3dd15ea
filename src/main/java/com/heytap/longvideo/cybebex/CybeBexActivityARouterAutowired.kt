package com.heytap.longvideo.cybebex

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CybeBexActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // The serialization service is fetched but not used by this injector.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as CybeBexActivity
        val bundle = substitute.intent.extras
        // Only overwrite the field when the extra carries a value, otherwise it keeps its current one
        val vipType: String? = bundle?.getString("vipType")
        // Only overwrite the field when the extra carries a value; otherwise the lateinit field
        // keeps any earlier value.
        if (null != vipType) {
            substitute.vipType = vipType
        }
    }
}
