/*
 * Root Dagger component for App: its Builder takes the App instance through application() before
 * build(), and inject(App) supplies App's dependencies.
 */
package app.di;

import com.telvitia.App;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<App> {

    public interface Builder {

        Builder application(App application);

        AppComponent build();
    }

    void inject(App app);
}
