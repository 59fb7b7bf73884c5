package app.traceability;

import com.telvitia.shop.module.goods.detail.TraceabilityDetailActivity;

import dagger.MembersInjector;

public final class TraceabilityDetailActivityInjector implements MembersInjector<TraceabilityDetailActivity> {
  public static void injectPresenter(TraceabilityDetailActivity instance,
      TraceabilityPresenter presenter) {
    instance.presenter = presenter;
  }
}
