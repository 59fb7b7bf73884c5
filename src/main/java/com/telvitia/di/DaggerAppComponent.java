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

import app.di.ConfirmOrderSubcomponent;
import app.di.OrderDetailSubcomponent;
import app.di.OrderListSubcomponent;
import app.order.OrderListInjector;
import app.order.OrderPresenter;
import app.order.confirm.ConfirmOrderInjector;
import app.order.confirm.ConfirmOrderPresenter;
import app.order.detail.OrderDetailMembersInjector;
import app.order.detail.OrderDetailPresenterImpl_Factory;
import app.order.detail.OrderDetailView;
import app.pay.PayActivityMembersInjector;
import app.pay.PayPresenterImpl_Factory;
import app.pay.PayView;
import app.tax.TaxMembersInjector;
import app.tax.TaxPresenterFactory;
import app.tax.TaxView;
import com.telvitia.shop.module.order.OrderListActivity;
import com.telvitia.shop.module.order.OrderListFragment;
import com.telvitia.shop.module.order.confirm.ConfirmOrderActivity;
import com.telvitia.shop.module.order.detail.OrderDetailActivity;
import com.telvitia.shop.module.pay.PayActivity;
import com.telvitia.shop.module.pay.PayResultActivity;
import com.telvitia.shop.module.tax.TaxActivity;
import com.telvitia.shop.module.tax.TaxLogisticsActivity;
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
        // orders
        activityInjectors.put(ConfirmOrderActivity.class, () -> new ConfirmOrderSubcomponentBuilder());
        activityInjectors.put(PayActivity.class, () -> new PayActivityInjectorFactory());
        activityInjectors.put(PayResultActivity.class, () -> new BaseActivityInjectorFactory());
        activityInjectors.put(OrderListActivity.class, () -> new OrderListSubcomponentBuilder());
        fragmentInjectors.put(OrderListFragment.class, () -> new OrderListFragmentInjectorFactory());
        activityInjectors.put(OrderDetailActivity.class, () -> new OrderDetailSubcomponentBuilder());
        activityInjectors.put(TaxActivity.class, () -> new TaxActivityInjectorFactory());
        activityInjectors.put(TaxLogisticsActivity.class, () -> new BaseActivityInjectorFactory());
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

    // orders
    private final class ConfirmOrderSubcomponentBuilder extends ConfirmOrderSubcomponent.Builder {
        private ConfirmOrderActivity seedInstance;

        @Override
        public void seedInstance(ConfirmOrderActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ConfirmOrderSubcomponent build() {
            ConfirmOrderActivity view = seedInstance;
            return instance -> {
                injectBase(instance);
                ConfirmOrderInjector.injectPresenter(instance, new ConfirmOrderPresenter(view, provideServiceProvider.get()));
            };
        }
    }

    private final class PayActivityInjectorFactory implements AndroidInjector.Factory<PayActivity> {
        @Override
        public AndroidInjector<PayActivity> create(PayActivity seedInstance) {
            Provider<PayView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                PayActivityMembersInjector.injectPresenter(instance, PayPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class OrderListSubcomponentBuilder extends OrderListSubcomponent.Builder {
        @Override
        public void seedInstance(OrderListActivity instance) {
        }

        @Override
        public OrderListSubcomponent build() {
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class OrderListFragmentInjectorFactory implements AndroidInjector.Factory<OrderListFragment> {
        @Override
        public AndroidInjector<OrderListFragment> create(OrderListFragment seedInstance) {
            return instance -> OrderListInjector.injectPresenter(instance, new OrderPresenter(instance, provideServiceProvider.get()));
        }
    }

    private final class OrderDetailSubcomponentBuilder extends OrderDetailSubcomponent.Builder {
        private OrderDetailActivity seedInstance;

        @Override
        public void seedInstance(OrderDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public OrderDetailSubcomponent build() {
            Provider<OrderDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                OrderDetailMembersInjector.injectPresenter(instance, OrderDetailPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class TaxActivityInjectorFactory implements AndroidInjector.Factory<TaxActivity> {
        @Override
        public AndroidInjector<TaxActivity> create(TaxActivity seedInstance) {
            Provider<TaxView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                TaxMembersInjector.injectPresenter(instance, TaxPresenterFactory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }
}
