package app.purchase.shareedit;

import com.telvitia.manager.module.purchase.order.share.ShareEditActivity;

import e.a_2;

public final class ShareEditActivityInjector implements a_2<ShareEditActivity> {

    /**
     * Writes the presenter field directly, so that field must stay public on ShareEditActivity.
     */
    public static void injectPresenter(ShareEditActivity instance, ShareEditPresenter presenter) {
        instance.presenter = presenter;
    }
}
