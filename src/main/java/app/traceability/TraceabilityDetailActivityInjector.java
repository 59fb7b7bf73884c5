/*
 * Assigns a TraceabilityPresenter straight into the presenter field of a
 * TraceabilityDetailActivity through the static injectPresenter. The abstract class holds no
 * state.
 */
package app.traceability;

import com.telvitia.shop.module.goods.detail.TraceabilityDetailActivity;

import dagger.MembersInjector;

public abstract class TraceabilityDetailActivityInjector implements MembersInjector<TraceabilityDetailActivity> {
  public static void injectPresenter(TraceabilityDetailActivity instance,
      TraceabilityPresenter presenter) {
    instance.presenter = presenter;
  }
}
