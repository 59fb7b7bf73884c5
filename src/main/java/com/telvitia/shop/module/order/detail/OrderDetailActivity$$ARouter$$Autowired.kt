/*
 * Injects the route argument into OrderDetailActivity. inject casts its target to that activity
 * and copies the long "orderId" extra from its intent. When the extra is absent, the field keeps
 * its current value, which starts at 0.
 */
package com.telvitia.shop.module.order.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by its name to inject @Autowired fields
class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderDetailActivity
        substitute.orderId = substitute.intent.getLongExtra("orderId", substitute.orderId)
    }

}
