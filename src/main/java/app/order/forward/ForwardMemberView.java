/*
 * Callbacks the forward presenter drives: a searched member list to show, and a forward success
 * notice.
 */
package app.order.forward;

import com.telvitia.common.response.ForwardMember;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface ForwardMemberView extends BaseView {

  void showMembers(List<ForwardMember> memberList);

  void onForwardSuccess();

}
