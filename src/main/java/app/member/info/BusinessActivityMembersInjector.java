/*
 * Static helper that writes the given MemberInfoPresenter into a BusinessActivity's presenter
 * field.
 */
package app.member.info;

import com.telvitia.manager.module.main.BusinessActivity;

import dagger.MembersInjector;

public abstract class BusinessActivityMembersInjector implements MembersInjector<BusinessActivity> {
  public static void injectPresenter(BusinessActivity instance, MemberInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
