/*
 * Dagger member-injection helper whose static method assigns the presenter field of
 * ShareEditActivity.
 */
package app.purchase.shareedit;

import com.telvitia.manager.module.purchase.order.share.ShareEditActivity;

import dagger.MembersInjector;

public abstract class ShareEditActivityInjector implements MembersInjector<ShareEditActivity> {

    public static void injectPresenter(ShareEditActivity instance, ShareEditPresenter presenter) {
        instance.presenter = presenter;
    }
}
