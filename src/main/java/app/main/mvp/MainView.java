/*
 * Callbacks that MainPresenter calls when a request completes, or for account updates when the
 * session save completes; each method answers one presenter action.
 */
package app.main.mvp;

import com.telvitia.common.bean.Version;
import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BaseView;

public interface MainView extends BaseView {
    public void toMemberInfo(GetMemberInfo response);
    public void toRegistered();
    public void toEcGoodsCartNum(int num);
    public void toCloseAnnouncementStatus();
    public void toRefuseOpenStore();
    void toCheckVersion(Version version);
    public void toAcceptCloseSdMember(int type);
}
