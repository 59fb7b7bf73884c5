package app.purchase.asktobuy.promotion;

import com.telvitia.manager.module.purchase.order.promotion.PromotionActivity;

import e.a_2;

/**
 * Assigns the field directly, so the activity's presenter field must be visible from this package.
 */
public final class PromotionActivityMembersInjector implements a_2<PromotionActivity> {
    public static void injectPresenter(PromotionActivity instance, PromotionPresenter presenter) {
        instance.presenter = presenter;
    }
}
