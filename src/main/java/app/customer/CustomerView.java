/*
 * Receives the integer unlock status returned for an unlock application.
 */
package app.customer;

import com.eldevik.framework.base.BaseView;

public interface CustomerView extends BaseView{
  void toUnlockApply(int unlockStatus);
}
