/*
 * Static helper that member injection can call to set a CustomerPresenter on a
 * CustomerManagerActivity by assigning its presenter field directly.
 */
package app.manager.customer;

import com.telvitia.manager.module.customer.CustomerManagerActivity;

import dagger.MembersInjector;

public abstract class CustomerManagerActivityInjector implements MembersInjector<CustomerManagerActivity> {
  public static void injectPresenter(com.telvitia.manager.module.customer.CustomerManagerActivity instance, app.manager.customer.CustomerPresenter presenter) {
    instance.presenter = presenter;
  }
}
