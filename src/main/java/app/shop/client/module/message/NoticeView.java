/*
 * Callbacks for the message screen: a notice list tagged with its content type, and a
 * notice-status update.
 */
package app.shop.client.module.message;

import com.telvitia.common.response.EcMemberNoticeList;
import com.eldevik.framework.base.BaseView;

public interface NoticeView extends BaseView {
    void toNotice(int contentType, EcMemberNoticeList response);
    void toMemberNotice();

}
