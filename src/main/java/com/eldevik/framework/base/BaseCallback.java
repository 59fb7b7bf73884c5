/*
 * Base RxJava observer that routes stream errors and completion to a BaseView without keeping that
 * view alive. The view is held weakly, and onError and onComplete do nothing once it has been
 * collected. onError sorts a failure into an HTTP error, a timeout, another I/O error or anything
 * else, calling onError on the view first and onEnd last. Subclasses deliver results by overriding
 * onNext.
 */
package com.eldevik.framework.base;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import okhttp3.Headers;

import retrofit2.HttpException;

import org.json.JSONObject;

public abstract class BaseCallback<T> extends DisposableObserver<T> {
    private WeakReference<BaseView> weakReference;

    public BaseCallback(BaseView weakReference) {
        this.weakReference = new WeakReference<>(weakReference);
    }

    @Override
    public void onNext(T t) {
    }

    public void onSuccessHeader(Headers headers) {
    }

    public void onFailure(int errCode, String errorMsg) {
        if (weakReference.get() != null) {
            weakReference.get().onFailure(errCode, errorMsg);
        }
    }

    /**
     * Reads the whole body as JSON and returns its "message" string. Any failure, including a null
     * body, bad JSON or a missing key, returns that exception's own message instead, which may be
     * null. string() consumes the body, so it can be read only once.
     */
    public String getErrorMessage(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            return jsonObject.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }

    @Override
    public void onError(Throwable e) {
        BaseView baseView = weakReference.get();
        if (baseView == null) {
            return;
        }
        baseView.onError(e);
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            ResponseBody responseBody = exception.response().errorBody();
            baseView.onUnknownError(exception.code(), getErrorMessage(responseBody));
        } else if (e instanceof SocketTimeoutException) {
            baseView.onTimeout();
        } else if (e instanceof IOException) {
            // Non-HTTP failures carry no status, so the exception's hashCode fills the code
            // argument; it is not an HTTP status.
            baseView.onNetworkError(e.hashCode(), e.getMessage());
        } else {
            baseView.onUnknownError(e.hashCode(), e.getMessage());
        }
        baseView.onEnd();
    }

    @Override
    public void onComplete() {
        BaseView baseView = weakReference.get();
        if (baseView != null) {
            baseView.onEnd();
        }
    }
}
