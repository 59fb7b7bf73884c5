/*
 * Callbacks the presenter invokes after a successful request, each with the id or response it
 * handled.
 */
package app.member.manage;

import com.telvitia.common.response.EcMemberManager;
import com.eldevik.framework.base.BaseView;

public interface MemberManagerView extends BaseView {
    void toCloseSdMemberId(long id);

    void toEcMemberManage(EcMemberManager ecMemberManager);

    void toInviteOpenStore(long id);
}
