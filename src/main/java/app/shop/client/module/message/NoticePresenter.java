/*
 * Contract for the message screen's presenter: loading notice lists, recording notice status and
 * exposing the cached member info.
 */
package app.shop.client.module.message;

import com.telvitia.common.bean.Notice;
import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

public interface NoticePresenter extends BasePresenter {
    void loadNotice(int contentType);
    void loadNoticeStatus();
    GetMemberInfo getMemberInfo();

    public void readNotice(Notice notice);
}
