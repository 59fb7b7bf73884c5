/*
 * Receives goods data from the presenter: boutique goods, a whole boutique-list response, and each
 * loaded page of goods.
 */
package app.direct;

import com.telvitia.common.bean.Goods;
import com.telvitia.common.response.QueryGoodsList2;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface DirectView extends BaseView {

  void toBoutique(List<Goods> list);

  void toQueryJPDirect(QueryGoodsList2 value);

  void toQueryGoodsList(List<Goods> list);
}
