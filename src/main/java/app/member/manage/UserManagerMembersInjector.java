package app.member.manage;

import com.telvitia.manager.module.user.UserManagerActivity;

import e.a_2;

public final class UserManagerMembersInjector implements a_2<UserManagerActivity> {
  /**
   * Writes the presenter straight into the activity field; nothing here checks it for null.
   */
  public static void injectPresenter(UserManagerActivity instance,
      MemberManagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
