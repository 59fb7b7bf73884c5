package address.edit;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

/**
 * Requests of the address edit screen: the real-name check, saving, updating and deleting an
 * address, and the ID card images with the name and number read from them. Results go to
 * AddressEditView.
 */
public interface AddressEditPresenter extends BasePresenter {
    void checkIdCard(String name, String idCard);

    GetMemberInfo getMemberInfo();

    void updateAddress(long id, String name, String phone, String address, String cardName, String cardCode,
            String provinceId, String cityId, String countyId, String idCardFront, String idCardBack, int isEntity);

    void deleteAddress(long id);

    void addAddress(String name, String phone, String address, String cardName, String cardCode,
            String provinceId, String cityId, String countyId, String idCardFront, String idCardBack, int isEntity);

    void uploadImage(String path, int type);

    void getIdCardCodeAndName(String faceUrl, String backUrl);
}
