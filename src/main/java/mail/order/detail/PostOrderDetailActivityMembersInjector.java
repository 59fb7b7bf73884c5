/*
 * Writes the injected PostOrderDetailPresenter into a PostOrderDetailActivity's presenter field;
 * that single assignment is all this class does.
 */
package mail.order.detail;

import com.telvitia.manager.module.post.detail2.PostOrderDetailActivity;

import dagger.MembersInjector;

public abstract class PostOrderDetailActivityMembersInjector implements MembersInjector<PostOrderDetailActivity> {

  public static void injectPresenter(PostOrderDetailActivity instance,  PostOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
