/*
 * Callbacks after a successful SMS send and a successful password submission.
 */
package app.forget;

import com.eldevik.framework.base.BaseView;

public interface ForgetView extends BaseView {
    void toCode();

    void toForget();
}
