/*
 * Carries one brand record across Android components by flattening it into a Parcel. writeToParcel
 * writes the eleven fields in constructor order, and Creator reads them back in that exact order,
 * so the two must always change together.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

data class Brand(
        val imgUrl: String?,
        val addTime: String?,
        val brandCountry: String?,
        val hotSort: Int,
        val name: String,
        val dataStatus: Boolean,
        val id: Int,
        val sort: Int,
        val content: String,
        val isHot: Int,
        val imgLogoUrl: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeString(addTime)
        parcel.writeString(brandCountry)
        parcel.writeInt(hotSort)
        parcel.writeString(name)
        // The Boolean travels as an int: true becomes 1 and false becomes 0; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (dataStatus) 1 else 0)
        parcel.writeInt(id)
        parcel.writeInt(sort)
        parcel.writeString(content)
        parcel.writeInt(isHot)
        parcel.writeString(imgLogoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Brand> {
        override fun createFromParcel(parcel: Parcel): Brand {
            // name and content are non-null properties, so their strings are forced with !! and a
            // null read there throws NullPointerException.
            return Brand(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = Creator()
    }

}
