/*
 * Callbacks the address screen implements. The update and delete callbacks carry no data; only
 * toAddressList receives the server reply.
 */
package app.address;

import androidx.annotation.NonNull;

import com.telvitia.common.response.QueryEcAddressList;
import com.eldevik.framework.base.BaseView;

public interface AddressView extends BaseView{

    void toUpdateIsDefault();

    void toDeleteAddress();

    void toAddressList(@NonNull QueryEcAddressList addressList);
}
