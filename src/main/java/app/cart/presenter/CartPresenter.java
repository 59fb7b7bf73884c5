/*
 * Contract for the cart screen's presenter. It covers cart changes (adding by SKU, updating an
 * item or a quantity, selecting all), loading the cart, reading member info, and UI helpers for
 * messages and loading state. Defaults lets callers invoke allSelected with quoteId left at its
 * default value, null.
 */
package app.cart.presenter;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

public interface CartPresenter extends BasePresenter {

  void addToCart(String token, String sku, int quantity);

  void updateCartItem(int cartRef, Integer quantity, int productId, int quoteId);

  void loadCart();

  void allSelected(int productType, Integer quoteId);

  void updateQuantity(int productId, int quantity);

  GetMemberInfo getMemberInfo();

  void showMessage(String message);

  void dismissLoading();

  // Applies the default (null) quoteId of allSelected when bit 2 of the mask is set
  final class Defaults {

    /**
     * Throws when handler is non-null. For example, mask 2 with quoteId 7 calls
     * allSelected(productType, null), while mask 0 passes 7 through.
     */
    public static void withDefaults(CartPresenter presenter, int productType, Integer quoteId, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: allSelected");
      }
      presenter.allSelected(productType, (mask & 2) != 0 ? null : quoteId);
    }
  }
}
