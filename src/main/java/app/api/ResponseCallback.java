/*
 * Sorts successful responses by their code. Code 0 goes to the subclass's onData; any other code
 * goes to onFailure with the response's code and message.
 */
package app.api;

import com.telvitia.common.response.BaseResponse;
import com.eldevik.framework.base.BaseView;
import com.eldevik.framework.base.CallbackWrapper;

public abstract class ResponseCallback<T extends BaseResponse> extends CallbackWrapper<T> {

    public ResponseCallback(BaseView view) {
        super(view);
    }

    @Override
    public void onSuccess(T tResponse) {
        if (tResponse.getCode() == 0) {
            onData(tResponse);
        } else {
            this.onFailure(tResponse.getCode(), tResponse.getMsg());
        }

    }

    public abstract void onData(T tResponse);

}
