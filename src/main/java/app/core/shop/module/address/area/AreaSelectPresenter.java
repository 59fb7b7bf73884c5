/*
 * Loads one level of areas; cities and counties take the parent area's id.
 */
package app.core.shop.module.address.area;

import com.eldevik.framework.base.BasePresenter;

public interface AreaSelectPresenter extends BasePresenter {
    void getCounties(String cityId);

    void getProvinces();

    void getCities(String provinceId);
}
