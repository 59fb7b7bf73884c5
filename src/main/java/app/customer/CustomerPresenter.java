/*
 * Single presenter action: submitting an unlock application with a text argument.
 */
package app.customer;

import com.eldevik.framework.base.BasePresenter;

public interface CustomerPresenter extends BasePresenter {

  void applyUnlock(String s);
}
