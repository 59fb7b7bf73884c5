/*
 * Copies a presenter into a FinanceManagerActivity's presenter field once the activity already
 * exists, instead of passing it through a constructor.
 */
package app.finance;

import com.telvitia.manager.module.finance.FinanceManagerActivity;

import dagger.MembersInjector;

/**
 * 财务管理
 */
public abstract class FinanceManagerActivityInjector implements MembersInjector<FinanceManagerActivity> {
    public static void injectPresenter(FinanceManagerActivity instance, FinanceManagerPresenter presenter) {
        instance.presenter = presenter;
    }
}
