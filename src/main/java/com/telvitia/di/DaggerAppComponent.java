/*
 * Builds the app's injection graph by hand from one shared API service provider and two maps from
 * screen class to a provider of an injector factory, one map for activities and one for fragments.
 * inject(App) hands the application dispatchers over those maps, and a dispatcher picks a factory
 * by the exact class of the screen it is given. Each factory, or subcomponent builder seeded with
 * the screen, returns an injector that first sets the base members, the fragment dispatcher, and
 * then usually a presenter built from the screen as its view and the API service. Every map value
 * is a lambda, so each lookup gets a new factory and no builder state is shared between screens.
 */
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

// goods
import app.di.CommentSubcomponent;
import app.di.GoodsSubcomponent;
import app.di.VideoSubcomponent;
import app.di.VideoViewSubcomponent;
import app.direct.DirectActivityInjector;
import app.direct.DirectPresenterImpl_Factory;
import app.goods.activity.GoodsActivity_MembersInjector;
import app.goods.activity.GoodsPresenter;
import app.goods.activity.GoodsPresenter_Factory;
import app.goods.activity.GoodsView;
import app.prep.PrepMembersInjector;
import app.prep.PrepPresenterImpl_Factory;
import app.store.StoreMembersInjector;
import app.store.StorePresenterFactory;
import app.traceability.DetailActivityInjector;
import app.traceability.DetailPresenterFactory;
import app.traceability.TraceabilityDetailActivityInjector;
import app.traceability.TraceabilityPresenterImpl_Factory;
import com.telvitia.shop.module.direct.DirectActivity;
import com.telvitia.shop.module.goods.GoodsActivity;
import com.telvitia.shop.module.goods.comment.CommentActivity;
import com.telvitia.shop.module.goods.detail.DetailActivity;
import com.telvitia.shop.module.goods.detail.TraceabilityDetailActivity;
import com.telvitia.shop.module.prep.PrepActivity;
import com.telvitia.shop.module.preview.PreviewActivity;
import com.telvitia.shop.module.preview.VideoViewActivity;
import com.telvitia.shop.module.store.StoreActivity;
import com.telvitia.shop.module.store.StoreDetailActivity;
import com.telvitia.shop.module.store.StoreFragment;
import com.telvitia.shop.module.video.VideoActivity;
import goods.comment.CommentActivityInjector;
import goods.comment.CommentPresenter;

/**
 * The app's component, written in the form Dagger generates: one injector factory per screen,
 * each building that screen's presenters from the app.di subcomponents and the tree's factories.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The one API service source for every presenter built here, made from ApiModule and the
     * application. No caching provider is wrapped around it here, so whether get() hands back one
     * service or a new one each time is up to the module's factory.
     */
    private final Provider<EcShopApi> provideServiceProvider;
    /**
     * Keyed by exact activity class; calling a value makes a new injector factory. Filled only in
     * the constructor and only read after that.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors = new HashMap<>();
    /**
     * Also reached through fragmentInjector() by every base inject, so fragments nested in
     * activities or other fragments resolve through this same map.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors = new HashMap<>();

    /**
     * Private, so an instance only comes from Builder.build, which checks the application first.
     * Every entry is registered here, before inject(App) can hand out a dispatcher.
     */
    private DaggerAppComponent(App application) {
        // InstanceFactory wraps the application as a Provider, which is the form the module's
        // factory takes it in.
        this.provideServiceProvider = ApiModule_ProvideServiceFactory.create(new ApiModule(), InstanceFactory.create(application));
        // Screens mapped to BaseActivityInjectorFactory get only the base members and no
        // presenter.
        activityInjectors.put(StartActivity.class, () -> new BaseActivityInjectorFactory());
        // For builder entries, dagger.android's AndroidInjector.Builder.create calls seedInstance
        // and then build, so build can read the seeded screen.
        activityInjectors.put(LoginActivity.class, () -> new LoginSubcomponentBuilder());
        activityInjectors.put(WXEntryActivity.class, () -> new WXEntrySubcomponentBuilder());
        // main
        activityInjectors.put(MainActivity.class, () -> new MainSubcomponentBuilder());
        activityInjectors.put(CartActivity.class, () -> new BaseActivityInjectorFactory());
        activityInjectors.put(SearchActivity.class, () -> new SearchSubcomponentBuilder());
        // Inline factory: the cast gives the nested lambdas their target types, the fragment
        // passed to create is ignored, and the injector sets the base members and then a
        // HomePresenter built on the same fragment.
        fragmentInjectors.put(HomeFragment.class, () -> (AndroidInjector.Factory<HomeFragment>) fragment -> instance -> {
            injectBaseFragment(instance);
            HomeFragment_MembersInjector.injectPresenter(instance, new HomePresenter(instance, provideServiceProvider.get()));
        });
        fragmentInjectors.put(ClassifyFragment.class, () -> new ClassifySubcomponentBuilder());
        fragmentInjectors.put(CartFragment.class, () -> new CartSubcomponentBuilder());
        // Same shape as the HomeFragment entry; the member screen's presenter takes the fragment
        // as its view and the service fetched at injection.
        fragmentInjectors.put(MineFragment.class, () -> (AndroidInjector.Factory<MineFragment>) fragment -> instance -> {
            injectBaseFragment(instance);
            MineInjector.injectPresenter(instance, new MemberPresenter(instance, provideServiceProvider.get()));
        });
        fragmentInjectors.put(ShareMemberIdDialogFragment.class, () -> (AndroidInjector.Factory<ShareMemberIdDialogFragment>) fragment -> instance -> {
            Provider<MemberIdView> viewProvider = InstanceFactory.create(instance);
            ShareFragment_MembersInjector.injectPresenter(instance, MemberSharePresenter_Factory.newInstance(viewProvider, provideServiceProvider));
            ShareFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        });
        // reviews
        activityInjectors.put(com.telvitia.shop.module.score.ScoreActivity.class, () -> new ScoreSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.score.goods.ScoreGoodsActivity.class, () -> new ScoreGoodsSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.score.submit.ScoreSubmitActivity.class, () -> new ScoreSubmitSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.score.detail.ScoreDetailActivity.class, () -> new ScoreDetailSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.message.MessageActivity.class, () -> new MessageSubcomponentBuilder());
        // This fragment uses a plain factory, so the fragment arrives as the argument of create
        // rather than through seedInstance.
        fragmentInjectors.put(com.telvitia.shop.module.score.ScoreFragment.class, () -> new ScoreFragmentInjectorFactory());
        // account
        activityInjectors.put(com.telvitia.shop.module.register.RegisterActivity.class, () -> new RegisterSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.forget.ForgetActivity.class, () -> new ForgetSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.address.AddressActivity.class, () -> new AddressSubcomponentBuilder());
        fragmentInjectors.put(com.telvitia.shop.module.address.AddressFragment.class, () -> new AddressFragmentSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.address.edit.AddressEditActivity.class, () -> new AddressEditSubcomponentBuilder());
        // The key class comes from a different package than the other address screens; lookups
        // match it by that exact class.
        fragmentInjectors.put(app.core.shop.module.address.area.AreaSelectDialog.class, () -> new AreaSelectDialogInjectorFactory());
        activityInjectors.put(com.telvitia.shop.module.settings.SettingsActivity.class, () -> new SettingsSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.settings.user.UserActivity.class, () -> new UserSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.about.AboutActivity.class, () -> new AboutSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.about.AndroidOPermissionActivity.class, () -> new BaseActivityInjectorFactory());
        activityInjectors.put(com.telvitia.shop.module.web.WebActivity.class, () -> new WebSubcomponentBuilder());
        // goods
        activityInjectors.put(GoodsActivity.class, () -> new GoodsSubcomponentBuilder());
        activityInjectors.put(DetailActivity.class, () -> new DetailActivityInjectorFactory());
        activityInjectors.put(DirectActivity.class, () -> new DirectActivityInjectorFactory());
        activityInjectors.put(CommentActivity.class, () -> new CommentSubcomponentBuilder());
        activityInjectors.put(TraceabilityDetailActivity.class, () -> new TraceabilityDetailActivityInjectorFactory());
        activityInjectors.put(PreviewActivity.class, () -> new BaseActivityInjectorFactory());
        activityInjectors.put(VideoViewActivity.class, () -> new VideoViewSubcomponentBuilder());
        activityInjectors.put(VideoActivity.class, () -> new VideoSubcomponentBuilder());
        activityInjectors.put(StoreActivity.class, () -> new StoreActivityInjectorFactory());
        activityInjectors.put(StoreDetailActivity.class, () -> new BaseActivityInjectorFactory());
        activityInjectors.put(PrepActivity.class, () -> new PrepActivityInjectorFactory());
        fragmentInjectors.put(StoreFragment.class, () -> new StoreFragmentInjectorFactory());
        // orders
        activityInjectors.put(ConfirmOrderActivity.class, () -> new ConfirmOrderSubcomponentBuilder());
        activityInjectors.put(PayActivity.class, () -> new PayActivityInjectorFactory());
        activityInjectors.put(PayResultActivity.class, () -> new BaseActivityInjectorFactory());
        activityInjectors.put(OrderListActivity.class, () -> new OrderListSubcomponentBuilder());
        fragmentInjectors.put(OrderListFragment.class, () -> new OrderListFragmentInjectorFactory());
        activityInjectors.put(OrderDetailActivity.class, () -> new OrderDetailSubcomponentBuilder());
        activityInjectors.put(TaxActivity.class, () -> new TaxActivityInjectorFactory());
        activityInjectors.put(TaxLogisticsActivity.class, () -> new BaseActivityInjectorFactory());
        // merchant
        activityInjectors.put(com.telvitia.manager.module.main.BusinessActivity.class, () -> new BusinessSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.join.JoinActivity.class, () -> new JoinSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.goods.GoodsManagerActivity.class, () -> new GoodsManagerSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.goods.detail.GoodsDetailManagerActivity.class, () -> new GoodsDetailManagerSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.order.OrderManagerActivity.class, () -> new OrderManagerInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.order.detail.OrderDetailManagerActivity.class, () -> new OrderDetailManagerSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.sold.SoldActivity.class, () -> new SoldInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.sold.detail.SoldDetailActivity.class, () -> new SoldDetailInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.pending.PendingActivity.class, () -> new PendingInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.physical.OrderCancelActivity.class, () -> new OrderCancelSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.processing.ProcessingActivity.class, () -> new ProcessingInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.sign.record.SignRecordActivity.class, () -> new SignRecordInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.scan.CustomCaptureActivity.class, () -> new CustomCaptureSubcomponentBuilder());
        fragmentInjectors.put(com.telvitia.manager.module.classify.ClassifyManagerDialogFragment.class, () -> new ClassifyManagerInjectorFactory());
        fragmentInjectors.put(app.member.share.ShareMemberIdDialogFragment.class, () -> new ShareMemberIdInjectorFactory());
        // mall
        activityInjectors.put(com.telvitia.manager.module.coupon.CouponManagerActivity.class, () -> new CouponManagerSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.user.UserManagerActivity.class, () -> new UserManagerSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.customer.CustomerManagerActivity.class, () -> new CustomerManagerInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.mall.MallManagerActivity.class, () -> new MallManagerSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.mall.discount.DiscountActivity.class, () -> new DiscountInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.mall.discount.detail.DiscountDetailActivity.class, () -> new DiscountDetailInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.detail.DetailManagerActivity.class, () -> new DetailManagerInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.detail.edit.DetailEditActivity.class, () -> new DetailEditInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.detail.upload.UploadActivity.class, () -> new UploadSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.post.PostManagerActivity.class, () -> new PostManagerInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.post.detail.PostDetailMangerActivity.class, () -> new PostDetailInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.post.detail2.PostOrderDetailActivity.class, () -> new PostOrderDetailInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.verified.VerifiedActivity.class, () -> new VerifiedSubcomponentBuilder());
        fragmentInjectors.put(app.order.forward.ForwardMemberDialogFragment.class, () -> new ForwardMemberInjectorFactory());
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
        // finance
        activityInjectors.put(com.telvitia.manager.module.finance.FinanceManagerActivity.class, () -> new FinanceManagerSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.finance.rebate.RebateActivity.class, () -> new RebateSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.finance.order.OrderRebateActivity.class, () -> new OrderRebateInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.finance.order.detail.RebateDetailActivity.class, () -> new RebateDetailSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.finance.sales.SalesActivity.class, () -> new SalesSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.finance.withdrawal.WithdrawalStatisticalActivity.class, () -> new WithdrawalStatisticalSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.purchase.PurchaseActivity.class, () -> new PurchaseSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.purchase.buy.BuyActivity.class, () -> new BuySubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.purchase.buy.detail.BuyDetailActivity.class, () -> new BuyDetailSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.purchase.buy.pay.BuyPayActivity.class, () -> new BuyPaySubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.purchase.goods.PurchaseGoodsActivity.class, () -> new PurchaseGoodsSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.purchase.order.BuyGoodsActivity.class, () -> new BuyGoodsSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.purchase.order.promotion.PromotionActivity.class, () -> new PromotionSubcomponentBuilder());
        activityInjectors.put(com.telvitia.manager.module.purchase.order.share.ShareEditActivity.class, () -> new ShareEditInjectorFactory());
        activityInjectors.put(com.telvitia.manager.module.purchase.sales.SalesDetailsActivity.class, () -> new SalesDetailsSubcomponentBuilder());
        fragmentInjectors.put(com.telvitia.manager.module.finance.rebate.retail.RetailFragment.class, () -> new RetailFragmentInjectorFactory());
        fragmentInjectors.put(com.telvitia.manager.module.finance.rebate.shared.SharedFragment.class, () -> new SharedFragmentInjectorFactory());
        fragmentInjectors.put(com.telvitia.manager.module.finance.rebate.trader.TraderFragment.class, () -> new TraderFragmentInjectorFactory());
        fragmentInjectors.put(com.telvitia.manager.module.finance.rebate.training.TrainingFragment.class, () -> new TrainingFragmentSubcomponentBuilder());
    }

    /**
     * Entry point for the app; build() fails unless application(...) was given a non-null App
     * first.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    private DispatchingAndroidInjector<Activity> activityInjector() {
        // A new dispatcher over the activity map on each call; the second map is empty, so lookups
        // use only the class-keyed entries. A class with no entry cannot be injected through it.
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectors, Collections.emptyMap());
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        // Used by the application and by every base inject, so all fragment lookups go through the
        // one fragment map.
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectors, Collections.emptyMap());
    }

    /**
     * What every screen gets: the injectors of the fragments it hosts.
     */
    private void injectBase(BaseDagger2Activity activity) {
        // The generated members injector takes providers: the first yields the fragment
        // dispatcher, the second a dispatcher built from two empty maps, which holds no factories.
        // Both providers run during injection, so each activity gets dispatchers made for it.
        BaseDagger2Activity_MembersInjector.create(this::fragmentInjector,
                () -> DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap())).injectMembers(activity);
    }

    @Override
    public void inject(App app) {
        // Both dispatchers are built now over the maps the constructor filled.
        BaseApplication_MembersInjector.injectActivityDispatchingAndroidInjector(app, activityInjector());
        BaseApplication_MembersInjector.injectFragmentDispatchingAndroidInjector(app, fragmentInjector());
    }

    private static final class Builder implements AppComponent.Builder {
        /**
         * Stays null until application(...) is called; build checks it.
         */
        private App application;

        @Override
        public AppComponent.Builder application(App application) {
            // checkNotNull throws at once on null, so a bad argument fails here rather than later
            // in build.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException when application(...) was never called, so no component
            // exists without its App.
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
            // The seed is not kept: the returned injector is injectBase itself, as a method
            // reference, so any BaseDagger2Activity subclass mapped here gets only the fragment
            // dispatchers.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class LoginSubcomponentBuilder extends LoginSubcomponent.Builder {
        /**
         * Holds the seeded activity only between seedInstance and build; each map lookup makes a
         * new builder, so one login screen's seed never reaches another's.
         */
        private LoginActivity seedInstance;

        @Override
        public void seedInstance(LoginActivity instance) {
            // checkNotNull makes a null activity fail here rather than later in build.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LoginSubcomponent build() {
            // The view provider is made from the seed when build runs; the presenter factory gets
            // this provider, not the activity, together with the service provider.
            Provider<LoginView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                // Base members are set before the presenter, the same order each presenter-bearing
                // injector here keeps.
                injectBase(instance);
                LoginActivity_MembersInjector.injectPresenter(instance, LoginPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class WXEntrySubcomponentBuilder extends WXEntrySubcomponent.Builder {
        /**
         * Nothing is kept, because the injector built below needs only the activity it is called
         * with.
         */
        @Override
        public void seedInstance(WXEntryActivity instance) {
        }

        @Override
        public WXEntrySubcomponent build() {
            // Only the fragment dispatchers are set; this screen gets no presenter from here.
            return DaggerAppComponent.this::injectBase;
        }
    }

    // main
    /**
     * What every injected fragment gets: the injectors of the fragments it hosts.
     */
    private void injectBaseFragment(BaseDagger2Fragment fragment) {
        // Fragment counterpart of injectBase: only the child fragment dispatcher is set, taken
        // from the shared fragment map when injection runs.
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
                // provideServiceProvider.get() is called at injection time, once per MainActivity
                // injected.
                MainActivityMembersInjector.injectPresenter(instance, new MainPresenter(instance, provideServiceProvider.get()));
            };
        }
    }

    private final class SearchSubcomponentBuilder extends SearchSubcomponent.Builder {
        private SearchActivity seedInstance;

        @Override
        public void seedInstance(SearchActivity instance) {
            // checkNotNull stops a null activity before build wraps it below.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SearchSubcomponent build() {
            // The search presenter receives the seeded activity through a Provider and takes the
            // service as a Provider too, so when either is read is up to the presenter factory.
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
            // The fragment is wrapped as the catalog view provider before the injector exists; the
            // injector itself is the lambda below.
            Provider<CatalogView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                // Fragments take injectBaseFragment rather than injectBase, which is for
                // activities.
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
            // The cart presenter gets the seeded fragment as its view through a Provider.
            Provider<CartView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBaseFragment(instance);
                // The presenter factory receives the service provider itself, so the service is
                // not resolved here.
                CartFragmentInjector.injectPresenter(instance, CartPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    // reviews
    private final class ScoreSubcomponentBuilder extends app.di.ScoreSubcomponent.Builder {
        @Override
        public void seedInstance(com.telvitia.shop.module.score.ScoreActivity instance) {
        }

        @Override
        public app.di.ScoreSubcomponent build() {
            // Base members only; the review list screen needs nothing else from here.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class ScoreFragmentInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.score.ScoreFragment> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.score.ScoreFragment> create(com.telvitia.shop.module.score.ScoreFragment seedInstance) {
            // The seed comes in as the argument of create and is wrapped as the view provider.
            Provider<app.module.score.ScoreView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                // Same effect as injectBaseFragment, with the members injector built inline.
                com.eldevik.framework.base.BaseDagger2Fragment_MembersInjector.create(DaggerAppComponent.this::fragmentInjector).injectMembers(instance);
                // The members injector is handed the presenter factory's get method as a provider
                // rather than an already built presenter.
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
            // The view provider wraps the seeded review goods activity; InstanceFactory.create
            // rejects null, which checkNotNull above has already ruled out.
            Provider<app.comment.holder.ScoreGoodsView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The generated members injector sets the presenter that the factory builds from
                // the view and service providers.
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
            // The submit screen's view type lives in a package apart from the activity, but the
            // provider wraps the same seeded activity.
            Provider<score.submit.ScoreSubmitView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Same pattern as the other seeded builders: base members first, then the submit
                // presenter from view and service providers.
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
            // The seeded detail activity is wrapped as the comment detail view.
            Provider<app.module.score.detail.CommentDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // ScoreDetailActivityInjector.create is given the presenter factory's get as its
                // provider, and injectMembers sets the result on the activity.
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
            // The message activity is the notice presenter's view, through a Provider over the
            // seed.
            Provider<app.shop.client.module.message.NoticeView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // This presenter factory is called through provideInstance rather than
                // newInstance; both view and service are passed as providers.
                app.shop.client.module.message.MessageActivityMembersInjector.injectPresenter(instance, app.shop.client.module.message.NoticePresenterImpl_Factory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    // account
    private final class RegisterSubcomponentBuilder extends app.di.RegisterSubcomponent.Builder {
        private com.telvitia.shop.module.register.RegisterActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.register.RegisterActivity instance) {
            // The raw seed is used below, so this null check is the only one on it.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.RegisterSubcomponent build() {
            return instance -> {
                injectBase(instance);
                // The presenter gets seedInstance directly. DispatchingAndroidInjector creates the
                // factory with the same instance it then injects, so the seed and instance here
                // are one activity.
                app.module.register.RegisterActivityInjector.injectPresenter(instance,
                        new app.module.register.RegisterPresenter(seedInstance, provideServiceProvider.get()));
            };
        }
    }

    private final class ForgetSubcomponentBuilder extends app.di.ForgetSubcomponent.Builder {
        private com.telvitia.shop.module.forget.ForgetActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.forget.ForgetActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.ForgetSubcomponent build() {
            // The forget screen's seed becomes the view provider for its presenter factory.
            Provider<app.forget.ForgetView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members go first, then the presenter built by the factory from the two
                // providers.
                app.forget.ForgetMembersInjector.injectPresenter(instance,
                        app.forget.ForgetPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class AddressSubcomponentBuilder extends app.di.AddressSubcomponent.Builder {
        @Override
        public void seedInstance(com.telvitia.shop.module.address.AddressActivity instance) {
        }

        @Override
        public app.di.AddressSubcomponent build() {
            // Base members only; the address list's presenter work is done by the hosted
            // AddressFragment, which has its own entry.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class AddressFragmentSubcomponentBuilder extends app.di.AddressFragmentSubcomponent.Builder {
        private com.telvitia.shop.module.address.AddressFragment seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.address.AddressFragment instance) {
            // Kept for build, which passes it to the presenter unwrapped.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.AddressFragmentSubcomponent build() {
            return instance -> {
                // Same effect as injectBaseFragment, with the members injector built inline.
                com.eldevik.framework.base.BaseDagger2Fragment_MembersInjector.create(DaggerAppComponent.this::fragmentInjector).injectMembers(instance);
                // Unlike the provider-based factories, this one takes the fragment itself and an
                // already resolved service.
                app.address.AddressFragmentInjector.injectPresenter(instance,
                        app.address.AddressPresenterImpl_Factory.newInstance(seedInstance, provideServiceProvider.get()));
            };
        }
    }

    private final class AddressEditSubcomponentBuilder extends app.di.AddressEditSubcomponent.Builder {
        private com.telvitia.shop.module.address.edit.AddressEditActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.address.edit.AddressEditActivity instance) {
            // The raw seed is handed to the presenter below, so it must not be null.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.AddressEditSubcomponent build() {
            return instance -> {
                injectBase(instance);
                // The presenter goes in through the activity's own setter rather than a generated
                // members injector, and is built with the seed as its view and the service fetched
                // now.
                instance.setPresenter(new address.edit.AddressEditPresenterImpl(seedInstance, provideServiceProvider.get()));
            };
        }
    }

    /**
     * The area picker has no subcomponent of its own: its presenter comes from the factory that
     * the tree keeps for it.
     */
    private final class AreaSelectDialogInjectorFactory implements AndroidInjector.Factory<app.core.shop.module.address.area.AreaSelectDialog> {
        @Override
        public AndroidInjector<app.core.shop.module.address.area.AreaSelectDialog> create(app.core.shop.module.address.area.AreaSelectDialog seed) {
            return instance -> {
                // Fields are assigned directly on the dialog, the fragment dispatcher first, as
                // the other fragments get it.
                instance.fragmentInjector = fragmentInjector();
                // A new provider around the seed is made on each injection, along with the
                // presenter.
                instance.presenter = address.area.MemberPresenterFactory.newInstance(InstanceFactory.create(seed), provideServiceProvider);
            };
        }
    }

    private final class SettingsSubcomponentBuilder extends app.di.SettingsSubcomponent.Builder {
        @Override
        public void seedInstance(com.telvitia.shop.module.settings.SettingsActivity instance) {
        }

        @Override
        public app.di.SettingsSubcomponent build() {
            // Base members only; the settings screen takes no presenter from here.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class UserSubcomponentBuilder extends app.di.UserSubcomponent.Builder {
        @Override
        public void seedInstance(com.telvitia.shop.module.settings.user.UserActivity instance) {
        }

        @Override
        public app.di.UserSubcomponent build() {
            // Base members only, like the settings screen.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class AboutSubcomponentBuilder extends app.di.AboutSubcomponent.Builder {
        private com.telvitia.shop.module.about.AboutActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.about.AboutActivity instance) {
            // Kept for build, which hands it to the presenter unwrapped.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.AboutSubcomponent build() {
            return instance -> {
                injectBase(instance);
                // The presenter takes the seeded activity itself and the service resolved at
                // injection time.
                app.about.AboutActivityInjector.injectPresenter(instance,
                        app.about.AboutPresenterImpl_Factory.newInstance(seedInstance, provideServiceProvider.get()));
            };
        }
    }

    private final class WebSubcomponentBuilder extends app.di.WebSubcomponent.Builder {
        @Override
        public void seedInstance(com.telvitia.shop.module.web.WebActivity instance) {
        }

        @Override
        public app.di.WebSubcomponent build() {
            // Base members only for the web screen.
            return DaggerAppComponent.this::injectBase;
        }
    }

    // goods
    private final class GoodsSubcomponentBuilder extends GoodsSubcomponent.Builder {
        private GoodsActivity seedInstance;

        @Override
        public void seedInstance(GoodsActivity instance) {
            // checkNotNull here ensures the provider built in build wraps a real activity.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public GoodsSubcomponent build() {
            // The view provider is made once per build and shared by the presenter built below.
            Provider<GoodsView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // One presenter serves as both the contract and the presenter of the screen.
                GoodsPresenter presenter = GoodsPresenter_Factory.newInstance(viewProvider, provideServiceProvider);
                // The members injector takes two Providers; both lambdas return the one local
                // presenter object.
                new GoodsActivity_MembersInjector(() -> presenter, () -> presenter).injectMembers(instance);
            };
        }
    }

    private final class DetailActivityInjectorFactory implements AndroidInjector.Factory<DetailActivity> {
        @Override
        public AndroidInjector<DetailActivity> create(DetailActivity seedInstance) {
            // The seed is unused: the presenter's view is the instance the injector is called
            // with.
            return instance -> {
                injectBase(instance);
                // The view provider is a lambda over the injected instance rather than an
                // InstanceFactory, with the same result because the two are one object.
                DetailActivityInjector.injectPresenter(instance, DetailPresenterFactory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class DirectActivityInjectorFactory implements AndroidInjector.Factory<DirectActivity> {
        @Override
        public AndroidInjector<DirectActivity> create(DirectActivity seedInstance) {
            return instance -> {
                injectBase(instance);
                // The outer lambda builds a presenter each time it is read, so each get on this
                // provider gives a new presenter; the inner lambda supplies the injected instance
                // as the view.
                new DirectActivityInjector(() -> DirectPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider)).injectMembers(instance);
            };
        }
    }

    private final class CommentSubcomponentBuilder extends CommentSubcomponent.Builder {
        @Override
        public void seedInstance(CommentActivity instance) {
        }

        @Override
        public CommentSubcomponent build() {
            return instance -> {
                injectBase(instance);
                // The comment screen's presenter takes the activity itself as view and the service
                // resolved now.
                CommentActivityInjector.injectPresenter(instance, new CommentPresenter(instance, provideServiceProvider.get()));
            };
        }
    }

    private final class TraceabilityDetailActivityInjectorFactory implements AndroidInjector.Factory<TraceabilityDetailActivity> {
        @Override
        public AndroidInjector<TraceabilityDetailActivity> create(TraceabilityDetailActivity seedInstance) {
            return instance -> {
                injectBase(instance);
                // Same pattern as the goods detail screen: a lambda over the injected instance is
                // the view provider.
                TraceabilityDetailActivityInjector.injectPresenter(instance,
                        TraceabilityPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class VideoViewSubcomponentBuilder extends VideoViewSubcomponent.Builder {
        @Override
        public void seedInstance(VideoViewActivity instance) {
        }

        @Override
        public VideoViewSubcomponent build() {
            // Base members only for the video preview screen.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class VideoSubcomponentBuilder extends VideoSubcomponent.Builder {
        @Override
        public void seedInstance(VideoActivity instance) {
        }

        @Override
        public VideoSubcomponent build() {
            // Base members only for the video screen.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class StoreActivityInjectorFactory implements AndroidInjector.Factory<StoreActivity> {
        @Override
        public AndroidInjector<StoreActivity> create(StoreActivity seedInstance) {
            return instance -> {
                injectBase(instance);
                // The store presenter comes from provideInstance with a lambda over the instance
                // and the service provider.
                StoreMembersInjector.injectPresenter(instance, StorePresenterFactory.provideInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class PrepActivityInjectorFactory implements AndroidInjector.Factory<PrepActivity> {
        @Override
        public AndroidInjector<PrepActivity> create(PrepActivity seedInstance) {
            return instance -> {
                injectBase(instance);
                // The preparation screen follows the lambda-view pattern used for the store
                // screen.
                PrepMembersInjector.injectPresenter(instance, PrepPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class StoreFragmentInjectorFactory implements AndroidInjector.Factory<StoreFragment> {
        @Override
        public AndroidInjector<StoreFragment> create(StoreFragment seedInstance) {
            // The injector is the members injector's injectMembers method itself, so this fragment
            // gets only the child fragment dispatcher.
            return BaseDagger2Fragment_MembersInjector.create(DaggerAppComponent.this::fragmentInjector)::injectMembers;
        }
    }

    // orders
    private final class ConfirmOrderSubcomponentBuilder extends ConfirmOrderSubcomponent.Builder {
        private ConfirmOrderActivity seedInstance;

        @Override
        public void seedInstance(ConfirmOrderActivity instance) {
            // Stored for build, which copies it into a local.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ConfirmOrderSubcomponent build() {
            // Copied to a local so the injector lambda captures the activity rather than reading
            // the builder's field later.
            ConfirmOrderActivity view = seedInstance;
            return instance -> {
                injectBase(instance);
                // The confirm order presenter is constructed directly with the activity as its
                // view and the service fetched at injection.
                ConfirmOrderInjector.injectPresenter(instance, new ConfirmOrderPresenter(view, provideServiceProvider.get()));
            };
        }
    }

    private final class PayActivityInjectorFactory implements AndroidInjector.Factory<PayActivity> {
        @Override
        public AndroidInjector<PayActivity> create(PayActivity seedInstance) {
            // Here the view provider is made in create, from the seed, before the injector exists.
            Provider<PayView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The payment presenter factory takes the view and service as providers.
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
            // Base members only; the order list pages are the hosted OrderListFragment.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class OrderListFragmentInjectorFactory implements AndroidInjector.Factory<OrderListFragment> {
        @Override
        public AndroidInjector<OrderListFragment> create(OrderListFragment seedInstance) {
            // The injector sets the presenter, built with the fragment as its view and the service
            // fetched at injection.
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
            // The seeded order detail activity is wrapped as the view provider.
            Provider<OrderDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the presenter from the factory's newInstance.
                OrderDetailMembersInjector.injectPresenter(instance, OrderDetailPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class TaxActivityInjectorFactory implements AndroidInjector.Factory<TaxActivity> {
        @Override
        public AndroidInjector<TaxActivity> create(TaxActivity seedInstance) {
            // The tax screen's seed is wrapped in create, as for the payment screen.
            Provider<TaxView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The tax presenter is obtained through provideInstance with the view and service
                // providers.
                TaxMembersInjector.injectPresenter(instance, TaxPresenterFactory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    // merchant
    private final class BusinessSubcomponentBuilder extends app.di.BusinessSubcomponent.Builder {
        private com.telvitia.manager.module.main.BusinessActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.main.BusinessActivity instance) {
            // Kept for build, which passes it unwrapped to the presenter.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.BusinessSubcomponent build() {
            return instance -> {
                injectBase(instance);
                // The business screen's presenter is a member info presenter built directly on the
                // seed with the service resolved now.
                app.member.info.BusinessActivityMembersInjector.injectPresenter(instance,
                        new app.member.info.MemberInfoPresenter(seedInstance, provideServiceProvider.get()));
            };
        }
    }

    private final class JoinSubcomponentBuilder extends app.di.JoinSubcomponent.Builder {
        @Override
        public void seedInstance(com.telvitia.manager.module.join.JoinActivity instance) {
        }

        @Override
        public app.di.JoinSubcomponent build() {
            // Base members only for the join screen.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class GoodsManagerSubcomponentBuilder extends app.di.GoodsManagerSubcomponent.Builder {
        private com.telvitia.manager.module.goods.GoodsManagerActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.goods.GoodsManagerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.GoodsManagerSubcomponent build() {
            // The goods list view provider wraps the seeded manager activity.
            Provider<app.goods.manager.GoodsListView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The members injector is built with the presenter factory's get as its provider
                // and then injects the activity.
                new app.goods.manager.GoodsManagerActivityMembersInjector(app.goods.manager.GoodsListPresenterFactory.create(viewProvider, provideServiceProvider)::get).injectMembers(instance);
            };
        }
    }

    private final class GoodsDetailManagerSubcomponentBuilder extends app.di.GoodsDetailManagerSubcomponent.Builder {
        private com.telvitia.manager.module.goods.detail.GoodsDetailManagerActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.goods.detail.GoodsDetailManagerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.GoodsDetailManagerSubcomponent build() {
            // The seeded detail manager activity is wrapped as the goods detail view.
            Provider<app.goods.detail.GoodsDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Same shape as the goods manager screen: a members injector built around the
                // factory's get.
                new app.goods.detail.GoodsDetailActivityMembersInjector(app.goods.detail.GoodsDetailPresenterFactory.create(viewProvider, provideServiceProvider)::get).injectMembers(instance);
            };
        }
    }

    private final class OrderManagerInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.order.OrderManagerActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.order.OrderManagerActivity> create(com.telvitia.manager.module.order.OrderManagerActivity seedInstance) {
            // The seed is unused; the view is a lambda over the injected instance.
            return instance -> {
                injectBase(instance);
                // The order manager presenter comes from provideInstance with that lambda and the
                // service provider.
                app.manager.order.OrderManagerActivityInjector.injectPresenter(instance,
                        app.manager.order.OrderManagerPresenter_Factory.provideInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class OrderDetailManagerSubcomponentBuilder extends app.di.OrderDetailManagerSubcomponent.Builder {
        private com.telvitia.manager.module.order.detail.OrderDetailManagerActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.order.detail.OrderDetailManagerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.OrderDetailManagerSubcomponent build() {
            // The seeded activity is wrapped as the order detail view.
            Provider<order.detail.manager.OrderDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The manager order detail presenter is obtained through provideInstance with both
                // providers.
                order.detail.manager.OrderDetailManagerActivityInjector.injectPresenter(instance,
                        order.detail.manager.OrderDetailPresenter_Factory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class SoldInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.sold.SoldActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.sold.SoldActivity> create(com.telvitia.manager.module.sold.SoldActivity seedInstance) {
            // The seed is unused; the after-sales list presenter's view is the injected instance.
            return instance -> {
                injectBase(instance);
                // Base members are already set above, so only the presenter remains.
                app.sold.aftersales.SoldActivity_MembersInjector.injectPresenter(instance,
                        app.sold.aftersales.AfterSalesListPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class SoldDetailInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.sold.detail.SoldDetailActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.sold.detail.SoldDetailActivity> create(com.telvitia.manager.module.sold.detail.SoldDetailActivity seedInstance) {
            // The seed is unused; the view is the injected instance, through a lambda.
            return instance -> {
                injectBase(instance);
                // The after-sales detail presenter takes that lambda and the service provider.
                app.order.aftersales.adapter.SoldDetailActivity_MembersInjector.injectPresenter(instance,
                        app.order.aftersales.adapter.AfterSalesDetailPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class PendingInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.pending.PendingActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.pending.PendingActivity> create(com.telvitia.manager.module.pending.PendingActivity seedInstance) {
            // The seed is unused; the injected activity becomes the presenter's view below.
            return instance -> {
                injectBase(instance);
                // Built through the presenter's constructor with the activity itself and the
                // service fetched now, not through a factory.
                app.order.apply.PendingActivityMembersInjector.injectPresenter(instance,
                        new app.order.apply.ApplyPresenterImpl(instance, provideServiceProvider.get()));
            };
        }
    }

    private final class OrderCancelSubcomponentBuilder extends app.di.OrderCancelSubcomponent.Builder {
        private com.telvitia.manager.module.physical.OrderCancelActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.physical.OrderCancelActivity instance) {
            // Kept for build, which wraps it for the cancel presenter.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.OrderCancelSubcomponent build() {
            // The seeded activity is the order cancel view.
            Provider<app.order.cancel.OrderCancelView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The cancel presenter is obtained through provideInstance with view and service
                // providers.
                app.order.cancel.OrderCancelActivityMembersInjector.injectPresenter(instance,
                        app.order.cancel.OrderPresenterImplFactory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class ProcessingInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.processing.ProcessingActivity> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.processing.ProcessingActivity> create(com.telvitia.shop.module.processing.ProcessingActivity seedInstance) {
            // The seed is unused; the view is a lambda over the injected activity.
            return instance -> {
                injectBase(instance);
                // The processing presenter is built from that lambda and the service provider.
                app.processing.ProcessingMembersInjector.injectPresenter(instance,
                        app.processing.ProcessingPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class SignRecordInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.sign.record.SignRecordActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.sign.record.SignRecordActivity> create(com.telvitia.manager.module.sign.record.SignRecordActivity seedInstance) {
            // The seed is unused here too.
            return instance -> {
                injectBase(instance);
                // The sign record presenter takes a lambda over the activity as view and the
                // service provider.
                app.shop.manager.module.sign.record.SignRecordActivity_MembersInjector.injectPresenter(instance,
                        app.shop.manager.module.sign.record.SignRecordPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class CustomCaptureSubcomponentBuilder extends app.di.CustomCaptureSubcomponent.Builder {
        @Override
        public void seedInstance(com.telvitia.manager.module.scan.CustomCaptureActivity instance) {
        }

        @Override
        public app.di.CustomCaptureSubcomponent build() {
            // Base members only for the scan screen.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class ClassifyManagerInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.classify.ClassifyManagerDialogFragment> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.classify.ClassifyManagerDialogFragment> create(com.telvitia.manager.module.classify.ClassifyManagerDialogFragment seedInstance) {
            // The seed is unused; the dialog is injected as the instance passed in.
            return instance -> {
                // The child fragment dispatcher is assigned to the field directly, first, before
                // the presenter.
                instance.childFragmentInjector = fragmentInjector();
                // The classify presenter's view is a lambda over the dialog itself.
                app.classify.ClassifyManagerDialogFragment_MembersInjector.injectPresenter(instance,
                        app.classify.ClassifyPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class ShareMemberIdInjectorFactory implements AndroidInjector.Factory<app.member.share.ShareMemberIdDialogFragment> {
        @Override
        public AndroidInjector<app.member.share.ShareMemberIdDialogFragment> create(app.member.share.ShareMemberIdDialogFragment seedInstance) {
            // The dialog's dispatcher is set through the generated members injector, then the
            // presenter.
            return instance -> {
                app.member.share.ShareFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
                // The presenter's view is the dialog itself, through a lambda, with the service
                // provider.
                app.member.share.ShareFragment_MembersInjector.injectPresenter(instance,
                        app.member.share.MemberSharePresenter_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    // mall
    private final class CouponManagerSubcomponentBuilder extends app.di.CouponManagerSubcomponent.Builder {
        private com.telvitia.manager.module.coupon.CouponManagerActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.coupon.CouponManagerActivity instance) {
            // Kept for build, which wraps it for the coupon presenter.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.CouponManagerSubcomponent build() {
            // The seeded coupon manager activity is the coupon view.
            Provider<app.manager.coupon.CouponView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The coupon presenter is obtained through provideInstance with view and service
                // providers.
                app.manager.coupon.CouponManagerActivityInjector.injectPresenter(instance,
                        app.manager.coupon.CouponPresenterFactory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class UserManagerSubcomponentBuilder extends app.di.UserManagerSubcomponent.Builder {
        private com.telvitia.manager.module.user.UserManagerActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.user.UserManagerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.UserManagerSubcomponent build() {
            // The seeded user manager activity is the member manager view.
            Provider<app.member.manage.MemberManagerView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the member manager presenter from the two providers.
                app.member.manage.UserManagerMembersInjector.injectPresenter(instance,
                        app.member.manage.MemberManagerPresenter_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class CustomerManagerInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.customer.CustomerManagerActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.customer.CustomerManagerActivity> create(com.telvitia.manager.module.customer.CustomerManagerActivity seedInstance) {
            // The seed is unused; the customer presenter's view is the injected activity.
            return instance -> {
                injectBase(instance);
                // The presenter comes from provideInstance with a lambda over the activity and the
                // service provider.
                app.manager.customer.CustomerManagerActivityInjector.injectPresenter(instance,
                        app.manager.customer.CustomerPresenterFactory.provideInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class MallManagerSubcomponentBuilder extends app.di.MallManagerSubcomponent.Builder {
        private com.telvitia.manager.module.mall.MallManagerActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.mall.MallManagerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.MallManagerSubcomponent build() {
            // The seeded mall manager activity is wrapped as the mall manager view.
            Provider<app.mall.manager.MallManagerView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The mall manager presenter is built by the factory's newInstance from the two
                // providers.
                app.mall.manager.MallManagerMembersInjector.injectPresenter(instance,
                        app.mall.manager.MallManagerPresenter_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    /** The activity list has no factory in the tree: its presenter is built from its constructor. */
    private final class DiscountInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.mall.discount.DiscountActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.mall.discount.DiscountActivity> create(com.telvitia.manager.module.mall.discount.DiscountActivity seedInstance) {
            // The seed is unused; the activity passed to the injector becomes the presenter's
            // view.
            return instance -> {
                injectBase(instance);
                // The activity itself and the service resolved now go to the presenter's
                // constructor.
                app.mall.discount.DiscountActivityMembersInjector.injectPresenter(instance,
                        new app.mall.discount.DiscountPresenter(instance, provideServiceProvider.get()));
            };
        }
    }

    private final class DiscountDetailInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.mall.discount.detail.DiscountDetailActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.mall.discount.detail.DiscountDetailActivity> create(com.telvitia.manager.module.mall.discount.detail.DiscountDetailActivity seedInstance) {
            // The seed is unused; a lambda over the instance is the view provider.
            return instance -> {
                injectBase(instance);
                // The discount detail presenter is obtained through provideInstance with that
                // lambda and the service provider.
                discount.activity.goods.DiscountDetailActivityInjector.injectPresenter(instance,
                        discount.activity.goods.DiscountDetailPresenter_Factory.provideInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class DetailManagerInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.detail.DetailManagerActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.detail.DetailManagerActivity> create(com.telvitia.manager.module.detail.DetailManagerActivity seedInstance) {
            // The seed is unused; the detail manager activity is passed to the presenter through a
            // lambda.
            return instance -> {
                injectBase(instance);
                // The detail presenter factory here is the edit package's own, separate from the
                // goods detail screen's.
                app.goods.detail.edit.DetailManagerActivityInjector.injectPresenter(instance,
                        app.goods.detail.edit.DetailPresenterFactory.provideInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class DetailEditInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.detail.edit.DetailEditActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.detail.edit.DetailEditActivity> create(com.telvitia.manager.module.detail.edit.DetailEditActivity seedInstance) {
            // The seed is unused; the view is the injected activity.
            return instance -> {
                injectBase(instance);
                // The edit presenter is built by newInstance from a lambda view provider and the
                // service provider.
                app.goods.detail.edit.ask.DetailEditActivityInjector.injectPresenter(instance,
                        app.goods.detail.edit.ask.DetailEditPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class UploadSubcomponentBuilder extends app.di.UploadSubcomponent.Builder {
        private com.telvitia.manager.module.detail.upload.UploadActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.detail.upload.UploadActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.UploadSubcomponent build() {
            // The seeded upload activity is wrapped as the upload view.
            Provider<app.goods.detail.upload.UploadView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the upload presenter from the two providers.
                app.goods.detail.upload.UploadActivityInjector.injectPresenter(instance,
                        app.goods.detail.upload.UploadPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class PostManagerInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.post.PostManagerActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.post.PostManagerActivity> create(com.telvitia.manager.module.post.PostManagerActivity seedInstance) {
            // The seed is unused; the post manager activity is the view through a lambda.
            return instance -> {
                injectBase(instance);
                // The post manager's presenter is a pending list presenter built from the lambda
                // and the service provider.
                app.mailorder.pending.PostManagerMembersInjector.injectPresenter(instance,
                        app.mailorder.pending.PendingListPresenter_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class PostDetailInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.post.detail.PostDetailMangerActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.post.detail.PostDetailMangerActivity> create(com.telvitia.manager.module.post.detail.PostDetailMangerActivity seedInstance) {
            // The seed is unused; the view is the injected activity.
            return instance -> {
                injectBase(instance);
                // The post detail presenter is built by newInstance from the lambda and the
                // service provider.
                app.mailorder.pending.detail.PostDetailMembersInjector.injectPresenter(instance,
                        app.mailorder.pending.detail.PostDetailPresenter_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class PostOrderDetailInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.post.detail2.PostOrderDetailActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.post.detail2.PostOrderDetailActivity> create(com.telvitia.manager.module.post.detail2.PostOrderDetailActivity seedInstance) {
            // The seed is unused; a lambda over the instance is the view provider.
            return instance -> {
                injectBase(instance);
                // The post order detail presenter is built from that lambda and the service
                // provider.
                mail.order.detail.PostOrderDetailActivityMembersInjector.injectPresenter(instance,
                        mail.order.detail.PostOrderDetailPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class VerifiedSubcomponentBuilder extends app.di.VerifiedSubcomponent.Builder {
        private com.telvitia.manager.module.verified.VerifiedActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.verified.VerifiedActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.VerifiedSubcomponent build() {
            // The seeded activity is the verified view.
            Provider<app.verified.VerifiedView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the verified presenter from the view and service
                // providers.
                app.verified.VerifiedPresenterInjector.injectPresenter(instance,
                        app.verified.VerifiedPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class ForwardMemberInjectorFactory implements AndroidInjector.Factory<app.order.forward.ForwardMemberDialogFragment> {
        @Override
        public AndroidInjector<app.order.forward.ForwardMemberDialogFragment> create(app.order.forward.ForwardMemberDialogFragment seedInstance) {
            // The seed is unused; the dialog is the instance passed in.
            return instance -> {
                // The dialog's fragment dispatcher is set first, through the generated injector's
                // injectFragment.
                app.order.forward.ForwardMemberFragmentMembersInjector.injectFragment(instance, fragmentInjector());
                // The forward presenter's view is the dialog itself, through a lambda.
                app.order.forward.ForwardMemberFragmentMembersInjector.injectPresenter(instance,
                        app.order.forward.ForwardMemberPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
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
            // The seeded coupon list activity is wrapped, but the provider is read at once below.
            Provider<app.coupon.CouponListView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // viewProvider.get() and provideServiceProvider.get() are both called at
                // injection, so the presenter's constructor gets the activity and a service object
                // rather than providers.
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
            // The seeded activity is the member's coupon view.
            Provider<app.coupon.my.MyCouponView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The presenter factory gets the view and service as providers.
                app.coupon.my.MyCouponListActivityInjector.injectPresenter(instance, app.coupon.my.MyCouponPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class CustomerInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.customer.CustomerActivity> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.customer.CustomerActivity> create(com.telvitia.shop.module.customer.CustomerActivity seedInstance) {
            // The customer screen's seed is wrapped in create, before the injector exists.
            Provider<app.customer.CustomerView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the customer presenter from the two providers.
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
            // The seeded activity is the share description view.
            Provider<app.coupon.presenter.ShareDescView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The share description presenter is obtained through provideInstance with both
                // providers.
                app.coupon.presenter.ShareDescMembersInjector.injectPresenter(instance, app.coupon.presenter.ShareDescPresenterFactory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class FeedbackInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.feedback.FeedbackActivity> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.feedback.FeedbackActivity> create(com.telvitia.shop.module.feedback.FeedbackActivity seedInstance) {
            // The feedback activity's seed is wrapped in create.
            Provider<app.feedback.FeedbackView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the feedback presenter from view and service providers.
                app.feedback.FeedbackActivityInjector.injectPresenter(instance, app.feedback.FeedbackPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class FeedbackListInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.feedback.list.FeedbackListActivity> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.feedback.list.FeedbackListActivity> create(com.telvitia.shop.module.feedback.list.FeedbackListActivity seedInstance) {
            // The feedback list seed is wrapped as its view provider.
            Provider<app.feedback.list.FeedbackListView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The feedback list presenter is built by newInstance from both providers.
                app.feedback.list.FeedbackListMembersInjector.injectPresenter(instance, app.feedback.list.FeedbackListPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class FeedbackDetailInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.feedback.detail.FeedbackDetailActivity> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.feedback.detail.FeedbackDetailActivity> create(com.telvitia.shop.module.feedback.detail.FeedbackDetailActivity seedInstance) {
            // The feedback detail seed is wrapped as its view provider.
            Provider<app.feedback.detail.FeedbackDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the feedback detail presenter.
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
            // The seeded withdraw activity is the withdraw view.
            Provider<app.withdraw.WithdrawView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The withdraw presenter is built by the factory from view and service providers.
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
            // The seeded balance activity is wrapped, and the provider is read at once below.
            Provider<app.withdraw.balance.BalanceView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Like the coupon list, both providers are read at injection and the constructor
                // takes the resolved activity and service.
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
            // The seeded bank activity is the bank card view.
            Provider<app.withdraw.bank.BankCardView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The bank card presenter is built by newInstance from both providers.
                app.withdraw.bank.BankActivityInjector.injectPresenter(instance, app.withdraw.bank.BankCardPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    // finance
    private final class FinanceManagerSubcomponentBuilder extends app.di.FinanceManagerSubcomponent.Builder {
        private com.telvitia.manager.module.finance.FinanceManagerActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.finance.FinanceManagerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.FinanceManagerSubcomponent build() {
            // The seeded finance manager activity is wrapped as its view.
            Provider<app.finance.FinanceManagerView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the finance manager presenter from the two providers.
                app.finance.FinanceManagerActivityInjector.injectPresenter(instance, app.finance.FinanceManagerPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class RebateSubcomponentBuilder extends app.di.RebateSubcomponent.Builder {
        @Override
        public void seedInstance(com.telvitia.manager.module.finance.rebate.RebateActivity instance) {
        }

        @Override
        public app.di.RebateSubcomponent build() {
            // Base members only; the rebate pages are the hosted fragments registered at the end
            // of the constructor.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class OrderRebateInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.finance.order.OrderRebateActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.finance.order.OrderRebateActivity> create(com.telvitia.manager.module.finance.order.OrderRebateActivity seedInstance) {
            // The order rebate seed is wrapped in create, before the injector exists.
            Provider<app.finance.order.rebate.OrderRebateView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The order rebate presenter is obtained through provideInstance with view and
                // service providers.
                app.finance.order.rebate.OrderRebateActivity_MembersInjector.injectPresenter(instance, app.finance.order.rebate.OrderRebatePresenter_Factory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class RebateDetailSubcomponentBuilder extends app.di.RebateDetailSubcomponent.Builder {
        private com.telvitia.manager.module.finance.order.detail.RebateDetailActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.finance.order.detail.RebateDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.RebateDetailSubcomponent build() {
            // The seeded rebate detail activity is wrapped as an order detail view from the
            // finance package.
            Provider<app.finance.order.detail.OrderDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The rebate detail screen takes the finance order detail presenter, built through
                // provideInstance.
                app.finance.order.detail.RebateDetailActivity_MembersInjector.injectPresenter(instance, app.finance.order.detail.OrderDetailPresenter_Factory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class SalesSubcomponentBuilder extends app.di.SalesSubcomponent.Builder {
        private com.telvitia.manager.module.finance.sales.SalesActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.finance.sales.SalesActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.SalesSubcomponent build() {
            // The seeded sales activity is wrapped as the finance sales view.
            Provider<app.finance.sales.SalesView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the sales presenter from the two providers.
                app.finance.sales.SalesActivityMembersInjector.injectPresenter(instance, app.finance.sales.SalesPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class WithdrawalStatisticalSubcomponentBuilder extends app.di.WithdrawalStatisticalSubcomponent.Builder {
        private com.telvitia.manager.module.finance.withdrawal.WithdrawalStatisticalActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.finance.withdrawal.WithdrawalStatisticalActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.WithdrawalStatisticalSubcomponent build() {
            // The seeded withdrawal statistics activity is the withdrawal view.
            Provider<app.finance.withdrawal.WithdrawalView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The withdrawal presenter is built by newInstance from view and service
                // providers.
                app.finance.withdrawal.WithdrawalActivityMembersInjector.injectPresenter(instance, app.finance.withdrawal.WithdrawalPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class PurchaseSubcomponentBuilder extends app.di.PurchaseSubcomponent.Builder {
        @Override
        public void seedInstance(com.telvitia.manager.module.purchase.PurchaseActivity instance) {
        }

        @Override
        public app.di.PurchaseSubcomponent build() {
            // Base members only; the purchase screen takes no presenter from here.
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class BuySubcomponentBuilder extends app.di.BuySubcomponent.Builder {
        private com.telvitia.manager.module.purchase.buy.BuyActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.purchase.buy.BuyActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.BuySubcomponent build() {
            // The seeded buy activity is wrapped as the buy view.
            Provider<app.purchase.askbuy.BuyView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The buy screen's presenter is an ask-to-buy list presenter built from both
                // providers.
                app.purchase.askbuy.BuyActivityMembersInjector.injectPresenter(instance, app.purchase.askbuy.AskToBuyListPresenter_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class BuyDetailSubcomponentBuilder extends app.di.BuyDetailSubcomponent.Builder {
        private com.telvitia.manager.module.purchase.buy.detail.BuyDetailActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.purchase.buy.detail.BuyDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.BuyDetailSubcomponent build() {
            // The seeded buy detail activity is the buy detail view.
            Provider<app.purchase.askbuy.detail.BuyDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the buy detail presenter from the two providers.
                app.purchase.askbuy.detail.BuyDetailActivity_MembersInjector.injectPresenter(instance, app.purchase.askbuy.detail.BuyDetailPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class BuyPaySubcomponentBuilder extends app.di.BuyPaySubcomponent.Builder {
        private com.telvitia.manager.module.purchase.buy.pay.BuyPayActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.purchase.buy.pay.BuyPayActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.BuyPaySubcomponent build() {
            // The seeded buy pay activity is wrapped as an ask-to-buy goods view.
            Provider<app.purchase.askbuy2.AskToBuyGoodsView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The buy pay screen's presenter is an ask-to-buy goods presenter built from both
                // providers.
                app.purchase.askbuy2.BuyPayActivityInjector.injectPresenter(instance, app.purchase.askbuy2.AskToBuyGoodsPresenter_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class PurchaseGoodsSubcomponentBuilder extends app.di.PurchaseGoodsSubcomponent.Builder {
        private com.telvitia.manager.module.purchase.goods.PurchaseGoodsActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.purchase.goods.PurchaseGoodsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.PurchaseGoodsSubcomponent build() {
            // The seeded purchase goods activity is the purchase goods view.
            Provider<app.purchase.goods.PurchaseGoodsView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the purchase goods presenter from the two providers.
                app.purchase.goods.PurchaseGoodsActivityInjector.injectPresenter(instance, app.purchase.goods.PurchaseGoodsPresenter_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class BuyGoodsSubcomponentBuilder extends app.di.BuyGoodsSubcomponent.Builder {
        private com.telvitia.manager.module.purchase.order.BuyGoodsActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.purchase.order.BuyGoodsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.BuyGoodsSubcomponent build() {
            // The seeded buy goods activity is wrapped as an ask-to-buy view.
            Provider<app.purchase.asktobuy.AskToBuyView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The buy goods screen's presenter is an ask-to-buy presenter built from both
                // providers.
                app.purchase.asktobuy.BuyGoodsActivityMembersInjector.injectPresenter(instance, app.purchase.asktobuy.AskToBuyPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class PromotionSubcomponentBuilder extends app.di.PromotionSubcomponent.Builder {
        private com.telvitia.manager.module.purchase.order.promotion.PromotionActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.purchase.order.promotion.PromotionActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.PromotionSubcomponent build() {
            // The seeded promotion activity is the promotion view.
            Provider<app.purchase.asktobuy.promotion.PromotionView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // Base members first, then the promotion presenter from the two providers.
                app.purchase.asktobuy.promotion.PromotionActivityMembersInjector.injectPresenter(instance, app.purchase.asktobuy.promotion.PromotionPresenterFactory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class ShareEditInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.purchase.order.share.ShareEditActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.purchase.order.share.ShareEditActivity> create(com.telvitia.manager.module.purchase.order.share.ShareEditActivity seedInstance) {
            // The share edit seed is wrapped in create, before the injector exists.
            Provider<app.purchase.shareedit.ShareEditView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // The share edit presenter is obtained through provideInstance with view and
                // service providers.
                app.purchase.shareedit.ShareEditActivityInjector.injectPresenter(instance, app.purchase.shareedit.ShareEditPresenterImpl_Factory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class SalesDetailsSubcomponentBuilder extends app.di.SalesDetailsSubcomponent.Builder {
        private com.telvitia.manager.module.purchase.sales.SalesDetailsActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.purchase.sales.SalesDetailsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.SalesDetailsSubcomponent build() {
            // The seeded sales details activity is wrapped as the purchase sales view.
            Provider<app.purchase.sales.SalesView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // This sales presenter factory is the purchase package's, separate from the
                // finance sales one, called through provideInstance.
                app.purchase.sales.SalesDetailsActivityInjector.injectPresenter(instance, app.purchase.sales.SalesPresenterImpl_Factory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class RetailFragmentInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.finance.rebate.retail.RetailFragment> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.finance.rebate.retail.RetailFragment> create(com.telvitia.manager.module.finance.rebate.retail.RetailFragment seedInstance) {
            // The retail fragment's seed is wrapped as a sales return view.
            Provider<manager.finance.rebate.retail.SalesReturnView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                // Same effect as injectBaseFragment, with the members injector built inline.
                com.eldevik.framework.base.BaseDagger2Fragment_MembersInjector.create(DaggerAppComponent.this::fragmentInjector).injectMembers(instance);
                // The retail fragment's presenter is a sales return presenter built from both
                // providers.
                manager.finance.rebate.retail.RetailFragment_MembersInjector.injectPresenter(instance, manager.finance.rebate.retail.SalesReturnPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class SharedFragmentInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.finance.rebate.shared.SharedFragment> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.finance.rebate.shared.SharedFragment> create(com.telvitia.manager.module.finance.rebate.shared.SharedFragment seedInstance) {
            // The shared fragment's seed is wrapped as an ask-to-buy stock view.
            Provider<manager.finance.rebate.shared.AskToBuyStockView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                com.eldevik.framework.base.BaseDagger2Fragment_MembersInjector.create(DaggerAppComponent.this::fragmentInjector).injectMembers(instance);
                // After the base members, the shared fragment gets an ask-to-buy stock presenter
                // built from both providers.
                manager.finance.rebate.shared.SharedFragment_MembersInjector.injectPresenter(instance, manager.finance.rebate.shared.AskToBuyStockPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class TraderFragmentInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.finance.rebate.trader.TraderFragment> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.finance.rebate.trader.TraderFragment> create(com.telvitia.manager.module.finance.rebate.trader.TraderFragment seedInstance) {
            // The trader fragment's seed is wrapped as the trader view.
            Provider<app.finance.rebate.trader.TraderView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                com.eldevik.framework.base.BaseDagger2Fragment_MembersInjector.create(DaggerAppComponent.this::fragmentInjector).injectMembers(instance);
                // Base fragment members are set first, then the trader presenter from the two
                // providers.
                app.finance.rebate.trader.TraderFragmentMembersInjector.injectPresenter(instance, app.finance.rebate.trader.TraderPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class TrainingFragmentSubcomponentBuilder extends app.di.TrainingFragmentSubcomponent.Builder {
        private com.telvitia.manager.module.finance.rebate.training.TrainingFragment seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.finance.rebate.training.TrainingFragment instance) {
            // checkNotNull stops a null fragment before build wraps it.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.TrainingFragmentSubcomponent build() {
            // The seeded training fragment is the training view.
            Provider<app.finance.rebate.training.TrainingView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                // Base fragment members are set inline first, then the training presenter from
                // view and service providers.
                com.eldevik.framework.base.BaseDagger2Fragment_MembersInjector.create(DaggerAppComponent.this::fragmentInjector).injectMembers(instance);
                app.finance.rebate.training.TrainingFragmentMembersInjector.injectPresenter(instance, app.finance.rebate.training.TrainingPresenterImpl_Factory.newInstance(viewProvider, provideServiceProvider));
            };
        }
    }
}
