/*
 * Holds one order's delivery details, such as the receiver's name, mobile, card, address and area
 * ids, and lets the record pass between Android components as a Parcel. writeToParcel writes the
 * fields in a fixed sequence, and the Parcel constructor reads them back in that same sequence.
 * CREATOR exposes the Creator that Android uses to rebuild instances.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

data class EcOrderDetail(
    val addTime: String,
    val addressAll: String,
    val cartName: String,
    val dataStatus: Boolean,
    val id: Int,
    val orderId: Int,
    val receiverAddress: String,
    val receiverAreaIds: String,
    val receiverCard: String,
    val receiverMobile: String,
    val receiverName: String
) : Parcelable {

    /**
     * Reads must mirror the order in writeToParcel exactly. Each string read uses !!, so a null
     * string in the parcel throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addTime)
        parcel.writeString(addressAll)
        parcel.writeString(cartName)
        // The Boolean is stored as an Int, 1 or 0, and the constructor treats any nonzero value as
        // true.
        parcel.writeInt(if (dataStatus) 1 else 0)
        parcel.writeInt(id)
        parcel.writeInt(orderId)
        parcel.writeString(receiverAddress)
        parcel.writeString(receiverAreaIds)
        parcel.writeString(receiverCard)
        parcel.writeString(receiverMobile)
        parcel.writeString(receiverName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EcOrderDetail> {
        override fun createFromParcel(parcel: Parcel): EcOrderDetail {
            return EcOrderDetail(parcel)
        }

        override fun newArray(size: Int): Array<EcOrderDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EcOrderDetail> = Creator()
    }

}
