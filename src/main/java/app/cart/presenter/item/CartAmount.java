/*
 * Mutable holder of a quantity and a price, both defaulting to zero.
 */
package app.cart.presenter.item;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CartAmount {
    public int quantity;
    public double price;

    public CartAmount() {
        this(0, 0.0d, 3, null);
    }

    public CartAmount(int quantity, double price) {
        this.quantity = quantity;
        this.price = price;
    }

    // Default-argument constructor: a set bit in mask replaces that argument with its default.
    public CartAmount(int quantity, double price, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 with quantity 5 and price 9.9 yields (5, 0.0), and the no-arg
        // constructor passes mask 3, so both values fall back to zero.
        this((mask & 1) != 0 ? 0 : quantity, (mask & 2) != 0 ? 0.0d : price);
    }


    public final double getPrice() {
        return price;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
