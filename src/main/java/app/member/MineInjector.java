/*
 * Dagger members injector that assigns a MemberPresenter to a MineFragment's presenter field.
 */
package app.member;

import com.telvitia.shop.module.mine.MineFragment;

import dagger.MembersInjector;

public abstract class MineInjector implements MembersInjector<MineFragment> {
    public static void injectPresenter(MineFragment mineFragment, MemberPresenter memberPresenter) {
        mineFragment.presenter = memberPresenter;
    }
}
