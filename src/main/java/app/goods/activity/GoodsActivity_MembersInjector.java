/*
 * Fills the two injected fields of GoodsActivity. injectMembers takes one value from each provider
 * and hands it to a static setter that assigns the field directly. Each call asks the providers
 * again.
 */
package app.goods.activity;

import com.telvitia.shop.module.goods.GoodsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsActivity_MembersInjector implements MembersInjector<GoodsActivity> {
  private final Provider<GoodsPresenterContract> mContractProvider;

  private final Provider<GoodsPresenter> presenterProvider;

  public GoodsActivity_MembersInjector(Provider<GoodsPresenterContract> mContractProvider,
      Provider<GoodsPresenter> presenterProvider) {
    this.mContractProvider = mContractProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GoodsActivity instance) {
    // The contract field is assigned before the presenter field.
    injectMContract(instance, mContractProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMContract(GoodsActivity instance,
      GoodsPresenterContract mContract) {
    instance.mContract = mContract;
  }

  public static void injectPresenter(GoodsActivity instance, GoodsPresenter presenter) {
    instance.presenter = presenter;
  }
}
