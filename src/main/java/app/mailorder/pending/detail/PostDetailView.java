/*
 * View contract for the detail screen, which receives the loaded pending mail order info to
 * display.
 */
package app.mailorder.pending.detail;

import com.telvitia.common.response.PendingMailOrderInfo;
import com.eldevik.framework.base.BaseView;

public interface PostDetailView extends BaseView {
    public void toPendingMailOrderInfo(PendingMailOrderInfo info);
}
