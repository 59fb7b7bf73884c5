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

import app.cart.presenter.CartFragmentInjector;
import app.cart.presenter.CartPresenterFactory;
import app.cart.presenter.CartView;
import app.classify.presenter.CatalogPresenterFactory;
import app.classify.presenter.CatalogView;
import app.classify.presenter.ClassifyFragmentMembersInjector;
import app.di.CartSubcomponent;
import app.di.ClassifySubcomponent;
import app.di.MainSubcomponent;
import app.di.SearchSubcomponent;
import app.home.HomeFragment_MembersInjector;
import app.home.HomePresenter;
import app.main.mvp.MainActivityMembersInjector;
import app.main.mvp.MainPresenter;
import app.member.MemberPresenter;
import app.member.MineInjector;
import app.member.share.MemberIdView;
import app.member.share.MemberSharePresenter_Factory;
import app.member.share.ShareFragment_MembersInjector;
import app.member.share.ShareMemberIdDialogFragment;
import com.eldevik.framework.base.BaseDagger2Fragment;
import com.eldevik.framework.base.BaseDagger2Fragment_MembersInjector;
import com.telvitia.shop.module.about.AndroidOPermissionActivity;
import com.telvitia.shop.module.cart.CartActivity;
import com.telvitia.shop.module.cart.CartFragment;
import com.telvitia.shop.module.classify.ClassifyFragment;
import com.telvitia.shop.module.home.HomeFragment;
import com.telvitia.shop.module.main.MainActivity;
import com.telvitia.shop.module.mine.MineFragment;
import com.telvitia.shop.module.search.SearchActivity;
import search.SearchActivity_MembersInjector;
import search.SearchPresenterImpl_Factory;
import search.SearchView;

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
        // main
        activityInjectors.put(MainActivity.class, () -> new MainSubcomponentBuilder());
        activityInjectors.put(CartActivity.class, () -> new BaseActivityInjectorFactory());
        activityInjectors.put(SearchActivity.class, () -> new SearchSubcomponentBuilder());
        activityInjectors.put(AndroidOPermissionActivity.class, () -> new BaseActivityInjectorFactory());
        fragmentInjectors.put(HomeFragment.class, () -> (AndroidInjector.Factory<HomeFragment>) fragment -> instance -> {
            injectBaseFragment(instance);
            HomeFragment_MembersInjector.injectPresenter(instance, new HomePresenter(instance, provideServiceProvider.get()));
        });
        fragmentInjectors.put(ClassifyFragment.class, () -> new ClassifySubcomponentBuilder());
        fragmentInjectors.put(CartFragment.class, () -> new CartSubcomponentBuilder());
        fragmentInjectors.put(MineFragment.class, () -> (AndroidInjector.Factory<MineFragment>) fragment -> instance -> {
            injectBaseFragment(instance);
            MineInjector.injectPresenter(instance, new MemberPresenter(instance, provideServiceProvider.get()));
        });
        fragmentInjectors.put(ShareMemberIdDialogFragment.class, () -> (AndroidInjector.Factory<ShareMemberIdDialogFragment>) fragment -> instance -> {
            Provider<MemberIdView> viewProvider = InstanceFactory.create(instance);
            ShareFragment_MembersInjector.injectPresenter(instance, MemberSharePresenter_Factory.newInstance(viewProvider, provideServiceProvider));
            ShareFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        });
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

    // main
    /**
     * What every injected fragment gets: the injectors of the fragments it hosts.
     */
    private void injectBaseFragment(BaseDagger2Fragment fragment) {
        BaseDagger2Fragment_MembersInjector.create(this::fragmentInjector).injectMembers(fragment);
    }

    private final class MainSubcomponentBuilder extends MainSubcomponent.Builder {
        @Override
        public void seedInstance(MainActivity instance) {
        }

        @Override
        public MainSubcomponent build() {
            return instance -> {
                injectBase(instance);
                MainActivityMembersInjector.injectPresenter(instance, new MainPresenter(instance, provideServiceProvider.get()));
            };
        }
    }

    private final class SearchSubcomponentBuilder extends SearchSubcomponent.Builder {
        private SearchActivity seedInstance;

        @Override
        public void seedInstance(SearchActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SearchSubcomponent build() {
            Provider<SearchView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                SearchActivity_MembersInjector.injectPresenter(instance, SearchPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class ClassifySubcomponentBuilder extends ClassifySubcomponent.Builder {
        private ClassifyFragment seedInstance;

        @Override
        public void seedInstance(ClassifyFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ClassifySubcomponent build() {
            Provider<CatalogView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBaseFragment(instance);
                ClassifyFragmentMembersInjector.injectPresenter(instance, CatalogPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class CartSubcomponentBuilder extends CartSubcomponent.Builder {
        private CartFragment seedInstance;

        @Override
        public void seedInstance(CartFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public CartSubcomponent build() {
            Provider<CartView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBaseFragment(instance);
                CartFragmentInjector.injectPresenter(instance, CartPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }
}
