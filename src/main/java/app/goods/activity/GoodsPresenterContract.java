/*
 * Presenter type used for injection; it declares nothing beyond BasePresenter.
 */
package app.goods.activity;

import com.eldevik.framework.base.BasePresenter;

public interface GoodsPresenterContract extends BasePresenter {
}
