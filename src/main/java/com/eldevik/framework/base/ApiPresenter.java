/*
 * Ties a view of type E to RxJava calls and keeps their observers so they can be cancelled
 * together. A call goes through subscriber(), which runs the Observable on the io scheduler and
 * delivers results on the Android main thread. The observer is then recorded in a
 * CompositeDisposable that is created on first use. Detaching the view clears every recorded
 * observer and drops the view reference. Because clear() is used rather than dispose(), the same
 * presenter still accepts new subscriptions afterwards, for example after setView is called again.
 */
package com.eldevik.framework.base;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public abstract class ApiPresenter<E extends BaseView> implements BasePresenter {
    /**
     * Stays null until the first subscription, which is why remove and removeAll both check for
     * null before use.
     */
    private CompositeDisposable compositeDisposable;
    private E view;

    public ApiPresenter(E view) {
        this.view = view;
    }

    @Override
    public void onDetachView() {
        release();
    }

    public void release() {
        removeAll();
        // Nulling the view lets it be collected while the presenter lives on; getView returns null
        // from here until setView is called.
        this.view = null;
    }

    public final E getView() {
        return view;
    }

    public final void setView(E view) {
        this.view = view;
    }

    /**
     * 订阅方法
     */
    public <T> void subscriber(Observable<T> observable, DisposableObserver<T> subscriber) {
        Intrinsics.checkParameterIsNotNull(observable, "observable");
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");

        // The subscription starts before the observer is added to the set, but a later removeAll
        // still cancels it, since clear disposes every observer present at that moment.
        Companion.setSubscribe(observable, subscriber);
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        if (compositeDisposable != null) {
            compositeDisposable.add(subscriber);
        }
    }

    /**
     * Same path as subscriber, narrowed to streams of Retrofit Response objects so it fits
     * callbacks that take a Response.
     */
    public <T> void addSubscriber(Observable<Response<T>> observable, DisposableObserver<Response<T>> subscriber) {
        Intrinsics.checkParameterIsNotNull(observable, "observable");
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        subscriber(observable, subscriber);
    }

    /**
     * 取消订阅
     */
    public final <T> void remove(DisposableObserver<Response<T>> disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null) {
            // CompositeDisposable.remove also disposes the observer, so its pending result is
            // dropped rather than merely no longer tracked.
            compositeDisposable.remove(disposable);
        }
    }

    /**
     * 取消所有订阅
     */
    public final void removeAll() {
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 基础订阅
         */
        public final <T> DisposableObserver<T> setSubscribe(Observable<T> observable, DisposableObserver<T> subscriber) {
            Intrinsics.checkParameterIsNotNull(observable, "observable");
            Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");

            // subscribeWith returns its argument, so the method hands back the same observer it
            // was given, now subscribed.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(subscriber);
            Intrinsics.checkExpressionValueIsNotNull(subscriber, "observable.subscribeOn(S\u2026subscribeWith(subscriber)");
            return subscriber;
        }
    }
}
