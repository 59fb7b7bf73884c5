/*
 * Lets Dagger assign the presenter field of PromotionActivity; the class is abstract and only
 * holds this static setter.
 */
package app.purchase.asktobuy.promotion;

import com.telvitia.manager.module.purchase.order.promotion.PromotionActivity;

import dagger.MembersInjector;

public abstract class PromotionActivityMembersInjector implements MembersInjector<PromotionActivity> {
    public static void injectPresenter(PromotionActivity instance, PromotionPresenter presenter) {
        instance.presenter = presenter;
    }
}
