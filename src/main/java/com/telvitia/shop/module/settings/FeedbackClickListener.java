/*
 * Click listener that opens the ARouter route "/feedback/feedbackActivity". SettingsActivity
 * reuses the single stateless INSTANCE for its feedback row, so clicks allocate nothing.
 */
package com.telvitia.shop.module.settings;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class FeedbackClickListener implements View.OnClickListener {
    public static final FeedbackClickListener INSTANCE = new FeedbackClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ARouter.getInstance().build("/feedback/feedbackActivity").navigation();
    }
}
