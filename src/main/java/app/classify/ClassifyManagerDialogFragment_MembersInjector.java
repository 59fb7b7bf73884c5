/*
 * Injects a ClassifyPresenter into a ClassifyManagerDialogFragment by writing it straight into the
 * fragment's public presenter field.
 */
package app.classify;

import com.telvitia.manager.module.classify.ClassifyManagerDialogFragment;

import dagger.MembersInjector;

public abstract class ClassifyManagerDialogFragment_MembersInjector implements MembersInjector<ClassifyManagerDialogFragment> {
  public static void injectPresenter(
      ClassifyManagerDialogFragment instance, ClassifyPresenter presenter) {
    instance.presenter = presenter;
  }
}
