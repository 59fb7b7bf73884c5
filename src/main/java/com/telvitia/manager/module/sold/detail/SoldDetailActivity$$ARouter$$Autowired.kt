/*
 * Runs when ARouter.inject is called on SoldDetailActivity. It copies the long "id" extra into the
 * activity's id field.
 */
package com.telvitia.manager.module.sold.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields of SoldDetailActivity from its intent extras
class `SoldDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SoldDetailActivity
        // Using the field itself as the default keeps its current value, normally 0, when the
        // extra is absent.
        substitute.id = substitute.intent.getLongExtra("id", substitute.id)
    }
}
