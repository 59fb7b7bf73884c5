package com.telvitia.manager.module.purchase.buy.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills BuyPayActivity.id and type from the "id" long and "type" int extras; an absent extra
 * leaves the field as it is.
 */
public class BuyPayActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BuyPayActivity substitute = (BuyPayActivity) target;
        substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
