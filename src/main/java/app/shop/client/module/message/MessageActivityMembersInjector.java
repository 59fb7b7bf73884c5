/*
 * Assigns a NoticePresenter to a MessageActivity's presenter field directly; it holds no state and
 * does no checks.
 */
package app.shop.client.module.message;

import com.telvitia.shop.module.message.MessageActivity;

import dagger.MembersInjector;

public abstract class MessageActivityMembersInjector
    implements MembersInjector<MessageActivity> {
  public static void injectPresenter(MessageActivity instance,
      NoticePresenter presenter) {
    instance.presenter = presenter;
  }
}
