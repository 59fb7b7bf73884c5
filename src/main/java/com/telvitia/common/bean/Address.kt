/*
 * Holds one address record (contact, region names and ids, card fields and two int flags) and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields in a fixed
 * sequence, and Creator.createFromParcel reads them back in that same sequence, so any change to
 * one must be mirrored in the other.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Address(var id: Long,var name: String? = null,var phone: String? = null,var provinceName: String? = null,
                   var cityName: String? = null,var countyName: String? = null,var address: String? = null,
                   var cart_name: String? = null,var cart_code: String? = null,var province_id: Long? = null,
                   var city_id: Long? = null, var county_id: Long? = null, var is_default :Int  = 0, var id_card_front :String? = null,
                   var id_card_back:String? = null, var is_entity: Int):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(provinceName)
        parcel.writeString(cityName)
        parcel.writeString(countyName)
        parcel.writeString(address)
        parcel.writeString(cart_name)
        parcel.writeString(cart_code)
        // A Parcel has no null Long, so each nullable id is written as an int marker, then the
        // value if present. For example, province_id = 5 writes 1 then 5, and null writes only 0.
        province_id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        city_id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        county_id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(is_default)
        parcel.writeString(id_card_front)
        parcel.writeString(id_card_back)
        parcel.writeInt(is_entity)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Arguments are positional, so each read here must line up with the write at the same
            // place in writeToParcel. Each id reads its marker first and reads a Long only when
            // the marker is nonzero.
            return Address(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's factory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }

}
