/*
 * Receives each loaded level's areas; AreaSelectDialog shows all three the same way.
 */
package app.core.shop.module.address.area;

import com.telvitia.common.bean.Area;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface AreaSelectView extends BaseView {
    void showCounties(List<Area> list);

    void showCities(List<Area> list);

    void showProvinces(List<Area> list);
}
