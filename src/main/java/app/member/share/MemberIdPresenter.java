/*
 * Presenter contract for the member QR dialog: two ways to start loading a code, plus the member
 * info the dialog uses to choose between them.
 */
package app.member.share;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

public interface MemberIdPresenter extends BasePresenter {
    void openMemberPage();
    void openMiniProgram(String returnUrl);
    GetMemberInfo getMemberInfo();
}
