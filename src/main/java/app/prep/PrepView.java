package app.prep;

import com.telvitia.common.response.SdCabinetGoodsAll;
import com.eldevik.framework.base.BaseView;

/**
 * Receives the whole response object, not only its list.
 */
public interface PrepView extends BaseView {

  /**
   * cabinet goods list
   *
   * @param sdCabinetGoodsAll SdCabinetGoodsAll
   */
  void toList(SdCabinetGoodsAll sdCabinetGoodsAll);
}
