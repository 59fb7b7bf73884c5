/*
 * ARouter injector that copies the "ecGoodsId" long extra from the target activity's launching
 * intent into its ecGoodsId field.
 */
package com.telvitia.manager.module.goods.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `GoodsDetailManagerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a GoodsDetailManagerActivity, otherwise the cast throws.
        val substitute = target as com.telvitia.manager.module.goods.detail.GoodsDetailManagerActivity
        // When the extra is absent, the field keeps its current value.
        substitute.ecGoodsId = substitute.intent.getLongExtra("ecGoodsId", substitute.ecGoodsId)
    }
}
