/*
 * Callbacks the pay presenter uses to hand each payment reply to the screen; only
 * toHLiPayAliOrderPay receives a PayApp, while the other three receive an AddOrderPay.
 */
package app.pay;

import com.telvitia.common.response.AddOrderPay;
import com.telvitia.common.response.PayApp;
import com.eldevik.framework.base.BaseView;

public interface PayView extends BaseView {

    void toAddOrderPay(AddOrderPay orderPay);

    void toHLiPayAliOrderPay(PayApp payApp);

    void toAliOrderPay(AddOrderPay addOrderPay);

    void toHeLiWxMailOrderPay(AddOrderPay addOrderPay);

}
