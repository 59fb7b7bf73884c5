/*
 * Callbacks that MemberInfoPresenter calls on success, one per request; toUpdateState and
 * toAlterDelistingNotice carry no data, and the others receive the parsed response.
 */
package app.member.info;

import com.telvitia.common.response.ActivityList;
import com.telvitia.common.response.AdminHome;
import com.telvitia.common.response.GetMemberCardById;
import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BaseView;

public interface MemberInfoView extends BaseView {
    void toMemberInfo(GetMemberInfo response);

    void toUpdateState();

    void toActivityList(ActivityList response);

    void toMemberCardById(GetMemberCardById response);

    void toAdminHome(AdminHome response);

    void toAlterDelistingNotice();

}
