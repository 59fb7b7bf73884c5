/*
 * View contract for the pending list: the presenter hands it the fetched list of pending mail
 * orders to display.
 */
package app.mailorder.pending;

import com.telvitia.common.response.PendingMailOrder;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface PendingListView extends BaseView {
    public void toPendingMailOrderList(List<PendingMailOrder> list);
}
