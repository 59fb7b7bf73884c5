/*
 * Injection helper that gives the post manager activity its pending list presenter by writing
 * straight to the activity's public presenter field.
 */
package app.mailorder.pending;

import com.telvitia.manager.module.post.PostManagerActivity;

import dagger.MembersInjector;

public abstract class PostManagerMembersInjector implements MembersInjector<PostManagerActivity> {
  public static void injectPresenter(PostManagerActivity instance, PendingListPresenter presenter) {
    instance.presenter = presenter;
  }
}
