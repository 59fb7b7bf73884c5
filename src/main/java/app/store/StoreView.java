/*
 * Callback the store screen implements to receive the rotation image list.
 */
package app.store;

import com.telvitia.common.bean.RotationImage;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface StoreView extends BaseView {

    /**
     *
     * @param rotationImages list
     */
    void toList(List<RotationImage> rotationImages);
}
