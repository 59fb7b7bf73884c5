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
import com.eldevik.framework.base.BaseDagger2Fragment_MembersInjector;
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
        // account
        activityInjectors.put(com.telvitia.shop.module.register.RegisterActivity.class, () -> new RegisterSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.forget.ForgetActivity.class, () -> new ForgetSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.address.AddressActivity.class, () -> new AddressSubcomponentBuilder());
        fragmentInjectors.put(com.telvitia.shop.module.address.AddressFragment.class, () -> new AddressFragmentSubcomponentBuilder());
        activityInjectors.put(com.telvitia.shop.module.address.edit.AddressEditActivity.class, () -> new AddressEditSubcomponentBuilder());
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

    // account
    private final class RegisterSubcomponentBuilder extends app.di.RegisterSubcomponent.Builder {
        private com.telvitia.shop.module.register.RegisterActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.register.RegisterActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.RegisterSubcomponent build() {
            return instance -> {
                injectBase(instance);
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
            Provider<app.forget.ForgetView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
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
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class AddressFragmentSubcomponentBuilder extends app.di.AddressFragmentSubcomponent.Builder {
        private com.telvitia.shop.module.address.AddressFragment seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.address.AddressFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.AddressFragmentSubcomponent build() {
            return instance -> {
                com.eldevik.framework.base.BaseDagger2Fragment_MembersInjector.create(DaggerAppComponent.this::fragmentInjector).injectMembers(instance);
                app.address.AddressFragmentInjector.injectPresenter(instance,
                        app.address.AddressPresenterImpl_Factory.newInstance(seedInstance, provideServiceProvider.get()));
            };
        }
    }

    private final class AddressEditSubcomponentBuilder extends app.di.AddressEditSubcomponent.Builder {
        private com.telvitia.shop.module.address.edit.AddressEditActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.address.edit.AddressEditActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.AddressEditSubcomponent build() {
            return instance -> {
                injectBase(instance);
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
                instance.fragmentInjector = fragmentInjector();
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
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class UserSubcomponentBuilder extends app.di.UserSubcomponent.Builder {
        @Override
        public void seedInstance(com.telvitia.shop.module.settings.user.UserActivity instance) {
        }

        @Override
        public app.di.UserSubcomponent build() {
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class AboutSubcomponentBuilder extends app.di.AboutSubcomponent.Builder {
        private com.telvitia.shop.module.about.AboutActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.shop.module.about.AboutActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.AboutSubcomponent build() {
            return instance -> {
                injectBase(instance);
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
            return DaggerAppComponent.this::injectBase;
        }
    }

    // goods
    private final class GoodsSubcomponentBuilder extends GoodsSubcomponent.Builder {
        private GoodsActivity seedInstance;

        @Override
        public void seedInstance(GoodsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public GoodsSubcomponent build() {
            Provider<GoodsView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                // One presenter serves as both the contract and the presenter of the screen.
                GoodsPresenter presenter = GoodsPresenter_Factory.newInstance(viewProvider, provideServiceProvider);
                new GoodsActivity_MembersInjector(() -> presenter, () -> presenter).injectMembers(instance);
            };
        }
    }

    private final class DetailActivityInjectorFactory implements AndroidInjector.Factory<DetailActivity> {
        @Override
        public AndroidInjector<DetailActivity> create(DetailActivity seedInstance) {
            return instance -> {
                injectBase(instance);
                DetailActivityInjector.injectPresenter(instance, DetailPresenterFactory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class DirectActivityInjectorFactory implements AndroidInjector.Factory<DirectActivity> {
        @Override
        public AndroidInjector<DirectActivity> create(DirectActivity seedInstance) {
            return instance -> {
                injectBase(instance);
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
                CommentActivityInjector.injectPresenter(instance, new CommentPresenter(instance, provideServiceProvider.get()));
            };
        }
    }

    private final class TraceabilityDetailActivityInjectorFactory implements AndroidInjector.Factory<TraceabilityDetailActivity> {
        @Override
        public AndroidInjector<TraceabilityDetailActivity> create(TraceabilityDetailActivity seedInstance) {
            return instance -> {
                injectBase(instance);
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
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class VideoSubcomponentBuilder extends VideoSubcomponent.Builder {
        @Override
        public void seedInstance(VideoActivity instance) {
        }

        @Override
        public VideoSubcomponent build() {
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class StoreActivityInjectorFactory implements AndroidInjector.Factory<StoreActivity> {
        @Override
        public AndroidInjector<StoreActivity> create(StoreActivity seedInstance) {
            return instance -> {
                injectBase(instance);
                StoreMembersInjector.injectPresenter(instance, StorePresenterFactory.provideInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class PrepActivityInjectorFactory implements AndroidInjector.Factory<PrepActivity> {
        @Override
        public AndroidInjector<PrepActivity> create(PrepActivity seedInstance) {
            return instance -> {
                injectBase(instance);
                PrepMembersInjector.injectPresenter(instance, PrepPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class StoreFragmentInjectorFactory implements AndroidInjector.Factory<StoreFragment> {
        @Override
        public AndroidInjector<StoreFragment> create(StoreFragment seedInstance) {
            return BaseDagger2Fragment_MembersInjector.create(DaggerAppComponent.this::fragmentInjector)::injectMembers;
        }
    }

    // merchant
    private final class BusinessSubcomponentBuilder extends app.di.BusinessSubcomponent.Builder {
        private com.telvitia.manager.module.main.BusinessActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.main.BusinessActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.BusinessSubcomponent build() {
            return instance -> {
                injectBase(instance);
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
            Provider<app.goods.manager.GoodsListView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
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
            Provider<app.goods.detail.GoodsDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                new app.goods.detail.GoodsDetailActivityMembersInjector(app.goods.detail.GoodsDetailPresenterFactory.create(viewProvider, provideServiceProvider)::get).injectMembers(instance);
            };
        }
    }

    private final class OrderManagerInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.order.OrderManagerActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.order.OrderManagerActivity> create(com.telvitia.manager.module.order.OrderManagerActivity seedInstance) {
            return instance -> {
                injectBase(instance);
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
            Provider<order.detail.manager.OrderDetailView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                order.detail.manager.OrderDetailManagerActivityInjector.injectPresenter(instance,
                        order.detail.manager.OrderDetailPresenter_Factory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class SoldInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.sold.SoldActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.sold.SoldActivity> create(com.telvitia.manager.module.sold.SoldActivity seedInstance) {
            return instance -> {
                injectBase(instance);
                app.sold.aftersales.SoldActivity_MembersInjector.injectPresenter(instance,
                        app.sold.aftersales.AfterSalesListPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class SoldDetailInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.sold.detail.SoldDetailActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.sold.detail.SoldDetailActivity> create(com.telvitia.manager.module.sold.detail.SoldDetailActivity seedInstance) {
            return instance -> {
                injectBase(instance);
                app.order.aftersales.adapter.SoldDetailActivity_MembersInjector.injectPresenter(instance,
                        app.order.aftersales.adapter.AfterSalesDetailPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class PendingInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.pending.PendingActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.pending.PendingActivity> create(com.telvitia.manager.module.pending.PendingActivity seedInstance) {
            return instance -> {
                injectBase(instance);
                app.order.apply.PendingActivityMembersInjector.injectPresenter(instance,
                        new app.order.apply.ApplyPresenterImpl(instance, provideServiceProvider.get()));
            };
        }
    }

    private final class OrderCancelSubcomponentBuilder extends app.di.OrderCancelSubcomponent.Builder {
        private com.telvitia.manager.module.physical.OrderCancelActivity seedInstance;

        @Override
        public void seedInstance(com.telvitia.manager.module.physical.OrderCancelActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.OrderCancelSubcomponent build() {
            Provider<app.order.cancel.OrderCancelView> viewProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBase(instance);
                app.order.cancel.OrderCancelActivityMembersInjector.injectPresenter(instance,
                        app.order.cancel.OrderPresenterImplFactory.provideInstance(viewProvider, provideServiceProvider));
            };
        }
    }

    private final class ProcessingInjectorFactory implements AndroidInjector.Factory<com.telvitia.shop.module.processing.ProcessingActivity> {
        @Override
        public AndroidInjector<com.telvitia.shop.module.processing.ProcessingActivity> create(com.telvitia.shop.module.processing.ProcessingActivity seedInstance) {
            return instance -> {
                injectBase(instance);
                app.processing.ProcessingMembersInjector.injectPresenter(instance,
                        app.processing.ProcessingPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class SignRecordInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.sign.record.SignRecordActivity> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.sign.record.SignRecordActivity> create(com.telvitia.manager.module.sign.record.SignRecordActivity seedInstance) {
            return instance -> {
                injectBase(instance);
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
            return DaggerAppComponent.this::injectBase;
        }
    }

    private final class ClassifyManagerInjectorFactory implements AndroidInjector.Factory<com.telvitia.manager.module.classify.ClassifyManagerDialogFragment> {
        @Override
        public AndroidInjector<com.telvitia.manager.module.classify.ClassifyManagerDialogFragment> create(com.telvitia.manager.module.classify.ClassifyManagerDialogFragment seedInstance) {
            return instance -> {
                instance.childFragmentInjector = fragmentInjector();
                app.classify.ClassifyManagerDialogFragment_MembersInjector.injectPresenter(instance,
                        app.classify.ClassifyPresenterImpl_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }

    private final class ShareMemberIdInjectorFactory implements AndroidInjector.Factory<app.member.share.ShareMemberIdDialogFragment> {
        @Override
        public AndroidInjector<app.member.share.ShareMemberIdDialogFragment> create(app.member.share.ShareMemberIdDialogFragment seedInstance) {
            return instance -> {
                app.member.share.ShareFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
                app.member.share.ShareFragment_MembersInjector.injectPresenter(instance,
                        app.member.share.MemberSharePresenter_Factory.newInstance(() -> instance, provideServiceProvider));
            };
        }
    }
}
