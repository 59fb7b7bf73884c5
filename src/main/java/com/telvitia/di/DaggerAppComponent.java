package com.telvitia.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.api.ApiModule;
import app.api.ApiModule_ProvideServiceFactory;
import app.api.EcShopApi;
import app.di.AppComponent;
import app.di.LoginSubcomponent;
import app.di.WXEntrySubcomponent;
import app.login.LoginActivity_MembersInjector;
import app.login.LoginPresenterImpl_Factory;
import app.login.LoginView;

import com.eldevik.framework.BaseApplication_MembersInjector;
import com.eldevik.framework.base.BaseDagger2Activity;
import com.eldevik.framework.base.BaseDagger2Activity_MembersInjector;
import com.telvitia.App;
import com.telvitia.shop.module.login.LoginActivity;
import com.telvitia.shop.module.start.StartActivity;
import com.telvitia.wxapi.WXEntryActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The app's component, written in the form Dagger generates: one injector factory per screen,
 * each building that screen's presenters from the app.di subcomponents and the tree's factories.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Provider<EcShopApi> provideServiceProvider;
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors = new HashMap<>();
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors = new HashMap<>();

    private DaggerAppComponent(App application) {
        this.provideServiceProvider = ApiModule_ProvideServiceFactory.create(new ApiModule(), InstanceFactory.create(application));
        activityInjectors.put(StartActivity.class, () -> new BaseActivityInjectorFactory());
        activityInjectors.put(LoginActivity.class, () -> new LoginSubcomponentBuilder());
        activityInjectors.put(WXEntryActivity.class, () -> new WXEntrySubcomponentBuilder());
        // reviews
        activityInjectors.put(com.telvitia.shop.module.score.ScoreActivity.class, () -> new ScoreSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.score.goods.ScoreGoodsActivity.class, () -> new ScoreGoodsSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.score.submit.ScoreSubmitActivity.class, () -> new ScoreSubmitSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.score.detail.ScoreDetailActivity.class, () -> new ScoreDetailSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.message.MessageActivity.class, () -> new MessageSubcomponentBuilder());
        fragmentInjectors.put(com.telvitia.shop.module.score.ScoreFragment.class, () -> new ScoreFragmentInjectorFactory());
        // wallet
        activityInjectors.put(com.telvitia.shop.module.coupon.CouponListActivity.class, () -> new CouponListSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.coupon.my.MyCouponListActivity.class, () -> new MyCouponListSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.customer.CustomerActivity.class, () -> new CustomerInjectorFactory());
        activityInjectors.put(com.telvitia.shop.module.share.ShareDescActivity.class, () -> new ShareDescSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.share.ShareActivity.class, () -> new BaseActivityInjectorFactory());
        activityInjectors.put(com.telvitia.shop.module.feedback.FeedbackActivity.class, () -> new FeedbackInjectorFactory());
        activityInjectors.put(com.telvitia.shop.module.feedback.list.FeedbackListActivity.class, () -> new FeedbackListInjectorFactory());
        activityInjectors.put(com.telvitia.shop.module.feedback.detail.FeedbackDetailActivity.class, () -> new FeedbackDetailInjectorFactory());
        activityInjectors.put(com.telvitia.shop.module.withdraw.WithdrawActivity.class, () -> new WithdrawSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.withdraw.balance.BalanceActivity.class, () -> new BalanceSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.withdraw.bank.BankActivity.class, () -> new BankSubcomponentBuilder());
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectors, Collections.emptyMap());
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectors, Collections.emptyMap());
    }

    /**
     * What every screen gets: the injectors of the fragments it hosts.
     */
    private void injectBase(BaseDagger2Activity activity) {
        BaseDagger2Activity_MembersInjector.create(this::fragmentInjector,
                () -> DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap())).injectMembers(activity);
    }

    @Override
    public void inject(App app) {
        BaseApplication_MembersInjector.injectActivityDispatchingAndroidInjector(app, activityInjector());
        BaseApplication_MembersInjector.injectFragmentDispatchingAndroidInjector(app, fragmentInjector());
    }

    private static final class Builder implements AppComponent.Builder {
        private App application;

        @Override
        public AppComponent.Builder application(App application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(application, App.class);
            return new DaggerAppComponent(application);
        }
    }

    /**
     * For screens with nothing of their own to inject.
     */
    private final class BaseActivityInjectorFactory implements AndroidInjector.Factory<BaseDagger2Activity> {
        @Override
        public AndroidInjector<BaseDagger2Activity> create(BaseDagger2Activity instance) {
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class LoginSubcomponentBuilder extends LoginSubcomponent.Builder {
        private LoginActivity seedInstance;

        @Override
        public void seedInstance(LoginActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LoginSubcomponent build() {
            Provider<LoginView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                LoginActivity_MembersInjector.injectPresenter(instance, LoginPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class WXEntrySubcomponentBuilder extends WXEntrySubcomponent.Builder {
        @Override
        public void seedInstance(WXEntryActivity instance) {
        }

        @Override
        public WXEntrySubcomponent build() {
            return DaggerAppComponent.this::injectBase;
        }
    }

    // reviews
    private final class ScoreSubcomponentBuilder extends app.di.ScoreSubcomponent.Builder {
        @Override
        public void seedInstance(com.telvitia.shop.module.score.ScoreActivity instance) {
        }

        @Override
        public app.di.ScoreSubcomponent build() {
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class ScoreFragmentInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.score.ScoreFragment> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.score.ScoreFragment> create(com.telvitia.shop.module.score.ScoreFragment seedInstance) {
            Provider<app.module.score.ScoreView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                com.eldevik.framework.base.BaseDagger2Fragment_MembersInjector.create(DaggerAppComponent.this::fragmentInjector).injectMembers(instance);
                new app.module.score.ScoreFragmentInjector(app.module.score.ScorePresenterFactory.create(viewProvider, provideServiceProvider)::get).injectMembers(instance);
            };
        }
    }

    private final class ScoreGoodsSubcomponentBuilder extends app.di.ScoreGoodsSubcomponent.Builder {
        private com.telvitia.shop.module.score.goods.ScoreGoodsActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.score.goods.ScoreGoodsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.ScoreGoodsSubcomponent build() {
            Provider<app.comment.holder.ScoreGoodsView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.comment.holder.ScoreGoodsActivity_MembersInjector.injectPresenter(instance, app.comment.holder.ScoreGoodsPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class ScoreSubmitSubcomponentBuilder extends app.di.ScoreSubmitSubcomponent.Builder {
        private com.telvitia.shop.module.score.submit.ScoreSubmitActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.score.submit.ScoreSubmitActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.ScoreSubmitSubcomponent build() {
            Provider<score.submit.ScoreSubmitView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                score.submit.ScoreSubmitActivity_MembersInjector.injectPresenter(instance, score.submit.ScoreSubmitPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class ScoreDetailSubcomponentBuilder extends app.di.ScoreDetailSubcomponent.Builder {
        private com.telvitia.shop.module.score.detail.ScoreDetailActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.score.detail.ScoreDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.ScoreDetailSubcomponent build() {
            Provider<app.module.score.detail.CommentDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.module.score.detail.ScoreDetailActivityInjector.create(app.module.score.detail.CommentDetailPresenterFactory.create(viewProvider, provideServiceProvider)::get).injectMembers(instance);
            };
        }
    }

    private final class MessageSubcomponentBuilder extends app.di.MessageSubcomponent.Builder {
        private com.telvitia.shop.module.message.MessageActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.message.MessageActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.MessageSubcomponent build() {
            Provider<app.shop.client.module.message.NoticeView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.shop.client.module.message.MessageActivityMembersInjector.injectPresenter(instance, app.shop.client.module.message.NoticePresenterImpl_Factory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    // wallet
    private final class CouponListSubcomponentBuilder extends app.di.CouponListSubcomponent.Builder {
        private com.telvitia.shop.module.coupon.CouponListActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.coupon.CouponListActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.CouponListSubcomponent build() {
            Provider<app.coupon.CouponListView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.coupon.CouponListActivityInjector.injectPresenter(instance, new app.coupon.RedPackagePresenter(viewProvider.get(), provideServiceProvider.get()));
            };
        }
    }

    private final class MyCouponListSubcomponentBuilder extends app.di.MyCouponListSubcomponent.Builder {
        private com.telvitia.shop.module.coupon.my.MyCouponListActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.coupon.my.MyCouponListActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.MyCouponListSubcomponent build() {
            Provider<app.coupon.my.MyCouponView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.coupon.my.MyCouponListActivityInjector.injectPresenter(instance, app.coupon.my.MyCouponPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class CustomerInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.customer.CustomerActivity> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.customer.CustomerActivity> create(com.telvitia.shop.module.customer.CustomerActivity seedInstance) {
            Provider<app.customer.CustomerView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.customer.CustomerActivityInjector.injectPresenter(instance, app.customer.CustomerPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class ShareDescSubcomponentBuilder extends app.di.ShareDescSubcomponent.Builder {
        private com.telvitia.shop.module.share.ShareDescActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.share.ShareDescActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.ShareDescSubcomponent build() {
            Provider<app.coupon.presenter.ShareDescView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.coupon.presenter.ShareDescMembersInjector.injectPresenter(instance, app.coupon.presenter.ShareDescPresenterFactory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class FeedbackInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.feedback.FeedbackActivity> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.feedback.FeedbackActivity> create(com.telvitia.shop.module.feedback.FeedbackActivity seedInstance) {
            Provider<app.feedback.FeedbackView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.feedback.FeedbackActivityInjector.injectPresenter(instance, app.feedback.FeedbackPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class FeedbackListInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.feedback.list.FeedbackListActivity> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.feedback.list.FeedbackListActivity> create(com.telvitia.shop.module.feedback.list.FeedbackListActivity seedInstance) {
            Provider<app.feedback.list.FeedbackListView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.feedback.list.FeedbackListMembersInjector.injectPresenter(instance, app.feedback.list.FeedbackListPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class FeedbackDetailInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.feedback.detail.FeedbackDetailActivity> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.feedback.detail.FeedbackDetailActivity> create(com.telvitia.shop.module.feedback.detail.FeedbackDetailActivity seedInstance) {
            Provider<app.feedback.detail.FeedbackDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.feedback.detail.FeedbackDetailMembersInjector.injectPresenter(instance, app.feedback.detail.FeedbackDetailPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class WithdrawSubcomponentBuilder extends app.di.WithdrawSubcomponent.Builder {
        private com.telvitia.shop.module.withdraw.WithdrawActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.withdraw.WithdrawActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.WithdrawSubcomponent build() {
            Provider<app.withdraw.WithdrawView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.withdraw.WithdrawActivityInjector.injectPresenter(instance, app.withdraw.WithdrawPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class BalanceSubcomponentBuilder extends app.di.BalanceSubcomponent.Builder {
        private com.telvitia.shop.module.withdraw.balance.BalanceActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.withdraw.balance.BalanceActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.BalanceSubcomponent build() {
            Provider<app.withdraw.balance.BalanceView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.withdraw.balance.BalanceActivityInjector.injectPresenter(instance, new app.withdraw.balance.BalancePresenter(viewProvider.get(), provideServiceProvider.get()));
            };
        }
    }

    private final class BankSubcomponentBuilder extends app.di.BankSubcomponent.Builder {
        private com.telvitia.shop.module.withdraw.bank.BankActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.withdraw.bank.BankActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.BankSubcomponent build() {
            Provider<app.withdraw.bank.BankCardView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.withdraw.bank.BankActivityInjector.injectPresenter(instance, app.withdraw.bank.BankCardPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }
}
