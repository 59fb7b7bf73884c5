package com.eldevik.framework.base;

/**
 * What a presenter's requests report back to their screen.
 */
public interface BaseView {

    /**
     * The server answered with an error code, or a local check failed (code 0).
     */
    void onFailure(int code, String message);

    void onError(Throwable throwable);

    void onNetworkError(int code, String message);

    void onUnknownError(int code, String message);

    void onTimeout();

    /**
     * The request is over, whatever its outcome.
     */
    void onEnd();
}
