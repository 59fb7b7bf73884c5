/*
 * Receives each page of sign records.
 */
package app.shop.manager.module.sign.record;

import com.telvitia.common.response.StoreOrderSignForList;
import com.eldevik.framework.base.BaseView;

public interface SignRecordView extends BaseView {

    void toList(final StoreOrderSignForList list);

}
