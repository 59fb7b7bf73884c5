/*
 * Holds only a static hook that sets the activity's presenter field to the given presenter, for
 * Dagger member injection.
 */
package app.member.manage;

import com.telvitia.manager.module.user.UserManagerActivity;

import dagger.MembersInjector;

public abstract class UserManagerMembersInjector implements MembersInjector<UserManagerActivity> {
  public static void injectPresenter(UserManagerActivity instance,
      MemberManagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
