/*
 * Presenter contract for the address list: load, delete, mark an address as default, and read the
 * member info held by the presenter.
 */
package app.address;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

public interface AddressPresenter extends BasePresenter {

    void setDefault(long addrId, int status);

    GetMemberInfo getMemberInfo();

    /**
     * 删除地址
     */
    void deleteAddress(long id);

    void loadAddresses();
}
