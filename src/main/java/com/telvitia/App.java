/*
 * Sets up the app process. attachBaseContext installs MultiDex first. onCreate builds the Dagger
 * AppComponent, injects this object and registers the lifecycle listener. It then registers
 * ARouter route indexes before ARouter.init, so the router starts with them, and lastly starts
 * Bugly crash reporting. getResources and onConfigurationChanged together hold fontScale at 1, and
 * the listener's started and stopped callbacks keep activityCount.
 */
package com.telvitia;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import app.di.AppComponent;
import com.telvitia.di.DaggerAppComponent;

import com.eldevik.framework.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

public final class App extends BaseApplication {
    //应用程序有几个activity在前台
    public int activityCount;

    public final int getActivityCount() {
        return this.activityCount;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public final void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    /**
     * Set once in onCreate and null until then.
     */
    public AppComponent appComponent;

    /**
     * 此处调用Resources的时候控制字体大小
     * 把字体的大小永远固定不会因为系统设置字体过大或过小而产生变化
     *
     * @return Resource
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A default Configuration has fontScale 1, so once updated, later calls skip this branch
        // and return res as is.
        if (res.getConfiguration().fontScale != 1.0F) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 设置 字体不随用户文字变大而变大
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1.0F) {
            // Calling getResources here resets the scale before super passes the new configuration
            // on.
            this.getResources();
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent.Builder builder = DaggerAppComponent.builder();
        builder.application(this);
        AppComponent component = builder.build();
        this.appComponent = component;

        component.inject(this);
        this.registerActivityLifecycleCallbacks(this.activityLifecycleListener);

        registerRoutes();
        ARouter.init(this);
        // The last argument false leaves Bugly's debug mode off.
        CrashReport.initCrashReport(this.getApplicationContext(),"YOUR_BUGLY_APP_ID",false);
    }

    /**
     * Hands ARouter the route indexes by name, as its register plugin builds into LogisticsCenter,
     * for hosts where its scan of the installed APK finds no route classes.
     */
    private void registerRoutes() {
        try {
            // register is a private static method, hence setAccessible and invoke with a null
            // receiver.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String index : new String[]{"ARouter$$Root$$app", "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + index);
            }
        } catch (ReflectiveOperationException e) {
            // Any lookup or invocation failure rethrows, so onCreate fails rather than start
            // ARouter without these routes.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate() {
        this.unregisterActivityLifecycleCallbacks(this.activityLifecycleListener);
        super.onTerminate();
    }

    public final ActivityLifecycleCallbacks activityLifecycleListener = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            App app = App.this;
            // Started and stopped come in pairs per activity, so the count is the number of
            // started, not yet stopped activities. For example, two visible screens give 2, and 0
            // means none.
            app.setActivityCount(app.getActivityCount() + 1);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            App app = App.this;
            app.setActivityCount(app.getActivityCount() - 1);

        }



    };
}
