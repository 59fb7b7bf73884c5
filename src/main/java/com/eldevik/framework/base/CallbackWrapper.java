/*
 * Turns each Retrofit Response into either a success call carrying headers and body, or a failure
 * call carrying the status code and the "message" field of the error body.
 */
package com.eldevik.framework.base;

import okhttp3.ResponseBody;

import retrofit2.Response;

import org.json.JSONObject;

public abstract class CallbackWrapper<T> extends BaseCallback<Response<T>> {

    public abstract void onSuccess(T data);

    public CallbackWrapper(BaseView weakReference) {
        super(weakReference);
    }

    @Override
    public void onNext(Response<T> response) {
        // isSuccessful means a status from 200 to 299. Headers are handed over before the body,
        // and the body passed to onSuccess may be null.
        if (response.isSuccessful()) {
            onSuccessHeader(response.headers());
            onSuccess(response.body());
        } else {
            String errorMsg = getErrorMessage(response.errorBody());
            // Non-2xx replies go to onFailure rather than onError, so the view's error, timeout
            // and onEnd hooks are not called for them.
            onFailure(response.code(), errorMsg);
        }
    }

    @Override
    public String getErrorMessage(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            return jsonObject.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }
}
