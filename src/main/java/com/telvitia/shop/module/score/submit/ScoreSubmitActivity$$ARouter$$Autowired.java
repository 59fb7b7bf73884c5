/*
 * Fills the @Autowired scoreForm field of ScoreSubmitActivity from the Parcelable extra of the
 * Intent that started it, when ARouter injects the activity.
 */
package com.telvitia.shop.module.score.submit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.common.request.ScoreForm;

public class ScoreSubmitActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ScoreSubmitActivity substitute = (ScoreSubmitActivity)target;
        // There is no default here, so a missing "scoreForm" extra sets the field to null, and the
        // activity checks for that before reading the form.
        substitute.scoreForm = (ScoreForm)substitute.getIntent().getParcelableExtra("scoreForm");
    }
}
