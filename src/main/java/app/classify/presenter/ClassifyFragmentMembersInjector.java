/*
 * Dagger member injection for ClassifyFragment: injectPresenter writes the given CatalogPresenter
 * straight into the fragment's presenter field.
 */
package app.classify.presenter;

import com.telvitia.shop.module.classify.ClassifyFragment;

import dagger.MembersInjector;

public abstract class ClassifyFragmentMembersInjector
    implements MembersInjector<ClassifyFragment> {

  public static void injectPresenter(ClassifyFragment instance, CatalogPresenter presenter) {
    instance.presenter = presenter;
  }
}
