/*
 * Fills the @Autowired field of ScoreResultActivity from the Intent that started it when ARouter
 * injects the activity.
 */
package com.telvitia.shop.module.score.result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScoreResultActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ScoreResultActivity substitute = (ScoreResultActivity)target;
        // The field's current value is the default, so a missing "commentId" extra leaves it
        // unchanged (0 on a fresh activity).
        substitute.commentId = substitute.getIntent().getLongExtra("commentId", substitute.commentId);
    }
}
