/*
 * Assigns a CommentPresenter straight into the presenter field of a CommentActivity through the
 * static injectPresenter.
 */
package goods.comment;

import com.telvitia.shop.module.goods.comment.CommentActivity;

import dagger.MembersInjector;

public abstract class CommentActivityInjector implements MembersInjector<CommentActivity> {
  public static void injectPresenter(CommentActivity instance, CommentPresenter presenter) {
    instance.presenter = presenter;
  }
}
