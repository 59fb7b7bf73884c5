package com.eldevik.framework.base;

import dagger.android.support.DaggerFragment;

/**
 * Base of the injected fragments: injected by the app's component when attached, and the view that
 * their presenters report to. Each report does nothing unless the fragment overrides it.
 */
public abstract class BaseDagger2Fragment extends DaggerFragment implements BaseView {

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
