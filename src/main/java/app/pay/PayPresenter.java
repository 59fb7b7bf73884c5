/*
 * Declares the four payment requests the pay screen can start, each keyed by order number.
 */
package app.pay;

import com.eldevik.framework.base.BasePresenter;

public interface PayPresenter extends BasePresenter {

    void payOrderApp(String orderNo);

    void payHeliAli(String orderNo);

    void payAli(String orderNo);

    void payHeliWxMail(long ecMemberId, String orderNo, long orderId);

}
