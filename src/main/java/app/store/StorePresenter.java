package app.store;

import com.eldevik.framework.base.BasePresenter;

/**
 *
 * 首页
 */

public interface StorePresenter extends BasePresenter {

    /**
     * 查询首页轮播图
     */
    void queryRotationImages();
}
