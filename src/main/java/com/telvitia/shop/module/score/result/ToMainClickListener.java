/*
 * Holds a single stateless click listener that sends the user to the main activity route through
 * ARouter, and any number of views can share its INSTANCE.
 */
package com.telvitia.shop.module.score.result;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ToMainClickListener implements View.OnClickListener {
   public static final ToMainClickListener INSTANCE = new ToMainClickListener();

   @Override
   public final void onClick(View it) {
      ARouter.getInstance().build("/main/mainActivity").navigation();
   }
}
