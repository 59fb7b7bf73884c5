/*
 * Sets the activity's presenter field to the given ApplyPresenterImpl, as a static helper used
 * when injecting a PendingActivity.
 */
package app.order.apply;

import com.telvitia.manager.module.pending.PendingActivity;

import dagger.MembersInjector;

public abstract class PendingActivityMembersInjector implements MembersInjector<PendingActivity> {
    public static void injectPresenter(PendingActivity pendingActivity, ApplyPresenterImpl applyPresenterImpl) {
        pendingActivity.presenter = applyPresenterImpl;
    }
}
