/*
 * Requests the purchase-goods screen can make: look up goods by JAN code, upload an image,
 * re-submit an ask-to-buy request and add a new one.
 */
package app.purchase.goods;

import com.eldevik.framework.base.BasePresenter;

public interface PurchaseGoodsPresenter extends BasePresenter {
  void queryGoodsByJanCode(String jan);

  void uploadImage(String path);

  void reAddAskToBuyGoods(long id);

  void addAskToBuyGoods(long sdGoodsId, int quantity, double price,
                          Integer standard, String goodsName, String goodsMainPhotoUrl,
                          String goodsJanCode, String standardUnit);

  final class PurchaseGoodsPresenterDefaults {
    // Applies default arguments: each bit set in mask turns the matching optional parameter into null
    public static void addAskToBuyGoods(PurchaseGoodsPresenter presenter, long sd_goods_id, int quantity, double price, Integer standard, String goodsName, String goodsMainPhotoUrl, String goodsJanCode, String standardUnit, int mask, Object handler) {
      // A non-null handler marks a super call with defaults, which this path rejects.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addAskToBuyGoods");
      } else {
        // Bits 0x10, 0x20, 0x40 and 0x80 null goodsName, goodsMainPhotoUrl, goodsJanCode and
        // standardUnit. standard and the leading arguments pass through as given; for example,
        // mask 0x30 nulls only the name and the photo url.
        presenter.addAskToBuyGoods(sd_goods_id, quantity, price, standard, (mask & 0x10) != 0 ? (String) null : goodsName, (mask & 0x20) != 0 ? (String) null : goodsMainPhotoUrl, (mask & 0x40) != 0 ? (String) null : goodsJanCode, (mask & 0x80) != 0 ? (String) null : standardUnit);
      }
    }
  }
}
