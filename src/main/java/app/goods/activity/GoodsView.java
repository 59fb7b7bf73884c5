/*
 * Callbacks the presenter uses to push results to the screen: catalog lists with the parent id
 * they were requested for, label lists, goods lists and the full activity response.
 */
package app.goods.activity;

import com.telvitia.common.bean.Catalog;
import com.telvitia.common.bean.Goods;
import com.telvitia.common.bean.LabelList;
import com.telvitia.common.response.HomeSecKillGoodsList;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface GoodsView extends BaseView {

 void toQueryCatalog(List<Catalog> catalogList, int position);

 void toLabelList(List<LabelList> labelList);

 void toList(List<Goods> goodsList);

 void toActivity(HomeSecKillGoodsList secKillGoodsList);
}
