package com.eldevik.framework.base;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of every screen: injected by the app's component before onCreate runs, and the view that its
 * presenters report to. Each report does nothing unless the screen overrides it.
 */
public abstract class BaseDagger2Activity extends DaggerAppCompatActivity implements BaseView {

    public void showLoading() {
    }

    public void hideLoading() {
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNetworkError(int code, String message) {
    }

    @Override
    public void onUnknownError(int code, String message) {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onEnd() {
    }
}
