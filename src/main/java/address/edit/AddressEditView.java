/*
 * Success callbacks from AddressEditPresenterImpl, one per request; toUpload also carries the
 * returned URL and the caller's type.
 */
package address.edit;

import com.telvitia.common.response.IdCardCodeAndName;
import com.eldevik.framework.base.BaseView;

public interface AddressEditView extends BaseView {
    void toAdd();

    void toChecked();

    void toDelete();

    void toIdCardCodeAndName(IdCardCodeAndName idCardCodeAndName);

    void toUpdate();

    void toUpload(String url, int type);
}
