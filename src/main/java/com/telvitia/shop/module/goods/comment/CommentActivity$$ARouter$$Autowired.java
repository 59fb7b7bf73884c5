/*
 * Copies the "goodsInfo" parcelable extra from the launching intent into CommentActivity's
 * goodsInfo field when ARouter injects it.
 */
package com.telvitia.shop.module.goods.comment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommentActivity substitute = (CommentActivity) target;
        // A missing extra leaves the field null, and CommentActivity.request then loads nothing.
        substitute.goodsInfo = substitute.getIntent().getParcelableExtra("goodsInfo");
    }
}
