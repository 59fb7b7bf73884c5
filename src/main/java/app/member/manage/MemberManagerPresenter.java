/*
 * Actions the member-management screen asks of its presenter, plus access to the shared Page and
 * the session member info.
 */
package app.member.manage;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface MemberManagerPresenter extends BasePresenter {
    void cancelSdMember(long id);

    void closeSdMember(long id);

    GetMemberInfo getMemberInfo();

    Page getPage();

    void inviteOpenStore(long id);

    void loadMembers(int type, String keyword);

    void updateUnlockStatus(long id, Integer unlockStatus);
}
