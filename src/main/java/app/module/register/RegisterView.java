/*
 * Callbacks the registration presenter uses to advance the screen after success.
 */
package app.module.register;

import com.eldevik.framework.base.BaseView;

public interface RegisterView extends BaseView {

    void toRegister();


    void toCode();

}
