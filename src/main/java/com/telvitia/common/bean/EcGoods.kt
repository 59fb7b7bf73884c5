/*
 * Holds one goods record with current and historical prices and profits, derives profit shares and
 * differences from them, and passes through an Android Parcel. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. history_retail_price is encoded as an int
 * flag, followed by a double only when the flag is nonzero.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

data class EcGoods(
    val ec_goods_name: String,
    val ec_sales_price: Double,
    val goods_id: Long,
    val goods_jan_code: String,
    val goods_main_photo_url: String,
    val hisWholesaleCostPrice: Double,
    val his_retail_profit: Double,
    val his_sales_price: Double,
    val his_tax_rate: Double,
    val history_retail_price: Double?,
    val id: Long,
    val retail_price: Double,
    val retail_profit: Double,
    val sale_inventory: Int,
    val sale_reference_price: Double,
    val sg_retail_profit: Double,
    val show_price: Int,
    val tax_rate: Double,
    val wholesaleCostPrice: Double
) : Parcelable{
    /**
     * Takes 60% of retail_profit; together with promotionsProfit the two shares add back up to it,
     * e.g. 10.0 splits into 6.0 and 4.0.
     */
    fun couponsProfit():Double{
        return retail_profit * 0.6
    }
    fun promotionsProfit():Double{
        return retail_profit * 0.4
    }


    /**
     * Current minus historical wholesale cost, so a positive result means cost rose, e.g. 12.5 -
     * 10.0 = 2.5.
     */
    fun wholesaleCostPriceFloat(): Double {
        return wholesaleCostPrice - hisWholesaleCostPrice
    }

    /**
     * A historical profit of zero or less gives 0.0 instead of a difference, e.g. his 0 and
     * current 3 give 0.0, while his 2 and current 3 give 1.0.
     */
    fun retailProfitFloat(): Double {
        return if (his_retail_profit >0) (retail_profit-his_retail_profit) else 0.0
    }

    companion object CREATOR : Parcelable.Creator<EcGoods> {
        override fun createFromParcel(parcel: Parcel): EcGoods {
            return EcGoods(parcel)
        }

        override fun newArray(size: Int): Array<EcGoods?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each non-null assertion throws if the matching string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        // a leading int flag tells whether the nullable price follows
        if (parcel.readInt()==0) null else {
            parcel.readDouble()},
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ec_goods_name)
        parcel.writeDouble(ec_sales_price)
        parcel.writeLong(goods_id)
        parcel.writeString(goods_jan_code)
        parcel.writeString(goods_main_photo_url)
        parcel.writeDouble(hisWholesaleCostPrice)
        parcel.writeDouble(his_retail_profit)
        parcel.writeDouble(his_sales_price)
        parcel.writeDouble(his_tax_rate)
        // Writes 1 then the value, or only 0, matching the flag the Parcel constructor checks.
        parcel.let { p->
            if (history_retail_price!=null) {
                p.writeInt(1)
                p.writeDouble(history_retail_price)
            }else p.writeInt(0)
        }
        parcel.writeLong(id)
        parcel.writeDouble(retail_price)
        parcel.writeDouble(retail_profit)
        parcel.writeInt(sale_inventory)
        parcel.writeDouble(sale_reference_price)
        parcel.writeDouble(sg_retail_profit)
        parcel.writeInt(show_price)
        parcel.writeDouble(tax_rate)
        parcel.writeDouble(wholesaleCostPrice)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

}
