/*
 * Injection helper that sets the detail activity's presenter field directly to the given post
 * detail presenter, with no checks and no wrapping.
 */
package app.mailorder.pending.detail;

import com.telvitia.manager.module.post.detail.PostDetailMangerActivity;

import dagger.MembersInjector;

public abstract class PostDetailMembersInjector implements MembersInjector<PostDetailMangerActivity> {
  public static void injectPresenter(PostDetailMangerActivity instance,
      PostDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
